/*
 * Holds the screen, the dialog to close and the detail text the dialog was opened with. Every tap
 * closes the dialog. detail decides whether anything more happens, and index only picks the cast
 * for setupPuzzle.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * "yes" of a puzzle screen's coins dialog. It closes the dialog; after the daily coins (detail "")
 * it loads the first puzzle, which onCreate skipped on that path. index 2 writewords, 3
 * writewords_three, 4 writewords_two.
 */
public final class CoinsDialogButtonListener implements View.OnClickListener {
    public final Activity owner;
    public final Dialog dialog;
    public final String detail;
    public final int index;

    public CoinsDialogButtonListener(Activity owner, Dialog dialog, String detail, int index) {
        this.owner = owner;
        this.dialog = dialog;
        this.detail = detail;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // detail is dereferenced, so it must be non-null. Only an exactly empty string goes on to
        // load a puzzle; any other text returns once the dialog is closed.
        if (!detail.equals("")) {
            return;
        }
        switch (index) {
            case 2:
                ((writewords) owner).setupPuzzle();
                break;
            case 3:
                ((writewords_three) owner).setupPuzzle();
                break;
            // Any index other than 2 or 3 is cast to writewords_two.
            default:
                ((writewords_two) owner).setupPuzzle();
                break;
        }
    }
}
