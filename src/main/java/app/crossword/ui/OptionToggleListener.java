/*
 * Saves a CompoundButton's state to target.prefs, with mode choosing the key. Mode 0 writes sound
 * as yes or no, mode 1 writes m1, and any other mode writes o1, as yes or an empty string.
 */
package app.crossword.ui;

import android.widget.CompoundButton;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final writewords_three target;

    @Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        writewords_three target = this.target;

        switch (mode) {
            case 0:
                // Mode 0 reads target.soundToggle instead of isChecked, so it stores that toggle's
                // state whichever button fired, and it saves through Stage1.saveStringPreference.
                if (target.soundToggle.isChecked()) {
					Stage1.saveStringPreference("sound", "yes", target.prefs);
				} else if (!target.soundToggle.isChecked()) {
					Stage1.saveStringPreference("sound", "no", target.prefs);
				}
            break;
        case 1:
				if (isChecked) {
					writewords_three.saveString("m1", "yes", target.prefs);
				} else {
					writewords_three.saveString("m1", "", target.prefs);
				}
            break;
        default:
				if (isChecked) {
					writewords_three.saveString("o1", "yes", target.prefs);
				} else {
					writewords_three.saveString("o1", "", target.prefs);
				}
            break;
        }
    }

    public OptionToggleListener(final writewords_three target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
