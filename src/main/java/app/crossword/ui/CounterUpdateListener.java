/*
 * On every animation frame, writes the animator's current value into a TextView as decimal text.
 */
package app.crossword.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final TextView label;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                // The cast needs an animator that yields Integer values, as from
                // ValueAnimator.ofInt. For example, 42 becomes "42"; a Float value would throw
                // ClassCastException. Both branches do the same thing.
                label.setText((Integer) animation.getAnimatedValue() + "");
                break;
            default:
                label.setText((Integer) animation.getAnimatedValue() + "");
                break;
        }
    }

    public CounterUpdateListener(TextView textView, int kind) {
        this.kind = kind;
        label = textView;
    }
}
