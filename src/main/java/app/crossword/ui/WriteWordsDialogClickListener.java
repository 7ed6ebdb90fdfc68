/*
 * Handles the buttons of a dialog shown from writewords_three. Mode 0 closes that screen and opens
 * Stage3, and any other mode opens the system settings screen. host.activity must be a
 * writewords_three, or the casts throw ClassCastException.
 */
package app.crossword.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class WriteWordsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RetryDialogListener host;

    public WriteWordsDialogClickListener(RetryDialogListener retryDialogListener, int mode) {
        this.mode = mode;
        this.host = retryDialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:

                ((writewords_three) this.host.activity).finish();
                // finish only marks the activity to close, so it can still start Stage3 right
                // after.
                Context context = (writewords_three) this.host.activity;
                context.startActivity(new Intent(context, Stage3.class));
                dialogInterface.dismiss();
                break;
            default:
                ((writewords_three) this.host.activity).startActivityForResult(new Intent("android.settings.SETTINGS"), 2);
                dialogInterface.dismiss();
                break;
        }
    }
}
