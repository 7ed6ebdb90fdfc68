package app.crossword.ui;

import android.content.DialogInterface;
import android.view.MenuItem;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;

/**
 * Restores the action-bar menu and selection state to idle when the dialog is dismissed,
 * then reloads the notifications.
 */
public final class NotiDismissListener implements DialogInterface.OnDismissListener {

    public final Noti_Fragment f;

    public NotiDismissListener(Noti_Fragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Every findItem result is used without a null check, so the menu must contain all six
        // items.
        MenuItem home = f.menu.findItem(R.id.action_delete);
        MenuItem refresh = f.menu.findItem(R.id.action_refresh);
        MenuItem mark = f.menu.findItem(R.id.action_mark);
        MenuItem action_search = f.menu.findItem(R.id.action_search);
        MenuItem action_no = f.menu.findItem(R.id.action_no);
        MenuItem action_all = f.menu.findItem(R.id.action_all);
        home.setVisible(false);
        action_no.setVisible(false);
        action_all.setVisible(false);
        // After dismissal, refresh is the only one of these items left visible.
        refresh.setVisible(true);
        mark.setVisible(false);
        action_search.setVisible(false);
        f.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        f.getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Clears the selection and every mode flag so the list reloads in its idle state.
        f.selection = "";
        f.selectMode = Boolean.FALSE;
        f.markMsg = Boolean.FALSE;
        f.deleteAllmsg = Boolean.FALSE;
        f.markpos = 0;
        // Runs last so the reload sees the reset selection state.
        f.notifyQuery();
    }
}
