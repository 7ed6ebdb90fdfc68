/*
 * Submit handler for the game's feedbackDialog. When the input is non-empty and the network is
 * available, it confirms with a toast, closes the dialog, starts WordSubmitTask with the text, and
 * saves "diashow" as "yes" in the shared preferences.
 */
package brinoria.tamilcrosswordpuzzle;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class WordSubmitClickListener implements View.OnClickListener
{
	final Tamilgame game;
	final EditText input;
	/**
	 * Fixed when the listener is built, not read from a field at click time.
	 */
	final String email;

	WordSubmitClickListener(Tamilgame game, EditText input, String email)
	{
		this.game = game;
		this.input = input;
		this.email = email;
	}

	@Override
	public void onClick(View v)
	{
		if (input.length() > 0)
		{
			if (game.isNetworkAvailable())
			{
				game.showToast("கருத்துக்கள் அனுப்பப்பட்டது. நன்றி  ");
				game.feedbackDialog.dismiss();

				String text = input.getText().toString();

				new WordSubmitTask(this, text).execute();

				Tamilgame.putStringPref("diashow", "yes", Tamilgame.sharedPreferences);
				game.feedbackDialog.dismiss();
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
