/*
 * Saves the state of a checkbox-style control into the screen's shared preferences whenever it
 * changes. The index fixed at construction selects which preference is written, and each branch
 * makes one save and returns.
 */
package app.crossword.ui;

import android.widget.CompoundButton;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords;

/**
 * Whole-screen dispatch for {@link CompoundButton.OnCheckedChangeListener}
 * instances in writewords.java.
 */
public final class WriteWordsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final writewords screen;
    public final int index;

    /**
     * Index 0 is the sound toggle, index 1 writes "m1", and any other value writes "o1".
     */
    public WriteWordsCheckListener(writewords screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0: {
                // Case 0 reads soundToggle.isChecked() rather than the isChecked argument, and
                // stores "yes" or "no" under "sound" through Stage1.saveStringPreference.
                if (screen.soundToggle.isChecked()) {
                    Stage1.saveStringPreference("sound", "yes", screen.prefs);
                } else if (!screen.soundToggle.isChecked()) {
                    Stage1.saveStringPreference(
                            "sound",
                            "no",
                            screen.prefs);
                }
                return;
            }
            case 1: {
                if (isChecked) {
                    writewords.saveString(
                            "m1",
                            "yes",
                            screen.prefs);
                } else {
                    // Unchecking stores an empty string rather than "no", so "m1" and "o1" hold ""
                    // when off, unlike "sound".
                    writewords.saveString(
                            "m1",
                            "",
                            screen.prefs);
                }
                return;
            }
            // Reached by every index except 0 and 1, negatives included.
            default: {
                if (isChecked) {
                    writewords.saveString(
                            "o1",
                            "yes",
                            screen.prefs);
                } else {
                    writewords.saveString(
                            "o1",
                            "",
                            screen.prefs);
                }
                return;
            }
        }
    }
}
