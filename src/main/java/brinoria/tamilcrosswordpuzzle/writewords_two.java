/*
 * Runs one round of a word puzzle with two images. The current word is stored as six
 * comma-separated letters; they are mixed with five random decoy letters and spread over eleven
 * letter buttons, and the player taps buttons to fill six answer boxes in order. onCreate finds
 * the views and wires the listeners, then either shows the once-a-day coin dialog or calls
 * setupPuzzle, which loads the next unsolved word (or the daily word) from maintable and lays out
 * the grid and images. onLetterClicked, clearAnswerBox and checkAnswer share the answer boxes,
 * whose tags point back to the button each letter came from, and a full, correct set marks the
 * word solved in the database. Coins are stored as points in the points table at ten points per
 * coin, and the ad and activity-result callbacks credit them through the two coin dialogs.
 */
package brinoria.tamilcrosswordpuzzle;

import ads.AdHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.ZoomTouchListener;
import androidx.appcompat.app.AlertDialog;

import app.crossword.ui.CrosswordDatabaseHelper;
import app.crossword.ui.CounterTextUpdaterAlt;
import app.crossword.ui.DialogClickListener2;
import app.crossword.ui.InterstitialInitListener2;
import app.crossword.ui.RetryDialogListener;
import app.crossword.ui.SecondAnimatorStarter;
import app.crossword.ui.SettingToggleListener;
import app.crossword.ui.ShowViewOnAnimationEndSimple;
import app.crossword.ui.WriteWordsActionListener;
import app.crossword.ui.WriteWordsClickListener;
import app.crossword.ui.WriteWordsTwoUiRunnable;
import app.net.HttpUploadTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import util.DatabaseHelper;

import runnable.DelayedTextRunnable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.dialogs.CoinsDialogButtonListener;

import config.DbConfig;

