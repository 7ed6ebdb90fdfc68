/*
 * Posts work from a message onto the owning activity's UI thread. Depending on kind, it builds a
 * DownloadDoneTask from this handler, a kind-specific number and the dialog. Kind 0 expects a
 * Tamilgame activity with a ProgressDialog and passes 24. Kind 1 expects writewords and passes 25;
 * kind 2 expects writewords_three and passes 26. Any other kind expects writewords_two and passes
 * 27. A mismatched activity or dialog type fails at the cast.
 */
package app.crossword.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Handler that posts a task for the dialog back onto the owning activity's UI thread;
 * {@code kind} selects the activity type and the task.
 */
public final class UiPostHandler extends Handler {

    /**
     * Equal to the kind handled by the Tamilgame branch, not the switch's default branch.
     */
    public static final int DEFAULT_KIND = 0;

    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public UiPostHandler(Activity activity, Looper looper, Dialog dialog, int kind) {
        // The looper decides which thread handleMessage runs on; the task itself is then posted to
        // the UI thread with runOnUiThread.
        super(looper);
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        switch (kind) {
            case 0: {
                ProgressDialog progressDialog = (ProgressDialog) dialog;
                com.applovin.impl.sdk.DownloadDoneTask task = new com.applovin.impl.sdk.DownloadDoneTask(this, 24, progressDialog);
                ((Tamilgame) activity).runOnUiThread(task);
                break;
            }
            case 1: {
                com.applovin.impl.sdk.DownloadDoneTask task = new com.applovin.impl.sdk.DownloadDoneTask(this, 25, dialog);
                ((writewords) activity).runOnUiThread(task);
                break;
            }
            case 2: {
                com.applovin.impl.sdk.DownloadDoneTask task = new com.applovin.impl.sdk.DownloadDoneTask(this, 26, dialog);
                ((writewords_three) activity).runOnUiThread(task);
                break;
            }
            // Every kind other than 0–2, negatives included, ends up here.
            default: {
                com.applovin.impl.sdk.DownloadDoneTask task = new com.applovin.impl.sdk.DownloadDoneTask(this, 27, dialog);
                ((writewords_two) activity).runOnUiThread(task);
                break;
            }
        }
    }
}
