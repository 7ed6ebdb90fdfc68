/*
 * Reacts to taps in the notification list by changing state owned by the adapter's fragment: the
 * per-row deleteArr flags, the selection SQL fragment, deleteAllmsg and the visibility of four
 * menu actions. In selection mode each toggle adds or removes an " or id='…'" clause for that row,
 * then scans deleteArr to decide whether the all or the no action is shown. Outside selection mode
 * a row tap marks the row closed in closedFlags and in the database table, refreshes the list and
 * opens ST_Activity with the row's message, title and id.
 */
package app.crossword.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.HashMap;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.ST_Activity;

/**
 * Click handler for the notification list: mode 0 is a row's checkbox, mode 1 the row itself;
 * adapter is the NotifyAdapter.
 */
public final class NotiClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 or 1 makes a click do nothing.
     */
    public final int mode;
    public final NotifyAdapter adapter;
    /**
     * Index into the fragment's items, deleteArr and closedFlags, fixed when the listener is
     * built.
     */
    public final int position;

    @Override
	public final void onClick(View view) {
        switch (mode) {
            case 0: {
		// Cleared on every checkbox tap and set again below only if all rows end up checked.
		adapter.fragment.deleteAllmsg = false;
		final MenuItem deleteItem = adapter.fragment.menu.findItem(R.id.action_delete);
		final MenuItem refreshItem = adapter.fragment.menu.findItem(R.id.action_refresh);
		final MenuItem allItem = adapter.fragment.menu.findItem(R.id.action_all);
		final MenuItem noItem = adapter.fragment.menu.findItem(R.id.action_no);
		// Any checkbox tap puts the menu into delete mode, with delete and all shown and refresh
		// and no hidden; the all/no pair is corrected after the scan below.
		deleteItem.setVisible(true);
		noItem.setVisible(false);
		allItem.setVisible(true);
		refreshItem.setVisible(false);
		final boolean checked = ((CheckBox) view).isChecked();

		if (checked) {
			adapter.fragment.deleteArr[position] = true;
			final Noti_Fragment fragment = adapter.fragment;
			// Example: with selection "X" and idd 7, checking gives "X or id='7'"; unchecking
			// removes that exact text again, so both paths must build the clause the same way.
			fragment.selection = fragment.selection + " or id='" + ((HashMap) adapter.fragment.items.get(position)).get("idd") + "'";
		} else {
			adapter.fragment.deleteArr[position] = false;
			final Noti_Fragment fragment = adapter.fragment;
			fragment.selection = fragment.selection.replace(" or id='" + ((HashMap) adapter.fragment.items.get(position)).get("idd") + "'", "");
		}
		// allChecked becomes 1 only when every row is checked
		final boolean[] checkedRows = adapter.fragment.deleteArr;
		// With an empty checked array the loop ends with allChecked = 1, so an empty list counts as all
		// checked.
		final int length = checkedRows.length;
		int next = 0;
		int allChecked;
		while (true) {
			if (next >= length) {
				allChecked = 1;
				break;
			}
			if (!checkedRows[next]) {
				allChecked = 0;
				break;
			}
			++next;
		}
		// When every row is checked, all is swapped for no and deleteAllmsg is set.
		if (allChecked != 0) {
			allItem.setVisible(false);
			noItem.setVisible(true);
			adapter.fragment.deleteAllmsg = true;
		} else {
			allItem.setVisible(true);
			noItem.setVisible(false);
		}
		return;
            }
            case 1: {
		adapter.fragment.deleteAllmsg = false;
		// While the checkboxes show, a row tap toggles its checkbox; otherwise
		// the tap opens the notification.
		if (adapter.holder.checkBox.getVisibility() == View.VISIBLE) {
			// The tapped row's own checkbox is found by id inside the clicked view and flipped
			// here by hand; the rest mirrors mode 0.
			final CheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkk);
			final MenuItem deleteItem = adapter.fragment.menu.findItem(R.id.action_delete);
			final MenuItem refreshItem = adapter.fragment.menu.findItem(R.id.action_refresh);
			final MenuItem allItem = adapter.fragment.menu.findItem(R.id.action_all);
			final MenuItem noItem = adapter.fragment.menu.findItem(R.id.action_no);
			deleteItem.setVisible(true);
			noItem.setVisible(false);
			allItem.setVisible(true);
			refreshItem.setVisible(false);
			if (!checkBox.isChecked()) {
				checkBox.setChecked(true);
				adapter.fragment.deleteArr[position] = true;
				final Noti_Fragment fragment = adapter.fragment;
				fragment.selection = fragment.selection + " or id='" + ((HashMap) adapter.fragment.items.get(position)).get("idd") + "'";
			} else {
				checkBox.setChecked(false);
				adapter.fragment.deleteArr[position] = false;
				final Noti_Fragment fragment = adapter.fragment;
				fragment.selection = fragment.selection.replace(" or id='" + ((HashMap) adapter.fragment.items.get(position)).get("idd") + "'", "");
			}
			// allChecked becomes 1 only when every row is checked
			final boolean[] checkedRows = adapter.fragment.deleteArr;
			// Same scan as in mode 0; an empty array also counts as all checked.
			final int length = checkedRows.length;
			int next = 0;
			int allChecked;
			while (true) {
				if (next >= length) {
					allChecked = 1;
					break;
				}
				if (!checkedRows[next]) {
					allChecked = 0;
					break;
				}
				++next;
			}
			if (allChecked != 0) {
				allItem.setVisible(false);
				noItem.setVisible(true);
				adapter.fragment.deleteAllmsg = true;
			} else {
				allItem.setVisible(true);
				noItem.setVisible(false);
			}
		} else {
			// The in-memory flag is set before the isclose='1' update and notifyDataSetChanged, so
			// the redraw already sees the closed state.
			adapter.fragment.closedFlags[position] = 1;
			final Noti_Fragment fragment = adapter.fragment;
			final SQLiteDatabase database = fragment.db;
			final StringBuilder sb = new StringBuilder();
			sb.append("update ");
			sb.append(adapter.fragment.tableName);
			sb.append(" set isclose='1' where id='");
			sb.append(((HashMap) adapter.fragment.items.get(position)).get("idd"));
			sb.append("'");
			database.execSQL(sb.toString());
			adapter.fragment.adapter.notifyDataSetChanged();
			// The fragment serves as the Intent's context; idd is cast to Integer and message and
			// bm to String, so the items map must hold those types or the casts throw.
			final Intent intent = new Intent(adapter.fragment, ST_Activity.class);
			intent.putExtra("message", (String) ((HashMap) adapter.fragment.items.get(position)).get("message"));
			intent.putExtra("title", (String) ((HashMap) adapter.fragment.items.get(position)).get("bm"));
			intent.putExtra("idd", ((Integer) ((HashMap) adapter.fragment.items.get(position)).get("idd")).intValue());
			intent.putExtra("Noti_add",0);
			adapter.fragment.startActivity(intent);
		}

                break;
            }
        }
    }

    /**
     * Argument order is position, mode, adapter.
     */
    public NotiClickListener(final int position, final int mode, final NotifyAdapter adapter) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
}
