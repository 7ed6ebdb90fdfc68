/*
 * Receives the token task's result. It writes the token into the caller's one-element array and
 * into the preferences, then sets the flag chosen by mode. The array lets Tamilgame2 read the
 * token once the task has completed.
 */
package ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.AdHelper;
import brinoria.tamilcrosswordpuzzle.Tamilgame2;
import prefs.PreferenceStore;

/**
 * Stores the messaging token that Tamilgame2 asked for. Mode 0 (a stored token not yet marked
 * valid) marks it valid; mode 1 (a token older than this version) records the version.
 */
public final class TokenUpdateListener implements OnCompleteListener<String> {
    public final Tamilgame2 activity;
    public final String[] keyValue;
    public final PreferenceStore store;
    public final int mode;

    public TokenUpdateListener(Tamilgame2 activity, String[] keyValue, PreferenceStore store, int mode) {
        this.activity = activity;
        this.keyValue = keyValue;
        this.store = store;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task stores nothing, so isvalid or fcm_update stays as it was and the check can
        // run again.
        if (!task.isSuccessful()) {
            return;
        }
        keyValue[0] = task.getResult();
        store.putString(activity, "token", keyValue[0]);
        // Only 0 marks the token valid. Every other mode, not just 1, records AdHelper's latest
        // version under fcm_update.
        if (mode == 0) {
            store.putInt(activity, "isvalid", 1);
        } else {
            store.putInt(activity, "fcm_update", AdHelper.getLatestVersion(activity));
        }
    }
}
