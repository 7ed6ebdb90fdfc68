/*
 * Holds the settings TextShapeDrawable reads: text, fill color, shape and text size; the default
 * size of -1 makes the drawable size its text from its bounds.
 */
package app.crossword.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class TextDrawableConfig {
    public final int textSize;


    public String text = "";
    public int color = Color.GRAY;
    public RectShape shape = new RectShape();

    public TextDrawableConfig() {
        Typeface.create("sans-serif-light", Typeface.NORMAL);
        this.textSize = -1;
    }
}
