/*
 * Runs on the writewords screen with a mode. Mode 0 starts loading the rewarded ad. Any other mode
 * takes the board out of play: it hides the hint button and the t2 to t12 views, makes the share
 * buttons unclickable, clears the score and gives cont the activity's typeface. It then wires a
 * second panel's buttons to WriteWordsClickListener2 modes 17 to 20, schedules an HttpUploadTask
 * in mode 1 with that panel's views, and sets one of four background images at random.
 */
package app.crossword.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpUploadTask;

import java.util.Random;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords;

public final class WriteWordsUiRunnable implements Runnable {

    public final writewords activity;

    public final int mode;

    public void run() {
        switch (mode) {
        default:
            activity.hintButton.setVisibility(View.GONE);
            // These stay on screen but stop taking taps.
            activity.facebookButton.setClickable(false);
            activity.whatsappButton.setClickable(false);
            activity.scoreView.setText("");
            final TextView coin = (TextView) activity.findViewById(R.id.coin);
            final TextView cont = (TextView) activity.findViewById(R.id.cont);
            cont.setVisibility(View.INVISIBLE);
            cont.setTypeface(activity.typeface);
            final ImageButton plus = (ImageButton) activity.findViewById(R.id.sgplus);
            final ImageButton facebook = (ImageButton) activity.findViewById(R.id.sfacebook);
            final ImageButton whatsapp = (ImageButton) activity.findViewById(R.id.swhatsapp);
            facebook.setOnClickListener(new WriteWordsClickListener2(activity, 17));
            whatsapp.setOnClickListener(new WriteWordsClickListener2(activity, 18));
            plus.setOnClickListener(new WriteWordsClickListener2(activity, 19));
            final TextView randomImg1 = (TextView) activity.findViewById(R.id.random_img1);
            final TextView videoAd = (TextView) activity.findViewById(R.id.video_ad);
            LinearLayout linershare = (LinearLayout) activity.findViewById(R.id.linershare);
            // The panel's image, video and share views start INVISIBLE, as does cont above.
            randomImg1.setVisibility(View.INVISIBLE);
            videoAd.setVisibility(View.INVISIBLE);
            linershare.setVisibility(View.INVISIBLE);
            // These views are hidden before the task is posted, and it runs at least 10 ms later
            // on contentLayout's queue, so any visibility the task sets comes after these calls.
            activity.contentLayout.postDelayed(new HttpUploadTask(activity, coin, randomImg1, linershare, videoAd, cont, 1), 10L);
            // With nextInt(4) + 1 the value is 1, 2, 3 or 4, each equally likely, so the trailing
            // else never runs.
            int random = (new Random()).nextInt(4) + 1;
            TextView randomImg = (TextView) activity.findViewById(R.id.random_img);
            if (random == 1)
                randomImg.setBackgroundResource(R.drawable.arumai);
            else
            if (random == 2)
                randomImg.setBackgroundResource(R.drawable.mikananru);
            else
            if (random == 3)
                randomImg.setBackgroundResource(R.drawable.nanru);
            else
            if (random == 4)
                randomImg.setBackgroundResource(R.drawable.arputham);
            else
                randomImg.setBackgroundResource(R.drawable.arputham);
            cont.setOnClickListener(new WriteWordsClickListener2(activity, 20));
            // INVISIBLE rather than GONE, so the hidden views still take their layout space.
            activity.t2.setVisibility(View.INVISIBLE);
            activity.t3.setVisibility(View.INVISIBLE);
            activity.t4.setVisibility(View.INVISIBLE);
            activity.t5.setVisibility(View.INVISIBLE);
            activity.t6.setVisibility(View.INVISIBLE);
            activity.t7.setVisibility(View.INVISIBLE);
            activity.t8.setVisibility(View.INVISIBLE);
            activity.t9.setVisibility(View.INVISIBLE);
            activity.t10.setVisibility(View.INVISIBLE);
            activity.t11.setVisibility(View.INVISIBLE);
            activity.t12.setVisibility(View.INVISIBLE);
            // Returning here keeps the non-zero modes away from the ad load below.
            return;

        case 0:
            break;
        }
        // Reached only by mode 0; rewardedAd must already be set on the activity.
        activity.rewardedAd.loadAd();
    }

    /**
     * Building one changes nothing on screen; the work happens only when run is called.
     */
    public WriteWordsUiRunnable(writewords activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
