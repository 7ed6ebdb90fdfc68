/*
 * Runs UI work for a writewords_three screen, where mode 0 starts loading the rewarded ad and any
 * other mode switches the screen to a result view. That view hides the hint button, the letter
 * buttons and several result widgets, and disables the share buttons. It also sets click listeners
 * on the share, plus and continue controls, schedules an HttpUploadTask on contentLayout after 10
 * ms, and picks one of four drawables at random for random_img.
 */
package app.crossword.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.HttpUploadTask;

import java.util.Random;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class WriteWordsRunnable implements Runnable {
	public final int mode;
	public final writewords_three target;

	@Override
	public final void run() {
		writewords_three target = this.target;

		switch (mode) {
			case 0:
			target.rewardedAd.loadAd();
			break;
		default:
			{
			target.hintButton.setVisibility(View.GONE);
			TextView coin= (TextView) target.findViewById(R.id.coin);
			// The facebookButton and whatsappButton fields are made unclickable, while the
			// sfacebook and swhatsapp views found below get new listeners.
			target.facebookButton.setClickable(false);
			target.whatsappButton.setClickable(false);
			target.scoreView.setText("");
			final TextView cont = (TextView) target.findViewById(R.id.cont);
			cont.setVisibility(View.INVISIBLE);
			ImageButton plus = (ImageButton) target.findViewById(R.id.sgplus);
			ImageButton facebook = (ImageButton) target.findViewById(R.id.sfacebook);
			ImageButton whatsapp = (ImageButton) target.findViewById(R.id.swhatsapp);
			// Codes 19 to 22 select what each ActionClickListener does for target.
			facebook.setOnClickListener(new ActionClickListener(target, 19));
			whatsapp.setOnClickListener(new ActionClickListener(target, 20));
			plus.setOnClickListener(new ActionClickListener(target, 21));

			final TextView randomImg1 = (TextView) target.findViewById(R.id.random_img1);
			final TextView randomImg = (TextView) target.findViewById(R.id.random_img);
			final TextView videoAd = (TextView) target.findViewById(R.id.video_ad);
			final LinearLayout linershare = (LinearLayout) target.findViewById(R.id.linershare);

			// These widgets start hidden; the HttpUploadTask posted below is given references to
			// them, along with coin and cont.
			randomImg1.setVisibility(View.INVISIBLE);
			videoAd.setVisibility(View.INVISIBLE);
			linershare.setVisibility(View.INVISIBLE);

			target.contentLayout.postDelayed(new HttpUploadTask(target,coin,randomImg1,linershare,videoAd,cont,3), 10);
			Random random = new Random();
		// nextInt(4) returns 0 to 3 with equal chance, so choice is 1 to 4; for example, 2 gives
		// choice 3 and the nanru drawable.
		int choice = random.nextInt(4) + 1;

		if ((choice == 1)) {

			randomImg.setBackgroundResource(R.drawable.arumai);

		} else if ((choice == 2)) {
			randomImg.setBackgroundResource(R.drawable.mikananru);

		} else if ((choice == 3)) {
			randomImg.setBackgroundResource(R.drawable.nanru);

		} else if ((choice == 4)) {

			randomImg.setBackgroundResource(R.drawable.arputham);

		} else {

			randomImg.setBackgroundResource(R.drawable.arputham);

		}
			cont.setOnClickListener(new ActionClickListener(target, 22));
			target.letterButton1.setVisibility(View.INVISIBLE);
			target.letterButton2.setVisibility(View.INVISIBLE);
			target.letterButton3.setVisibility(View.INVISIBLE);
			target.letterButton4.setVisibility(View.INVISIBLE);
			target.letterButton5.setVisibility(View.INVISIBLE);
			target.letterButton7.setVisibility(View.INVISIBLE);
			target.letterButton8.setVisibility(View.INVISIBLE);
			target.letterButton9.setVisibility(View.INVISIBLE);
			target.letterButton10.setVisibility(View.INVISIBLE);
			target.letterButton11.setVisibility(View.INVISIBLE);
			target.letterButton12.setVisibility(View.INVISIBLE);
			}
		break;
		}
	}

	public WriteWordsRunnable(final writewords_three target, final int mode) {
		this.mode = mode;
		this.target = target;
	}
}
