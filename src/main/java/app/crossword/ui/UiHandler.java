/*
 * A Handler on the supplied Looper. For every message, whatever its content, it runs a
 * DelayedClickAction on the Tamilgame2 activity's UI thread, passing 1 when kind equals CODE_ZERO
 * and 2 otherwise.
 */
package app.crossword.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamilcrosswordpuzzle.Tamilgame2;

public final class UiHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		switch (kind) {
			case CODE_ZERO:
				activity.runOnUiThread(new DelayedClickAction(this, 1));
				break;
			default:
				activity.runOnUiThread(new DelayedClickAction(this, 2));
				break;
		}
	}

	public final int kind;
	public static final int CODE_ZERO = 0;
	public final Tamilgame2 activity;
	public UiHandler(Tamilgame2 tamilgame, Looper looper, int code) {
		super(looper);
		kind = code;
		activity = tamilgame;

	}
}
