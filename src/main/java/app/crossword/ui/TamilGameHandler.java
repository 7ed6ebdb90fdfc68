/*
 * Handles each message that arrives on the given Looper by posting a Runnable to the Tamilgame
 * activity's UI thread. Mode chooses which one: mode 0 posts an l0_2 built with 4, and any other
 * mode posts a DelayedClickAction for this handler.
 */
package app.crossword.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamilcrosswordpuzzle.Tamilgame;

public final class TamilGameHandler extends Handler {
	public static final int MODE_DEFAULT = 0;
	public final int mode;
	public final Tamilgame activity;

	@Override
	public final void handleMessage(Message message) {
		Activity activity = this.activity;

		switch (mode) {
			case 0:
				activity.runOnUiThread(new com.applovin.impl.sdk.l0_2(4));
			break;
		default:
				activity.runOnUiThread(new DelayedClickAction(this, 0));
			break;
		}
	}

	public TamilGameHandler(final Tamilgame activity, final Looper looper, final int mode) {
		super(looper);
		this.mode = mode;
		this.activity = activity;
	}

}
