/*
 * Binds rows of the notification list held by a Noti_Fragment. Each row shows a numbered colored
 * badge, a title, a 12-hour time, a date, and a checkbox visible only in the fragment's select
 * mode. Row content and per-row state come from the fragment's position-indexed items, deleteArr
 * and closedFlags, not from the list given to the constructor, which only sets the row count.
 * Those arrays must be at least that long. Clicks are handed to NotiClickListener and
 * NotiLongClickListener with the row position.
 */
package app.crossword.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;

public final class NotifyAdapter extends ArrayAdapter {

    public final Noti_Fragment fragment;
    /**
     * Holds the holder of the row bound most recently; it is reassigned on every getView call.
     */
    public NotiItemViewHolder holder;

    public NotifyAdapter(Noti_Fragment fragment, Context context, ArrayList data) {
        super(context, R.layout.notify_item, data);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int pos, View v, ViewGroup parent) {
        // Recycled rows reuse the holder stored in their tag, skipping inflation and view lookups.
        if (v == null) {
            v = fragment.inflater.inflate(R.layout.notify_item, null);
            holder = new NotiItemViewHolder();
            holder.titleText = v.findViewById(R.id.textView1);
            holder.timeText = v.findViewById(R.id.time_txt);
            holder.dateText = v.findViewById(R.id.date_txt);
            holder.countImage = v.findViewById(R.id.cunt);
            holder.checkBox = v.findViewById(R.id.checkk);
            v.setTag(holder);
        } else {
            holder = (NotiItemViewHolder) v.getTag();
        }

        if (!fragment.selectMode) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // Row number drawn on a rounded badge with a random color from the fragment's palette
        ListState listState = fragment.state;
        Random random = listState.random;
        List colors = listState.colors;
        // A new random color is picked on each bind, so a row's badge can change color whenever it
        // is redrawn. An empty palette makes nextInt throw.
        int color = (Integer) colors.get(random.nextInt(colors.size()));
        TextDrawableConfig spec = new TextDrawableConfig();
        // Badge numbers are one-based: position 0 shows "1".
        String label = "" + (pos + 1);
        float radius = 15;
        // Eight values give x and y radii for the four corners, all 15.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        spec.shape = new RoundRectShape(radii, null, null);
        spec.color = color;
        spec.text = label;
        TextShapeDrawable drawable = new TextShapeDrawable(spec);
        holder.countImage.setImageDrawable(drawable);

        holder.checkBox.setChecked(fragment.deleteArr[pos]);
        System.out.println("------bm : " + ((HashMap) fragment.items.get(pos)).get("bm"));
        holder.titleText.setText(((HashMap) fragment.items.get(pos)).get("bm") + "");

        // msgTime must look like "date,HH:mm". For example, "d,13:05" gives PM with hour 1, shown
        // as "01:05 PM", and "d,00:30" gives "12:30 AM". A value without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] datetime = ((HashMap) fragment.items.get(pos)).get("msgTime").toString().split(",");
        String[] hourMin = datetime[1].split(":");
        int hour = Integer.parseInt(hourMin[0]);
        String min = hourMin[1];
        String am_pm = "";
        if (hour >= 12) {
            am_pm = "PM";
            hour = hour - 12;
        } else {
            am_pm = "AM";
        }
        // Maps both midnight (0) and noon (12 minus 12) to 12.
        if (hour == 0) hour = 12;
        String hourTxt = String.valueOf(hour);
        if (hourTxt.length() == 1) hourTxt = "0" + hour;
        String dTime = hourTxt + ":" + min + " " + am_pm;
        holder.timeText.setText(dTime);
        holder.dateText.setText("" + datetime[0]);

        // A fresh listener is made on each bind, so it carries this row's current position; code 0
        // is for the checkbox and 1 for the row.
        holder.checkBox.setOnClickListener(new NotiClickListener(pos, 0, this));

        // A closed flag of 1 gives a white background; any other value gives the tinted one.
        if (fragment.closedFlags[pos] == 1)
            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else
            v.setBackgroundColor(Color.parseColor("#B2DFDB"));

        v.setOnClickListener(new NotiClickListener(pos, 1, this));
        v.setOnLongClickListener(new NotiLongClickListener(this, pos));
        return v;
    }
}
