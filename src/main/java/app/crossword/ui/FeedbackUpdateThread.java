/*
 * Runs Tamilgame.updateFeedback on a background thread and then signals a handler. The listener
 * supplies both the Tamilgame owner and the detail text: mode 0 expects a
 * CoinsDialogButtonListener and any other mode a FeedbackClickListener. In both branches the
 * message is passed on unchanged and empty message 0 follows.
 */
package app.crossword.ui;

import android.os.Handler;
import android.view.View;

import brinoria.tamilcrosswordpuzzle.Tamilgame;

public final class FeedbackUpdateThread extends Thread {
    public final int mode;
    public final String message;
    public final Handler handler;
    public final View.OnClickListener listener;

    public FeedbackUpdateThread(
            View.OnClickListener listener, String message, e.MessageHandler handler, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                try {
                    ((Tamilgame)((app.handlers.FeedbackClickListener) listener).owner)
                            .updateFeedback(message, ((app.handlers.FeedbackClickListener) listener).detail);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }

                // This is sent even when the update threw, because the exception is swallowed
                // above, so the handler hears back once per run.
                handler.sendEmptyMessage(0);
                break;
            // This case is matched by value even though it follows default, and as the last label
            // it needs no break.
            case 0:
                try {
                ((Tamilgame)((app.dialogs.CoinsDialogButtonListener)listener).owner).updateFeedback(
                        message,
                        (String) ((app.dialogs.CoinsDialogButtonListener)listener).detail);

                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }

                handler.sendEmptyMessage(0);
        }
    }
}
