/*
 * Saves toggles on the writewords_two screen into its preferences, with the mode picking the key:
 * 0 writes sound as yes or no, 1 writes m1, and any other mode writes o1, each as yes or an empty
 * string.
 */
package app.crossword.ui;

import android.widget.CompoundButton;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class SettingToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final writewords_two activity;

    public SettingToggleListener(writewords_two activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
        case 0:
            // Mode 0 reads soundToggle instead of isChecked, so it records that toggle whichever
            // button fired.
            if (activity.soundToggle.isChecked()) {
                Stage1.saveStringPreference("sound", "yes", activity.prefs);
                return;
            }
            if (!activity.soundToggle.isChecked())
                Stage1.saveStringPreference("sound", "no", activity.prefs);
            return;

        case 1:
            if (isChecked)
                writewords_two.putStringPref("m1", "yes", activity.prefs);
            else
                writewords_two.putStringPref("m1", "", activity.prefs);
            return;

        default:
            break;
        }
        // Only modes other than 0 and 1 arrive here, as both of those return.
        if (isChecked)
            writewords_two.putStringPref("o1", "yes", activity.prefs);
        else
            writewords_two.putStringPref("o1", "", activity.prefs);
    }

}
