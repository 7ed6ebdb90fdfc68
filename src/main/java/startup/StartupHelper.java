package startup;

/**
 * Called by NotificationHelper before each platform Notification.Builder; the channel the builder
 * names is made in NotificationHelper's constructor, so there is nothing left to start here.
 */
public final class StartupHelper {
    public static void initialize() {
    }
}
