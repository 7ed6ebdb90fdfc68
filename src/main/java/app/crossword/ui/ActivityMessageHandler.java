/*
 * Connects the given looper to the activity's UI thread: each message it handles starts UI work
 * there. It also keeps the activity and a string array for code that reaches it as a
 * UiTaskRunnable's owner, as ShareAppClickListener does.
 */
package app.crossword.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.UiTaskRunnable;

import brinoria.tamilcrosswordpuzzle.ST_Activity;

public final class ActivityMessageHandler extends Handler {

    public final int flag;
    public final ST_Activity activity;
    public final String values[];

    public ActivityMessageHandler(ST_Activity activity, Looper looper, String values[]) {
        super(looper);
        this.activity = activity;
        this.values = values;
        flag = 0;
    }

    /**
     * Message content is ignored. Each message posts UiTaskRunnable(this, 26) to the activity's UI
     * thread.
     */
    public void handleMessage(Message message) {
        UiTaskRunnable runnable = new UiTaskRunnable(this, 26);
        activity.runOnUiThread(runnable);
    }
}
