/*
 * Runs one screen of a picture word puzzle. It loads an unsolved row from maintable and splits
 * that row's word column into five comma-separated answer parts. It deals those parts plus six
 * random letters onto eleven tiles, and checks the five answer boxes as letters are placed.
 * onCreate binds views, sounds and listeners, grants the daily coins once per day and otherwise
 * calls setupPuzzle, which picks the row, calls setupLetters, loads both pictures and fills
 * answerLetters. Placed letters go through onLetterClicked into checkAnswer, which records a full
 * match in the database, while clearAnswerBox sends a letter back to its tile by matching view
 * tags. Coins live in the score column of the points table, and progress flags, the sound choice
 * and counters live in SharedPreferences.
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
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import util.DatabaseHelper;

import app.net.HttpUploadTask;

import runnable.DelayedTextRunnable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.crossword.ui.AnimatorStarter;
import app.crossword.ui.CrosswordDatabaseHelper;
import app.crossword.ui.RetryDialogListener;
import app.crossword.ui.WriteWordsClickListener2;
import app.crossword.ui.WriteWordsCheckListener;
import app.crossword.ui.SdkInitListener;
import app.crossword.ui.WriteWordsUiRunnable;
import app.crossword.ui.DialogClickListener;
import app.crossword.ui.CounterTextUpdater;
import app.crossword.ui.ShowViewOnAnimationEnd;

import app.dialogs.CoinsDialogButtonListener;

import config.DbConfig;

public class writewords extends Activity implements MaxRewardedAdListener {

	/**
	 * setupPuzzle hides this layout at the start of every puzzle, before the new row is read.
	 */
	public RelativeLayout contentLayout;
	/**
	 * Opened in onCreate as the preferences file named "" in private mode. It holds the category
	 * "ca", the "sound" choice, the "nohint" counter, the category unlock flags, the back-dialog
	 * flags and the daily-grant keys read throughout this activity.
	 */
	public SharedPreferences prefs;
	/**
	 * The two puzzle pictures. setupPuzzle loads them either from drawables or from .webp files,
	 * and they are made clickable or unclickable together with the tiles.
	 */
	public ImageView wordImage1, wordImage2;
	/**
	 * The raw word column of the current row. setupPuzzle and setupLetters each split it on commas
	 * into the answer parts.
	 */
	public String word;
	/**
	 * Reassigned on every setupPuzzle call. A null or empty cursor sends setupPuzzle down the
	 * finished-dialog path instead of dealing tiles.
	 */
	public Cursor wordCursor;

	/**
	 * Column positions in wordCursor, looked up by name on each load with getColumnIndexOrThrow,
	 * which throws IllegalArgumentException if maintable lacks the column.
	 */
	public int idColumn;
	public int wordColumn;
	public int showColumn;
	public int versionColumn;
	public int image1Column;
	public int image2Column;
	/**
	 * Id of the current row. In normal mode checkAnswer uses it to set show='1' and to log the
	 * solve in the datas table.
	 */
	public int wordId;
	/**
	 * "1" means the pictures are bundled drawables. Any other value means .webp files under the
	 * app's external files folder.
	 */
	public String version;
	public String image1Name, image2Name;

	/**
	 * Count of rewarded-ad load failures in a row. It sets the retry delay in onAdLoadFailed, and
	 * onAdLoaded resets it to 0.
	 */
	public int adLoadFailures;
	/**
	 * setupPuzzle clears any running animation on this line when a new puzzle starts.
	 */
	public LinearLayout bottomLine;
	/**
	 * Number of extra letters that setupLetters adds. It is set to 6 there, which together with
	 * the five answer parts fills the eleven tiles.
	 */
	public int letterCount;
	/**
	 * Both hint flags are reset to 0 by setupPuzzle for every new puzzle.
	 */
	public int firstHintBought;
	public int secondHintBought;

	/**
	 * Used here for all maintable reads and writes, while the database handle below serves the
	 * points and datas tables.
	 */
	public CrosswordDatabaseHelper dbHelper;
	/**
	 * Handle to the "tamilcross" database opened in onCreate. Every coin and score change in this
	 * activity goes through it.
	 */
	public SQLiteDatabase database;

	/**
	 * scoreView shows the points score. awardCoins refreshes it unless bonusGranted is 1, while
	 * addCoinsToPoints only writes the table.
	 */
	public TextView txtcoin, scoreView;
	/**
	 * Created in onCreate with MediaPlayer.create. Playback is only attempted when the "sound"
	 * preference is exactly "yes".
	 */
	public MediaPlayer clickSound, buttonSound, wrongSound, macSound, totalCoinSound;
	public Typeface typeface;
	/**
	 * The five answer boxes, filled left to right by onLetterClicked. Each box's tag records which
	 * tile its letter came from, and "" means no tile.
	 */
	public EditText ed1, ed2, ed3, ed4, ed5;
	/**
	 * The eleven letter tiles. setupLetters writes one token into each, and setupPuzzle gives each
	 * a distinct tag.
	 */
	public TextView t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12;
	/**
	 * setupPuzzle hides all five of these at the start of each puzzle.
	 */
	public TextView coinView1, coinView2, coinView3, coinView4, coinView5;
	/**
	 * Scratch cursor for the per-category solved counts in setupPuzzle's unlock checks. Each
	 * query's cursor is closed right after it is counted.
	 */
	public Cursor solvedCursor;
	/**
	 * Mirrors the "sound" preference when the screen opens. WriteWordsCheckListener code 0 handles
	 * its changes.
	 */
	public ToggleButton soundToggle;
	/**
	 * Pool of 33 single characters, some of them listed twice, from which setupLetters draws the
	 * extra letters. A character listed twice is twice as likely to be drawn as one listed once.
	 */
	public final String tamilLetters = "\u0b85\u0b86\u0b87\u0b88\u0b89\u0b8a\u0b8e\u0b8f\u0b90\u0b92\u0b93\u0b94\u0b8e\u0b8f\u0b8a\u0b88\u0b95\u0b99\u0b9a\u0b9e\u0b9f\u0ba8\u0ba4\u0ba3\u0baa\u0bae\u0baf\u0bb0\u0bb2\u0bb5\u0bb1\u0bb4\u0ba9";
	/**
	 * Only the first letterCount (6) slots are used.
	 */
	public final String randomLetters[] = new String[100];
	/**
	 * Copy of the eleven tokens built in setupLetters. Indices 0-4 are the answer parts and 5-10
	 * are the extra letters, and only slots 0-10 are written.
	 */
	public final String gridLetters[] = new String[100];
	/**
	 * Only slots 0-4 are used. They hold the answer parts that checkAnswer compares.
	 */
	public final String answerLetters[] = new String[7];
	/**
	 * The enlarged-picture panel. It carries a ZoomTouchListener, and onBackPressed hides it when
	 * panelOpen is 1.
	 */
	public LinearLayout zoomLayout;

	/**
	 * 1 while zoomLayout is open and 0 otherwise. onBackPressed reads this flag and resets it to
	 * 0.
	 */
	public int panelOpen = 0;
	/**
	 * "yes" switches setupPuzzle, checkAnswer and onBackPressed to daily mode. onCreate replaces
	 * it with the "daily_ok" intent extra whenever the intent has extras.
	 */
	public String dailyFlag = "no";
	/**
	 * Row id read from the "daily_id" preference in onCreate. It is used in the daily query and in
	 * the daily solve update.
	 */
	public String dailyId;

	/**
	 * Passed to DatabaseHelper.actionName in onSaveInstanceState.
	 */
	public final int pendingActionCode = 1;
	/**
	 * Alias of this, used where the activity itself is handed to a helper, as in
	 * AdHelper.getEmail.
	 */
	public final writewords activity = this;
	public String email = "";
	/**
	 * showEarnedCoinsDialog sets this to 1 for the daily and "extra" grants, which makes
	 * awardCoins skip refreshing scoreView. It is 0 for every other grant.
	 */
	public int bonusGranted = 0;

	/**
	 * Only created when onCreate finds a network connection, so it stays null offline. onDestroy
	 * checks for null before destroying it.
	 */
	public MaxRewardedAd rewardedAd;
	public MaxInterstitialAd interstitialAd;

	/**
	 * setupPuzzle shows hintButton again for every puzzle. A correct answer makes the two share
	 * buttons unclickable, and setupPuzzle makes them clickable again.
	 */
	public ImageButton whatsappButton, facebookButton, hintButton;

	/**
	 * Writes one string preference with commit, which stores it synchronously before returning.
	 * The boolean result of commit is ignored.
	 */
	public static void saveString(String key, String value, SharedPreferences preferences) {
		SharedPreferences.Editor e = preferences.edit();
		e.putString(key, value);
		e.commit();
	}

	/**
	 * Stores the "nohint" counter. A value of 10 triggers the 50-coin bonus in setupPuzzle().
	 */
	public static void saveNoHint(int count, SharedPreferences preferences) {
		SharedPreferences.Editor e = preferences.edit();
		e.putInt("nohint", count);
		e.commit();
	}

	/**
	 * Releases the given sound players. MediaPlayer.create gives null for a sound it cannot
	 * prepare.
	 */
	public static void releaseSounds(MediaPlayer... players) {
		for (MediaPlayer player : players) {
			if (player != null) {
				player.release();
			}
		}
	}

	/**
	 * Only NameNotFoundException is taken as not installed.
	 */
	public final boolean isPackageInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		try {
			// The lookup either returns package info or throws. Its success alone decides the
			// result, and the GET_ACTIVITIES flag only widens the returned info.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Resets the board and loads the next puzzle. Daily mode loads the row with the saved daily
	 * id, and normal mode loads the lowest-id unsolved row of category "ca". It refreshes the
	 * progress text and the score, then, when a row is found, deals tiles through setupLetters,
	 * loads both pictures, pays the no-hint bonus, checks category unlocks, clears the boxes and
	 * fills answerLetters. When no row is found it shows a finished dialog instead. It needs the
	 * views bound in onCreate.
	 */
	public final void setupPuzzle() {

		hintButton.setVisibility(View.VISIBLE);
		facebookButton.setClickable(true);
		whatsappButton.setClickable(true);

		// Re-enables tiles and pictures, which checkAnswer left disabled after the previous
		// puzzle's correct answer.
		enableLetterButtons();
		bottomLine.clearAnimation();
		// An empty tag marks a box that holds no tile's letter. No tile tag is "", so
		// clearAnswerBox never matches such a box to a tile.
		ed1.setTag("");
		ed2.setTag("");
		ed3.setTag("");
		ed4.setTag("");
		ed5.setTag("");
		// Tile tags must stay unique. onLetterClicked copies a tile's tag into the box it fills, and
		// clearAnswerBox finds the source tile by comparing tags. "6" is not used; any distinct values
		// work.
		t2.setTag("1");
		t3.setTag("2");
		t4.setTag("3");
		t5.setTag("4");
		t6.setTag("5");
		t7.setTag("7");
		t8.setTag("8");
		t9.setTag("9");
		t10.setTag("10");
		t11.setTag("11");
		t12.setTag("12");
		contentLayout.setVisibility(View.INVISIBLE);
		coinView1.setVisibility(View.INVISIBLE);
		coinView2.setVisibility(View.INVISIBLE);
		coinView3.setVisibility(View.INVISIBLE);
		coinView4.setVisibility(View.INVISIBLE);
		coinView5.setVisibility(View.INVISIBLE);

		firstHintBought = 0;
		secondHintBought = 0;
		// The progress label shows "1" in daily mode and "solved+1/total" in normal mode, and it
		// is cleared when the category is finished.
		TextView progressText = (TextView) findViewById(R.id.textView1a);
		// Reattached on every call. setOnClickListener replaces the previous listener rather than
		// adding a second one.
		scoreView.setOnClickListener(new WriteWordsClickListener2(this, 13));

		if (dailyFlag.equals("yes")) {

			// Daily mode loads the one row whose id was saved under "daily_id". checkAnswer sets
			// daily='1' on solve, so a solved daily puzzle yields an empty cursor and the finished
			// dialog below.
			wordCursor = dbHelper.query("select * from maintable where daily='0' and id='" + dailyId + "'");

			// Daily mode always shows "1" as its progress, since only one row is loaded.
			progressText.setText("1");

			// ===========Score=================//

			Cursor pointsCursor = database.rawQuery("select * from points ", null);
			// moveToFirst comes before the count check, so on an empty points table getInt is
			// never reached and "0" is shown instead.
			pointsCursor.moveToFirst();

			if (pointsCursor.getCount() != 0) {

				// Only the first row's score is shown.
				DatabaseHelper.setTextWithNumber("", pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score")), scoreView);

			} else {

				scoreView.setText("0");
			}
			pointsCursor.close();

			// =======Finish Score Calculation===============//

		} else {

			String category = prefs.getString("ca", "");
			// Normal mode takes the lowest-id unsolved row (show='0') of the current category.
			// checkAnswer sets show='1', so puzzles advance in id order.
			wordCursor = dbHelper.query("select * from maintable where show='0' and cate='" + category + "' order by id asc limit 1");

			// The total and solved counts come from two more queries on the same category. Both
			// cursors are closed once they are counted.
			Cursor all = dbHelper.query("select * from maintable where cate= '" + prefs.getString("ca", "") + "'");
			all.moveToFirst();
			int puzzleCount = all.getCount();
			Cursor shown = dbHelper.query("select * from maintable where cate= '" + prefs.getString("ca", "") + "' and show='1'");
			shown.moveToFirst();
			int solvedCount = shown.getCount();
			// solvedCount + 1 is added as numbers before "/" turns the rest into text. Example: 3
			// of 20 rows solved gives "4/20", the number of the puzzle now on screen.
			progressText.setText(solvedCount + 1 + "/" + puzzleCount);
			all.close();
			shown.close();

			// ===========Score=================//

			Cursor pointsCursor = database.rawQuery("select * from points ", null);
			pointsCursor.moveToFirst();

			if (pointsCursor.getCount() != 0) {

				DatabaseHelper.setTextWithNumber("", pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score")), scoreView);

			} else {

				scoreView.setText("0");
			}
			pointsCursor.close();

			// =======Finish Score Calculation===============//

		}

		// A null or empty cursor means no puzzle is left: either the daily row already has
		// daily='1', or every row of the category has show='1'.
		if (wordCursor != null && wordCursor.getCount() != 0) {

			wordCursor.moveToFirst();

			// Cursor Coloum Index//

			idColumn = wordCursor.getColumnIndexOrThrow("id");
			wordColumn = wordCursor.getColumnIndexOrThrow("word");
			showColumn = wordCursor.getColumnIndexOrThrow("show");
			versionColumn = wordCursor.getColumnIndexOrThrow("ver");
			image1Column = wordCursor.getColumnIndexOrThrow("img1");
			image2Column = wordCursor.getColumnIndexOrThrow("img2");

			word = wordCursor.getString(wordColumn);
			wordId = wordCursor.getInt(idColumn);
			wordCursor.getString(showColumn);
			version = wordCursor.getString(versionColumn);
			image1Name = wordCursor.getString(image1Column);
			image2Name = wordCursor.getString(image2Column);

			System.out.println("##############before random");

			// Deals the answer parts and six extra letters onto the tiles. It needs word, set just
			// above, and throws if the word has fewer than five comma-separated parts.
			setupLetters();

			// Version "1" looks up both pictures among the app's drawables by their stored names.
			if (version.equals("1")) {

				try {

					// getIdentifier gives 0 when no drawable of that name exists in the package.
					int image1 = getApplicationContext().getResources().getIdentifier(image1Name, "drawable", getApplicationContext().getPackageName());
					wordImage1.setImageResource(image1);

					int image2 = getApplicationContext().getResources().getIdentifier(image2Name, "drawable", getApplicationContext().getPackageName());
					wordImage2.setImageResource(image2);

					System.out.println("img ");

				} catch (Exception e) {

					// A failure is only logged. A picture already set before the failure stays
					// set.
					System.out.println("imgnot laoded " + e.getMessage());

				}

			} else {

				System.out.println("==============name===" + image1Name);
				System.out.println("==============name===" + image2Name);

				// Other versions read "<name>.webp" from a fixed folder under
				// getExternalFilesDir(null). Both files must exist; otherwise neither picture is
				// replaced and the download prompt is shown.
				String currentPath1 = getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image1Name + ".webp";
				String currentPath2 = getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image2Name + ".webp";
				File file = new File(currentPath1);
				File file1 = new File(currentPath2);
				if (file.exists() && file1.exists()) {
					System.out.println("==============file exists===" + image1Name);
					System.out.println("==============file exists===" + image2Name);

					String path = getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image1Name + ".webp";
					// BitmapFactory.decodeFile returns null when the file cannot be decoded.
					Bitmap icon = BitmapFactory.decodeFile(path);
					Resources res = getResources();
					BitmapDrawable background = new BitmapDrawable(res, icon);
					wordImage1.setImageDrawable(background);

					String path2 = getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image2Name + ".webp";
					Bitmap icon2 = BitmapFactory.decodeFile(path2);
					Resources res2 = getResources();
					BitmapDrawable background2 = new BitmapDrawable(res2, icon2);
					wordImage2.setImageDrawable(background2);

				} else {
					// images are missing, offer to download them
					final AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setMessage("\u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bbe? ");
					// Only a positive button is set, handled by RetryDialogListener code 0.
					alert.setPositiveButton("\u0b86\u0bae\u0bcd", new RetryDialogListener(this, 0));
					alert.create();
					// show() on the builder creates and shows its own dialog. The dialog stays
					// cancelable because setCancelable is never called on it.
					alert.show();
				}
			}

			// The counter reaching exactly 10 pays the "extra" bonus of 50 coins and restarts the
			// count at 0. A value of 11 or more never triggers the bonus here.
			if (prefs.getInt("nohint", 0) == 10) {

				showGrantedCoinsDialog(5, "extra");
				saveNoHint(0, prefs);
			}

			// Unlock chain. Once category 31 has 15 or more solved rows, the next-open dialog is
			// shown and "open32" is saved, so later loads skip this block. Example: at 14 solved
			// nothing happens, and the load that finds 15 shows the dialog once. The blocks for
			// 32, 33 and 34 do the same with open33, open34 and open41.
			if (prefs.getString("ca", "31").equals("31") && prefs.getString("open32", "").equals("")) {

				solvedCursor = dbHelper.query("select * from maintable where cate= '31' and show='1'");

				solvedCursor.moveToFirst();
				int solvedCount = solvedCursor.getCount();
				solvedCursor.close();

				if (solvedCount >= 15) {

					showNextOpenDialog();

					// The saved flag keeps this dialog from showing again for the same category.
					Stage1.saveStringPreference("open32", "32", prefs);

				}
			}

			if (prefs.getString("ca", "32").equals("32") && prefs.getString("open33", "").equals("")) {

				solvedCursor = dbHelper.query("select * from maintable where cate= '32'and show='1'");

				solvedCursor.moveToFirst();
				int solvedCount = solvedCursor.getCount();
				solvedCursor.close();

				if (solvedCount >= 15) {
					showNextOpenDialog();

					Stage1.saveStringPreference("open33", "33", prefs);

				}
			}

			if (prefs.getString("ca", "33").equals("33") && prefs.getString("open34", "").equals("")) {

				solvedCursor = dbHelper.query("select * from maintable where cate= '33' and show='1'");

				solvedCursor.moveToFirst();
				int solvedCount = solvedCursor.getCount();
				solvedCursor.close();

				if (solvedCount >= 15) {

					showNextOpenDialog();

					Stage1.saveStringPreference("open34", "34", prefs);

				}

			}

			if (prefs.getString("ca", "34").equals("34") && prefs.getString("open41", "").equals("")) {

				solvedCursor = dbHelper.query("select * from maintable where cate= '34' and show='1'");

				solvedCursor.moveToFirst();
				int solvedCount = solvedCursor.getCount();
				solvedCursor.close();

				if (solvedCount >= 15) {

					showNextOpenDialog();

					Stage1.saveStringPreference("open41", "41", prefs);

				}

			}

			// Boxes are neither focusable nor enabled, so the keyboard never edits them. Only
			// onLetterClicked fills them, and it enables each box it fills.
			ed1.setFocusable(false);
			ed2.setFocusable(false);
			ed3.setFocusable(false);
			ed4.setFocusable(false);
			ed5.setFocusable(false);
			ed1.setEnabled(false);
			ed2.setEnabled(false);
			ed3.setEnabled(false);
			ed4.setEnabled(false);
			ed5.setEnabled(false);

			// Emptying every box makes onLetterClicked start again at ed1 for the new puzzle.
			ed1.setText("");
			ed2.setText("");
			ed3.setText("");
			ed4.setText("");
			ed5.setText("");
			ed1.setBackgroundResource(R.drawable.gradient_edt_default);
			ed2.setBackgroundResource(R.drawable.gradient_edt_default);
			ed3.setBackgroundResource(R.drawable.gradient_edt_default);
			ed4.setBackgroundResource(R.drawable.gradient_edt_default);
			ed5.setBackgroundResource(R.drawable.gradient_edt_default);

			// Tiles hidden by onLetterClicked during the last puzzle become visible again.
			t2.setVisibility(View.VISIBLE);
			t3.setVisibility(View.VISIBLE);
			t4.setVisibility(View.VISIBLE);
			t5.setVisibility(View.VISIBLE);
			t6.setVisibility(View.VISIBLE);
			t7.setVisibility(View.VISIBLE);
			t8.setVisibility(View.VISIBLE);
			t9.setVisibility(View.VISIBLE);
			t10.setVisibility(View.VISIBLE);
			t11.setVisibility(View.VISIBLE);
			t12.setVisibility(View.VISIBLE);

			ed1.setTextColor(Color.BLACK);
			ed2.setTextColor(Color.BLACK);
			ed3.setTextColor(Color.BLACK);
			ed4.setTextColor(Color.BLACK);
			ed5.setTextColor(Color.BLACK);
			t2.setBackgroundResource(R.drawable.aabbaabb);
			t3.setBackgroundResource(R.drawable.aabbaabb);
			t4.setBackgroundResource(R.drawable.aabbaabb);
			t5.setBackgroundResource(R.drawable.aabbaabb);
			t6.setBackgroundResource(R.drawable.aabbaabb);
			t7.setBackgroundResource(R.drawable.aabbaabb);
			t8.setBackgroundResource(R.drawable.aabbaabb);
			t9.setBackgroundResource(R.drawable.aabbaabb);
			t10.setBackgroundResource(R.drawable.aabbaabb);
			t11.setBackgroundResource(R.drawable.aabbaabb);
			t12.setBackgroundResource(R.drawable.aabbaabb);
			// the answer letters, compared against the filled boxes

			String parts[] = word.split("\\,");
			// The word column must hold at least five comma-separated parts, e.g. "a,b,c,d,e".
			// Fewer parts throw ArrayIndexOutOfBoundsException, first in setupLetters. Extra
			// parts are ignored.
			answerLetters[0] = parts[0];
			answerLetters[1] = parts[1];
			answerLetters[2] = parts[2];
			answerLetters[3] = parts[3];
			answerLetters[4] = parts[4];

			// The boxes have been GONE since onCreate and appear only once a puzzle row has been
			// loaded.
			ed1.setVisibility(View.VISIBLE);
			ed2.setVisibility(View.VISIBLE);
			ed3.setVisibility(View.VISIBLE);
			ed4.setVisibility(View.VISIBLE);
			ed5.setVisibility(View.VISIBLE);

		} else {

			// No daily puzzle left: a non-cancelable dialog whose two buttons use
			// DialogClickListener codes 0 and 1.
			if (dailyFlag.equals("yes")) {

				final Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.diamain);
				d.setCancelable(false);
				TextView title = (TextView) d.findViewById(R.id.title);
				TextView text = (TextView) d.findViewById(R.id.text);
				title.setText("\u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bc1");

				text.setText("\u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bc1 \u0bae\u0bc1\u0b9f\u0bbf\u0ba8\u0bcd\u0ba4\u0ba4\u0bc1 \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe? ");

				TextView yes = (TextView) d.findViewById(R.id.maindiayes);
				TextView no = (TextView) d.findViewById(R.id.maindiano);

				yes.setOnClickListener(new DialogClickListener(this, d, 0));
				no.setOnClickListener(new DialogClickListener(this, d, 1));

				d.show();

			} else {

				if (prefs.getInt("nohint", 0) == 10) {

					// The bonus is paid once: the count moves on to 11 at once, and the bonus
					// dialog's button then shows the category-finished dialog.
					saveNoHint(11, prefs);
					showGrantedCoinsDialog(5, "extra");

				} else {

					// Category finished: the progress text is cleared and a non-cancelable dialog
					// offers two choices.
					progressText.setText("");

					final Dialog d = new Dialog(this);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE);
					d.setContentView(R.layout.diayes);
					d.setCancelable(false);
					TextView title = (TextView) d.findViewById(R.id.title);
					TextView text = (TextView) d.findViewById(R.id.text);
					title.setText("\u0ba4\u0b95\u0bb5\u0bb2\u0bcd ");
					text.setText("\u0b87\u0ba8\u0bcd\u0ba4 \u0ba8\u0bbf\u0bb2\u0bc8 \u0bb5\u0bc6\u0bb1\u0bcd\u0bb1\u0bbf\u0b95\u0bb0\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1, \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4 \u0ba8\u0bbf\u0bb2\u0bc8\u0baf\u0bc8 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe?  ");

					TextView yes = (TextView) d.findViewById(R.id.yes);
					TextView no = (TextView) d.findViewById(R.id.no);

					yes.setText("\u0b87\u0bb2\u0bcd\u0bb2\u0bc8");
					no.setText("\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4 \u0ba8\u0bbf\u0bb2\u0bc8\u0b95\u0bcd\u0b95\u0bc1 ");

					// The "yes" view uses WriteWordsClickListener2 code 14 and is not given the
					// dialog, while "no" uses DialogClickListener code 2 together with the dialog.
					yes.setOnClickListener(new WriteWordsClickListener2(this, 14));

					no.setOnClickListener(new DialogClickListener(this, d, 2));
					d.show();

				}

			}

		}

	}

	// ===============small big=============================================

	public final void onLetterClicked(TextView tile) {

		// Moves the tapped tile's letter into the first empty box, left to right, copies the
		// tile's tag into that box and hides the tile. The panel is disabled first. checkAnswer
		// re-enables it while any box is still empty and keeps it disabled once all five are full.
		// When all five are already full, nothing is placed.
		disableLetterButtons();

		// The click sound plays only when the "sound" preference is exactly "yes".
		if (prefs.getString("sound", "").equals("yes")) {
			clickSound.start();
		}

		// The first box whose DatabaseHelper.getTextLength is 0 wins. A box emptied in the middle
		// by clearAnswerBox is therefore refilled before later empty ones. Example: with ed1, ed2
		// and ed4 full and ed3 cleared, the next tile goes to ed3.
		if (DatabaseHelper.getTextLength(ed1) == 0) {

			// The copied tag is what clearAnswerBox later matches to send this letter back to its
			// tile.
			ed1.setTag(tile.getTag().toString());
			ed1.setEnabled(true);
			ed1.setText(tile.getText().toString());
			tile.setVisibility(View.INVISIBLE);

			ed1.setBackgroundResource(R.drawable.set_butt);
			// checkAnswer runs after each placement and decides whether the panel is re-enabled
			// for another tap.
			checkAnswer();

		} else if (DatabaseHelper.getTextLength(ed2) == 0) {

			ed2.setTag(tile.getTag().toString());
			ed2.setEnabled(true);

			ed2.setText(tile.getText().toString());

			ed2.setBackgroundResource(R.drawable.set_butt);
			tile.setVisibility(View.INVISIBLE);
			checkAnswer();

		} else if (DatabaseHelper.getTextLength(ed3) == 0) {

			ed3.setTag(tile.getTag().toString());
			ed3.setEnabled(true);
			ed3.setText(tile.getText().toString());

			ed3.setBackgroundResource(R.drawable.set_butt);
			tile.setVisibility(View.INVISIBLE);
			checkAnswer();

		} else if (DatabaseHelper.getTextLength(ed4) == 0) {

			ed4.setTag(tile.getTag().toString());
			ed4.setEnabled(true);
			ed4.setText(tile.getText().toString());
			ed4.setBackgroundResource(R.drawable.set_butt);
			tile.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (DatabaseHelper.getTextLength(ed5) == 0) {

			ed5.setTag(tile.getTag().toString());
			ed5.setEnabled(true);
			ed5.setText(tile.getText().toString());

			ed5.setBackgroundResource(R.drawable.set_butt);
			tile.setVisibility(View.INVISIBLE);

			checkAnswer();
		}

	}

	/**
	 * Adds 4 to the stored score and returns the value read back. With no row in points, score
	 * stays 0, the UPDATE changes nothing and 0 is returned.
	 */
	public final int addPointsAndGetScore() {

		Cursor pointsCursor = database.rawQuery("select * from points ", null);

		pointsCursor.moveToFirst();

		int score = 0;

		if (pointsCursor.getCount() != 0) {

			// Example: a stored score of 120 becomes 124.
			score = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score")) + 4;

		}
		pointsCursor.close();

		// The UPDATE has no WHERE clause, so every row in points receives the new score.
		database.execSQL("UPDATE points SET score='" + score + "'");

		// The score is read back from the table after the write, not taken from the local value.
		pointsCursor = database.rawQuery("select * from points ", null);

		if (pointsCursor.getCount() != 0) {

			pointsCursor.moveToFirst();

			score = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));
			pointsCursor.close();
			return score;

		} else {

			pointsCursor.close();
			return 0;

		}

		// ==========Finish=======Add Point==============//

	}

	/**
	 * Blocks tile and picture taps while a full answer is being checked and after a result.
	 * enableLetterButtons, called from setupPuzzle, clearAnswerBox and checkAnswer, lifts the block.
	 */
	public final void disableLetterButtons() {

		wordImage1.setClickable(false);
		wordImage2.setClickable(false);
		t2.setClickable(false);
		t3.setClickable(false);
		t4.setClickable(false);
		t5.setClickable(false);
		t6.setClickable(false);
		t7.setClickable(false);
		t8.setClickable(false);
		t9.setClickable(false);
		t10.setClickable(false);
		t11.setClickable(false);
		t12.setClickable(false);

	}

	/**
	 * Shows a non-cancelable note dialog. Its checkbox is handled by WriteWordsCheckListener code
	 * 2, and its cancel, yes and no views by DialogClickListener codes 14, 15 and 16.
	 */
	public final void showNoteDialog() {

		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.alert);
		d.setCancelable(false);
		TextView cancel = (TextView) d.findViewById(R.id.cancel);
		TextView text = (TextView) d.findViewById(R.id.text);

		text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0b9f\u0bae\u0bcd \u0baa\u0bcb\u0ba4\u0bbf\u0baf \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8, \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bc6\u0bb1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0ba3\u0bcd\u0baa\u0bb0\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b87\u0ba8\u0bcd\u0ba4 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0baa\u0b95\u0bbf\u0bb0\u0bb5\u0bc1\u0bae\u0bcd \u0b85\u0bb2\u0bcd\u0bb2\u0ba4\u0bc1 \u0bb5\u0bc0\u0b9f\u0bbf\u0baf\u0bcb\u0bb5\u0bc8\u0baa\u0bcd \u0baa\u0bbe\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0ba4\u0ba9\u0bcd \u0bae\u0bc2\u0bb2\u0bae\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bc8\u0baa\u0bcd \u0baa\u0bc6\u0bb1\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.");

		TextView yes = (TextView) d.findViewById(R.id.yes);
		TextView no = (TextView) d.findViewById(R.id.no);

		TextView title = (TextView) d.findViewById(R.id.title);
		title.setText("\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1");
		CheckBox c = (CheckBox) d.findViewById(R.id.never);
		c.setOnCheckedChangeListener(new WriteWordsCheckListener(this, 2));
		cancel.setOnClickListener(new DialogClickListener(this, d, 14));
		yes.setOnClickListener(new DialogClickListener(this, d, 15));
		no.setOnClickListener(new DialogClickListener(this, d, 16));
		d.show();

	}

	/**
	 * Builds the earn-coins dialog, which stays cancelable. Cancel, the video option and yes use
	 * DialogClickListener codes 11, 12 and 13 with the dialog. The other two options use
	 * WriteWordsClickListener2 codes 22 and 24, which are not given the dialog.
	 */
	public final void showEarnCoinsDialog() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.earncoins);

		TextView yes = dialog.findViewById(R.id.yes);
		TextView cancel = dialog.findViewById(R.id.cancel);

		RelativeLayout earnwa = dialog.findViewById(R.id.earnwa), earngplus = dialog.findViewById(R.id.earngplus);
		RelativeLayout earnfb = dialog.findViewById(R.id.earnfb);
		RelativeLayout earnvideo = dialog.findViewById(R.id.earnvideo);

		cancel.setOnClickListener(new DialogClickListener(this, dialog, 11));

		earnwa.setOnClickListener(new WriteWordsClickListener2(this, 22));
		earnvideo.setOnClickListener(new DialogClickListener(this, dialog, 12));

		earngplus.setOnClickListener(new WriteWordsClickListener2(this, 24));

		yes.setOnClickListener(new DialogClickListener(this, dialog, 13));
		dialog.show();

	}

	/**
	 * Counterpart of disableLetterButtons. It makes both pictures and all eleven tiles clickable,
	 * including tiles that are currently hidden.
	 */
	public final void enableLetterButtons() {

		wordImage1.setClickable(true);
		wordImage2.setClickable(true);
		t2.setClickable(true);
		t3.setClickable(true);
		t4.setClickable(true);
		t5.setClickable(true);
		t6.setClickable(true);
		t7.setClickable(true);
		t8.setClickable(true);
		t9.setClickable(true);
		t10.setClickable(true);
		t11.setClickable(true);
		t12.setClickable(true);

	}

	/**
	 * Returns true only when an active network exists and reports itself connected. A null
	 * NetworkInfo means there is no active network.
	 */
	public final boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		}
		return ni.isConnected();
	}

	/**
	 * Pays coins through awardCoins and shows the coin dialog with a counting animation. refer
	 * fixes the amount: "" pays 100, "extra" 50, "video" 20 and anything else 10. The counter runs
	 * from 0 to level*10 of the argument. Example: onCreate passes 10 and "", so 100 is paid and
	 * 100 is counted. The close button appears only when the animation ends and uses
	 * CoinsDialogButtonListener code 2.
	 */
	public final void showEarnedCoinsDialog(int level, String refer) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.addcoins);
		dialog.setCancelable(false);

		TextView tot = dialog.findViewById(R.id.tot), yes = dialog.findViewById(R.id.yes);
		TextView title = dialog.findViewById(R.id.title), text = dialog.findViewById(R.id.text);

		yes.setVisibility(View.INVISIBLE);
		// Reset for each dialog. Only the daily and "extra" grants set it to 1, which keeps
		// awardCoins from updating scoreView.
		bonusGranted = 0;

		if (refer.equals("")) {

			bonusGranted = 1;
			awardCoins(10);

			title.setText("\u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");

			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0b8a\u0b95\u0bcd\u0b95  \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");

		} else if (refer.equals("extra")) {

			bonusGranted = 1;
			awardCoins(5);

			title.setText("\u0b8a\u0b95\u0bcd\u0b95 \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");
			text.setText("\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bbe\u0bae\u0bb2\u0bcd 10 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf\u0baf\u0bae\u0bc8\u0baf\u0bbe\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb4\u0b99\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 .");

		} else if (refer.equals("video")) {

			awardCoins(2);

			title.setText("\u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd");
			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd");
		} else {

			awardCoins(1);

			title.setText("\u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd");

			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");
		}

		ValueAnimator countAnim = new ValueAnimator();
		// The counter animates from 0 to level*10 over 500 ms, and CounterTextUpdater writes each
		// value into tot.
		countAnim.setObjectValues(0, level * 10);
		countAnim.setDuration(500);
		countAnim.addUpdateListener(new CounterTextUpdater(tot, 0));
		countAnim.addListener(new ShowViewOnAnimationEnd(yes, 0));

		// The posted start runs on the main thread only after this method returns, so it begins
		// half a second after show() below.
		new Handler().postDelayed(new AnimatorStarter(countAnim, 0), 500);

		yes.setOnClickListener(new CoinsDialogButtonListener(this, dialog, refer, 2));
		dialog.show();
	}

	/**
	 * Shows the same dialog as showEarnedCoinsDialog but pays through addCoinsToPoints, leaves
	 * scoreView and bonusGranted alone, and closes through DialogClickListener code 10. The
	 * amounts are "" 100, "extra" 50, "video" 20 and 10 for anything else. Example: onAdHidden
	 * passes 2 and "video", so 20 is paid and 20 is counted.
	 */
	public final void showGrantedCoinsDialog(int level, String refer) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.addcoins);
		dialog.setCancelable(false);

		TextView tot = dialog.findViewById(R.id.tot), yes = dialog.findViewById(R.id.yes);
		TextView title = dialog.findViewById(R.id.title), text = dialog.findViewById(R.id.text);

		yes.setVisibility(View.INVISIBLE);

		if (refer.equals("")) {

			addCoinsToPoints(10);

			title.setText("\u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");

			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0b8a\u0b95\u0bcd\u0b95  \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");

		} else if (refer.equals("extra")) {

			addCoinsToPoints(5);

			title.setText("\u0b8a\u0b95\u0bcd\u0b95 \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");
			text.setText("\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bbe\u0bae\u0bb2\u0bcd 10 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf\u0baf\u0bae\u0bc8\u0baf\u0bbe\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb4\u0b99\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 .");

		} else if (refer.equals("video")) {

			addCoinsToPoints(2);

			title.setText("\u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd");
			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");
		} else {

			addCoinsToPoints(1);

			title.setText("\u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd");

			text.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0b95\u0bc2\u0b9f\u0bc1\u0ba4\u0bb2\u0bcd \u0ba8\u0bbe\u0ba3\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bcd ");
		}

		ValueAnimator countAnim = new ValueAnimator();
		countAnim.setObjectValues(0, level * 10);
		countAnim.setDuration(500);
		countAnim.addUpdateListener(new CounterTextUpdater(tot, 1));
		countAnim.addListener(new ShowViewOnAnimationEnd(yes, 1));

		new Handler().postDelayed(new AnimatorStarter(countAnim, 1), 500);

		yes.setOnClickListener(new DialogClickListener(this, dialog, 10));
		dialog.show();
	}

	/**
	 * Called from setupPuzzle when a category unlock is reached. The dialog is non-cancelable, and
	 * its two buttons use DialogClickListener codes 17 and 18.
	 */
	public final void showNextOpenDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.next_open);
		dialog.setCancelable(false);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		TextView yes = (TextView) dialog.findViewById(R.id.yes);
		yes.setOnClickListener(new DialogClickListener(this, dialog, 17));
		cancel.setOnClickListener(new DialogClickListener(this, dialog, 18));
		dialog.show();
	}

	/**
	 * Hides the score bar and shows the message view. It then runs DelayedTextRunnable code 23
	 * after 200 ms and HttpUploadTask code 2 after 1500 ms, handing the latter the views it hid.
	 * The VM policy is replaced by one built with no detections, and that policy applies to the
	 * whole process from here on.
	 */
	public final void showMessageAnimation(String packageName) {

		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		LinearLayout messageLayout = (LinearLayout) findViewById(R.id.txtv11);
		TextView messageView = (TextView) findViewById(R.id.ennodu);
		TextView progressText = (TextView) findViewById(R.id.textView1a);
		LinearLayout settingLayout = (LinearLayout) findViewById(R.id.set);
		LinearLayout scoreLayout = (LinearLayout) findViewById(R.id.add);

		scoreView.setVisibility(View.GONE);
		progressText.setVisibility(View.GONE);
		settingLayout.setVisibility(View.GONE);
		scoreLayout.setVisibility(View.GONE);

		messageView.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new DelayedTextRunnable(this, messageLayout, packageName, 23), 200);
		new Handler().postDelayed(new HttpUploadTask(this, scoreView, progressText, messageView, settingLayout, scoreLayout, 2), 1500);

	}

	// =================randm letter===================//

	public final void setupLetters() {

		System.out.println("##############aafter random");

		// letterCount is set here on every call, so the loop below always adds exactly six
		// letters.
		letterCount = 6;
		int poolSize = tamilLetters.length();
		String parts[] = word.split("\\,");
		int partCount = parts.length;

		// The answer parts are rejoined with "*" so that one split later yields every tile token.
		// A "*" inside an answer part would add tokens and shift every tile index.
		String joined = parts[0] + "*" + parts[1] + "*" + parts[2] + "*" + parts[3] + "*" + parts[4];

		System.out.println("lenth   : " + partCount);
		System.out.println("1   : " + parts[0]);
		System.out.println("2   : " + parts[1]);
		System.out.println("3   : " + parts[2]);
		System.out.println("4   : " + parts[3]);
		System.out.println("5   : " + parts[4]);

		int i = 0;

		Random random = new Random();

		String letter = "";

		System.out.println("wrd : " + word);

		// add random letters until letterCount extra letters are on the board
		while (i != letterCount) {

			// nextInt(poolSize) gives 0 to 32, one position in tamilLetters, and the same letter
			// can be picked more than once.
			letter = "" + tamilLetters.charAt(random.nextInt(poolSize));

			System.out.println("Str : " + letter);

			if (!parts[0].contains(letter) || !parts[1].contains(letter) || !parts[2].contains(letter) || !parts[3].contains(letter)
					|| !parts[4].contains(letter)) {

				System.out.println("RANDOM LETTER : " + letter);

				// Each pick is stored with a leading "*", so appending it to joined adds exactly
				// one token.
				randomLetters[i] = "*" + letter;
				joined = joined + randomLetters[i];

				i++;

			} else {

				System.out.println("Skipped LETTER : " + letter);

			}

		}

		System.out.println(joined + " " + joined.length());

		// joined holds the five answer parts and then the six picks, each joined by '*', so the split
		// gives 11 tokens. Indices 0-4 are the answer and 5-10 are the extra letters. With parts
		// a,b,c,d,e and picks p,q,r,s,t,u, joined is "a*b*c*d*e*p*q*r*s*t*u".
		String[] tokens = joined.split("\\*");

		// arrangement is 1 to 5. Each branch is a fixed permutation that sends every index 0-10 to exactly
		// one of the eleven tiles t2-t12, so the answer letters land in a different tile order per
		// layout. If letterCount or the tile count changes, every branch must still cover all eleven
		// indices.
		int arrangement = new Random().nextInt(5) + 1;

		int i1 = 0;
		// Layout 1 example: with tokens a,b,c,d,e,p,q,r,s,t,u, tile t9 shows a, t2 b, t12 c, t10
		// d, t6 e, t8 p, t5 q, t7 r, t4 s, t3 t and t11 u.
		if (arrangement == 1) {

			// Every token is copied into gridLetters. Within one pass of the loop, exactly one
			// tile test matches each index from 0 to 10.
			for (i1 = 0; i1 < tokens.length; i1++) {

				gridLetters[i1] = tokens[i1];

				System.out.println("AA:  " + gridLetters[i1]);

				if (i1 == 1) {

					t2.setText(gridLetters[i1]);

				}
				if (i1 == 9) {

					t3.setText(gridLetters[i1]);

				}
				if (i1 == 8) {

					t4.setText(gridLetters[i1]);

				}
				if (i1 == 6) {

					t5.setText(gridLetters[i1]);

				}
				if (i1 == 4) {

					t6.setText(gridLetters[i1]);

				}
				if (i1 == 7) {

					t7.setText(gridLetters[i1]);

				}
				if (i1 == 5) {

					t8.setText(gridLetters[i1]);

				}
				if (i1 == 0) {

					t9.setText(gridLetters[i1]);

				}
				if (i1 == 3) {

					t10.setText(gridLetters[i1]);

				}
				if (i1 == 2) {

					t12.setText(gridLetters[i1]);

				}
				if (i1 == 10) {

					t11.setText(gridLetters[i1]);

				}

			}

		} else if (arrangement == 2) {

			// Layout 2 puts answer parts 0 to 4 on t9, t11, t4, t5 and t7, and the extra letters
			// on the remaining six tiles.
			for (i1 = 0; i1 < tokens.length; i1++) {
				gridLetters[i1] = tokens[i1];

				System.out.println("AA:  " + gridLetters[i1]);

				if (i1 == 5) {
					t2.setText(gridLetters[i1]);

				}
				if (i1 == 8) {
					t3.setText(gridLetters[i1]);

				}
				if (i1 == 2) {
					t4.setText(gridLetters[i1]);

				}
				if (i1 == 9) {
					t6.setText(gridLetters[i1]);

				}
				if (i1 == 3) {
					t5.setText(gridLetters[i1]);

				}
				if (i1 == 4) {
					t7.setText(gridLetters[i1]);

				}
				if (i1 == 7) {
					t8.setText(gridLetters[i1]);

				}
				if (i1 == 0) {
					t9.setText(gridLetters[i1]);

				}
				if (i1 == 6) {
					t10.setText(gridLetters[i1]);

				}
				if (i1 == 10) {
					t12.setText(gridLetters[i1]);

				}
				if (i1 == 1) {
					t11.setText(gridLetters[i1]);

				}

			}

		} else if (arrangement == 3) {

			// Layout 3 puts answer parts 0 to 4 on t7, t5, t8, t11 and t4.
			for (i1 = 0; i1 < tokens.length; i1++) {
				gridLetters[i1] = tokens[i1];

				System.out.println("AA:  " + gridLetters[i1]);
				if (i1 == 9) {
					t2.setText(gridLetters[i1]);

				}
				if (i1 == 6) {
					t3.setText(gridLetters[i1]);

				}
				if (i1 == 1) {
					t5.setText(gridLetters[i1]);

				}
				if (i1 == 8) {
					t6.setText(gridLetters[i1]);

				}
				if (i1 == 4) {
					t4.setText(gridLetters[i1]);

				}
				if (i1 == 0) {
					t7.setText(gridLetters[i1]);

				}
				if (i1 == 2) {
					t8.setText(gridLetters[i1]);

				}
				if (i1 == 7) {
					t9.setText(gridLetters[i1]);

				}
				if (i1 == 5) {
					t10.setText(gridLetters[i1]);

				}
				if (i1 == 10) {
					t12.setText(gridLetters[i1]);

				}
				if (i1 == 3) {
					t11.setText(gridLetters[i1]);

				}

			}

		} else if (arrangement == 4) {

			// Layout 4 puts answer parts 0 to 4 on t10, t2, t8, t9 and t3.
			for (i1 = 0; i1 < tokens.length; i1++) {
				gridLetters[i1] = tokens[i1];

				System.out.println("AA:  " + gridLetters[i1]);
				if (i1 == 4) {
					t3.setText(gridLetters[i1]);

				}
				if (i1 == 6) {
					t4.setText(gridLetters[i1]);

				}
				if (i1 == 8) {
					t5.setText(gridLetters[i1]);

				}
				if (i1 == 9) {
					t6.setText(gridLetters[i1]);

				}
				if (i1 == 1) {
					t2.setText(gridLetters[i1]);

				}
				if (i1 == 10) {
					t7.setText(gridLetters[i1]);

				}
				if (i1 == 2) {
					t8.setText(gridLetters[i1]);

				}
				if (i1 == 3) {
					t9.setText(gridLetters[i1]);

				}
				if (i1 == 0) {
					t10.setText(gridLetters[i1]);

				}
				if (i1 == 7) {
					t12.setText(gridLetters[i1]);

				}
				if (i1 == 5) {
					t11.setText(gridLetters[i1]);

				}

			}

		} else if (arrangement == 5) {

			// Layout 5 puts answer parts 0 to 4 on t3, t6, t10, t11 and t9.
			for (i1 = 0; i1 < tokens.length; i1++) {
				gridLetters[i1] = tokens[i1];
				System.out.println("AA:  " + gridLetters[i1]);
				if (i1 == 8) {
					t2.setText(gridLetters[i1]);

				}
				if (i1 == 0) {
					t3.setText(gridLetters[i1]);

				}
				if (i1 == 9) {
					t4.setText(gridLetters[i1]);

				}
				if (i1 == 5) {
					t5.setText(gridLetters[i1]);

				}
				if (i1 == 1) {
					t6.setText(gridLetters[i1]);

				}

				if (i1 == 7) {
					t7.setText(gridLetters[i1]);

				}
				if (i1 == 10) {
					t8.setText(gridLetters[i1]);

				}
				if (i1 == 4) {
					t9.setText(gridLetters[i1]);

				}
				if (i1 == 2) {
					t10.setText(gridLetters[i1]);

				}

				if (i1 == 6) {
					t12.setText(gridLetters[i1]);

				}

				if (i1 == 3) {
					t11.setText(gridLetters[i1]);

				}

			}

		} else if (arrangement == 6) {

			for (i1 = 0; i1 < tokens.length; i1++) {
				gridLetters[i1] = tokens[i1];
				System.out.println("AA:  " + gridLetters[i1]);
				if (i1 == 7) {
					t2.setText(gridLetters[i1]);

				}
				if (i1 == 1) {
					t3.setText(gridLetters[i1]);

				}
				if (i1 == 5) {
					t4.setText(gridLetters[i1]);

				}
				if (i1 == 9) {
					t5.setText(gridLetters[i1]);

				}
				if (i1 == 0) {
					t6.setText(gridLetters[i1]);

				}
				if (i1 == 8) {
					t11.setText(gridLetters[i1]);

				}
				if (i1 == 3) {
					t7.setText(gridLetters[i1]);

				}
				if (i1 == 6) {
					t8.setText(gridLetters[i1]);

				}
				if (i1 == 2) {
					t9.setText(gridLetters[i1]);

				}
				if (i1 == 4) {
					t10.setText(gridLetters[i1]);

				}

				if (i1 == 10) {
					t12.setText(gridLetters[i1]);

				}

			}

		}

	}

	/**
	 * Adds level*10 to the score with a raw UPDATE and shows the new value unless bonusGranted is
	 * 1. With no row in points, total stays 0 and the UPDATE changes nothing. Example: level 10 on
	 * a score of 40 writes 140.
	 */
	public final void awardCoins(int level) {
		int giftAmount = level * 10;
		int total = 0;

		Cursor pointsCursor = database.rawQuery("select * from points ", null);

		if (pointsCursor.getCount() != 0) {

			pointsCursor.moveToFirst();
			int coins = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));
			total = giftAmount + coins;

		}
		pointsCursor.close();
		// The UPDATE has no WHERE clause, so every row in points receives the total.
		database.execSQL("UPDATE points SET score='" + total + "'");

		pointsCursor = database.rawQuery("select * from points ", null);
		if (pointsCursor.getCount() != 0) {
			pointsCursor.moveToFirst();
			int coins = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));

			if (bonusGranted == 0) {
				DatabaseHelper.setTextWithNumber("", coins, scoreView);
			}

		}
		pointsCursor.close();
	}

	/**
	 * Grants coins when a launched activity returns RESULT_OK. Request codes 21, 13 and 14 call
	 * showEarnedCoinsDialog(1, "com"), codes 22 and 23 call showGrantedCoinsDialog(1, "com"), and
	 * code 24 calls showGrantedCoinsDialog(1, "video"). "com" falls to the default branch and pays
	 * 10. Any other code, or any other result, does nothing.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 21 && resultCode == RESULT_OK) {

			showEarnedCoinsDialog(1, "com");

		}

		if (requestCode == 22 && resultCode == RESULT_OK) {

			showGrantedCoinsDialog(1, "com");

		}

		if (requestCode == 23 && resultCode == RESULT_OK) {

			showGrantedCoinsDialog(1, "com");

		}

		if (requestCode == 24 && resultCode == RESULT_OK) {

			showGrantedCoinsDialog(1, "video");

		}

		if (requestCode == 13 && resultCode == RESULT_OK) {

			showEarnedCoinsDialog(1, "com");

		}

		if (requestCode == 14 && resultCode == RESULT_OK) {

			showEarnedCoinsDialog(1, "com");

		}

	}

	/**
	 * Runs when the rewarded ad closes: it reloads the ad, clears AdHelper and pays 20 coins
	 * through showGrantedCoinsDialog(2, "video"). Coins are paid here on close, while
	 * onUserRewarded does nothing.
	 */
	@Override
	public final void onAdHidden(final MaxAd ad) {
		// Pre-load the next ad.
		rewardedAd.loadAd();
		AdHelper.clear();
		showGrantedCoinsDialog(2, "video");
	}

	@Override
	public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
		// Retry with exponentially growing delays, capped at 64 seconds.
		adLoadFailures++;
		// Example: failure 1 waits 2 s, failure 3 waits 8 s, and failure 6 and every later one
		// waits 64 s. The retry runs WriteWordsUiRunnable code 0.
		long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadFailures)));

		new Handler().postDelayed(new WriteWordsUiRunnable(this, 0), delayMillis);
	}

	@Override
	public final void onBackPressed() {

		// panelOpen is 1 while the zoomed picture is shown. Back closes it first, and the screen is left
		// only on a later press. The "never1" (daily) and "never" (normal) preferences skip the
		// confirm dialog and go straight to Tamilgame or Stage1.
		if (panelOpen == 1) {

			zoomLayout.setVisibility(View.GONE);

			panelOpen = 0;

		} else {

			if (dailyFlag.equals("yes")) {

				// The daily confirm dialog: its checkbox is handled by WriteWordsCheckListener
				// code 1, and its cancel, yes and no views by DialogClickListener codes 3, 4 and
				// 5.
				if (prefs.getString("never1", "").equals("")) {

					Dialog d = new Dialog(this);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE);
					d.setContentView(R.layout.alert);
					d.setCancelable(false);
					TextView title = d.findViewById(R.id.title);

					title.setText("\u0ba4\u0b95\u0bb5\u0bb2\u0bcd");

					TextView cancel = (TextView) d.findViewById(R.id.cancel);
					TextView text = (TextView) d.findViewById(R.id.text);
					text.setText("\u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bc1 \u0bae\u0bc1\u0b9f\u0bbf\u0ba8\u0bcd\u0ba4\u0ba4\u0bc1, \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe?");

					TextView yes = (TextView) d.findViewById(R.id.yes);
					TextView no = (TextView) d.findViewById(R.id.no);

					CheckBox c = (CheckBox) d.findViewById(R.id.never);
					c.setOnCheckedChangeListener(new WriteWordsCheckListener(this, 1));
					cancel.setOnClickListener(new DialogClickListener(this, d, 3));
					yes.setOnClickListener(new DialogClickListener(this, d, 4));
					no.setOnClickListener(new DialogClickListener(this, d, 5));
					d.show();

				} else {

					// finish only schedules the close, so startActivity after it still runs and
					// Tamilgame opens.
					Intent intent = new Intent(writewords.this, Tamilgame.class);
					writewords.this.finish();
					startActivity(intent);

				}

			} else {

				if (prefs.getString("never", "").equals("")) {
					Dialog d = new Dialog(this);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE);
					d.setContentView(R.layout.alert);
					d.setCancelable(false);
					TextView cancel = (TextView) d.findViewById(R.id.cancel);
					TextView title = (TextView) d.findViewById(R.id.title);
					title.setText("\u0ba4\u0b95\u0bb5\u0bb2\u0bcd");
					TextView text = (TextView) d.findViewById(R.id.text);
					text.setText("\u0b87\u0ba8\u0bcd\u0ba4 \u0ba8\u0bbf\u0bb2\u0bc8\u0baf\u0bc8 \u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bc1 \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe?");

					TextView yes = (TextView) d.findViewById(R.id.yes);
					TextView no = (TextView) d.findViewById(R.id.no);

					CheckBox c = (CheckBox) d.findViewById(R.id.never);
					// The normal-mode dialog hides its checkbox, so this dialog never sets the
					// "never" flag. Codes 6, 7 and 8 handle its cancel, yes and no views.
					c.setVisibility(View.GONE);
					cancel.setOnClickListener(new DialogClickListener(this, d, 6));
					yes.setOnClickListener(new DialogClickListener(this, d, 7));
					no.setOnClickListener(new DialogClickListener(this, d, 8));

					if (!d.isShowing()) {
						d.show();
					}

				} else {

					Intent intent = new Intent(writewords.this, Stage1.class);
					writewords.this.finish();
					startActivity(intent);

				}
			}
		}
	}

	/**
	 * Binds the layout for category "ca", opens the databases and binds every view, sound and
	 * listener before the daily-coin check, because both setupPuzzle and the coin dialog use those
	 * views and the points table. Ads are set up last and only when a network is connected.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every preference key in this activity lives in this file.
		prefs = getSharedPreferences("", MODE_PRIVATE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// The extra's value replaces the "no" default whenever the intent carries any extras
			// at all.
			dailyFlag = extras.getString("daily_ok");

			dailyId = prefs.getString("daily_id", "");
			extras.getString("daily_back");

		}

		// The layout follows the category. With "ca" unset, the default "31" selects the first
		// layout.
		if (prefs.getString("ca", "31").equals("31")) {
			setContentView(R.layout.there_first);
		} else if (prefs.getString("ca", "32").equals("32")) {
			setContentView(R.layout.there_second);

		} else if (prefs.getString("ca", "33").equals("33")) {
			setContentView(R.layout.there_third);

		} else if (prefs.getString("ca", "34").equals("34")) {
			setContentView(R.layout.there_fourth);

		}

		zoomLayout = (LinearLayout) findViewById(R.id.img_zoom);

		findViewById(R.id.add);
		bottomLine = (LinearLayout) findViewById(R.id.line_bottom);
		// The points and datas tables are read and written through this handle.
		database = openOrCreateDatabase("tamilcross", MODE_PRIVATE, null);
		// Opens the "word" database, creating its file if needed, and closes it at once.
		openOrCreateDatabase("word", MODE_PRIVATE, null).close();

		// On API 28 and above the shared DbConfig name is set to "tamil.db" before
		// CrosswordDatabaseHelper is constructed below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			DbConfig.databaseName = "tamil.db";
		}

		dbHelper = new CrosswordDatabaseHelper(this);
		// Typeface.createFromAsset throws if the font file is missing from the assets.
		typeface = Typeface.createFromAsset(getAssets(), "TAMCH0BT.TTF");

		email = AdHelper.getEmail(activity);
		System.out.println("email ==============" + email);

		txtcoin = (TextView) findViewById(R.id.coin);
		scoreView = (TextView) findViewById(R.id.score);

		wordImage1 = (ImageView) findViewById(R.id.img1);
		wordImage2 = (ImageView) findViewById(R.id.img2);

		t2 = (TextView) findViewById(R.id.btna);
		t3 = (TextView) findViewById(R.id.btnb);
		t4 = (TextView) findViewById(R.id.btnc);
		t5 = (TextView) findViewById(R.id.btnd);
		t6 = (TextView) findViewById(R.id.btne);
		t7 = (TextView) findViewById(R.id.btng);
		t8 = (TextView) findViewById(R.id.btnh);
		t9 = (TextView) findViewById(R.id.btni);
		t10 = (TextView) findViewById(R.id.btnj);
		t11 = (TextView) findViewById(R.id.btnk);
		t12 = (TextView) findViewById(R.id.btnl);
		ed1 = (EditText) findViewById(R.id.eda);
		ed2 = (EditText) findViewById(R.id.edb);
		ed3 = (EditText) findViewById(R.id.edc);
		ed4 = (EditText) findViewById(R.id.edd);
		ed5 = (EditText) findViewById(R.id.ede);
		contentLayout = (RelativeLayout) findViewById(R.id.ll11);

		// ========================== Sounds///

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
		soundToggle = (ToggleButton) findViewById(R.id.sebtnsetting1);
		if (prefs.getString("sound", "").equals("yes")) {

			soundToggle.setChecked(true);

		} else {

			soundToggle.setChecked(false);

		}

		// The listener is attached after setChecked, so setting the starting state does not
		// trigger it.
		soundToggle.setOnCheckedChangeListener(new WriteWordsCheckListener(this, 0));

		// Freshly inflated boxes are empty unless the layout gives each one text, so the tile
		// listeners are normally attached here, each with its own code.
		if (ed5.getText().length() == 0 || ed4.getText().length() == 0 || ed3.getText().length() == 0 || ed2.getText().length() == 0 || ed1.getText().length() == 0) {

			t2.setOnClickListener(new WriteWordsClickListener2(this, 15));

			t3.setOnClickListener(new WriteWordsClickListener2(this, 16));

			t4.setOnClickListener(new WriteWordsClickListener2(this, 21));

			t5.setOnClickListener(new WriteWordsClickListener2(this, 23));

			t6.setOnClickListener(new WriteWordsClickListener2(this, 25));

			t7.setOnClickListener(new WriteWordsClickListener2(this, 26));

			t8.setOnClickListener(new WriteWordsClickListener2(this, 27));

			t9.setOnClickListener(new WriteWordsClickListener2(this, 28));

			t10.setOnClickListener(new WriteWordsClickListener2(this, 0));

			t11.setOnClickListener(new WriteWordsClickListener2(this, 1));

			t12.setOnClickListener(new WriteWordsClickListener2(this, 2));

		}

		// ========================================================//

		whatsappButton = (ImageButton) findViewById(R.id.btnwhatsapp);
		facebookButton = (ImageButton) findViewById(R.id.btnfacebook);

		whatsappButton.setOnClickListener(new WriteWordsClickListener2(this, 3));

		facebookButton.setOnClickListener(new WriteWordsClickListener2(this, 4));

		// Tapping a box goes to WriteWordsClickListener2, with codes 5 to 9 for ed1 to ed5.
		ed1.setOnClickListener(new WriteWordsClickListener2(this, 5));

		ed2.setOnClickListener(new WriteWordsClickListener2(this, 6));

		ed3.setOnClickListener(new WriteWordsClickListener2(this, 7));

		ed4.setOnClickListener(new WriteWordsClickListener2(this, 8));

		ed5.setOnClickListener(new WriteWordsClickListener2(this, 9));

		// Boxes stay hidden and disabled until setupPuzzle() shows them for a loaded puzzle.
		ed1.setVisibility(View.GONE);
		ed2.setVisibility(View.GONE);
		ed3.setVisibility(View.GONE);
		ed4.setVisibility(View.GONE);
		ed5.setVisibility(View.GONE);

		ed1.setEnabled(false);
		ed2.setEnabled(false);
		ed3.setEnabled(false);
		ed4.setEnabled(false);
		ed5.setEnabled(false);

		hintButton = (ImageButton) findViewById(R.id.hint);

		// ================================================================//

		Calendar cal = Calendar.getInstance();
		// The key "dd_coind" plus today's date in the device time zone marks the daily grant. It
		// is saved before the dialog, so reopening on the same day goes straight to setupPuzzle().
		// setupPuzzle() is not called on this path.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dateFormat.format(cal.getTime());

		if (prefs.getString("dd_coind" + today, "").equals("yes")) {

			System.out.println("######################assigns");
			setupPuzzle();

		} else {

			// first launch today: grant the daily coins
			saveString("dd_coind" + today, "yes", prefs);

			showEarnedCoinsDialog(10, "");

		}

		// Codes 10, 11 and 12 handle the hint button and the two pictures.
		hintButton.setOnClickListener(new WriteWordsClickListener2(this, 10));

		wordImage1.setOnClickListener(new WriteWordsClickListener2(this, 11));

		wordImage2.setOnClickListener(new WriteWordsClickListener2(this, 12));

		// ZoomTouchListener code 2 handles touches on the enlarged-picture panel.
		zoomLayout.setOnTouchListener(new ZoomTouchListener(this, 2));

		if (isNetworkConnected()) {

			// The mediation provider is set before the SDK is initialized, and SdkInitListener
			// receives the init callback.
			AppLovinSdk.getInstance(this).setMediationProvider("max");
			AppLovinSdk.initializeSdk(this, new SdkInitListener(this));

			// video ads block
			rewardedAd = MaxRewardedAd.getInstance(getResources().getString(R.string.Rewarded_Coins), this);
			// This activity is the listener, so the onAd callbacks below drive retries, reloading
			// and the coin payment.
			rewardedAd.setListener(this);
			rewardedAd.loadAd();
		}

	}

	/**
	 * Destroys any created ad objects, clears AdHelper and releases clickSound, buttonSound and
	 * wrongSound before super.onDestroy.
	 */
	@Override
	public final void onDestroy() {
		if (rewardedAd != null) {
			rewardedAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		AdHelper.clear();
		releaseSounds(clickSound, buttonSound, wrongSound);
		super.onDestroy();
	}

	/**
	 * Stores DatabaseHelper.actionName(pendingActionCode) under a fixed string key in the saved
	 * state.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("com.facebook.samples.hellofacebook:PendingAction", DatabaseHelper.actionName(pendingActionCode));
	}

	/**
	 * Adds level*10 to the score through ContentValues and leaves scoreView unchanged. The score
	 * is read only when a row exists and starts from 0 otherwise. An empty where clause makes
	 * update apply to every row, and with no row nothing is written. Example: level 5 on a score
	 * of 30 writes 80.
	 */
	public final void addCoinsToPoints(int level) {
		Cursor cs = database.rawQuery("select * from points ", null);
		cs.moveToFirst();

		int current = cs.getCount() != 0 ? cs.getInt(cs.getColumnIndexOrThrow("score")) : 0;
		cs.close();

		ContentValues values = new ContentValues();
		values.put("score", Integer.valueOf(level * 10 + current));
		database.update("points", values, "", null);
	}

	/**
	 * Shows the message as a short toast centred on the screen.
	 */
	public final void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// =============================Go Back To Board After
	// Reset========================//

	public final void clearAnswerBox(EditText box) {
		// Tapping a box first lifts the block that checkAnswer set, so after a wrong answer the
		// player corrects it by clearing boxes.
		enableLetterButtons();
		// Filled boxes get their normal background back, replacing the wrong-answer background,
		// while empty boxes keep theirs.
		if (DatabaseHelper.getTextLength(ed1) != 0) {
			ed1.setBackgroundResource(R.drawable.set_butt);
		}
		if (DatabaseHelper.getTextLength(ed2) != 0) {
			ed2.setBackgroundResource(R.drawable.set_butt);
		}
		if (DatabaseHelper.getTextLength(ed3) != 0) {
			ed3.setBackgroundResource(R.drawable.set_butt);
		}
		if (DatabaseHelper.getTextLength(ed4) != 0) {
			ed4.setBackgroundResource(R.drawable.set_butt);

		}
		if (DatabaseHelper.getTextLength(ed5) != 0) {
			ed5.setBackgroundResource(R.drawable.set_butt);

		}
		// Text goes back to black after the white that checkAnswer set.
		ed1.setTextColor(Color.BLACK);
		ed2.setTextColor(Color.BLACK);
		ed3.setTextColor(Color.BLACK);
		ed4.setTextColor(Color.BLACK);
		ed5.setTextColor(Color.BLACK);

		if (prefs.getString("sound", "").equals("yes")) {
			buttonSound.start();

		}

		// The tapped box gets the empty-box look even before the tile search below.
		box.setBackgroundResource(R.drawable.gradient_edt_default);

		// The tile whose tag equals the box's tag gets the letter back. Tags are unique per tile,
		// so at most one branch runs. An empty box matches none, and only its look changes.
		if (box.getTag().toString().equals(t2.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			// restoreLetter is given the tile, VISIBLE, the box and two empty strings. The tile is
			// then made clickable and the box disabled again.
			DatabaseHelper.restoreLetter(t2, View.VISIBLE, box, "", "");

			t2.setClickable(true);
			box.setEnabled(false);

		} else if (box.getTag().toString().equals(t3.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t3, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t3.setClickable(true);
		} else if (box.getTag().toString().equals(t4.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t4, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t4.setClickable(true);
		} else if (box.getTag().toString().equals(t5.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t5, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t5.setClickable(true);
		} else if (box.getTag().toString().equals(t6.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t6, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t6.setClickable(true);
		} else if (box.getTag().toString().equals(t7.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t7, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t7.setClickable(true);
		} else if (box.getTag().toString().equals(t8.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t8, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t8.setClickable(true);
		} else if (box.getTag().toString().equals(t9.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t9, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t9.setClickable(true);
		} else if (box.getTag().toString().equals(t10.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t10, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t10.setClickable(true);
		} else if (box.getTag().toString().equals(t11.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t11, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t11.setClickable(true);
		} else if (box.getTag().toString().equals(t12.getTag().toString()) && DatabaseHelper.getTextLength(box) != 0) {

			DatabaseHelper.restoreLetter(t12, View.VISIBLE, box, "", "");

			box.setEnabled(false);
			t12.setClickable(true);
		}

	}

	// ===============================Checking Input With Answer
	// ========================================//
	public final void checkAnswer() {

		// Checks only when all five boxes hold text; otherwise the panel is re-enabled for the
		// next tap. Each box must equal its answer part exactly and in order. A wrong answer
		// leaves the panel disabled until a box is tapped, because clearAnswerBox starts with
		// enableLetterButtons.
		String ans1 = ed1.getText().toString();
		String ans2 = ed2.getText().toString();
		String ans3 = ed3.getText().toString();
		String ans4 = ed4.getText().toString();
		String ans5 = ed5.getText().toString();

		if (ed1.length() > 0) {

			if (ed2.length() > 0) {

				if (ed3.length() > 0) {

					if (ed4.length() > 0) {

						if (ed5.length() > 0) {

							// From here the panel stays disabled whatever the result.
							disableLetterButtons();

							// Each box must equal its answer part exactly, position by position.
							// Example: with parts a,b,c,d,e, the boxes a,b,d,c,e fail at the third
							// test.
							if (answerLetters[0].equals(ans1)) {

								if (answerLetters[1].equals(ans2)) {

									if (answerLetters[2].equals(ans3)) {

										if (answerLetters[3].equals(ans4)) {

											if (answerLetters[4].equals(ans5)) {

												// Correct answer: the share buttons are blocked and
												// the boxes disabled until setupPuzzle runs again.
												facebookButton.setClickable(false);
												whatsappButton.setClickable(false);
												ed1.setEnabled(false);
												ed2.setEnabled(false);
												ed3.setEnabled(false);
												ed4.setEnabled(false);
												ed5.setEnabled(false);
												// set no background
												ed1.setBackgroundResource(0);
												ed2.setBackgroundResource(0);
												ed3.setBackgroundResource(0);
												ed4.setBackgroundResource(0);
												ed5.setBackgroundResource(0);
												// set white text color
												ed1.setTextColor(Color.WHITE);
												ed2.setTextColor(Color.WHITE);
												ed3.setTextColor(Color.WHITE);
												ed4.setTextColor(Color.WHITE);
												ed5.setTextColor(Color.WHITE);
												// mark the answer as correct
												ed1.setBackgroundResource(R.drawable.aawrite);
												ed2.setBackgroundResource(R.drawable.aawrite);
												ed3.setBackgroundResource(R.drawable.aawrite);
												ed4.setBackgroundResource(R.drawable.aawrite);
												ed5.setBackgroundResource(R.drawable.aawrite);
												disableLetterButtons();

												// The solve is stored twice: the daily or show flag
												// in maintable through dbHelper, and a log row in
												// datas through database.
												if (dailyFlag.equals("yes")) {

													ContentValues values = new ContentValues();
													values.put("daily", "1");

													// Sets daily='1' for this id, so setupPuzzle() will not
													// load it again.
													dbHelper.update2(values, "id='" + dailyId + "' ");

													ContentValues solvedRow = new ContentValues();
													String data = "" + dailyId;

													solvedRow.put("daily", data);

													// The datas row sets only the daily column, to the
													// id, and leaves the other columns to their
													// defaults.
													database.insert("datas", null, solvedRow);

												} else {

													ContentValues values = new ContentValues();
													values.put("show", "1");

													// Marks the row solved only within the current
													// category. setupPuzzle() then moves on to the next
													// show='0' row.
													dbHelper.update2(values, "cate='" + prefs.getString("ca", "") + "' and id='" + wordId + "'");

													ContentValues solvedRow = new ContentValues();
													String data = "" + wordId;

													solvedRow.put("normal", data);

													database.insert("datas", null, solvedRow);

												}

												// WriteWordsUiRunnable code 1 runs one second after
												// a correct answer.
												new Handler().postDelayed(new WriteWordsUiRunnable(this, 1), 1000);

											} else {

												// On any mismatch all five boxes shake, get the
												// wrong-answer background and white text, and the
												// error sound plays if sound is on. The same block
												// repeats for each of the five failing tests.
												Animation a = AnimationUtils.loadAnimation(this, R.anim.shake);
												ed1.startAnimation(a);
												ed2.startAnimation(a);
												ed3.startAnimation(a);
												ed4.startAnimation(a);
												ed5.startAnimation(a);

												// set no background
												ed1.setBackgroundResource(0);
												ed2.setBackgroundResource(0);
												ed3.setBackgroundResource(0);
												ed4.setBackgroundResource(0);
												ed5.setBackgroundResource(0);
												// mark the answer as wrong
												ed1.setBackgroundResource(R.drawable.aawrong);
												ed2.setBackgroundResource(R.drawable.aawrong);
												ed3.setBackgroundResource(R.drawable.aawrong);
												ed4.setBackgroundResource(R.drawable.aawrong);
												ed5.setBackgroundResource(R.drawable.aawrong);
												// set white text color
												ed1.setTextColor(Color.WHITE);
												ed2.setTextColor(Color.WHITE);
												ed3.setTextColor(Color.WHITE);
												ed4.setTextColor(Color.WHITE);
												ed5.setTextColor(Color.WHITE);

												if (prefs.getString("sound", "").equals("yes")) {
													wrongSound.start();
												}

											}

										} else {
											Animation a = AnimationUtils.loadAnimation(this, R.anim.shake);
											ed1.startAnimation(a);
											ed2.startAnimation(a);
											ed3.startAnimation(a);
											ed4.startAnimation(a);
											ed5.startAnimation(a);
											// set no background
											ed1.setBackgroundResource(0);
											ed2.setBackgroundResource(0);
											ed3.setBackgroundResource(0);
											ed4.setBackgroundResource(0);
											ed5.setBackgroundResource(0);
											// mark the answer as wrong
											ed1.setBackgroundResource(R.drawable.aawrong);
											ed2.setBackgroundResource(R.drawable.aawrong);
											ed3.setBackgroundResource(R.drawable.aawrong);
											ed4.setBackgroundResource(R.drawable.aawrong);
											ed5.setBackgroundResource(R.drawable.aawrong);
											// set white text color
											ed1.setTextColor(Color.WHITE);
											ed2.setTextColor(Color.WHITE);
											ed3.setTextColor(Color.WHITE);
											ed4.setTextColor(Color.WHITE);
											ed5.setTextColor(Color.WHITE);

											if (prefs.getString("sound", "").equals("yes")) {
												wrongSound.start();

											}
										}
									} else {
										Animation a = AnimationUtils.loadAnimation(this, R.anim.shake);
										ed1.startAnimation(a);
										ed2.startAnimation(a);
										ed3.startAnimation(a);
										ed4.startAnimation(a);
										ed5.startAnimation(a);
										// set no background
										ed1.setBackgroundResource(0);
										ed2.setBackgroundResource(0);
										ed3.setBackgroundResource(0);
										ed4.setBackgroundResource(0);
										ed5.setBackgroundResource(0);
										// mark the answer as wrong
										ed1.setBackgroundResource(R.drawable.aawrong);
										ed2.setBackgroundResource(R.drawable.aawrong);
										ed3.setBackgroundResource(R.drawable.aawrong);
										ed4.setBackgroundResource(R.drawable.aawrong);
										ed5.setBackgroundResource(R.drawable.aawrong);
										// set white text color
										ed1.setTextColor(Color.WHITE);
										ed2.setTextColor(Color.WHITE);
										ed3.setTextColor(Color.WHITE);
										ed4.setTextColor(Color.WHITE);
										ed5.setTextColor(Color.WHITE);
										if (prefs.getString("sound", "").equals("yes")) {
											wrongSound.start();
										}
									}
								} else {
									Animation a = AnimationUtils.loadAnimation(this, R.anim.shake);
									ed1.startAnimation(a);
									ed2.startAnimation(a);
									ed3.startAnimation(a);
									ed4.startAnimation(a);
									ed5.startAnimation(a);

									// set no background
									ed1.setBackgroundResource(0);
									ed2.setBackgroundResource(0);
									ed3.setBackgroundResource(0);
									ed4.setBackgroundResource(0);
									ed5.setBackgroundResource(0);

									// mark the answer as wrong
									ed1.setBackgroundResource(R.drawable.aawrong);
									ed2.setBackgroundResource(R.drawable.aawrong);
									ed3.setBackgroundResource(R.drawable.aawrong);
									ed4.setBackgroundResource(R.drawable.aawrong);
									ed5.setBackgroundResource(R.drawable.aawrong);

									// set white text color
									ed1.setTextColor(Color.WHITE);
									ed2.setTextColor(Color.WHITE);
									ed3.setTextColor(Color.WHITE);
									ed4.setTextColor(Color.WHITE);
									ed5.setTextColor(Color.WHITE);
									if (prefs.getString("sound", "").equals("yes")) {
										wrongSound.start();
									}
								}
							} else {
								Animation a = AnimationUtils.loadAnimation(this, R.anim.shake);
								ed1.startAnimation(a);
								ed2.startAnimation(a);
								ed3.startAnimation(a);
								ed4.startAnimation(a);
								ed5.startAnimation(a);

								// set no background
								ed1.setBackgroundResource(0);
								ed2.setBackgroundResource(0);
								ed3.setBackgroundResource(0);
								ed4.setBackgroundResource(0);
								ed5.setBackgroundResource(0);

								// mark the answer as wrong
								ed1.setBackgroundResource(R.drawable.aawrong);
								ed2.setBackgroundResource(R.drawable.aawrong);
								ed3.setBackgroundResource(R.drawable.aawrong);
								ed4.setBackgroundResource(R.drawable.aawrong);
								ed5.setBackgroundResource(R.drawable.aawrong);

								// set white text color
								ed1.setTextColor(Color.WHITE);
								ed2.setTextColor(Color.WHITE);
								ed3.setTextColor(Color.WHITE);
								ed4.setTextColor(Color.WHITE);
								ed5.setTextColor(Color.WHITE);
								if (prefs.getString("sound", "").equals("yes")) {
									wrongSound.start();
								}
							}
						} else {

							enableLetterButtons();
						}

					} else {

						enableLetterButtons();
					}
				} else {

					enableLetterButtons();
				}
			} else {

				enableLetterButtons();
			}
		} else {
			enableLetterButtons();
		}

	}

	@Override
	public final void onAdClicked(final MaxAd ad) {}

	/**
	 * A display failure only reloads the ad, and no coins are paid.
	 */
	@Override
	public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
		rewardedAd.loadAd();
	}

	@Override
	public final void onAdDisplayed(final MaxAd ad) {

	}

	/**
	 * Resets the failure count, so the next retry delay starts again at 2 s.
	 */
	@Override
	public final void onAdLoaded(final MaxAd ad) {
		adLoadFailures = 0;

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
	public final void onRewardedVideoCompleted(final MaxAd ad) {
	}

	@Override
	public final void onRewardedVideoStarted(final MaxAd ad) {
	}

	@Override
	public final void onUserRewarded(final MaxAd ad, final MaxReward reward) {}

}