public class writewords_two extends Activity implements
		MaxRewardedAdListener {

	/**
	 * Counts consecutive rewarded-ad load failures. onAdLoaded sets it back to 0, and
	 * onAdLoadFailed uses it as the exponent of the retry delay.
	 */
	public int adLoadFailures = 0;

	/**
	 * Row picked by setupPuzzle for the current word. That method copies the columns it needs into
	 * fields and closes the cursor before it returns, so later code must use the fields, not this
	 * cursor.
	 */
	public Cursor wordCursor;
	public TextView letterButton8;
	public TextView letterButton11;
	public TextView letterButton12, coinView1, coinView2, coinView3,
			coinView4, coinView5, scoreView, letterButton1,

	letterButton2, letterButton3, letterButton4, letterButton5,
			letterButton7, letterButton9, letterButton10;
	/**
	 * Passed to AdHelper.getEmail in onCreate.
	 */
	public final writewords_two activity = this;
	/**
	 * dailyFlag comes from the intent's "daily_ok" extra. When it is "yes", setupPuzzle,
	 * checkAnswer and onBackPressed work on the single row whose id is dailyId, instead of on the
	 * category stored in the "ca" preference.
	 */
	public String email = "", dailyFlag = "no", dailyId;

	public LinearLayout zoomLayout;
	/**
	 * Column indexes of the current word row, plus its id. checkAnswer uses wordId to mark the
	 * word solved in a non-daily game.
	 */
	public int idColumn, wordColumn, showColumn, verColumn, image1Column,
			image2Column, wordId;
	/**
	 * Both are set back to 0 whenever setupPuzzle lays out a word.
	 */
	public int firstHintBought, secondHintBought;
	/**
	 * Copied from the word row. version decides where the two images are loaded from, and words
	 * holds the comma-separated answer that setupPuzzle splits.
	 */
	public String version, words, image1Name, image2Name;
	/**
	 * Pool that setupPuzzle draws decoy letters from, one char at a random index per draw.
	 */
	public final String tamilLetters = "அஆஇஈஉஊஎஏஐஒஓஔஎஏஊஈகஙசஞடநதணபமயரலவறழன";
	/**
	 * Slots 0 to letterCount-1 hold each accepted decoy with a leading "*", so it can be appended
	 * straight onto the "*"-joined key string.
	 */
	public final String[] randomLetters = new String[100];
	/**
	 * Receives each element of the "*"-split key in setupPuzzle. Key index i is copied to slot i
	 * before it is placed on a button.
	 */
	public final String[] gridLetters = new String[100];
	/**
	 * Slots 0 to 5 hold the expected text of answer boxes 1 to 6. checkAnswer compares them in
	 * that order.
	 */
	public final String[] answerLetters = new String[7];
	public ImageView wordImage1, wordImage2;
	public ImageButton hintButton;
	public ImageButton whatsappButton;
	public ImageButton facebookButton;
	public EditText answerBox1, answerBox2, answerBox3, answerBox4,
			answerBox5, answerBox6;
	public RelativeLayout contentLayout;
	/**
	 * Number of decoys. setupPuzzle sets it to 5, so six answer letters plus five decoys give one
	 * letter for each of the eleven letter buttons.
	 */
	public int letterCount;
	/**
	 * Created in onCreate. The click, button and wrong sounds are started only when the "sound"
	 * preference equals "yes".
	 */
	public MediaPlayer clickSound, totalCoinSound, wrongSound, macSound,
			buttonSound;
	/**
	 * The "tamilcross" database opened in onCreate. Its points table holds the score that every
	 * coin method reads and updates.
	 */
	public SQLiteDatabase database;
	public LinearLayout bottomLine;
	/**
	 * Equals 1 while zoomLayout is shown. onBackPressed then hides the layout and resets this to 0
	 * instead of leaving the screen.
	 */
	public int panelOpen = 0;
	public SharedPreferences prefs;
	public ToggleButton soundToggle;
	public CrosswordDatabaseHelper dbHelper;
	public MaxInterstitialAd interstitialAd;
	public MaxRewardedAd rewardedAd;
	/**
	 * Set to 1 when the daily ten-coin dialog is shown.
	 */
	public int bonusGranted = 0;

	/**
	 * Passed to DatabaseHelper.actionName in onSaveInstanceState.
	 */
	public final int pendingActionCode = 1;

	/**
	 * Uses commit, which writes synchronously, so the value is stored before the caller continues.
	 * onCreate relies on this to record the daily-coin flag before it opens the coin dialog.
	 */
	public static void putStringPref(String key, String value, SharedPreferences prefs) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Stores the "nohint" counter. setupPuzzle calls this with 0 right after it grants the
	 * extra-coin reward for a count of exactly 10.
	 */
	public static void saveNoHint(int data, SharedPreferences prefs) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("nohint", data);
		editor.commit();
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception is turned into false.
	 */
	public final boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Lays out the next word. It re-enables input, picks the word row (the daily id or the lowest
	 * unsolved id in the current category), updates the title and score, builds the eleven-letter
	 * grid, loads both images and resets the answer boxes. When no row matches, it shows a
	 * daily-finished or level-finished dialog instead. Call it only after onCreate has found all
	 * the views, since every view field is dereferenced here.
	 */
	public final void setupPuzzle() {

		hintButton.setVisibility(View.VISIBLE);

		facebookButton.setClickable(true);
		whatsappButton.setClickable(true);

		// The buttons may still be unclickable from the last checkAnswer, which disables them once
		// all six boxes are full.
		enableLetterButtons();

		TextView title;
		bottomLine.clearAnimation();

		firstHintBought = 0;
		secondHintBought = 0;

		// The content stays hidden for as long as the grid and images are being rebuilt.
		contentLayout.setVisibility(View.INVISIBLE);
		coinView1 = (TextView) findViewById(R.id.coin1);
		coinView2 = (TextView) findViewById(R.id.coin2);
		coinView3 = (TextView) findViewById(R.id.coin3);
		coinView4 = (TextView) findViewById(R.id.coin4);
		coinView5 = (TextView) findViewById(R.id.coin5);

		// Tags link each button to the answer box it fills: onLetterClicked copies a button's tag
		// into the box, and clearAnswerBox compares the box's tag against each button to find
		// where the letter came from. The tags run from "1" to "12" without "6", matching the
		// button fields.
		letterButton1.setTag("1");
		letterButton2.setTag("2");
		letterButton3.setTag("3");
		letterButton4.setTag("4");
		letterButton5.setTag("5");
		letterButton7.setTag("7");
		letterButton8.setTag("8");
		letterButton9.setTag("9");
		letterButton10.setTag("10");
		letterButton11.setTag("11");
		letterButton12.setTag("12");

		scoreView.setOnClickListener(new WriteWordsActionListener(this, 14));
		title = (TextView) findViewById(R.id.textView1a);

		// In daily mode only the row with dailyId that still has daily='0' is loaded, and the
		// title is fixed to "1". Once checkAnswer sets daily to '1', the query returns nothing and
		// the else branch further down runs.
		if (dailyFlag.equals("yes")) {

			wordCursor = dbHelper
					.query("select * from maintable where daily='0' and id='" + dailyId + "'");
			title.setText("1");

			// The score shown is the score column of the first points row, formatted by
			// DatabaseHelper.setTextWithNumber. With no row, "0" is shown.
			Cursor cursor = database.rawQuery("select * from points", null);
			cursor.moveToFirst();

			if (cursor.getCount() != 0) {
				DatabaseHelper.setTextWithNumber("", cursor.getInt(cursor
						.getColumnIndexOrThrow("score")), scoreView);
			} else {
				scoreView.setText("0");
			}
			cursor.close();

		} else {
			// The next word is the unsolved (show='0') row with the lowest id in the category
			// stored under "ca". Because checkAnswer sets show to '1', each solve moves this query
			// on to the next id.
			wordCursor = dbHelper
					.query("select * from maintable where show='0' and cate='"
							+ prefs.getString("ca", "")
							+ "' order by id asc limit 1");

			// Counts all rows of the category, and then the solved ones, to build the progress
			// title.
			Cursor cursor = dbHelper
					.query("select * from maintable where cate= '"
							+ prefs.getString("ca", "")
							+ "'");
			cursor.moveToFirst();

			Cursor solvedCursor = dbHelper
					.query("select * from maintable where cate= '"
							+ prefs.getString("ca", "")
							+ "' and show='1'");
			solvedCursor.moveToFirst();

			// The first + adds two ints before any string is involved. For example, 3 solved out
			// of 20 gives 3 + 1 = 4 and the title "4/20".
			title.setText(solvedCursor.getCount() + 1 + "" + "/"
					+ cursor.getCount());
			cursor.close();
			solvedCursor.close();

			Cursor scoreCursor = database.rawQuery("select * from points",
					null);
			scoreCursor.moveToFirst();

			if (scoreCursor.getCount() != 0) {
				DatabaseHelper.setTextWithNumber("", scoreCursor
						.getInt(scoreCursor.getColumnIndexOrThrow("score")),
						scoreView);

			} else {
				scoreView.setText("0");
			}
			scoreCursor.close();
		}

		// A count of 0 means there is nothing left to play in this mode. That case is handled by
		// the else branch at the end.
		if (wordCursor.getCount() != 0) {

			wordCursor.moveToFirst();
			idColumn = wordCursor.getColumnIndexOrThrow("id");
			wordColumn = wordCursor.getColumnIndexOrThrow("word");
			showColumn = wordCursor.getColumnIndexOrThrow("show");
			verColumn = wordCursor.getColumnIndexOrThrow("ver");
			image1Column = wordCursor.getColumnIndexOrThrow("img1");
			image2Column = wordCursor.getColumnIndexOrThrow("img2");

			words = wordCursor.getString(wordColumn);
			wordId = wordCursor.getInt(idColumn);
			wordCursor.getString(showColumn);
			version = wordCursor.getString(verColumn);
			image1Name = wordCursor.getString(image1Column);
			image2Name = wordCursor.getString(image2Column);

			System.out.println("words   " + words);
			// Five decoys plus six answer letters fill the eleven letter buttons.
			letterCount = 5;

			int poolLength = tamilLetters.length(), length;
			String[] pieces;
			String joined;

			// words must split into at least six parts. With fewer, the pieces[5] lookup below
			// throws ArrayIndexOutOfBoundsException.
			pieces = words.split("\\,");
			length = pieces.length;

			// Joins the six answer letters with "*". For example, "A,B,C,D,E,F" becomes
			// "A*B*C*D*E*F", and the accepted decoys are then appended, each with its own leading
			// "*".
			joined = pieces[0] + "*" + pieces[1] + "*" + pieces[2] + "*" + pieces[3] + "*"
					+ pieces[4] + "*" + pieces[5];

			System.out.println("lenth   : " + length);
			System.out.println("1   : " + pieces[0]);
			System.out.println("2   : " + pieces[1]);
			System.out.println("3   : " + pieces[2]);
			System.out.println("4   : " + pieces[3]);
			System.out.println("5   : " + pieces[4]);
			System.out.println("6   : " + pieces[5]);

			Random r = new Random();

			System.out.println("wrd : " + words);

			// Picks random extra letters, skipping any letter that all six answer letters contain
			int picked = 0;
			// Draws until five letters are accepted, so a rejected draw costs one extra round. A
			// decoy can repeat another decoy, and it can equal an answer letter as long as at
			// least one piece does not contain it.
			while (picked != letterCount) {

				String letter = "" + tamilLetters.charAt(r.nextInt(poolLength));

				System.out.println("Str : " + letter);

				if (pieces[0].contains(letter) && pieces[1].contains(letter)
						&& pieces[2].contains(letter) && pieces[3].contains(letter)
						&& pieces[4].contains(letter) && pieces[5].contains(letter)) {

					System.out.println("Skipped LETTER : " + letter);
				} else {
					System.out.println("RANDOM LETTER : " + letter);
					randomLetters[picked] = "*" + letter;
					joined += randomLetters[picked];
					picked++;
				}
			}

			System.out.println(joined + " " + joined.length());

			// With the example above and decoys X, Y, Z, U and V, the split gives 11 entries:
			// indexes 0 to 5 are the answer letters in order and 6 to 10 are the decoys.
			String[] key = joined.split("\\*");
			// nextInt(5) + 1 gives a value from 1 to 5, which picks one of the fixed layouts below
			// that send the 11 key entries to the 11 buttons.
			int select = new Random().nextInt(5) + 1;

			if (select == 1) {
				// In layout 1, answer letters 0 to 5 go to buttons 9, 1, 12, 10, 5 and 8, and
				// decoys 6 to 10 go to buttons 4, 7, 3, 2 and 11. In the example, "A" appears on
				// letterButton9.
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 1) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 9) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 8) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 4) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 7) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 5) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton12.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton11.setText(gridLetters[i]);
					}
				}
			} else if (select == 2) {
				// In layout 2, answer letters 0 to 5 go to buttons 9, 11, 3, 4, 7 and 1, and
				// decoys 6 to 10 go to buttons 10, 8, 2, 5 and 12.
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 5) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 8) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 9) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 4) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 7) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton12.setText(gridLetters[i]);

					}
					if (i == 1) {
						letterButton11.setText(gridLetters[i]);
					}
				}
			} else if (select == 3) {
				// In layout 3, answer letters 0 to 5 go to buttons 7, 4, 8, 11, 3 and 10, and
				// decoys 6 to 10 go to buttons 2, 9, 5, 1 and 12.
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 9) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 1) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 8) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 4) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 7) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 5) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton12.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton11.setText(gridLetters[i]);
					}
				}
			} else if (select == 4) {
				// In layout 4, answer letters 0 to 5 go to buttons 10, 1, 8, 9, 2 and 11, and
				// decoys 6 to 10 go to buttons 3, 12, 4, 5 and 7.
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 4) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 8) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 9) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 1) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 7) {
						letterButton12.setText(gridLetters[i]);

					}
					if (i == 5) {
						letterButton11.setText(gridLetters[i]);
					}
				}
			} else if (select == 5) {
				// In layout 5, answer letters 0 to 5 go to buttons 2, 5, 10, 11, 9 and 4, and
				// decoys 6 to 10 go to buttons 12, 7, 1, 3 and 8.
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 8) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 9) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 5) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 1) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 7) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 4) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton12.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton11.setText(gridLetters[i]);
					}
				}
			} else if (select == 6) {
				for (int i = 0; i < key.length; i++) {

					gridLetters[i] = key[i];

					System.out.println("AA:  " + gridLetters[i]);

					if (i == 7) {
						letterButton1.setText(gridLetters[i]);

					}
					if (i == 1) {
						letterButton2.setText(gridLetters[i]);

					}
					if (i == 5) {
						letterButton3.setText(gridLetters[i]);

					}
					if (i == 9) {
						letterButton4.setText(gridLetters[i]);

					}
					if (i == 0) {
						letterButton5.setText(gridLetters[i]);

					}
					if (i == 8) {
						letterButton11.setText(gridLetters[i]);

					}
					if (i == 3) {
						letterButton7.setText(gridLetters[i]);

					}
					if (i == 6) {
						letterButton8.setText(gridLetters[i]);

					}
					if (i == 2) {
						letterButton9.setText(gridLetters[i]);

					}
					if (i == 4) {
						letterButton10.setText(gridLetters[i]);

					}
					if (i == 10) {
						letterButton12.setText(gridLetters[i]);
					}

				}
			}
			// Words with version "1" use drawables bundled under the image names. Other versions
			// load <name>.webp from the external files dir under Brinoria/crossword.
			if (version.equals("1")) {
				// getIdentifier looks up each drawable by the image name taken from the row.
				int id1 = getResources().getIdentifier(image1Name, "drawable",
						getPackageName());
				wordImage1.setImageResource(id1);

				int id2 = getResources().getIdentifier(image2Name, "drawable",
						getPackageName());
				wordImage2.setImageResource(id2);
			} else {
				System.out.println("==============name===" + image1Name);
				System.out.println("==============name===" + image2Name);

				File file = new File(getExternalFilesDir(null).toString()
						+ "/Brinoria/crossword/" + image1Name + ".webp");
				File file1 = new File(getExternalFilesDir(null).toString()
						+ "/Brinoria/crossword/" + image2Name + ".webp");
				// Both files must exist. If either one is missing, no image is replaced and the
				// download prompt is shown instead.
				if (file.exists() && file1.exists()) {

					System.out.println("==============file exists===" + image1Name);
					System.out.println("==============file exists===" + image2Name);

					Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null)
							.toString() + "/Brinoria/crossword/" + image1Name + ".webp");
					BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
					wordImage1.setImageDrawable(drawable);

					Bitmap bitmap1 = BitmapFactory.decodeFile(getExternalFilesDir(null)
							.toString() + "/Brinoria/crossword/" + image2Name + ".webp");
					BitmapDrawable drawable1 = new BitmapDrawable(getResources(), bitmap1);
					wordImage2.setImageDrawable(drawable1);
				} else {
					showDownloadPrompt();
				}
			}

			// At a "nohint" count of exactly 10, the player gets the "extra" reward (5 coins, or
			// 50 points) and the counter goes back to 0.
			if (prefs.getInt("nohint", 0) == 10) {
				showCoinsDialog(5, "extra");
				saveNoHint(0, prefs);
			}

			// Each of the four checks below fires once. When at least 15 words of category 41, 42,
			// 43 or 44 are solved and the matching "open42", "open43", "open44" or "open51"
			// preference is still empty, it shows the next-open dialog and stores a value under
			// that key, so the dialog does not appear again.
			String open42 = prefs.getString("open42", "");

			// Each getString here has its own default, so when "ca" has no value the category test
			// passes, and the solved count for that category is checked anyway.
			if (prefs.getString("ca", "41").equals("41") && open42.equals("")) {
				int solved = DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '41'and show='1'");
				if (solved >= 15) {
					showNextOpenDialog();
					Stage1.saveStringPreference("open42", "42", prefs);
				}
			}

			String open43 = prefs.getString("open43", "");

			if (prefs.getString("ca", "42").equals("42") && open43.equals("")) {
				int solved = DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '42' and show='1'");
				if (solved >= 15) {
					showNextOpenDialog();
					Stage1.saveStringPreference("open43", "43", prefs);
				}
			}

			String open44 = prefs.getString("open44", "");

			if (prefs.getString("ca", "43").equals("43") && open44.equals("")) {
				int solved = DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '43' and show='1'");
				if (solved >= 15) {
					showNextOpenDialog();
					Stage1.saveStringPreference("open44", "44", prefs);
				}
			}

			String open51 = prefs.getString("open51", "");
			if (prefs.getString("ca", "44").equals("44") && open51.equals("")) {
				int solved = DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '44' and show='1'");
				if (solved >= 15) {
					showNextOpenDialog();
					Stage1.saveStringPreference("open51", "51", prefs);
				}
			}

			// The boxes start unfocusable, disabled and empty, so the keyboard cannot type into
			// them. onLetterClicked enables a box only when it places a button's letter in it.
			answerBox1.setFocusable(false);
			answerBox2.setFocusable(false);
			answerBox3.setFocusable(false);
			answerBox4.setFocusable(false);
			answerBox5.setFocusable(false);
			answerBox6.setFocusable(false);
			answerBox1.setEnabled(false);
			answerBox2.setEnabled(false);
			answerBox3.setEnabled(false);
			answerBox4.setEnabled(false);
			answerBox5.setEnabled(false);
			answerBox6.setEnabled(false);

			answerBox1.setText("");
			answerBox2.setText("");
			answerBox3.setText("");
			answerBox4.setText("");
			answerBox5.setText("");
			answerBox6.setText("");

			answerBox1.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox2.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox3.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox4.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox5.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox6.setBackgroundResource(R.drawable.gradient_edt_default);

			// Makes visible again every button that onLetterClicked hid during the last round.
			resetLetterButtons();

			letterButton1.setBackgroundResource(R.drawable.aabbaabb);
			letterButton2.setBackgroundResource(R.drawable.aabbaabb);
			letterButton3.setBackgroundResource(R.drawable.aabbaabb);
			letterButton4.setBackgroundResource(R.drawable.aabbaabb);
			letterButton5.setBackgroundResource(R.drawable.aabbaabb);
			letterButton7.setBackgroundResource(R.drawable.aabbaabb);
			letterButton8.setBackgroundResource(R.drawable.aabbaabb);
			letterButton9.setBackgroundResource(R.drawable.aabbaabb);
			letterButton10.setBackgroundResource(R.drawable.aabbaabb);
			letterButton11.setBackgroundResource(R.drawable.aabbaabb);
			letterButton12.setBackgroundResource(R.drawable.aabbaabb);

			// Splits words again with the same rule as above, so answerLetters[i] holds the same
			// string as key[i] for i from 0 to 5.
			String[] answers = words.split("\\,");

			answerLetters[0] = answers[0];
			answerLetters[1] = answers[1];
			answerLetters[2] = answers[2];
			answerLetters[3] = answers[3];
			answerLetters[4] = answers[4];
			answerLetters[5] = answers[5];

			// onCreate hides the boxes with GONE. They are shown only once a word has been loaded.
			answerBox1.setVisibility(View.VISIBLE);
			answerBox2.setVisibility(View.VISIBLE);
			answerBox3.setVisibility(View.VISIBLE);
			answerBox4.setVisibility(View.VISIBLE);
			answerBox5.setVisibility(View.VISIBLE);
			answerBox6.setVisibility(View.VISIBLE);
		} else {

			// The daily word is already done. This non-cancellable dialog hands its two buttons to
			// DialogClickListener2 with codes 0 and 1.
			if (dailyFlag.equals("yes")) {
				final Dialog dia = new Dialog(this);
				dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dia.setContentView(R.layout.diamain);
				dia.setCancelable(false);

				TextView tit = (TextView) dia.findViewById(R.id.title);
				TextView text = (TextView) dia.findViewById(R.id.text);
				TextView maindiayes = (TextView) dia
						.findViewById(R.id.maindiayes);
				TextView maindiano = (TextView) dia.findViewById(R.id.maindiano);
				tit.setText("தினசரி விளையாட்டு");

				text.setText("இன்றைய தினசரி விளையாட்டு முடிந்தது மேலும் தொடர்ந்து விளையாடுகிறீர்களா? ");

				maindiayes.setOnClickListener(new DialogClickListener2(this, dia, 0));
				maindiano.setOnClickListener(new DialogClickListener2(this, dia, 1));

				dia.show();
			} else {

				// The category has no unsolved word left. A pending "nohint" reward of 10 is given
				// first; otherwise the title is cleared and the level-finished dialog opens.
				int noHintCount = prefs.getInt("nohint", 0);
				if (noHintCount == 10) {

					showCoinsDialog(5, "extra");
					saveNoHint(0, prefs);
				} else {
					title.setText("");
					final Dialog dia = new Dialog(this);
					dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dia.setContentView(R.layout.diayes);
					dia.setCancelable(false);
					TextView tit = (TextView) dia.findViewById(R.id.title);
					TextView text = (TextView) dia.findViewById(R.id.text);
					TextView yes = (TextView) dia.findViewById(R.id.yes);
					TextView no = (TextView) dia.findViewById(R.id.no);
					tit.setText("தகவல் ");
					text.setText("இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது, தொடர்ந்து அடுத்த நிலையை விளையாடுகிறீர்களா?  ");
					yes.setText("இல்லை");
					no.setText("அடுத்த நிலைக்கு ");
					yes.setOnClickListener(new WriteWordsActionListener(this, 16));
					no.setOnClickListener(new DialogClickListener2(this, dia, 2));
					dia.show();
				}
			}
		}
		// Runs on both branches, so wordCursor is always closed by the time setupPuzzle returns.
		wordCursor.close();
	}

	/**
	 * Moves the tapped button's letter into the first answer box that is both empty and visible,
	 * then lets checkAnswer decide what happens next. Boxes fill in order 1 to 6, so if box 3 was
	 * cleared while 4 to 6 are still full, the next tap refills box 3.
	 */
	public final void onLetterClicked(TextView textView) {

		// Blocks further taps while this tap is handled. checkAnswer re-enables the buttons when
		// some box is still empty.
		disableLetterButtons();

		if (prefs.getString("sound", "").equals("yes")) {
			clickSound.start();
		}

		if (answerBox1.getText().length() == 0
				&& answerBox1.getVisibility() == View.VISIBLE) {
			// The tag records which button supplied the letter, and hiding the button stops the
			// same letter from being used twice.
			answerBox1.setTag(textView.getTag());
			answerBox1.setEnabled(true);
			answerBox1.setText(textView.getText());
			textView.setVisibility(View.INVISIBLE);
			answerBox1.setBackgroundResource(R.drawable.set_butt);
			checkAnswer();
		} else if (answerBox2.getText().length() == 0
				&& answerBox2.getVisibility() == View.VISIBLE) {
			answerBox2.setTag(textView.getTag());
			answerBox2.setEnabled(true);
			answerBox2.setText(textView.getText());
			answerBox2.setBackgroundResource(R.drawable.set_butt);
			textView.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox3.getText().length() == 0
				&& answerBox3.getVisibility() == View.VISIBLE) {
			answerBox3.setTag(textView.getTag());
			answerBox3.setEnabled(true);
			answerBox3.setText(textView.getText());
			answerBox3.setBackgroundResource(R.drawable.set_butt);
			textView.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox4.getText().length() == 0
				&& answerBox4.getVisibility() == View.VISIBLE) {
			answerBox4.setTag(textView.getTag());
			answerBox4.setEnabled(true);
			answerBox4.setText(textView.getText());
			answerBox4.setBackgroundResource(R.drawable.set_butt);
			textView.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox5.getText().length() == 0
				&& answerBox5.getVisibility() == View.VISIBLE) {
			answerBox5.setTag(textView.getTag());
			answerBox5.setEnabled(true);
			answerBox5.setText(textView.getText());
			answerBox5.setBackgroundResource(R.drawable.set_butt);
			textView.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox6.getText().length() == 0
				&& answerBox6.getVisibility() == View.VISIBLE) {
			answerBox6.setTag(textView.getTag());
			answerBox6.setEnabled(true);
			answerBox6.setText(textView.getText());
			answerBox6.setBackgroundResource(R.drawable.set_butt);
			textView.setVisibility(View.INVISIBLE);
			checkAnswer();
		}
	}

	/**
	 * Adds 4 to the stored score and returns the value read back from the table. For example, 120
	 * becomes 124 and the method returns 124. With no points row, the update changes nothing and
	 * the method returns 0.
	 */
	public final int addFourPoints() {

		Cursor cursor = database.rawQuery("select * from points ", null);
		int score = 0;
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			score = cursor.getInt(cursor.getColumnIndexOrThrow("score"));
		}
		cursor.close();

		ContentValues value = new ContentValues();
		value.put("score", (score + 4));
		// An empty where clause makes the update apply to every row of points.
		database.update("points", value, "", null);

		Cursor updatedCursor = database.rawQuery("select * from points ", null);

		if (updatedCursor.getCount() != 0) {
			updatedCursor.moveToFirst();
			score = updatedCursor.getInt(updatedCursor.getColumnIndexOrThrow("score"));
		}
		updatedCursor.close();

		return score;
	}

	/**
	 * Also blocks taps on both images, so they cannot be opened while an answer is being checked.
	 */
	public final void disableLetterButtons() {
		wordImage1.setClickable(false);
		wordImage2.setClickable(false);
		letterButton1.setClickable(false);
		letterButton2.setClickable(false);
		letterButton3.setClickable(false);
		letterButton4.setClickable(false);
		letterButton5.setClickable(false);
		letterButton7.setClickable(false);
		letterButton8.setClickable(false);
		letterButton9.setClickable(false);
		letterButton10.setClickable(false);
		letterButton11.setClickable(false);
		letterButton12.setClickable(false);
	}

	/**
	 * Not-enough-coins notice. Its cancel, yes and no views use DialogClickListener2 codes 14, 15
	 * and 16 with this dialog, and its checkbox uses SettingToggleListener code 2.
	 */
	public final void showNoteDialog() {
		final Dialog dia = new Dialog(this);
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.setContentView(R.layout.alert);
		dia.setCancelable(false);
		TextView cancel = (TextView) dia.findViewById(R.id.cancel);
		TextView text = (TextView) dia.findViewById(R.id.text);

		text.setText("உங்களிடம் போதிய நாணயங்கள் இல்லை, கூடுதல் நாணயங்கள் பெற உங்கள் நண்பர்களுக்கு இந்த செயலியை பகிரவும் .");

		TextView yes = (TextView) dia.findViewById(R.id.yes);
		TextView no = (TextView) dia.findViewById(R.id.no);
		TextView title = (TextView) dia.findViewById(R.id.title);
		title.setText("குறிப்பு");
		CheckBox check = (CheckBox) dia.findViewById(R.id.never);
		check.setOnCheckedChangeListener(new SettingToggleListener(this, 2));
		cancel.setOnClickListener(new DialogClickListener2(this, dia, 14));
		yes.setOnClickListener(new DialogClickListener2(this, dia, 15));
		no.setOnClickListener(new DialogClickListener2(this, dia, 16));
		dia.show();
	}

	/**
	 * Unlike the other dialogs here, this one keeps the default cancelable setting, so the back
	 * key can close it.
	 */
	public final void showEarnCoinsDialog() {

		final Dialog dia = new Dialog(this);
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.setContentView(R.layout.earncoins);
		TextView yes = (TextView) dia.findViewById(R.id.yes);
		TextView cancel = (TextView) dia.findViewById(R.id.cancel);
		RelativeLayout earnwa = (RelativeLayout) dia.findViewById(R.id.earnwa);
		RelativeLayout earngplus = (RelativeLayout) dia
				.findViewById(R.id.earngplus);
		RelativeLayout earnfb = (RelativeLayout) dia.findViewById(R.id.earnfb);
		RelativeLayout earnvideo = (RelativeLayout) dia
				.findViewById(R.id.earnvideo);

		cancel.setOnClickListener(new DialogClickListener2(this, dia, 11));

		// The three share options get WriteWordsActionListener without the dialog, while cancel,
		// video and yes get DialogClickListener2 with it.
		earnfb.setOnClickListener(new WriteWordsActionListener(this, 24));

		earnwa.setOnClickListener(new WriteWordsActionListener(this, 25));

		earnvideo.setOnClickListener(new DialogClickListener2(this, dia, 12));

		earngplus.setOnClickListener(new WriteWordsActionListener(this, 26));
		yes.setOnClickListener(new DialogClickListener2(this, dia, 13));
		dia.show();
	}

	/**
	 * Undoes disableLetterButtons. Clickability of hidden buttons is restored as well, but a
	 * hidden view still receives no taps.
	 */
	public final void enableLetterButtons() {

		wordImage1.setClickable(true);
		wordImage2.setClickable(true);
		letterButton1.setClickable(true);
		letterButton2.setClickable(true);
		letterButton3.setClickable(true);
		letterButton4.setClickable(true);
		letterButton5.setClickable(true);
		letterButton7.setClickable(true);
		letterButton8.setClickable(true);
		letterButton9.setClickable(true);
		letterButton10.setClickable(true);
		letterButton11.setClickable(true);
		letterButton12.setClickable(true);
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, and that counts as offline.
	 */
	public final boolean isNetworkAvailable() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
			return true;
		return false;
	}

	/**
	 * The amount credited depends on kind, not on coins. "" gives 10 coins (daily) and sets
	 * bonusGranted, "extra" gives 5, "video" gives 2, and anything else gives 1. Each coin adds
	 * 10 points, and the score view is refreshed. coins only sets the counter target; for example,
	 * 5 counts from 0 to 50. The dialog cannot be cancelled, and its button stays hidden until the
	 * count ends.
	 */
	public final void showCoinsDialog(int coins, String kind) {
		final Dialog dia = new Dialog(this);
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.setContentView(R.layout.addcoins);

		dia.setCancelable(false);
		final TextView tot = (TextView) dia.findViewById(R.id.tot);
		TextView yes = (TextView) dia.findViewById(R.id.yes);
		TextView title = (TextView) dia.findViewById(R.id.title);
		TextView text = (TextView) dia.findViewById(R.id.text);

		yes.setVisibility(View.INVISIBLE);

		// Only the daily kind sets bonusGranted. Each branch credits its coins through
		// addCoinsAndRefresh before the dialog is shown.
		if (kind.equals("")) {

			bonusGranted = 1;

			addCoinsAndRefresh(10);

			title.setText("தினசரி நாணயங்கள் ");
			text.setText("உங்களுக்கான இன்றைய ஊக்க  நாணயங்கள் ");
		} else if (kind.equals("extra")) {

			addCoinsAndRefresh(5);

			title.setText("ஊக்க நாணயங்கள் ");
			text.setText("நீங்கள் குறிப்பை பார்க்காமல் 10 வார்த்தைகள் "
							+ "விளையாடியமையால் உங்களுக்கு கூடுதல் நாணயங்கள் வழங்கப்படுகிறது"
							+ " .");
		} else if (kind.equals("video")) {

			addCoinsAndRefresh(2);

			title.setText("கூடுதல் நாணயங்கள");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள்");

		} else {

			addCoinsAndRefresh(1);
			title.setText("கூடுதல் நாணயங்கள");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள்");
		}

		ValueAnimator valueAnimator = new ValueAnimator();
		valueAnimator.setObjectValues(0, coins * 10);
		valueAnimator.setDuration(500);
		valueAnimator.addUpdateListener(new CounterTextUpdaterAlt(tot, 0));
		valueAnimator
				.addListener(new ShowViewOnAnimationEndSimple(yes, 0));

		// The animator is handed to SecondAnimatorStarter through a Handler 500 ms after this
		// point.
		new Handler()
				.postDelayed(new SecondAnimatorStarter(valueAnimator, 0), 500);
		// The button listener receives the kind, so it can react differently to daily, extra,
		// video and other credits.
		yes.setOnClickListener(new CoinsDialogButtonListener(this, dia,
				kind, 4));
		dia.show();
	}

	/**
	 * Same credit table as showCoinsDialog, but it uses addCoins. As a result, scoreView is not
	 * refreshed, bonusGranted is left unchanged and a points row must already exist. For example,
	 * onAdHidden's call (2, "video") adds 20 points and counts the dialog from 0 to 20. The button
	 * uses DialogClickListener2 code 10.
	 */
	public final void showCoinsDialogSilent(int coins, String kind) {
		final Dialog dia = new Dialog(this);
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.setContentView(R.layout.addcoins);

		dia.setCancelable(false);

		final TextView tot = (TextView) dia.findViewById(R.id.tot);
		TextView yes = (TextView) dia.findViewById(R.id.yes);
		TextView title = (TextView) dia.findViewById(R.id.title);
		TextView text = (TextView) dia.findViewById(R.id.text);

		yes.setVisibility(View.INVISIBLE);
		if (kind.equals("")) {
			addCoins(10);
			title.setText("தினசரி நாணயங்கள் ");
			text.setText("உங்களுக்கான இன்றைய ஊக்க  நாணயங்கள் ");
		} else if (kind.equals("extra")) {

			addCoins(5);

			title.setText("ஊக்க நாணயங்கள் ");
			text.setText("நீங்கள் குறிப்பை பார்க்காமல் 10 வார்த்தைகள் "
							+ "விளையாடியமையால் உங்களுக்கு கூடுதல் நாணயங்கள் வழங்கப்படுகிறது"
							+ " .");
		} else if (kind.equals("video")) {

			addCoins(2);

			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள் ");

		} else {
			addCoins(1);

			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள் ");
		}

		ValueAnimator valueAnimator = new ValueAnimator();
		valueAnimator.setObjectValues(0, coins * 10);
		valueAnimator.setDuration(500);
		valueAnimator.addUpdateListener(new CounterTextUpdaterAlt(tot, 1));
		valueAnimator
				.addListener(new ShowViewOnAnimationEndSimple(yes, 1));

		new Handler()
				.postDelayed(new SecondAnimatorStarter(valueAnimator, 1), 500);
		yes.setOnClickListener(new DialogClickListener2(this, dia, 10));
		dia.show();
	}

	/**
	 * Only a positive button is set. It uses RetryDialogListener code 2; dismissing the dialog any
	 * other way leaves the images as they were.
	 */
	public final void showDownloadPrompt() {
		AlertDialog.Builder alert = new AlertDialog.Builder(
				this);
		alert.setMessage("படங்கள் இல்லை பதிவிறக்கம் செய்யவேண்டுமா? ");
		alert.setPositiveButton("ஆம்",
				new RetryDialogListener(this, 2));
		alert.create();
		alert.show();
	}

	/**
	 * Non-cancellable dialog shown when a category unlock is earned. Its yes and cancel views use
	 * DialogClickListener2 codes 17 and 18.
	 */
	public final void showNextOpenDialog() {

		final Dialog dia = new Dialog(this);
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.setContentView(R.layout.next_open);
		dia.setCancelable(false);
		TextView cancel = (TextView) dia.findViewById(R.id.cancel);

		TextView yes = (TextView) dia.findViewById(R.id.yes);

		yes.setOnClickListener(new DialogClickListener2(this, dia, 17));
		cancel.setOnClickListener(new DialogClickListener2(this, dia, 18));
		dia.show();
	}

	public final void showMessageAnimation(String packageName) {

		// Installs an empty VM policy, which drops any VM-level StrictMode checks set earlier in
		// the process before the share runs.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.txtv11);
		TextView ennodu = (TextView) findViewById(R.id.ennodu);
		TextView score = (TextView) findViewById(R.id.score);
		TextView title = (TextView) findViewById(R.id.textView1a);
		LinearLayout set = (LinearLayout) findViewById(R.id.set);
		LinearLayout add = (LinearLayout) findViewById(R.id.add);

		// Hides the score, title, set and add views and shows ennodu. txtv11 is shared to the app
		// packageName after 200 ms, and the same views are handed to HttpUploadTask after 1500 ms.
		score.setVisibility(View.GONE);
		title.setVisibility(View.GONE);
		set.setVisibility(View.GONE);
		add.setVisibility(View.GONE);
		ennodu.setVisibility(View.VISIBLE);
		new Handler()
				.postDelayed(new DelayedTextRunnable(this, shareLayout, packageName, 25), 200);

		new Handler().postDelayed(
				new HttpUploadTask(
						this, score, title, ennodu, set,
						add, 6), 1500);
	}

	/**
	 * Adds coins*10 points and shows the new score. For example, 5 coins on a score of 120 gives
	 * 170. With no points row, a row with coins*10 is inserted instead.
	 */
	public final void addCoinsAndRefresh(int coins) {

		Cursor scoreCursor = database.rawQuery("select * from points ", null);

		if (scoreCursor.getCount() != 0) {
			scoreCursor.moveToFirst();
			int score = scoreCursor
					.getInt(scoreCursor.getColumnIndexOrThrow("score"));
			ContentValues values = new ContentValues();
			values.put("score", (10 * coins + score));
			database.update("points", values, "", null);
		} else {
			ContentValues value = new ContentValues();
			value.put("score", 10 * coins);
			database.insert("points", null, value);

		}
		scoreCursor.close();

		// Reads the score back after the write, so scoreView shows the stored value rather than a
		// value computed locally.
		Cursor updatedCursor = database.rawQuery("select * from points ", null);

		if (updatedCursor.getCount() != 0) {
			updatedCursor.moveToFirst();
			int score = updatedCursor.getInt(updatedCursor
					.getColumnIndexOrThrow("score"));

			DatabaseHelper.setTextWithNumber("", score, scoreView);
		} else {
			scoreView.setText("0");

		}
		updatedCursor.close();

	}

	/**
	 * Only RESULT_OK pays out, and each listed code gives one coin (10 points) under the kind
	 * "com". Codes 21, 13 and 14 use the dialog that refreshes the score view. Codes 22 and 23 use
	 * the silent variant, which also needs an existing points row.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 21) {
			if (resultCode == Activity.RESULT_OK) {
				showCoinsDialog(1, "com");
			}
		}

		if (requestCode == 22) {
			if (resultCode == Activity.RESULT_OK) {
				showCoinsDialogSilent(1, "com");
			}
		}

		if (requestCode == 23) {
			if (resultCode == Activity.RESULT_OK) {
				showCoinsDialogSilent(1, "com");
			}
		}

		if (requestCode == 13) {
			if (resultCode == Activity.RESULT_OK) {
				showCoinsDialog(1, "com");
			}
		}

		if (requestCode == 14) {
			if (resultCode == Activity.RESULT_OK) {
				showCoinsDialog(1, "com");
			}

		}

	}

	@Override
	public final void onAdDisplayed(final MaxAd maxAd) {

	}

	@Override
	public final void onAdLoaded(final MaxAd maxAd) {
		// A successful load ends the failure streak, so the next failure waits 2 s again.
		adLoadFailures = 0;
	}



	@Override
	public final void onRewardedVideoStarted(final MaxAd maxAd) {

	}

	@Override
	public final void onAdClicked(final MaxAd maxAd) {

	}

	@Override
	public final void onRewardedVideoCompleted(final MaxAd maxAd) {

	}

	@Override
	public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {

	}

	/**
	 * Reloads the rewarded ad for next time and credits 2 coins through the silent dialog. The
	 * credit is tied to the ad being hidden, not to onUserRewarded, which does nothing.
	 */
	@Override
	public final void onAdHidden(final MaxAd maxAd) {

		rewardedAd.loadAd();
		AdHelper.clear();
		showCoinsDialogSilent(2, "video");
	}

	@Override
	public final void onAdLoadFailed(final String adUnitId, final MaxError maxError) {

		adLoadFailures++;

		// Retry with exponential backoff, capped at 2^6 seconds
		long delayMillis = TimeUnit.SECONDS
				.toMillis((long) Math.pow(2, Math.min(6, adLoadFailures)));

		// The delay is 2 to the power of min(6, failures) seconds: 2 s after the first failure, 4
		// s after the second, and 64 s from the sixth onward. WriteWordsTwoUiRunnable code 0 runs
		// after that delay.
		new Handler().postDelayed(new WriteWordsTwoUiRunnable(this, 0), delayMillis);
	}

	@Override
	public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
		// Asks for a new ad straight away, with no backoff and no change to adLoadFailures.
		rewardedAd.loadAd();
	}

	/**
	 * First closes the zoom panel if it is open. Otherwise it asks before leaving, unless the
	 * player has chosen not to be asked: "never1" covers daily mode, and "never" covers normal
	 * mode. In that case the activity finishes and starts Tamilgame or Stage2.
	 */
	@Override
	public final void onBackPressed() {
		if (panelOpen == 1) {
			zoomLayout.setVisibility(View.GONE);
			panelOpen = 0;
		} else {
			if (dailyFlag.equals("yes")) {

				if (prefs.getString("never1", "").equals("")) {
					final Dialog dia = new Dialog(this);
					dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dia.setContentView(R.layout.alert);
					dia.setCancelable(false);
					TextView cancel = (TextView) dia.findViewById(R.id.cancel);
					TextView text = (TextView) dia.findViewById(R.id.text);
					TextView title = (TextView) dia.findViewById(R.id.title);
					title.setText("தகவல்");
					text.setText("இன்றைய தினசரி விளையாட்டு முடிந்தது, தொடர்ந்து விளையாடுகிறீர்களா?");

					TextView yes = (TextView) dia.findViewById(R.id.yes);
					TextView no = (TextView) dia.findViewById(R.id.no);
					CheckBox check = (CheckBox) dia.findViewById(R.id.never);
					// Only the daily dialog keeps its "never" checkbox, wired to
					// SettingToggleListener code 1. The normal dialog below hides it.
					check.setOnCheckedChangeListener(new SettingToggleListener(this, 1));
					cancel.setOnClickListener(new DialogClickListener2(this, dia, 3));
					yes.setOnClickListener(new DialogClickListener2(this, dia, 4));
					no.setOnClickListener(new DialogClickListener2(this, dia, 5));
					dia.show();
				} else {
					Intent intent = new Intent(this, Tamilgame.class);
					this.finish();
					startActivity(intent);
				}
			} else {
				if (prefs.getString("never", "").equals("")) {
					final Dialog dia = new Dialog(this);
					dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dia.setContentView(R.layout.alert);
					dia.setCancelable(false);

					TextView cancel = (TextView) dia.findViewById(R.id.cancel);

					TextView title = (TextView) dia.findViewById(R.id.title);
					title.setText("தகவல்");

					TextView text = (TextView) dia.findViewById(R.id.text);

					text.setText("இந்த நிலையை விட்டு வெளியேறுகிறீர்களா?");

					TextView yes = (TextView) dia.findViewById(R.id.yes);
					TextView no = (TextView) dia.findViewById(R.id.no);
					CheckBox check = (CheckBox) dia.findViewById(R.id.never);
					check.setVisibility(View.GONE);
					cancel.setOnClickListener(new DialogClickListener2(this, dia, 6));
					yes.setOnClickListener(new DialogClickListener2(this, dia, 7));
					no.setOnClickListener(new DialogClickListener2(this, dia, 8));
					dia.show();
				} else {
					Intent intent = new Intent(this, Stage2.class);
					this.finish();
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Setup order matters here. prefs and dailyFlag must be read before the layout is chosen, and
	 * every view must be found before the daily-coin check, because that check may call
	 * setupPuzzle. Ads are set up last and only when a network is available, so rewardedAd can
	 * stay null.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dbHelper = new CrosswordDatabaseHelper(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

			// On Android 9 and later, DbConfig.databaseName is set after dbHelper has already been
			// constructed.
			DbConfig.databaseName = "tamil.db";

		}

		prefs = getSharedPreferences("", MODE_PRIVATE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// dailyId is read from the "daily_id" preference, not from the intent.
			dailyFlag = extras.getString("daily_ok");
			dailyId = prefs.getString("daily_id", "");
			extras.getString("daily_back");
		}
		// The layout depends on the category in "ca". Only 41 to 44 set a content view, and the
		// findViewById calls below depend on it.
		if (prefs.getString("ca", "").equals("41")) {
			setContentView(R.layout.four_first);
		} else if (prefs.getString("ca", "").equals("42")) {
			setContentView(R.layout.four_second);
		} else if (prefs.getString("ca", "").equals("43")) {
			setContentView(R.layout.four_third);
		} else if (prefs.getString("ca", "").equals("44")) {
			setContentView(R.layout.four_fourth);
		}

		email = AdHelper.getEmail(activity);

		System.out.println("email ==============" + email);

		// Opens the score database. The "word" database is opened and closed at once, which
		// creates it if it does not exist.
		this.database = openOrCreateDatabase("tamilcross", MODE_PRIVATE, null);
		openOrCreateDatabase("word", MODE_PRIVATE, null).close();

		bottomLine = (LinearLayout) findViewById(R.id.line_bottom);
		scoreView = (TextView) findViewById(R.id.score);
		zoomLayout = (LinearLayout) findViewById(R.id.img_zoom);
		contentLayout = (RelativeLayout) findViewById(R.id.ll11);

		clickSound = MediaPlayer.create(this, R.raw.button21);
		buttonSound = MediaPlayer.create(this, R.raw.button);
		wrongSound = MediaPlayer.create(this, R.raw.ers);

		macSound = MediaPlayer.create(this, R.raw.mac);
		totalCoinSound = MediaPlayer.create(this, R.raw.totcoisou);

		coinView1 = (TextView) findViewById(R.id.coin1);
		coinView2 = (TextView) findViewById(R.id.coin2);
		coinView3 = (TextView) findViewById(R.id.coin3);
		coinView4 = (TextView) findViewById(R.id.coin4);
		coinView5 = (TextView) findViewById(R.id.coin5);

		wordImage1 = (ImageView) findViewById(R.id.img1);
		wordImage2 = (ImageView) findViewById(R.id.img2);

		letterButton1 = (TextView) findViewById(R.id.btna);
		letterButton2 = (TextView) findViewById(R.id.btnb);
		letterButton3 = (TextView) findViewById(R.id.btnc);
		letterButton4 = (TextView) findViewById(R.id.btnd);
		letterButton5 = (TextView) findViewById(R.id.btne);
		letterButton7 = (TextView) findViewById(R.id.btng);
		letterButton8 = (TextView) findViewById(R.id.btnh);
		letterButton9 = (TextView) findViewById(R.id.btni);
		letterButton10 = (TextView) findViewById(R.id.btnj);
		letterButton11 = (TextView) findViewById(R.id.btnk);
		letterButton12 = (TextView) findViewById(R.id.btnl);

		answerBox1 = (EditText) findViewById(R.id.eda);
		answerBox2 = (EditText) findViewById(R.id.edb);
		answerBox3 = (EditText) findViewById(R.id.edc);
		answerBox4 = (EditText) findViewById(R.id.edd);
		answerBox5 = (EditText) findViewById(R.id.ede);
		answerBox6 = (EditText) findViewById(R.id.edf);

		soundToggle = (ToggleButton) findViewById(R.id.sebtnsetting1);
		soundToggle.setChecked(prefs.getString("sound", "").equals("yes"));
		soundToggle.setOnCheckedChangeListener(new SettingToggleListener(this, 0));

		whatsappButton = (ImageButton) findViewById(R.id.btnwhatsapp);
		facebookButton = (ImageButton) findViewById(R.id.btnfacebook);

		// The boxes were just inflated, so this check decides whether the eleven letter buttons
		// get their listeners now. Each listener gets this activity and a distinct code.
		if (answerBox6.getText().length() == 0
				|| answerBox5.getText().length() == 0
				|| answerBox4.getText().length() == 0
				|| answerBox3.getText().length() == 0
				|| answerBox2.getText().length() == 0
				|| answerBox1.getText().length() == 0) {

			letterButton1.setOnClickListener(new WriteWordsActionListener(this, 15));
			letterButton2.setOnClickListener(new WriteWordsActionListener(this, 17));
			letterButton3.setOnClickListener(new WriteWordsActionListener(this, 22));
			letterButton4.setOnClickListener(new WriteWordsActionListener(this, 23));
			letterButton5.setOnClickListener(new WriteWordsActionListener(this, 27));
			letterButton7.setOnClickListener(new WriteWordsActionListener(this, 28));
			letterButton8.setOnClickListener(new WriteWordsClickListener(this, 1));
			letterButton9.setOnClickListener(new WriteWordsClickListener(this, 0));
			letterButton10.setOnClickListener(new WriteWordsActionListener(this, 0));
			letterButton11.setOnClickListener(new WriteWordsActionListener(this, 1));
			letterButton12.setOnClickListener(new WriteWordsActionListener(this, 2));
		}

		whatsappButton.setOnClickListener(new WriteWordsActionListener(this, 3));
		facebookButton.setOnClickListener(new WriteWordsActionListener(this, 4));
		answerBox1.setOnClickListener(new WriteWordsActionListener(this, 5));
		answerBox2.setOnClickListener(new WriteWordsActionListener(this, 6));
		answerBox3.setOnClickListener(new WriteWordsActionListener(this, 7));
		answerBox4.setOnClickListener(new WriteWordsActionListener(this, 8));
		answerBox5.setOnClickListener(new WriteWordsActionListener(this, 9));
		answerBox6.setOnClickListener(new WriteWordsActionListener(this, 10));

		// The boxes stay hidden and disabled until setupPuzzle finds a word and shows them.
		answerBox1.setVisibility(View.GONE);
		answerBox2.setVisibility(View.GONE);
		answerBox3.setVisibility(View.GONE);
		answerBox4.setVisibility(View.GONE);
		answerBox5.setVisibility(View.GONE);
		answerBox6.setVisibility(View.GONE);

		answerBox1.setEnabled(false);
		answerBox2.setEnabled(false);
		answerBox3.setEnabled(false);
		answerBox4.setEnabled(false);
		answerBox5.setEnabled(false);
		answerBox6.setEnabled(false);

		hintButton = (ImageButton) findViewById(R.id.hint);
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// The key is "dd_coind" followed by today's date in yyyy-MM-dd form, so the flag is new
		// each calendar day.
		String dailyCoinsGiven = prefs.getString("dd_coind" + simpleDateFormat.format(calendar.getTime()), "");

		// Daily coins are granted once per calendar day
		if (!dailyCoinsGiven.equals("yes")) {

			// The flag is committed before the dialog opens. On this path setupPuzzle is not
			// called from onCreate.
			putStringPref("dd_coind" + simpleDateFormat.format(calendar.getTime()), "yes", prefs);

			showCoinsDialog(10, "");
		} else {
			setupPuzzle();
		}

		hintButton.setOnClickListener(new WriteWordsActionListener(this, 11));
		wordImage1.setOnClickListener(new WriteWordsActionListener(this, 12));
		wordImage2.setOnClickListener(new WriteWordsActionListener(this, 13));
		zoomLayout.setOnTouchListener(new ZoomTouchListener(this, 4));

		if (isNetworkAvailable()) {
			// The SDK is initialized with InterstitialInitListener2. The rewarded ad reports to
			// this activity's MaxRewardedAdListener methods and starts loading right away.
			AppLovinSdk.getInstance(this).setMediationProvider("max");
			AppLovinSdk.initializeSdk(this, new InterstitialInitListener2(this));
			rewardedAd = MaxRewardedAd.getInstance(this.getResources().getString(R.string.Rewarded_Coins), this);
			rewardedAd.setListener(this);
			rewardedAd.loadAd();

		}
	}

	@Override
	public final void onDestroy() {

		// The null checks matter because the ads are created only when a network was available in
		// onCreate.
		if (rewardedAd != null) {
			rewardedAd.destroy();
		}

		if (interstitialAd != null) {
			interstitialAd.destroy();
		}

		AdHelper.clear();
		// Only the click, button and wrong sounds are passed to writewords.releaseSounds.
		writewords.releaseSounds(clickSound, buttonSound, wrongSound);

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores DatabaseHelper.actionName(pendingActionCode) under a fixed key in the saved
		// state.
		outState.putString(
				"com.facebook.samples.hellofacebook:PendingAction",
				DatabaseHelper.actionName(pendingActionCode));
	}

	/**
	 * Adds coins*10 to the first points row without refreshing scoreView. It does not check the
	 * row count first, so the points table needs a row; with none, getInt throws.
	 */
	public final void addCoins(int coins) {

		Cursor scoreCursor = database.rawQuery("select * from points ", null);

		scoreCursor.moveToFirst();
		int score = scoreCursor.getInt(scoreCursor.getColumnIndexOrThrow("score"));
		scoreCursor.close();

		ContentValues values = new ContentValues();
		values.put("score", (10 * coins + score));
		database.update("points", values, "", null);

	}

	/**
	 * Short toast centred on the screen.
	 */
	public final void showToast(String s) {
		Toast toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Handles a tap on a filled answer box. It re-enables the grid, restores the normal look of
	 * every filled box, then finds the button whose tag matches this box and passes both to
	 * DatabaseHelper.restoreLetter. After that it disables the box and makes the button clickable
	 * again. A box with no text is left unchanged.
	 */
	public final void clearAnswerBox(EditText editText) {

		enableLetterButtons();

		if (DatabaseHelper.getTextLength(answerBox1) != 0) {
			answerBox1.setBackgroundResource(R.drawable.set_butt);
		}

		if (DatabaseHelper.getTextLength(answerBox2) != 0) {
			answerBox2.setBackgroundResource(R.drawable.set_butt);
		}

		if (DatabaseHelper.getTextLength(answerBox3) != 0) {
			answerBox3.setBackgroundResource(R.drawable.set_butt);
		}

		if (DatabaseHelper.getTextLength(answerBox4) != 0) {
			answerBox4.setBackgroundResource(R.drawable.set_butt);

		}

		if (DatabaseHelper.getTextLength(answerBox5) != 0) {
			answerBox5.setBackgroundResource(R.drawable.set_butt);

		}

		if (DatabaseHelper.getTextLength(answerBox6) != 0) {
			answerBox6.setBackgroundResource(R.drawable.set_butt);
		}

		// Undoes the white text that checkAnswer sets after a full answer.
		answerBox1.setTextColor(Color.BLACK);
		answerBox2.setTextColor(Color.BLACK);
		answerBox3.setTextColor(Color.BLACK);
		answerBox4.setTextColor(Color.BLACK);
		answerBox5.setTextColor(Color.BLACK);
		answerBox6.setTextColor(Color.BLACK);

		if (prefs.getString("sound", "").equals("yes")) {
			buttonSound.start();
		}
		// Only the tapped box goes back to the default background. Other filled boxes keep
		// set_butt.
		editText.setBackgroundResource(R.drawable.gradient_edt_default);

		// The box's tag is set in onLetterClicked, which runs before any box is enabled, and a
		// disabled box does not deliver clicks. Because of that, a box that reaches this point has
		// a tag.
		if (editText.getTag().equals(letterButton1.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton1, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton1.setClickable(true);

			}
		} else if (editText.getTag().equals(letterButton2.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton2, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton2.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton3.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton3, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton3.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton4.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton4, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton4.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton5.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton5, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton5.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton7.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton7, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton7.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton8.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton8, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton8.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton9.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton9, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton9.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton10.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton10, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton10.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton11.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton11, 0 , editText, "", "");
				editText.setEnabled(false);
				letterButton11.setClickable(true);
			}
		} else if (editText.getTag().equals(letterButton12.getTag())) {

			if (editText.getText().length() == 0) {
			} else {
				DatabaseHelper.restoreLetter( letterButton12, 0, editText, "", "");
				editText.setEnabled(false);
				letterButton12.setClickable(true);
			}
		}
	}

	/**
	 * Does nothing to the answer until all six boxes hold text; before that it just re-enables the
	 * grid. Once all six are full, it either marks the word solved and schedules the next step, or
	 * shows the wrong-answer feedback.
	 */
	public final void checkAnswer() {

		String answer1 = answerBox1.getText().toString();
		String answer2 = answerBox2.getText().toString();
		String answer3 = answerBox3.getText().toString();
		String answer4 = answerBox4.getText().toString();
		String answer5 = answerBox5.getText().toString();
		String answer6 = answerBox6.getText().toString();

		// EditText.length() is the length of the box's text, so this checks that every box is
		// non-empty.
		if (answerBox1.length() > 0 && answerBox2.length() > 0
				&& answerBox3.length() > 0 && answerBox4.length() > 0
				&& answerBox5.length() > 0 && answerBox6.length() > 0) {

			disableLetterButtons();

			// The comparison is exact and position by position. The right letters in the wrong
			// boxes count as wrong.
			if (answerLetters[0].equals(answer1)
					&& answerLetters[1].equals(answer2)
					&& answerLetters[2].equals(answer3)
					&& answerLetters[3].equals(answer4)
					&& answerLetters[4].equals(answer5)
					&& answerLetters[5].equals(answer6)) {

				facebookButton.setClickable(false);
				whatsappButton.setClickable(false);

				answerBox1.setEnabled(false);
				answerBox2.setEnabled(false);
				answerBox3.setEnabled(false);
				answerBox4.setEnabled(false);
				answerBox5.setEnabled(false);
				answerBox6.setEnabled(false);

				answerBox1.setTextColor(Color.WHITE);
				answerBox2.setTextColor(Color.WHITE);
				answerBox3.setTextColor(Color.WHITE);
				answerBox4.setTextColor(Color.WHITE);
				answerBox5.setTextColor(Color.WHITE);
				answerBox6.setTextColor(Color.WHITE);

				answerBox1.setBackgroundResource(0);
				answerBox2.setBackgroundResource(0);
				answerBox3.setBackgroundResource(0);
				answerBox4.setBackgroundResource(0);
				answerBox5.setBackgroundResource(0);
				answerBox6.setBackgroundResource(0);

				answerBox1.setBackgroundResource(R.drawable.aawrite);
				answerBox2.setBackgroundResource(R.drawable.aawrite);
				answerBox3.setBackgroundResource(R.drawable.aawrite);
				answerBox4.setBackgroundResource(R.drawable.aawrite);
				answerBox5.setBackgroundResource(R.drawable.aawrite);
				answerBox6.setBackgroundResource(R.drawable.aawrite);

				disableLetterButtons();

					// A daily solve sets daily to '1' on the daily row, so setupPuzzle's daily
					// query finds nothing next time. It also inserts the daily id into datas.
					if (dailyFlag.equals("yes")) {

						ContentValues value = new ContentValues();
						value.put("daily", "1");
						dbHelper.update2(value, "id='" + dailyId + "' ");

						ContentValues valueDaily = new ContentValues();
						valueDaily.put("daily", dailyId + "");
						dbHelper.getReadableDatabase().insert("datas", null, valueDaily);
					} else {

						// A normal solve sets show to '1' on this word in the current category, so
						// setupPuzzle moves on to the next id. It also inserts the word id into
						// datas.
						ContentValues value = new ContentValues();
						value.put("show", "1");
						dbHelper.update2(value, "cate='" + prefs.getString("ca", "") + "' and id='" + wordId + "' ");

						ContentValues valueNormal = new ContentValues();
						valueNormal.put("normal", wordId + "");
						dbHelper.getReadableDatabase().insert("datas", null, valueNormal);
					}

				// WriteWordsTwoUiRunnable code 1 runs one second after the solved styling is
				// applied.
				new Handler().postDelayed(new WriteWordsTwoUiRunnable(this, 1), 1000);

			} else {

				// The grid stays disabled after a wrong answer. It is enabled again only when the
				// player taps a box and clearAnswerBox runs.
				Animation shake = AnimationUtils.loadAnimation(this,
						R.anim.shake);

				answerBox1.startAnimation(shake); // starts animation
				answerBox2.startAnimation(shake); // starts animation
				answerBox3.startAnimation(shake); // starts animation
				answerBox4.startAnimation(shake); // starts animation
				answerBox5.startAnimation(shake); // starts animation
				answerBox6.startAnimation(shake); // starts animation

				answerBox1.setBackgroundResource(0);
				answerBox2.setBackgroundResource(0);
				answerBox3.setBackgroundResource(0);
				answerBox4.setBackgroundResource(0);
				answerBox5.setBackgroundResource(0);
				answerBox6.setBackgroundResource(0);

				answerBox1.setBackgroundResource(R.drawable.aawrong);
				answerBox2.setBackgroundResource(R.drawable.aawrong);
				answerBox3.setBackgroundResource(R.drawable.aawrong);
				answerBox4.setBackgroundResource(R.drawable.aawrong);
				answerBox5.setBackgroundResource(R.drawable.aawrong);
				answerBox6.setBackgroundResource(R.drawable.aawrong);

				answerBox1.setTextColor(Color.WHITE);
				answerBox2.setTextColor(Color.WHITE);
				answerBox3.setTextColor(Color.WHITE);
				answerBox4.setTextColor(Color.WHITE);
				answerBox5.setTextColor(Color.WHITE);
				answerBox6.setTextColor(Color.WHITE);

				if (prefs.getString("sound", "").equals("yes")) {
					wrongSound.start();
				}
			}
		} else {
			// At least one box is still empty, so taps are allowed again after onLetterClicked
			// disabled them.
			enableLetterButtons();
		}
	}

	/**
	 * Gets the grid ready for a new word: every letter button is shown again, all box text goes
	 * back to black, and bottomLine's background is removed.
	 */
	public final void resetLetterButtons() {

		bottomLine.setBackgroundResource(0);

		letterButton1.setVisibility(View.VISIBLE);
		letterButton2.setVisibility(View.VISIBLE);
		letterButton3.setVisibility(View.VISIBLE);
		letterButton4.setVisibility(View.VISIBLE);
		letterButton5.setVisibility(View.VISIBLE);
		letterButton7.setVisibility(View.VISIBLE);
		letterButton8.setVisibility(View.VISIBLE);
		letterButton9.setVisibility(View.VISIBLE);
		letterButton10.setVisibility(View.VISIBLE);
		letterButton11.setVisibility(View.VISIBLE);
		letterButton12.setVisibility(View.VISIBLE);

		answerBox1.setTextColor(Color.BLACK);
		answerBox2.setTextColor(Color.BLACK);
		answerBox3.setTextColor(Color.BLACK);
		answerBox4.setTextColor(Color.BLACK);
		answerBox5.setTextColor(Color.BLACK);
		answerBox6.setTextColor(Color.BLACK);

	}
}
