/*
 * Runs one step of the coin animation on the writewords screen that the HttpUploadTask carries as
 * its context, and mode chooses the step. Modes 1 to 9 each show or hide a single view. Mode 0,
 * modes 10 to 12 and every other value slide one coin view onto the task's target TextView over
 * 500 ms, then post a follow-up runnable on that coin view to run when the slide ends. The task's
 * fields act as shared state: context must be a writewords, and target, payload, callback, label
 * and headers must hold the view types they are cast to, or a ClassCastException is thrown.
 */
package app.crossword.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;

import app.net.HttpUploadTask;

import brinoria.tamilcrosswordpuzzle.writewords;

// Steps of the coin animation in writewords; the mode selects the step.
public final class AnimationRunnable implements Runnable {
    /**
     * Step selector. 0, 10, 11 and 12 slide coinView5, coinView1, coinView2 and coinView3. 1 to 4
     * toggle views stored in the task, and 5 to 9 reveal coinView1 to coinView5. Any other value
     * slides coinView4.
     */
    public final int mode;
    /**
     * Task that supplies the activity and the views. The follow-up runnables also reach it, since
     * each one is handed this instance.
     */
    public final HttpUploadTask target;

    public AnimationRunnable(HttpUploadTask target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        final HttpUploadTask task = this.target;
        switch (mode) {
            // Slides coinView5 onto the target, then posts UiTaskRunnable with 28 to run as the
            // slide ends.
            case 0: {
                int[] startInWindow = new int[2];
                ((writewords) task.context).coinView5.getLocationInWindow(startInWindow);
                int[] startOnScreen = new int[2];
                writewords activity = (writewords) task.context;
                activity.coinView5.getLocationOnScreen(startOnScreen);
                // Both ends are read in screen coordinates, so their difference is the distance to
                // travel; for a coin at (100, 800) and a target at (300, 120) the deltas are 200
                // and -680.
                float startX = startOnScreen[0];
                float startY = startOnScreen[1];
                int[] endInWindow = new int[2];
                TextView textView = (TextView) task.target;
                textView.getLocationInWindow(endInWindow);
                int[] endOnScreen = new int[2];
                textView.getLocationOnScreen(endOnScreen);
                float endX = endOnScreen[0];
                float endY = endOnScreen[1];
                // TranslateAnimation deltas are relative to the coin's current place, so the coin
                // starts at offset 0 and ends over the target. The animation only moves what is
                // drawn, not the coin's layout position.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                translateAnimation.setDuration(500L);
                activity.coinView5.startAnimation(translateAnimation);
                // Using getDuration() as the delay makes the follow-up run when the 500 ms slide
                // finishes. Posting it on the coin view puts it on that view's UI thread.
                activity.coinView5.postDelayed(new UiTaskRunnable(this, 28), translateAnimation.getDuration());
                break;
            }
            // Modes 1 to 4 act on views the task holds in its payload, callback, label and headers
            // fields. Mode 3 is the only one that hides its view, and it uses INVISIBLE so the
            // layout keeps the view's space.
            case 1: {
                ((TextView) task.payload).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ((LinearLayout) task.callback).setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                ((TextView) task.label).setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                ((TextView) task.headers).setVisibility(View.VISIBLE);
                break;
            }
            // Modes 5 to 9 each make one coin view visible, from coinView1 for mode 5 through
            // coinView5 for mode 9.
            case 5: {
                ((writewords) task.context).coinView1.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                ((writewords) task.context).coinView2.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                ((writewords) task.context).coinView3.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                ((writewords) task.context).coinView4.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                ((writewords) task.context).coinView5.setVisibility(View.VISIBLE);
                break;
            }
            // Slides coinView1 the same way as mode 0, and is the only step that can play a sound.
            // Its follow-up is UiTaskRunnable with 29.
            case 10: {
                int[] startInWindow = new int[2];
                ((writewords) task.context).coinView1.getLocationInWindow(startInWindow);
                int[] startOnScreen = new int[2];
                writewords activity = (writewords) task.context;
                activity.coinView1.getLocationOnScreen(startOnScreen);
                float startX = startOnScreen[0];
                float startY = startOnScreen[1];
                int[] endInWindow = new int[2];
                TextView textView = (TextView) task.target;
                textView.getLocationInWindow(endInWindow);
                int[] endOnScreen = new int[2];
                textView.getLocationOnScreen(endOnScreen);
                float endX = endOnScreen[0];
                float endY = endOnScreen[1];
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                translateAnimation.setDuration(500L);
                activity.coinView1.startAnimation(translateAnimation);
                // The sound plays only when the "sound" preference is exactly "yes"; a missing
                // preference reads as "" and stays silent.
                if (activity.prefs.getString("sound", "").equals("yes")) {
                    activity.totalCoinSound.start();
                }
                activity.coinView1.postDelayed(new UiTaskRunnable(this, 29), translateAnimation.getDuration());
                break;
            }
            case 11: {
                int[] startInWindow = new int[2];
                ((writewords) task.context).coinView2.getLocationInWindow(startInWindow);
                int[] startOnScreen = new int[2];
                writewords activity = (writewords) task.context;
                activity.coinView2.getLocationOnScreen(startOnScreen);
                float startX = startOnScreen[0];
                float startY = startOnScreen[1];
                int[] endInWindow = new int[2];
                TextView textView = (TextView) task.target;
                textView.getLocationInWindow(endInWindow);
                int[] endOnScreen = new int[2];
                textView.getLocationOnScreen(endOnScreen);
                float endX = endOnScreen[0];
                float endY = endOnScreen[1];
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                translateAnimation.setDuration(500L);
                activity.coinView2.startAnimation(translateAnimation);
                // Modes 11, 12 and the default hand their follow-up to DelayedAnimationRunner with
                // 0, 1 and 2 instead of UiTaskRunnable.
                activity.coinView2.postDelayed(new DelayedAnimationRunner(this, 0), translateAnimation.getDuration());
                break;
            }
            case 12: {
                int[] startInWindow = new int[2];
                ((writewords) task.context).coinView3.getLocationInWindow(startInWindow);
                int[] startOnScreen = new int[2];
                writewords activity = (writewords) task.context;
                activity.coinView3.getLocationOnScreen(startOnScreen);
                float startX = startOnScreen[0];
                float startY = startOnScreen[1];
                int[] endInWindow = new int[2];
                TextView textView = (TextView) task.target;
                textView.getLocationInWindow(endInWindow);
                int[] endOnScreen = new int[2];
                textView.getLocationOnScreen(endOnScreen);
                float endX = endOnScreen[0];
                float endY = endOnScreen[1];
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                translateAnimation.setDuration(500L);
                activity.coinView3.startAnimation(translateAnimation);
                activity.coinView3.postDelayed(new DelayedAnimationRunner(this, 1), translateAnimation.getDuration());
                break;
            }
            // Reached by any mode above 12 or below 0, and all of them slide coinView4.
            default: {
                int[] startInWindow = new int[2];
                ((writewords) task.context).coinView4.getLocationInWindow(startInWindow);
                int[] startOnScreen = new int[2];
                writewords activity = (writewords) task.context;
                activity.coinView4.getLocationOnScreen(startOnScreen);
                float startX = startOnScreen[0];
                float startY = startOnScreen[1];
                int[] endInWindow = new int[2];
                TextView textView = (TextView) task.target;
                textView.getLocationInWindow(endInWindow);
                int[] endOnScreen = new int[2];
                textView.getLocationOnScreen(endOnScreen);
                float endX = endOnScreen[0];
                float endY = endOnScreen[1];
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                translateAnimation.setDuration(500L);
                activity.coinView4.startAnimation(translateAnimation);
                activity.coinView4.postDelayed(new DelayedAnimationRunner(this, 2), translateAnimation.getDuration());
                break;
            }
        }
    }
}
