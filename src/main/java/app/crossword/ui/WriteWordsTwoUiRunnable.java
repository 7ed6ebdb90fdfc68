/*
 * Runs on the writewords_two screen with a mode. Mode 0 starts loading the rewarded ad. Any other
 * mode takes the board out of play: it hides the hint and letter buttons, makes the share buttons
 * unclickable, clears the score, wires a second panel's buttons to WriteWordsActionListener modes
 * 18 to 21, and picks one of four background images at random. It also schedules an HttpUploadTask
 * in mode 5 with the panel's coin, image, share, video and continue views.
 */
package app.crossword.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpUploadTask;

import java.util.Random;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class WriteWordsTwoUiRunnable implements Runnable {

    public final writewords_two activity;

    public WriteWordsTwoUiRunnable(writewords_two activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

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
            // cont, randomImg1, videoAd and linershare all start INVISIBLE and are then handed to
            // the delayed task.
            cont.setVisibility(View.INVISIBLE);
            final ImageButton plus = (ImageButton) activity.findViewById(R.id.sgplus);
            final ImageButton facebook = (ImageButton) activity.findViewById(R.id.sfacebook);
            final ImageButton whatsapp = (ImageButton) activity.findViewById(R.id.swhatsapp);
            facebook.setOnClickListener(new WriteWordsActionListener(activity, 18));
            whatsapp.setOnClickListener(new WriteWordsActionListener(activity, 19));
            plus.setOnClickListener(new WriteWordsActionListener(activity, 20));
            final TextView randomImg1 = (TextView) activity.findViewById(R.id.random_img1);
            final TextView videoAd = (TextView) activity.findViewById(R.id.video_ad);
            LinearLayout linershare = (LinearLayout) activity.findViewById(R.id.linershare);
            randomImg1.setVisibility(View.INVISIBLE);
            videoAd.setVisibility(View.INVISIBLE);
            linershare.setVisibility(View.INVISIBLE);
            // The task runs no sooner than 10 ms later, from contentLayout's message queue, not
            // inside this call.
            activity.contentLayout.postDelayed(new HttpUploadTask(activity, coin, randomImg1, linershare, videoAd, cont, 5), 10L);
            // nextInt(4) + 1 yields 1 to 4, so one of the four named branches always matches and
            // each image has a one-in-four chance.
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
            cont.setOnClickListener(new WriteWordsActionListener(activity, 21));
            // INVISIBLE keeps each button's space in the layout, so the board keeps its shape.
            activity.letterButton1.setVisibility(View.INVISIBLE);
            activity.letterButton2.setVisibility(View.INVISIBLE);
            activity.letterButton3.setVisibility(View.INVISIBLE);
            activity.letterButton4.setVisibility(View.INVISIBLE);
            activity.letterButton5.setVisibility(View.INVISIBLE);
            activity.letterButton7.setVisibility(View.INVISIBLE);
            activity.letterButton8.setVisibility(View.INVISIBLE);
            activity.letterButton9.setVisibility(View.INVISIBLE);
            activity.letterButton10.setVisibility(View.INVISIBLE);
            activity.letterButton11.setVisibility(View.INVISIBLE);
            activity.letterButton12.setVisibility(View.INVISIBLE);
            return;

        case 0:
            break;
        }
        // Only mode 0 reaches this, and rewardedAd must already exist on the activity.
        activity.rewardedAd.loadAd();
    }
}
