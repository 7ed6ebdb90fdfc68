/*
 * Shape drawable that fills its shape with the configured color and draws white, centred,
 * anti-aliased text on top. With intrinsic sizes of -1 it reports no intrinsic size, so draw takes
 * its dimensions from the bounds it is given.
 */
package app.crossword.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class TextShapeDrawable extends ShapeDrawable {
    public static final int DEFAULT_ZERO;


    public final String text;
    public final Paint paint;
    public final int textSize;
    public final int intrinsicHeight;
    public final int intrinsicWidth;

    static {
        DEFAULT_ZERO = 0;
    }


    public TextShapeDrawable(TextDrawableConfig textDrawableConfig) {
        super(textDrawableConfig.shape);

        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        this.text = textDrawableConfig.text;
        int color = textDrawableConfig.color;


        this.textSize = textDrawableConfig.textSize;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(Color.WHITE);

        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float strokeWidth = (float) DEFAULT_ZERO;
        paint.setStrokeWidth(strokeWidth);
        Paint borderPaint = new Paint();
        float darkenFactor = 0.9f;
        borderPaint.setColor(Color.rgb((int) (((float) Color.red(color)) * darkenFactor), (int) (((float) Color.green(color)) * darkenFactor), (int) (((float) Color.blue(color)) * darkenFactor)));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        // getPaint is the ShapeDrawable's own paint, which super.draw uses to fill the shape; the
        // text uses the separate paint field.
        getPaint().setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate((float) bounds.left, (float) bounds.top);
        int width = this.intrinsicWidth;
        if (width < 0) {
            width = bounds.width();
        }
        int height = this.intrinsicHeight;
        if (height < 0) {
            height = bounds.height();
        }
        int size = this.textSize;
        // A negative text size means auto-size: bounds of 100 by 60 give min(100, 60) / 2 = 30
        // pixels.
        int min = (size < 0 ? Math.min(width, height) / 2 : size);
        Paint paint = this.paint;
        paint.setTextSize((float) min);
        // Centre alignment puts x at the middle. Subtracting half of descent plus ascent (ascent
        // is negative) centres the glyphs vertically: with ascent -28, descent 7 and height 60,
        // the baseline is 30 + 10.5 = 40.5.
        canvas.drawText(this.text, (float) (width / 2), ((float) (height / 2)) - ((paint.descent() + paint.ascent()) / 2.0f), paint);
        // Restoring to the saved count undoes the translate before anything else draws on the
        // canvas.
        canvas.restoreToCount(save);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public final int getOpacity() {
        // Translucent tells the view system to blend this drawable with what lies below it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and the color filter apply only to the text paint, not to the shape's fill.
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
