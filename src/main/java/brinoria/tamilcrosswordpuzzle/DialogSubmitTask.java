/*
 * Calls the game's sendFeedback on a background thread with the text captured at click time and
 * the listener's email field as it stands when doInBackground runs.
 */
package brinoria.tamilcrosswordpuzzle;

import android.os.AsyncTask;

class DialogSubmitTask extends AsyncTask<Void, Void, Void>
{
	final DialogSubmitClickListener listener;
	final String text;

	DialogSubmitTask(DialogSubmitClickListener listener, String text)
	{
		this.listener = listener;
		this.text = text;
	}

	// Sends the entered feedback off the UI thread
	@Override
	protected Void doInBackground(Void... params)
	{
		listener.game.sendFeedback(text, listener.email);
		return null;
	}
}
