/*
 * Runs one step of a coin-reward sequence on the writewords_two screen: depending on type it
 * either shows or hides one view, or flies a coin view across the screen to the score TextView and
 * schedules a follow-up that hides the coin and adds points. holder is an HttpUploadTask used here
 * only as a container for views and the screen, with each field cast to what the case needs. The
 * flight cases pass this task to DelayedAnimationRunner, which casts it back to SlideAnimationTask
 * and reads the same holder, so both refer to the same screen and score view.
 */
package app.crossword.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpUploadTask;

import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class SlideAnimationTask
        implements Runnable {

    /**
     * Flight cases require context to be a writewords_two and target to be a TextView, while cases
     * 1–4 read payload, callback, label and headers instead.
     */
    public final HttpUploadTask holder;
    /**
     * Chooses the single action run performs, and posting the same task again repeats that action.
     */
    public final int type;

    public SlideAnimationTask(HttpUploadTask httpUploadTask, int type) {
        this.type = type;
        this.holder = httpUploadTask;
    }

    @Override
    public final void run() {
        // Types 1–9 only toggle visibility. Types 0, 10, 11, 12 and every unmatched value fly a
        // coin towards the target view.
        switch (type) {
            // Cases 1–4 show or hide holder views: payload, callback and headers become visible,
            // and label becomes invisible.
            case 1:
                ((TextView) holder.payload).setVisibility(View.VISIBLE);
                return;
            case 2:
                ((LinearLayout) holder.callback).setVisibility(View.VISIBLE);
                return;
            case 3:
                ((TextView) holder.label).setVisibility(View.INVISIBLE);
                return;
            case 4:
                ((TextView) holder.headers).setVisibility(View.VISIBLE);
                return;
            // Cases 5–9 make coinView1 through coinView5 visible, and these are the coins that the
            // flight cases later move and hide.
            case 5:
                ((writewords_two) holder.context).coinView1.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((writewords_two) holder.context).coinView2.setVisibility(View.VISIBLE);
                return;
            case 7:
                ((writewords_two) holder.context).coinView3.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((writewords_two) holder.context).coinView4.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((writewords_two) holder.context).coinView5.setVisibility(View.VISIBLE);
                return;
            // Type 0 flies coinView5 and hands over to DelayedAnimationRunner type 8.
            case 0:
                int[] location4 = new int[2];
                ((writewords_two) holder.context).coinView5.getLocationInWindow(location4);
                int[] ends4 = new int[2];
                writewords_two coin4 = (writewords_two) holder.context;
                coin4.coinView5.getLocationOnScreen(ends4);
                // The flight offset is the screen-coordinate difference between the coin and
                // target view. For example, a coin at (100, 800) and a total at (600, 50) give a
                // translation of (500, -750). The getLocationInWindow results are never read.
                float x4 = (float) ends4[0];
                float y4 = (float) ends4[1];
                int[] locationTotal4 = new int[2];
                // The target is measured on screen in the same way as the coin, so the difference
                // stays correct even when the two views sit in different parents.
                TextView total4 = (TextView) holder.target;
                total4.getLocationInWindow(locationTotal4);
                int[] endsTotal4 = new int[2];
                total4.getLocationOnScreen(endsTotal4);
                float totalX3 = (float) endsTotal4[0];
                float totalY3 = (float) endsTotal4[1];
                // TranslateAnimation only shifts the drawing, and with fillAfter left off the coin
                // snaps back to its start when the animation ends, so the runner posted below
                // hides it at about that moment.
                Animation anim4 = new TranslateAnimation(0.0f, totalX3 - x4, 0.0f, totalY3 - y4);
                // The 500 ms value both times the flight and, through getDuration, delays the
                // follow-up, so changing it here keeps the two in step.
                anim4.setDuration(500);
                coin4.coinView5.startAnimation(anim4);
                // Passing this lets the runner read holder again to find the screen and the score
                // view.
                coin4.coinView5.postDelayed(new DelayedAnimationRunner(this, 8), anim4.getDuration());
                return;
            // Type 10 flies coinView1 and is the only flight that plays a sound.
            case 10:
                int[] location5 = new int[2];
                ((writewords_two) holder.context).coinView1.getLocationInWindow(location5);
                int[] ends5 = new int[2];
                writewords_two coin5 = (writewords_two) holder.context;
                coin5.coinView1.getLocationOnScreen(ends5);
                float x5 = (float) ends5[0];
                float y5 = (float) ends5[1];
                int[] locationTotal5 = new int[2];
                TextView total5 = (TextView) holder.target;
                total5.getLocationInWindow(locationTotal5);
                int[] endsTotal5 = new int[2];
                total5.getLocationOnScreen(endsTotal5);
                float totalX4 = (float) endsTotal5[0];
                float totalY4 = (float) endsTotal5[1];
                Animation anim5 = new TranslateAnimation(0.0f, totalX4 - x5, 0.0f, totalY4 - y5);
                anim5.setDuration(500);
                coin5.coinView1.startAnimation(anim5);
                // A missing sound key yields the empty default, which is not yes, so the sound
                // stays off until that preference is set.
                if (coin5.prefs.getString("sound", "").equals("yes")) {
                    coin5.totalCoinSound.start();
                }
                // Follow-up type 9 hides coinView1, the coin just animated.
                coin5.coinView1.
                        postDelayed(new DelayedAnimationRunner(this, 9), anim5.getDuration());
                return;
            // Type 11 flies coinView2 and posts type 10.
            case 11:
                int[] location6 = new int[2];
                ((writewords_two) holder.context).coinView2.getLocationInWindow(location6);
                int[] ends6 = new int[2];
                writewords_two coin6 = (writewords_two) holder.context;
                coin6.coinView2.getLocationOnScreen(ends6);
                float x6 = (float) ends6[0];
                float y6 = (float) ends6[1];
                int[] locationTotal6 = new int[2];
                TextView total6 = (TextView) holder.target;
                total6.getLocationInWindow(locationTotal6);
                int[] endsTotal6 = new int[2];
                total6.getLocationOnScreen(endsTotal6);
                float totalX5 = (float) endsTotal6[0];
                float totalY5 = (float) endsTotal6[1];
                Animation anim6 = new TranslateAnimation(0.0f, totalX5 - x6, 0.0f, totalY5 - y6);
                anim6.setDuration(500);
                coin6.coinView2.startAnimation(anim6);
                coin6.coinView2.postDelayed(new DelayedAnimationRunner(this, 10), anim6.getDuration());
                return;
            // Type 12 flies coinView3 and posts type 11.
            case 12:
                int[] location7 = new int[2];
                ((writewords_two) holder.context).coinView3.getLocationInWindow(location7);
                int[] ends7 = new int[2];
                writewords_two coin7 = (writewords_two) holder.context;
                coin7.coinView3.getLocationOnScreen(ends7);
                float x7 = (float) ends7[0];
                float y7 = (float) ends7[1];
                int[] locationTotal7 = new int[2];
                TextView total7 = (TextView) holder.target;
                total7.getLocationInWindow(locationTotal7);
                int[] endsTotal7 = new int[2];
                total7.getLocationOnScreen(endsTotal7);
                float totalX6 = (float) endsTotal7[0];
                float totalY6 = (float) endsTotal7[1];
                Animation anim7 = new TranslateAnimation(0.0f, totalX6 - x7, 0.0f, totalY6 - y7);
                anim7.setDuration(500);
                coin7.coinView3.startAnimation(anim7);
                coin7.coinView3.postDelayed(new DelayedAnimationRunner(this, 11), anim7.getDuration());
                return;
            // Reached by any value not listed, including negatives and values above 12, and it
            // flies coinView4 and posts type 12.
            default:
                int[] location8 = new int[2];
                ((writewords_two) holder.context).coinView4.getLocationInWindow(location8);
                int[] ends8 = new int[2];
                writewords_two coin8 = (writewords_two) holder.context;
                coin8.coinView4.getLocationOnScreen(ends8);
                float x8 = (float) ends8[0];
                float y8 = (float) ends8[1];
                int[] locationTotal8 = new int[2];
                TextView total8 = (TextView) holder.target;
                total8.getLocationInWindow(locationTotal8);
                int[] endsTotal8 = new int[2];
                total8.getLocationOnScreen(endsTotal8);
                float totalX7 = (float) endsTotal8[0];
                float totalY7 = (float) endsTotal8[1];
                Animation anim8 = new TranslateAnimation(0.0f, totalX7 - x8, 0.0f, totalY7 - y8);
                anim8.setDuration(500);
                coin8.coinView4.startAnimation(anim8);
                coin8.coinView4.postDelayed(new DelayedAnimationRunner(this, 12), anim8.getDuration());
                return;
        }
    }
}
