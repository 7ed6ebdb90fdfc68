/*
 * Gives the same per-frame counter text as CounterTextUpdater, updating the held TextView with the
 * animator's current value.
 */
package app.crossword.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CounterTextUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final int type;

    public CounterTextUpdaterAlt(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // Casting an Object to int unboxes through Integer, so a non-Integer animated
                // value throws ClassCastException.
                textView.setText("" + (int) valueAnimator.getAnimatedValue());
                return;
            default:
                textView.setText("" + (int) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
