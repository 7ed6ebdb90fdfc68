/*
 * Holds one share-app row's logo, name and package-name views, stored by ShareAppAdapter as the
 * row's tag.
 */
package app.crossword.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ShareAppViewHolder {
    public ImageView logo;
    public TextView appName;
    public TextView packageName;
}
