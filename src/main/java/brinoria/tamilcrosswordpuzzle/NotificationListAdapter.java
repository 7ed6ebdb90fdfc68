/*
 * Adapter over parallel arrays indexed by list position. The length of titles sets the count, so
 * serialNos and statuses must be at least as long. Rows are recycled, so getView sets every field,
 * background included, on each call.
 */
package brinoria.tamilcrosswordpuzzle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * NotificationMessage's list rows: each shows its serial number and title, on a tinted background
 * while unread (status 0), as Noti_Fragment's rows do. The bodies and urls stay with the screen,
 * which opens them on a tap.
 */
public class NotificationListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] serialNos, titles;
    private final int[] statuses;

    /**
     * Only serialNos, titles and statuses are kept. They are held by reference, so changes the
     * caller makes to those arrays show on the next redraw.
     */
    public NotificationListAdapter(Context context, String[] serialNos, String[] titles, String[] bodies, int[] statuses, String[] urls) {
        this.context = context;
        this.serialNos = serialNos;
        this.titles = titles;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the title string, and the item id is simply the position.
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.notification_row, parent, false);
        }
        ((TextView) row.findViewById(R.id.serial)).setText(serialNos[position]);
        ((TextView) row.findViewById(R.id.title)).setText(titles[position]);
        // A recycled row may carry an earlier row's tint, so one of the two colours is set every
        // time. Any status other than 1 gets the tint.
        row.setBackgroundColor(statuses[position] == 1 ? Color.WHITE : Color.parseColor("#B2DFDB"));
        return row;
    }
}
