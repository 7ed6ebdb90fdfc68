/*
 * Runs one step of the coin and reveal animations on the writewords_three screen, with
 * animationType picking the step and targets carrying the context and the views involved. Types 1
 * to 9 only change a view's visibility. Types 0 and 10 to 12, and any other value through the
 * default, slide one of the five coin views toward targets.target over 500 ms. Each slide then
 * posts a DelayedAnimationRunner step for the moment it ends. Type 10 also plays the total-coin
 * sound when the sound preference is yes. Its view calls require the UI thread.
 */
package app.crossword.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpUploadTask;

import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class RevealAnimationRunner implements Runnable {
    public final HttpUploadTask targets;

    public RevealAnimationRunner(HttpUploadTask targets, int animationType) {
        this.animationType = animationType;
        this.targets = targets;
    }

    /**
     * Set once in the constructor; values 0 to 12 have their own case and every other value
     * animates coinView4.
     */
    public final int animationType;

    @Override
    public final void run() {
        switch (animationType) {
            case 0: {
                // Flies the coin onto the target view
                writewords_three game = (writewords_three) targets.context;
                int[] startPosition = new int[2];
                int[] endPosition = new int[2];
                int[] startPositionOnScreen = new int[2];

                TextView startView = game.coinView5;
                startView.getLocationInWindow(startPosition);
                startView = game.coinView5;
                startView.getLocationOnScreen(startPositionOnScreen);
                // The start coordinates are copied out here because the same array is reused below
                // for the target's screen position.
                float startX = (float) startPositionOnScreen[0];
                float startY = (float) startPositionOnScreen[1];
                // targets.target is cast to TextView, so it must hold one.
                TextView endView = (TextView) targets.target;

                endView.getLocationInWindow(endPosition);
                endView = (TextView) targets.target;
                endView.getLocationOnScreen(startPositionOnScreen);
                float endX = (float) startPositionOnScreen[0];
                float endY = (float) startPositionOnScreen[1];
                // TranslateAnimation takes offsets from the view's own place, so the screen
                // difference is used; a coin at (100, 800) and a target at (300, 200) moves by 200
                // across and -600 vertically.
                Animation translateAnimation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                // Without fillAfter the coin snaps back to its place once the 500 ms slide ends.
                translateAnimation.setDuration(500L);
                startView = game.coinView5;
                // startAnimation only draws the slide; the view's layout position does not change.
                startView.startAnimation(translateAnimation);

                startView = game.coinView5;
                // Posting with the animation's own duration makes step 3 run as the slide finishes
                // rather than at a separately set time.
                startView.postDelayed(new DelayedAnimationRunner(this, 3), translateAnimation.getDuration());
                break;
            }
            case 1: {
                ((TextView) targets.payload).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ((LinearLayout) targets.callback).setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                ((TextView) targets.label).setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                ((TextView) targets.headers).setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                ((writewords_three) targets.context).coinView1.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                ((writewords_three) targets.context).coinView2.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                ((writewords_three) targets.context).coinView3.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                ((writewords_three) targets.context).coinView4.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                ((writewords_three) targets.context).coinView5.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                writewords_three game = (writewords_three) targets.context;
                int[] startPosition = new int[2];
                int[] endPosition = new int[2];
                int[] startPositionOnScreen = new int[2];

                // Same steps as case 0 but for coinView1, adding the sound below.
                TextView startView = game.coinView1;
                startView.getLocationInWindow(startPosition);
                startView = game.coinView1;
                startView.getLocationOnScreen(startPositionOnScreen);
                float startX = (float) startPositionOnScreen[0];
                float startY = (float) startPositionOnScreen[1];
                TextView endView = (TextView) targets.target;

                endView.getLocationInWindow(endPosition);
                endView = (TextView) targets.target;
                endView.getLocationOnScreen(startPositionOnScreen);
                float endX = (float) startPositionOnScreen[0];
                float endY = (float) startPositionOnScreen[1];
                Animation animation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                animation.setDuration(500L);
                startView = game.coinView1;
                startView.startAnimation(animation);

                // The sound starts with the slide only when the sound preference is exactly "yes".
                if (game.prefs.getString("sound", "").equals("yes")) {
                    game.totalCoinSound.start();
                }

                startView = game.coinView1;
                // Each coin slide posts its own next step: coinView1 leads to step 4, coinView2 to
                // 5, coinView3 to 6 and coinView4 to 7, while coinView5 in case 0 leads to 3.
                startView.postDelayed(new DelayedAnimationRunner(this, 4), animation.getDuration());
                break;
            }
            case 11: {
                writewords_three game = (writewords_three) targets.context;
                int[] startPosition = new int[2];
                int[] endPosition = new int[2];
                int[] startPositionOnScreen = new int[2];

                // Same slide as case 10 for coinView2, without the sound.
                TextView startView = game.coinView2;
                startView.getLocationInWindow(startPosition);
                startView = game.coinView2;
                startView.getLocationOnScreen(startPositionOnScreen);
                float startX = (float) startPositionOnScreen[0];
                float startY = (float) startPositionOnScreen[1];
                TextView endView = (TextView) targets.target;

                endView.getLocationInWindow(endPosition);
                endView = (TextView) targets.target;
                endView.getLocationOnScreen(startPositionOnScreen);
                float endX = (float) startPositionOnScreen[0];
                float endY = (float) startPositionOnScreen[1];
                Animation animation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                animation.setDuration(500L);
                startView = game.coinView2;
                startView.startAnimation(animation);

                startView = game.coinView2;
                startView.postDelayed(new DelayedAnimationRunner(this, 5), animation.getDuration());
                break;
            }
            case 12: {
                writewords_three game = (writewords_three) targets.context;
                int[] startPosition = new int[2];
                int[] endPosition = new int[2];
                int[] startPositionOnScreen = new int[2];

                // Same slide for coinView3.
                TextView startView = game.coinView3;
                startView.getLocationInWindow(startPosition);
                startView = game.coinView3;
                startView.getLocationOnScreen(startPositionOnScreen);
                float startX = (float) startPositionOnScreen[0];
                float startY = (float) startPositionOnScreen[1];
                TextView endView = (TextView) targets.target;

                endView.getLocationInWindow(endPosition);
                endView = (TextView) targets.target;
                endView.getLocationOnScreen(startPositionOnScreen);
                float endX = (float) startPositionOnScreen[0];
                float endY = (float) startPositionOnScreen[1];
                Animation animation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                animation.setDuration(500L);
                startView = game.coinView3;
                startView.startAnimation(animation);

                startView = game.coinView3;
                startView.postDelayed(new DelayedAnimationRunner(this, 6), animation.getDuration());
                break;
            }
            // Any animationType above 12 or below 0 lands here and slides coinView4.
            default: {
                writewords_three game = (writewords_three) targets.context;
                int[] startPosition = new int[2];
                int[] endPosition = new int[2];
                int[] startPositionOnScreen = new int[2];

                TextView startView = game.coinView4;
                startView.getLocationInWindow(startPosition);
                startView = game.coinView4;
                startView.getLocationOnScreen(startPositionOnScreen);
                float startX = (float) startPositionOnScreen[0];
                float startY = (float) startPositionOnScreen[1];
                TextView endView = (TextView) targets.target;

                endView.getLocationInWindow(endPosition);
                endView = (TextView) targets.target;
                endView.getLocationOnScreen(startPositionOnScreen);
                float endX = (float) startPositionOnScreen[0];
                float endY = (float) startPositionOnScreen[1];
                Animation animation = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
                animation.setDuration(500L);
                startView = game.coinView4;
                startView.startAnimation(animation);

                startView = game.coinView4;
                startView.postDelayed(new DelayedAnimationRunner(this, 7), animation.getDuration());
            }
        }
    }
}
