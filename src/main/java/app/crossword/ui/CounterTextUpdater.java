/*
 * Animator listener that, on each frame, writes the animator's current value into the held
 * TextView as decimal text, so the view counts through the animated range.
 */
package app.crossword.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CounterTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final int type;

    public CounterTextUpdater(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // Requires Integer values, as from ValueAnimator.ofInt; any other value type
                // throws ClassCastException here.
                textView.setText("" + (Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                textView.setText("" + (Integer) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
