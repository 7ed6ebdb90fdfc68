/*
 * Animator listener that makes its TextView visible in the end callback and ignores the start,
 * repeat and cancel callbacks.
 */
package app.crossword.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

public final class ShowViewOnAnimationEndSimple implements Animator.AnimatorListener
{
public final int mode;
public final TextView view;
public ShowViewOnAnimationEndSimple(TextView view, int mode)
{
this.mode = mode;
this.view = view;
}
@Override
public final void onAnimationEnd(Animator animation)
{
// Both the 0 branch and the default set VISIBLE, so the outcome is the same for any mode.
switch (mode)
{
case 0: {
view.setVisibility(View.VISIBLE);
break;
}
default:view.setVisibility(View.VISIBLE);
}
}
@Override
public final void onAnimationRepeat(Animator animation)
{
}
@Override
public final void onAnimationStart(Animator animation)
{
}
@Override
public final void onAnimationCancel(Animator animation)
{
}
}
