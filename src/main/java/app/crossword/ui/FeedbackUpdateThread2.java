/*
 * Background thread that reports to a server through FeedbackSender, then signals the UI through a
 * handler. Mode 0 sends a user feedback message with the app version and device id. Any other mode
 * sends device details built from the message, device name, device id and app version.
 */
package app.crossword.ui;

import android.os.Handler;

import brinoria.tamilcrosswordpuzzle.Tamilgame2;
import ads.AdHelper;
import utils.FeedbackSender;

public final class FeedbackUpdateThread2 extends Thread {
    public final int mode;
    public final Tamilgame2 game;
    public final String message;
    public final Handler handler;

    /**
     * The UiHandler is stored in a plain Handler field, so it must be a Handler subclass.
     */
    public FeedbackUpdateThread2(Tamilgame2 game, String message, UiHandler handler, int mode) {
        this.mode = mode;
        this.game = game;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {

            case 0:
                try {
                    String deviceId = AdHelper.getDeviceId(this.game);
                    FeedbackSender.sendFeedback(AdHelper.getAppVersion(game),
                            game, deviceId, this.message);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("fcm ");
                    sb.append(e.getMessage());
                    System.out.println(sb.toString());
                }
                // The empty message with what 0 is sent after success and failure alike, so the
                // receiving handler learns only that the attempt finished, not how it went.
                this.handler.sendEmptyMessage(0);
                break;
            default:
                try {
                    FeedbackSender.sendDeviceDetails(this.message, AdHelper.getDeviceName(this.game),
                            AdHelper.getDeviceId(this.game),
                            AdHelper.getAppVersion(this.game), this.game);
                } catch (Exception e) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("fcm2 ");
                    sb2.append(e.getMessage());
                    System.out.println(sb2.toString());
                }
                this.handler.sendEmptyMessage(0);
                break;
        }
    }
}
