/*
 * Animator listener that makes a TextView visible when an animation ends. The other three
 * callbacks do nothing, so a cancelled animation still ends up showing the view, because Animator
 * calls onAnimationEnd after onAnimationCancel.
 */
package app.crossword.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

public final class AnimVisibilityListener implements android.animation.Animator.AnimatorListener {

	public final int kind;
	public final TextView view;

	@Override
	public final void onAnimationCancel(Animator animation) {}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Both branches make the view visible, so the value of kind never changes the result.
		switch (kind) {
			case 0:
				view.setVisibility(View.VISIBLE);
				break;
			default:
				view.setVisibility(View.VISIBLE);
				break;
		}	
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {}

	@Override
	public final void onAnimationStart(Animator animation) {}

	public AnimVisibilityListener(TextView textView, int kind) {
		this.kind = kind;
		view = textView;

	}
}
