package channels;

/**
 * Called by NotificationHelper before it creates its notification channel. The platform needs no
 * setup before a channel is made, so there is nothing to do here.
 */
public final class ChannelSetup {
    public static void ensureSetup() {
    }
}
