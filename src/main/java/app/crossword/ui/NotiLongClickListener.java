package app.crossword.ui;

import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;

/**
 * A long press puts the notification list into selection mode: delete and select-all become
 * visible, while the other actions and search are hidden.
 */
public final class NotiLongClickListener implements View.OnLongClickListener {
    public final NotifyAdapter adapter;
    public final int position;

    public NotiLongClickListener(NotifyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        MenuItem delete = adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem all = adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem no = adapter.fragment.menu.findItem(R.id.action_no);
        MenuItem mark = adapter.fragment.menu.findItem(R.id.action_mark);
        MenuItem search = adapter.fragment.menu.findItem(R.id.action_search);
        delete.setVisible(true);
        all.setVisible(true);
        no.setVisible(false);
        refresh.setVisible(false);
        mark.setVisible(false);
        search.setVisible(false);
        adapter.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter.fragment.getSupportActionBar().setDisplayShowHomeEnabled(true);
        Noti_Fragment frag = adapter.fragment;
        // Adds the long-pressed item to the selection used for deleting
        frag.selection = frag.selection + " or id='" + ((HashMap) frag.items.get(position)).get("idd") + "'";
        frag.selectMode = true;
        frag.markMsg = true;
        frag.deleteAllmsg = false;
        frag.markpos = position;
        // position must lie inside the current checked array: the write comes before the array
        // is rebuilt to the current item count.
        frag.deleteArr[position] = true;
        // selectMode was just set, so this always takes the first branch, and the loop leaves
        // exactly that row checked.
        if (frag.selectMode) {
            frag.deleteArr = new boolean[frag.items.size()];
            for (int j = 0; j < frag.items.size(); j++) {
                if (frag.markMsg) {
                    frag.deleteArr[j] = frag.markpos == j;
                } else {
                    frag.deleteArr[j] = frag.deleteAllmsg;
                }
            }
        } else {
            frag.deleteArr = new boolean[frag.items.size()];
        }
        frag.adapter.notifyDataSetChanged();
        // Returning false leaves the long press unconsumed, so the view may still deliver a normal
        // click afterwards.
        return false;
    }
}
