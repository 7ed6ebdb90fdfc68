/*
 * Groups the text, checkbox and image views of one notification list row in public mutable fields.
 */
package app.crossword.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class NotiItemViewHolder {
    public TextView titleText;
    public TextView timeText;
    public TextView dateText;
    public AppCompatCheckBox checkBox;
    public ImageView countImage;
}
