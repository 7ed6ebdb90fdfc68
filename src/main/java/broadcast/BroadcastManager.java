/*
 * Keeps one registry object per process, made on the first getInstance call. Its two maps index
 * the same records, one by receiver and one by action.
 */
package broadcast;

import android.content.Context;

import java.util.HashMap;

/**
 * The in-process broadcast registry that Tamilgame2 registers its receiver in (as AndroidX's
 * LocalBroadcastManager keeps it; that library is not on this class path): receivers maps a
 * receiver to its records, actions maps an action to the records listening for it. Callers hold
 * the receivers lock while they change either map.
 */
public final class BroadcastManager {
    private static BroadcastManager instance;
    public final HashMap receivers = new HashMap();
    public final HashMap actions = new HashMap();

    public static BroadcastManager getInstance(Context context) {
        // Locking on the class makes the null check and the creation one step, so two threads
        // calling at the same time still get a single instance.
        synchronized (BroadcastManager.class) {
            if (instance == null) {
                instance = new BroadcastManager();
            }
            return instance;
        }
    }
}
