/*
 * Resets the notification screen's action bar and selection fields to their idle values when a
 * dialog is dismissed, then calls notifyQuery on the fragment. Of the six menu items, only refresh
 * is left visible, and both home and up display are switched off.
 */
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

    public final Noti_Fragment fragment;

    public NotiDismissListener(Noti_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The menu must already be inflated and hold all six ids, because each lookup result is
        // used directly.
        MenuItem delete = fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = fragment.menu.findItem(R.id.action_refresh);
        MenuItem mark = fragment.menu.findItem(R.id.action_mark);
        MenuItem search = fragment.menu.findItem(R.id.action_search);
        MenuItem no = fragment.menu.findItem(R.id.action_no);
        MenuItem action_all = fragment.menu.findItem(R.id.action_all);
        delete.setVisible(false);
        no.setVisible(false);
        action_all.setVisible(false);
        refresh.setVisible(true);
        mark.setVisible(false);
        search.setVisible(false);
        fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fragment.getSupportActionBar().setDisplayShowHomeEnabled(false);
        // All five selection fields are reset before notifyQuery, so they hold their idle values
        // when it runs.
        fragment.selection = "";
        fragment.selectMode = Boolean.FALSE;
        fragment.markMsg = Boolean.FALSE;
        fragment.deleteAllmsg = Boolean.FALSE;
        fragment.markpos = 0;
        fragment.notifyQuery();
    }
}
