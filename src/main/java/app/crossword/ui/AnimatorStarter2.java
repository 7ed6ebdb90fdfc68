/*
 * Starts the held ValueAnimator when run, whatever the mode; as a Runnable it can be posted to a
 * Handler or a view so the animation begins later on that thread.
 */
package app.crossword.ui;

import android.animation.ValueAnimator;

public final class AnimatorStarter2 implements Runnable {
    public final int mode;
    public final ValueAnimator animator;

    public AnimatorStarter2(ValueAnimator valueAnimator, int mode) {
        this.mode = mode;
        this.animator = valueAnimator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.animator.start();
                break;
            default:
                this.animator.start();
                break;
        }
    }
}
