package platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The Android O notification-channel calls NotificationHelper makes: one "default" channel with
 * lights, vibration and a launcher badge, and builders that post to it.
 */
public final class NotificationApi {
    public static NotificationChannel newChannel() {
        return new NotificationChannel("default", "அறிவிப்புகள்", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void applyVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context, "default");
    }
}
