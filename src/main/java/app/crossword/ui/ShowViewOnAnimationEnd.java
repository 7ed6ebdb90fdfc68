/*
 * Animator listener that makes the wrapped TextView visible once an animation ends. The start,
 * repeat and cancel callbacks are empty, so visibility changes only in the end callback.
 */
package app.crossword.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

public final class ShowViewOnAnimationEnd implements Animator.AnimatorListener
{
public final int mode;
public final TextView view;
public ShowViewOnAnimationEnd(TextView view, int mode)
{
this.mode = mode;
this.view = view;
}
@Override
public final void onAnimationEnd(Animator animation)
{
// Every branch, default included, sets VISIBLE, so no value of mode changes the result.
switch (mode)
{
case 0: {
view.setVisibility(View.VISIBLE);
break;
}
case 1: {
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
public final void onAnimationCancel(Animator animation)
{
}
@Override
public final void onAnimationStart(Animator animation)
{
}
}
