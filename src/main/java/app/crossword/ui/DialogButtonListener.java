/*
 * Handles a dialog button by its action code. 0 dismisses and 1 cancels. Any other value dismisses
 * the dialog, sets a per-version "dbcopied1" preference to "yes" and calls the game's
 * continueAfterDbCopy.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.view.View;

import brinoria.tamilcrosswordpuzzle.Tamilgame;

public final class DialogButtonListener implements View.OnClickListener {
    public final Tamilgame game;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.cancel();
                break;
            default:
                dialog.dismiss();
                // The key ends with the app's versionCode, so after an update the flag is unset
                // again until this branch runs.
                Tamilgame.putStringPref("dbcopied1" + game.packageInfo.versionCode, "yes", Tamilgame.sharedPreferences);
                game.continueAfterDbCopy();
        }
    }

    
    public final int action;

    public DialogButtonListener(Tamilgame game, Dialog dialog, int action) {
        this.action = action;
        this.game = game;
        this.dialog = dialog;
    }
}
