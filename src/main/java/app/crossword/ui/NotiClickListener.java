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
 * holder is the NotifyAdapter.
 */
public final class NotiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final int position;

    @Override
	public final void onClick(View view) {
        int i = mode;
        int position = this.position;
        Object holder = this.holder;

        switch (i) {
            case 0: {
                final NotifyAdapter notifyAdapter = (NotifyAdapter) holder;

		// Cleared first. It is set again below only if this toggle leaves every row checked.
		notifyAdapter.fragment.deleteAllmsg = false;
		final MenuItem findItem = notifyAdapter.fragment.menu.findItem(R.id.action_delete);
		final MenuItem findItem2 = notifyAdapter.fragment.menu.findItem(R.id.action_refresh);
		final MenuItem findItem3 = notifyAdapter.fragment.menu.findItem(R.id.action_all);
		final MenuItem findItem4 = notifyAdapter.fragment.menu.findItem(R.id.action_no);
		findItem.setVisible(true);
		findItem4.setVisible(false);
		findItem3.setVisible(true);
		findItem2.setVisible(false);
		final boolean checked = ((CheckBox) view).isChecked();

		if (checked) {
			notifyAdapter.fragment.deleteArr[position] = true;
			final Noti_Fragment fragment = notifyAdapter.fragment;
			// Each checked row appends one clause to selection, and unchecking removes that exact
			// text. For example, "X" becomes "X or id='5'" and then returns to "X".
			fragment.selection = fragment.selection + " or id='" + ((HashMap) notifyAdapter.fragment.items.get(position)).get("idd") + "'";
		} else {
			notifyAdapter.fragment.deleteArr[position] = false;
			final Noti_Fragment fragment2 = notifyAdapter.fragment;
			fragment2.selection = fragment2.selection.replace(" or id='" + ((HashMap) notifyAdapter.fragment.items.get(position)).get("idd") + "'", "");
		}
		// n2 becomes 1 only when every row is checked
		final boolean[] checked2 = notifyAdapter.fragment.deleteArr;
		// With an empty checked array the loop ends with n2 = 1, so an empty list counts as all
		// checked.
		final int length = checked2.length;
		int next = 0;
		int n2;
		while (true) {
			if (next >= length) {
				n2 = 1;
				break;
			}
			if (!checked2[next]) {
				n2 = 0;
				break;
			}
			++next;
		}
		if (n2 != 0) {
			findItem3.setVisible(false);
			findItem4.setVisible(true);
			notifyAdapter.fragment.deleteAllmsg = true;
		} else {
			findItem3.setVisible(true);
			findItem4.setVisible(false);
		}
		return;
            }
            case 1: {
                final NotifyAdapter notifyAdapter2 = (NotifyAdapter) holder;

		notifyAdapter2.fragment.deleteAllmsg = false;
		// 0 is View.VISIBLE. While the checkboxes show, a row tap toggles its checkbox; otherwise
		// the tap opens the notification.
		if (notifyAdapter2.holder.checkBox.getVisibility() == 0) {
			final CheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkk);
			final MenuItem findItem5 = notifyAdapter2.fragment.menu.findItem(R.id.action_delete);
			final MenuItem findItem6 = notifyAdapter2.fragment.menu.findItem(R.id.action_refresh);
			final MenuItem findItem7 = notifyAdapter2.fragment.menu.findItem(R.id.action_all);
			final MenuItem findItem8 = notifyAdapter2.fragment.menu.findItem(R.id.action_no);
			findItem5.setVisible(true);
			findItem8.setVisible(false);
			findItem7.setVisible(true);
			findItem6.setVisible(false);
			// Same bookkeeping as a direct checkbox click in mode 0, driven from the row instead.
			if (!checkBox.isChecked()) {
				checkBox.setChecked(true);
				notifyAdapter2.fragment.deleteArr[position] = true;
				final Noti_Fragment fragment3 = notifyAdapter2.fragment;
				fragment3.selection = fragment3.selection + " or id='" + ((HashMap) notifyAdapter2.fragment.items.get(position)).get("idd") + "'";
			} else {
				checkBox.setChecked(false);
				notifyAdapter2.fragment.deleteArr[position] = false;
				final Noti_Fragment fragment4 = notifyAdapter2.fragment;
				fragment4.selection = fragment4.selection.replace(" or id='" + ((HashMap) notifyAdapter2.fragment.items.get(position)).get("idd") + "'", "");
			}
			// n5 becomes 1 only when every row is checked
			final boolean[] checked3 = notifyAdapter2.fragment.deleteArr;
			final int length2 = checked3.length;
			int n4 = 0;
			int n5;
			while (true) {
				if (n4 >= length2) {
					n5 = 1;
					break;
				}
				if (!checked3[n4]) {
					n5 = 0;
					break;
				}
				++n4;
			}
			if (n5 != 0) {
				findItem7.setVisible(false);
				findItem8.setVisible(true);
				notifyAdapter2.fragment.deleteAllmsg = true;
			} else {
				findItem7.setVisible(true);
				findItem8.setVisible(false);
			}
		} else {
			// The row is marked closed both in memory and in the table before the list is
			// refreshed and the detail screen opens.
			notifyAdapter2.fragment.closedFlags[position] = 1;
			final Noti_Fragment fragment5 = notifyAdapter2.fragment;
			final SQLiteDatabase database = fragment5.db;
			final StringBuilder sb = new StringBuilder();
			sb.append("update ");
			sb.append(notifyAdapter2.fragment.tableName);
			sb.append(" set isclose='1' where id='");
			sb.append(((HashMap) notifyAdapter2.fragment.items.get(position)).get("idd"));
			sb.append("'");
			database.execSQL(sb.toString());
			notifyAdapter2.fragment.adapter.notifyDataSetChanged();
			final Intent intent = new Intent(notifyAdapter2.fragment, ST_Activity.class);
			intent.putExtra("message", (String) ((HashMap) notifyAdapter2.fragment.items.get(position)).get("message"));
			intent.putExtra("title", (String) ((HashMap) notifyAdapter2.fragment.items.get(position)).get("bm"));
			// "idd" must hold an Integer here, because the cast throws ClassCastException
			// otherwise.
			intent.putExtra("idd", ((Integer) ((HashMap) notifyAdapter2.fragment.items.get(position)).get("idd")).intValue());
			intent.putExtra("Noti_add",0);
			notifyAdapter2.fragment.startActivity(intent);
		}

                break;
            }
        }
    }

    /**
     * Argument order is position, mode, holder.
     */
    public NotiClickListener(final int n, final int mode, final Object holder) {
        super();
        this.mode = mode;
        this.holder = holder;
        this.position = n;
    }
}
