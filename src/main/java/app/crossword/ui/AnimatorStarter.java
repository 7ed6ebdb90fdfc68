package app.crossword.ui;

import android.animation.ValueAnimator;

/** Wraps a {@link ValueAnimator} in a {@link Runnable} that starts it. */
public final class AnimatorStarter implements Runnable {
    public final int kind;
    public final ValueAnimator animator;

    public AnimatorStarter(ValueAnimator animator ,int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    /**
     * kind is stored, but every value takes the same branch and just starts the animator.
     */
    @Override
    public void run() {
        switch (kind) {
            default:
                animator.start();
                break;
        }
    }
}
