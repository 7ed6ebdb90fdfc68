/*
 * Holds the activity whose preferenceHelper stores the answer and the dialog to close. A tap
 * writes the flag first and then dismisses, so a tap that returns has always stored the consent.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

import brinoria.tamilcrosswordpuzzle.Tamilgame2;

/**
 * The privacy dialog's "Agree & Continue" on Tamilgame2 (built with index 4): records the consent
 * in privacy_new, so later starts show no dialog, and closes the dialog. The app's own class (not
 * an AppCompat class), in the package a minifier put it in.
 */
public final class PrivacyAgreeListener implements View.OnClickListener {
    public final Tamilgame2 activity;
    public final int index;
    public final Dialog dialog;

    public PrivacyAgreeListener(Tamilgame2 activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves both as the owner of preferenceHelper and as the Context it writes
        // with.
        activity.preferenceHelper.putString(activity, "privacy_new", "yes");
        dialog.dismiss();
    }
}
