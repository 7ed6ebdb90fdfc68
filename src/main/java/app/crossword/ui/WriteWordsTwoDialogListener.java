/*
 * Handles the two buttons of a dialog on the writewords_two screen. It reaches that activity
 * through the owner's activity field and dismisses the dialog after either action.
 */
package app.crossword.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * mode 0 closes the writewords_two screen and opens Stage2; any other mode opens system Settings
 * with request code 2. owner.activity must be a writewords_two.
 */
public final class WriteWordsTwoDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RetryDialogListener owner;

    public WriteWordsTwoDialogListener(RetryDialogListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {

        // finish only schedules the activity's teardown, so the startActivity call after it still
        // launches Stage2 from that activity.
        case 0 :
            ((writewords_two)owner.activity).finish();
            ((writewords_two)owner.activity).startActivity(
                    new Intent(((writewords_two)owner.activity), Stage2.class));
            dialogInterface.dismiss();
            break;
        default:
            ((writewords_two)owner.activity).startActivityForResult(
                    new Intent(Settings.ACTION_SETTINGS), 2);
            dialogInterface.dismiss();

        }
    }
}
