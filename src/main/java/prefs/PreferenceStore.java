/*
 * Wraps string and int reads and writes on one private preferences file. Each call reopens the
 * file from the Context it is given, so one store works from any screen.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's "" SharedPreferences file, the one the screens also open directly.
 * Missing strings read as "" and missing ints as 0.
 */
public final class PreferenceStore {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    // The callers always pass (22, null), the minifier's index for this class; neither is used.
    public PreferenceStore(int index, Object owner) {
    }

    public String getString(Context context, String key) {
        // The field holds the last opened file, and it is overwritten on every call.
        sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // commit writes before it returns, so a read right after, from any screen, sees the new
        // value; its boolean result is dropped.
        editor.putString(key, value).commit();
    }

    public int getInt(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // A key stored as a string rather than an int makes getInt throw ClassCastException, and
        // the 0 default does not apply.
        return sharedPreferences.getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt(key, value).commit();
    }
}
