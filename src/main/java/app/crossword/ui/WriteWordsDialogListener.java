/*
 * Handles the two buttons of a dialog on the writewords screen. It reaches that activity through
 * the owner's activity field and dismisses the dialog after either action.
 */
package app.crossword.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords;

/**
 * mode 0 closes the writewords screen and opens Stage1; any other mode opens system Settings with
 * request code 2. owner.activity must be a writewords.
 */
public final class WriteWordsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RetryDialogListener owner;

    public WriteWordsDialogListener(RetryDialogListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {

        // finish only schedules the activity's teardown, so the startActivity call after it still
        // launches Stage1 from that activity.
        case 0 :
            ((writewords)owner.activity).finish();
            ((writewords)owner.activity).startActivity(
                    new Intent(((writewords)owner.activity), Stage1.class));
            dialogInterface.dismiss();
            break;
        default:
            ((writewords)owner.activity).startActivityForResult(
                    new Intent(Settings.ACTION_SETTINGS), 2);
            dialogInterface.dismiss();

        }
    }
}
