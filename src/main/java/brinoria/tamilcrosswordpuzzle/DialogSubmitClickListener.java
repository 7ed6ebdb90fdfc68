/*
 * Handles the submit button of a feedback dialog. When the text box is non-empty and the network
 * is available, it confirms with a toast, closes the dialog, captures the text and e-mail, and
 * hands them to DialogSubmitTask to send in the background.
 */
package brinoria.tamilcrosswordpuzzle;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class DialogSubmitClickListener implements View.OnClickListener
{
	final Tamilgame game;
	final EditText input;
	final Dialog dialog;
	final EditText emailInput;
	/**
	 * Null until the first submit that gets past both checks. It is written before the task
	 * starts, and DialogSubmitTask reads it from this listener.
	 */
	String email;

	DialogSubmitClickListener(Tamilgame game, EditText input, Dialog dialog, EditText emailInput)
	{
		this.game = game;
		this.input = input;
		this.dialog = dialog;
		this.emailInput = emailInput;
	}

	@Override
	public void onClick(View v)
	{
		if (input.length() > 0)
		{
			if (game.isNetworkAvailable())
			{
				game.showToast("கருத்துக்கள் அனுப்பப்பட்டது. நன்றி  ");
				dialog.dismiss();

				String text = input.getText().toString();
				// The e-mail is read at the click, once the player has typed it.
				email = emailInput.getText().toString();

				new DialogSubmitTask(this, text).execute();
			}
			else
			{
				game.showToast("இணையதள சேவையை சரிபார்க்கவும்");
			}
		}
		else
		{
			Toast.makeText(game.getBaseContext(), "உங்கள் கருத்துக்களை பதிவிட்டு சமர்ப்பிக்கவும் ", Toast.LENGTH_SHORT).show();
		}
	}
}
