/*
 * Background task for WordSubmitClickListener: passes the captured text and the listener's
 * construction-time e-mail to the game's sendFeedback, producing no result.
 */
package brinoria.tamilcrosswordpuzzle;

import android.os.AsyncTask;

class WordSubmitTask extends AsyncTask<Void, Void, Void>
{
	final WordSubmitClickListener listener;
	final String text;

	WordSubmitTask(WordSubmitClickListener listener, String text)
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
