/*
 * Runs a letter puzzle screen. setupPuzzle loads one unsolved row from maintable, or the daily row
 * by dailyId, and splits its word field on commas into seven answers. setupLetters places those
 * seven plus four random decoys on eleven tiles, using one of five fixed maps. onLetterClicked
 * moves a tile's text and tag into the first empty visible box, and checkAnswer compares the boxes
 * once all seven are full, marking the row solved in the database on a match. Coins live in a
 * single-row points table that addCoinsAndRefresh, addCoins and addPoints read and rewrite, and
 * the rewarded-ad callbacks credit coins when an ad closes.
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
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import app.crossword.ui.ActionClickListener;
import app.crossword.ui.AnimVisibilityListener;
import app.crossword.ui.AnimatorStarter2;
import app.crossword.ui.CounterUpdateListener;
import app.crossword.ui.CrosswordDatabaseHelper;
import app.crossword.ui.DialogButtonClickListener;
import app.crossword.ui.InterstitialInitListener;
import app.crossword.ui.OptionToggleListener;
import app.crossword.ui.RetryDialogListener;
import app.crossword.ui.WriteWordsRunnable;
import app.crossword.ui.WriteWordsThreeClickListener;

import util.DatabaseHelper;

import runnable.DelayedTextRunnable;

import app.net.HttpUploadTask;

import app.dialogs.CoinsDialogButtonListener;

import config.DbConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Seven-box letter puzzle screen. Each puzzle row gives seven comma-separated answers and two
 * images. The player moves eleven letter tiles (seven answer letters plus four decoys) into the
 * boxes in order. A full, position-by-position match marks the row solved. The screen runs in
 * daily mode when dailyFlag is "yes", otherwise through the category stored under "ca".
 */
public class writewords_three extends Activity implements MaxRewardedAdListener {
	/**
	 * setupPuzzle resets both to 0 each time it loads a puzzle.
	 */
	public int firstHintBought, secondHintBought;
	/**
	 * The eleven letter tiles run from letterButton1 to letterButton12 with no sixth. setupPuzzle
	 * looks up coinView1 to coinView5 again on every load.
	 */
	public TextView scoreView,letterButton1,letterButton2, letterButton3, letterButton4, letterButton5, letterButton7, letterButton8, letterButton9 ,letterButton10, letterButton11,coin, letterButton12,coinView1,coinView2,coinView3,coinView4,coinView5;
	/**
	 * The seven answer boxes, filled strictly in order by onLetterClicked. Each box's tag records
	 * which tile its letter came from, and clearAnswerBox relies on that tag.
	 */
	public EditText answerBox1, answerBox2, answerBox3, answerBox4, answerBox5, answerBox6, answerBox7;

	public MaxRewardedAd rewardedAd;
	public MaxInterstitialAd interstitialAd;
	/**
	 * Counts consecutive rewarded-ad load failures and is the exponent of the retry delay in
	 * onAdLoadFailed. onAdLoaded puts it back to 0.
	 */
	public int adLoadFailures = 0;

	public CrosswordDatabaseHelper dbHelper;
	/**
	 * Opened in onCreate on the "tamilcross" database and used directly for the points table.
	 * dbHelper serves the maintable and datas queries instead.
	 */
	public SQLiteDatabase database;
	public SharedPreferences learnPrefs,prefs;

	/**
	 * setupPuzzle opens it and closes it at the end of the same call, after copying the values it
	 * needs into the fields below.
	 */
	public Cursor wordCursor;
	public int idColumn, showColumn, wordColumn;
	public int versionColumn, image1Column,image2Column;
	public String word, version,image1Name,image2Name;
	/**
	 * Id of the loaded row. In normal mode checkAnswer uses it to set show='1' and to log the
	 * solve in datas.
	 */
	public int wordId;
	public LinearLayout bottomLine, zoomLayout;
	public RelativeLayout contentLayout;
	/**
	 * onBackPressed treats 1 as the zoomed image panel being open: it hides the panel and resets
	 * this to 0 instead of leaving the screen.
	 */
	public int panelOpen = 0;
	/**
	 * onCreate replaces it with the "daily_ok" extra whenever the intent carries extras. Only the
	 * exact value "yes" selects daily mode in every check below.
	 */
	public String dailyFlag = "no";
	/**
	 * Each sound plays only when the "sound" pref is "yes". onDestroy hands clickSound,
	 * buttonSound and wrongSound to writewords.releaseSounds.
	 */
	public MediaPlayer clickSound,buttonSound,wrongSound,macSound,totalCoinSound;

	public ImageView wordImage1, wordImage2;
	public ImageButton whatsappButton;
	public ImageButton facebookButton;
	/**
	 * Pool for setupLetters, which draws one char at a time by random index. A few letters occur
	 * twice, so those come up more often as decoys.
	 */
	public final String tamilLetters = "அஆஇஈஉஊஎஏஐஒஓஔஎஏஊஈகஙசஞடநதணபமயரலவறழன";
	/**
	 * Holds the decoys as "*x". Only the first letterCount slots are set for each puzzle.
	 */
	public final String[] randomLetters = new String[100];
	/**
	 * setupLetters sets this to 4 before drawing, so seven answers plus four decoys make 11 tiles,
	 * one per letter button.
	 */
	public int letterCount;
	/**
	 * Gets the eleven split parts from setupLetters: indices 0 to 6 hold the answers and 7 to 10
	 * the decoys.
	 */
	public final String[] gridLetters = new String[100];
	/**
	 * The seven answers. Box n is checked against answerLetters[n-1].
	 */
	public final String[] answerLetters= new String[7];
	/**
	 * Passed to DatabaseHelper.actionName when the instance state is saved, so the stored value is
	 * the same on every save.
	 */
	public final int pendingActionCode = 1;
	/**
	 * Self reference, handed to AdHelper.getEmail in onCreate.
	 */
	public final writewords_three activity = this;
	/**
	 * Set to 1 only by showCoinsDialog's daily-bonus branch, the one taken when com is empty.
	 */
	public int bonusGranted = 0;
	/**
	 * Read from the "daily_id" pref. It is quoted into the maintable query in setupPuzzle and into
	 * the update and datas insert in checkAnswer.
	 */
	public String dailyId;
	public String email = "";
	public ToggleButton soundToggle;
	public ImageButton hintButton;

	/**
	 * Returns true when the package manager has info for packageName. NameNotFoundException is the
	 * only outcome reported as false.
	 */
	public final boolean isPackageInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Credits coins for returns from other screens. Any request code not listed, or any result
	 * other than RESULT_OK, leaves the score unchanged. The showCoinsDialog paths also refresh
	 * scoreView and the silent ones do not.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

			// Only RESULT_OK returns credit coins. Codes 13, 14 and 21 add 10 through showCoinsDialog,
			// and 22 and 23 add 10 through showCoinsDialogSilent.
			if (requestCode == 21 && resultCode == RESULT_OK) {
				// With com "com", showCoinsDialog takes its last branch: addCoinsAndRefresh(1)
				// adds 10, and the dialog counts up to 1 * 10 = 10.
				showCoinsDialog(1, "com");
			}
		if (requestCode == 22 && resultCode == RESULT_OK) {
			showCoinsDialogSilent(1, "com");
		}
		if (requestCode == 23 && resultCode == RESULT_OK) {
			showCoinsDialogSilent(1, "com");
		}
			if (requestCode == 13 && resultCode == RESULT_OK) {
				showCoinsDialog(1, "com");
			}
		if (requestCode == 14 && resultCode == RESULT_OK) {
			showCoinsDialog(1, "com");
		}



	}

	/**
	 * Inflates the layout for the current category, starts ads when online, and opens both
	 * databases. It then binds every view and listener and hides the answer boxes. Last, it either
	 * grants the once-a-day bonus or loads the first puzzle. setupPuzzle reads the views, dbHelper
	 * and database, so all of them are set before it can run.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		prefs = getSharedPreferences("", Context.MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		if(extras!=null) {
			// dailyFlag "yes" switches the whole screen to daily mode. Here dailyId is the daily puzzle's
			// id read from prefs and is used in SQL, not as a coin amount.
			dailyFlag = extras.getString("daily_ok");
			// Without extras, dailyId stays null and dailyFlag keeps "no", so the daily-only
			// branches that use dailyId are not taken.
			dailyId = prefs.getString("daily_id", "");
			extras.getString("daily_back");
		}
		// The "ca" pref picks the layout and defaults to "51". Only 51 to 54 have a layout here,
		// and each of them must supply every view id looked up below.
		String category = prefs.getString("ca","51");
		if(category.equals("51") ){
			setContentView(R.layout.five_first);
		}
		else if(category.equals("52")){
			setContentView(R.layout.five_second);
		}
		else if(category.equals("53")){
			setContentView(R.layout.five_third);
		}

		else if(category.equals("54")){
			setContentView(R.layout.five_four);
		}

		// Ads are set up only with an active network. Offline, rewardedAd stays null, which
		// onDestroy checks before destroying it.
		if (isOnline()) {
			AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
			AppLovinSdk.initializeSdk(this, new InterstitialInitListener(this));

			rewardedAd = MaxRewardedAd.getInstance(getResources().getString(R.string.Rewarded_Coins), this);
			rewardedAd.setListener(this);
			// Loading starts at once. This activity is the listener, so the outcome arrives at
			// onAdLoaded or onAdLoadFailed.
			rewardedAd.loadAd();
		}

		email = AdHelper.getEmail(activity);
		System.out.println("email ==============" + email);

		// Opens the database that holds the points table. The "word" database is opened and closed
		// at once, which creates its file if it is missing.
		database=openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
		openOrCreateDatabase("word",Context.MODE_PRIVATE, null).close();
		// Runs before dbHelper is constructed on the lines below.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			DbConfig.databaseName = "tamil.db";
		}
		dbHelper = new CrosswordDatabaseHelper(this);
		learnPrefs=getSharedPreferences("learn", Context.MODE_PRIVATE);
		learnPrefs.getString("difi", "");
		learnPrefs.getString("usname", "");
		learnPrefs.getString("usid", "");
		learnPrefs.edit();
		bottomLine = (LinearLayout) findViewById(R.id.line_bottom);
		LinearLayout add = (LinearLayout) findViewById(R.id.add);
		coin = (TextView) findViewById(R.id.coin);
		scoreView = (TextView) findViewById(R.id.score);
		zoomLayout = (LinearLayout) findViewById(R.id.img_zoom);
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
		answerBox7 = (EditText) findViewById(R.id.edg);

		contentLayout = (RelativeLayout) findViewById(R.id.ll11);

		clickSound=MediaPlayer.create(this, R.raw.button21);

		buttonSound=MediaPlayer.create(this, R.raw.button);

		wrongSound=MediaPlayer.create(this, R.raw.ers);

		macSound=MediaPlayer.create(this, R.raw.mac);

		totalCoinSound=MediaPlayer.create(this, R.raw.totcoisou);

		coinView1 = (TextView) findViewById(R.id.coin1);
		coinView2 = (TextView) findViewById(R.id.coin2);
		coinView3 = (TextView) findViewById(R.id.coin3);
		coinView4 = (TextView) findViewById(R.id.coin4);
		coinView5 = (TextView) findViewById(R.id.coin5);

		soundToggle = (ToggleButton) findViewById(R.id.sebtnsetting1);

		// The toggle starts from the "sound" pref. The listener set next handles later changes.
		if(prefs.getString("sound","").equals("yes")){
			soundToggle.setChecked(true);
		}
		else{
			soundToggle.setChecked(false);
		}
		soundToggle.setOnCheckedChangeListener(new OptionToggleListener(this, 0));


		// Listeners go on the tiles only if at least one box is empty. That holds at creation
		// whenever the layout leaves any box blank.
		if(answerBox7.getText().length() == 0 ||answerBox6.getText().length() == 0 ||answerBox5.getText().length() == 0
				||answerBox4.getText().length() == 0 ||answerBox3.getText().length() == 0
				||answerBox2.getText().length() == 0 ||answerBox1.getText().length() == 0) {

			letterButton1.setOnClickListener(new ActionClickListener(this, 18));
			letterButton2.setOnClickListener(new ActionClickListener(this, 23));
			letterButton3.setOnClickListener(new ActionClickListener(this, 24));
			letterButton4.setOnClickListener(new ActionClickListener(this, 28));
			letterButton5.setOnClickListener(new ActionClickListener(this, 29));
			// letterButton7 and letterButton8 get a WriteWordsThreeClickListener. The other tiles
			// get ActionClickListener codes.
			letterButton7.setOnClickListener(new WriteWordsThreeClickListener(this, 0));
			letterButton8.setOnClickListener(new WriteWordsThreeClickListener(this, 1));
			letterButton9.setOnClickListener(new ActionClickListener(this, 0));
			letterButton10.setOnClickListener(new ActionClickListener(this, 1));
			letterButton11.setOnClickListener(new ActionClickListener(this, 2));
			letterButton12.setOnClickListener(new ActionClickListener(this, 3));
		}

		whatsappButton = (ImageButton) findViewById(R.id.btnwhatsapp);
		facebookButton = (ImageButton) findViewById(R.id.btnfacebook);

		whatsappButton.setOnClickListener(new ActionClickListener(this, 4));
		facebookButton.setOnClickListener(new ActionClickListener(this, 5));
		// Boxes 1 to 7 get ActionClickListener codes 6 to 12 in order.
		answerBox1.setOnClickListener(new ActionClickListener(this, 6));

		answerBox2.setOnClickListener(new ActionClickListener(this, 7));

		answerBox3.setOnClickListener(new ActionClickListener(this, 8));
		answerBox4.setOnClickListener(new ActionClickListener(this, 9));
		answerBox5.setOnClickListener(new ActionClickListener(this, 10));
		answerBox6.setOnClickListener(new ActionClickListener(this, 11));
		answerBox7.setOnClickListener(new ActionClickListener(this, 12));
		// Boxes start hidden and disabled. setupPuzzle shows them once a puzzle is loaded.
		answerBox1.setVisibility(View.GONE);
		answerBox2.setVisibility(View.GONE);
		answerBox3.setVisibility(View.GONE);
		answerBox4.setVisibility(View.GONE);
		answerBox5.setVisibility(View.GONE);
		answerBox6.setVisibility(View.GONE);
		answerBox7.setVisibility(View.GONE);
		answerBox1.setEnabled(false);
		answerBox2.setEnabled(false);
		answerBox3.setEnabled(false);
		answerBox4.setEnabled(false);
		answerBox5.setEnabled(false);
		answerBox6.setEnabled(false);
		answerBox7.setEnabled(false);

		hintButton = (ImageButton) findViewById(R.id.hint);

		//-------------DAILY PUZZLE COIN-----------------
		Calendar c = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = dateFormat.format(c.getTime());
		// The key is "dd_coind" plus the local date as yyyy-MM-dd, so it changes each calendar
		// day. For example, one day's launches all read the same key, and the next day's first
		// launch finds it unset.
		String dailyCoins = prefs.getString("dd_coind"+formattedDate,"");

		if(!dailyCoins.equals("yes")){
			// The key is written with commit before the dialog shows. A recreated activity on the
			// same day therefore finds it set and skips the bonus.
			saveString("dd_coind"+formattedDate,"yes",prefs);
			// showCoinsDialog(10, "") credits 10 * 10 = 100 and sets bonusGranted. setupPuzzle is not called on
			// this path.
			showCoinsDialog(10,"");

		}
		else {
			// Later launches on the same day load the puzzle right away.
			setupPuzzle();
		}

		hintButton.setOnClickListener(new ActionClickListener(this, 13));
		wordImage1.setOnClickListener(new ActionClickListener(this, 14));
		wordImage2.setOnClickListener(new ActionClickListener(this, 15));
		zoomLayout.setOnTouchListener(new ZoomTouchListener(this, 3));
	}

	/**
	 * Writes one string pref with commit, which finishes the write before returning. Its success
	 * result is ignored.
	 */
	public static void saveString(String key, String value,SharedPreferences pref) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		edit.commit();
	}
	/**
	 * Same synchronous write for the no-hint counter. setupPuzzle acts only on the value 10.
	 */
	public static void saveNoHint(int value, SharedPreferences pref) {
		SharedPreferences.Editor edit1 = pref.edit();
		edit1.putInt("nohint", value);
		edit1.commit();
	}

	/**
	 * Returns true only when there is an active network and it reports connected.
	 * getActiveNetworkInfo gives null when no network is active.
	 */
	public final boolean isOnline() {
		ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the action name under a fixed key. pendingActionCode is final, so the same name
		// is saved every time.
		outState.putString("com.facebook.samples.hellofacebook:PendingAction", DatabaseHelper.actionName(pendingActionCode));
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}


	@Override
	public final void onBackPressed() {
		// Back first closes the zoomed image when panelOpen is 1. Otherwise it asks to confirm
		// leaving, unless the "never1" pref (daily) or "never" pref (normal) is set; then it goes
		// straight to Tamilgame or Stage3.
		if(panelOpen == 1){
			zoomLayout.setVisibility(View.GONE);
			panelOpen = 0;
		}
		else {
			if (dailyFlag.equals("yes")) {

				// An empty "never1" shows the prompt. This dialog's checkbox is wired to
				// OptionToggleListener code 1, while the normal-mode dialog below hides its
				// checkbox instead.
				if(prefs.getString("never1","").equals("")) {

					Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.alert);
					// Not cancelable, so back presses and outside taps do not dismiss it. Only the
					// wired views act on it.
					dialog.setCancelable(false);
					TextView title = (TextView) dialog.findViewById(R.id.title);
					title.setText("தகவல்");
					TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
					TextView txtview = (TextView) dialog.findViewById(R.id.text);
					txtview.setText("இன்றைய தினசரி விளையாட்டு முடிந்தது, தொடர்ந்து விளையாடுகிறீர்களா?");
					TextView text1 = (TextView) dialog.findViewById(R.id.yes);
					TextView text2 = (TextView) dialog.findViewById(R.id.no);
					CheckBox never = (CheckBox) dialog.findViewById(R.id.never);
					never.setOnCheckedChangeListener(new OptionToggleListener(this, 1));
					cancel.setOnClickListener(new DialogButtonClickListener(this, dialog, 3));

					text1.setOnClickListener(new DialogButtonClickListener(this, dialog, 4));

					text2.setOnClickListener(new DialogButtonClickListener(this, dialog, 5));

					dialog.show();
				}
				else{
					Intent intent = new Intent(this, Tamilgame.class);

					// Finishing this screen means back from Tamilgame does not return here.
					finish();
					startActivity(intent);

				}
			} else {
				if(prefs.getString("never","").equals("")) {
					Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.alert);
					dialog.setCancelable(false);
					TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
					TextView title = (TextView) dialog.findViewById(R.id.title);
					title.setText("தகவல்");
					TextView txtview = (TextView) dialog.findViewById(R.id.text);
					txtview.setText("இந்த நிலையை விட்டு வெளியேறுகிறீர்களா?");
					TextView text1 = (TextView) dialog.findViewById(R.id.yes);
					TextView text2 = (TextView) dialog.findViewById(R.id.no);
					CheckBox never = (CheckBox) dialog.findViewById(R.id.never);
					// The normal-mode prompt has no checkbox, so nothing in this dialog changes
					// "never".
					never.setVisibility(View.GONE);

					cancel.setOnClickListener(new DialogButtonClickListener(this, dialog, 6));

					text1.setOnClickListener(new DialogButtonClickListener(this, dialog, 7));

					text2.setOnClickListener(new DialogButtonClickListener(this, dialog, 8));

					dialog.show();
				}
				else {
					Intent intent = new Intent(this, Stage3.class);

					finish();
					startActivity(intent);

				}
			}
		}
	}

	/**
	 * Loads the next puzzle and resets the board. Daily mode asks for the row whose id is dailyId
	 * and whose daily is '0'. Normal mode asks for the lowest-id row with show='0' in the current
	 * category. When a row is found it fills the images, tiles and answers, grants a due no-hint
	 * bonus and checks category unlocks. When none is found it shows the end-of-daily or
	 * end-of-level dialog.
	 */
	public final void setupPuzzle(){
		hintButton.setVisibility(View.VISIBLE);
		facebookButton.setClickable(true);
		whatsappButton.setClickable(true);

		enableLetterButtons();

		firstHintBought = 0;
		secondHintBought = 0;

		contentLayout.setVisibility(View.INVISIBLE);
		coinView1=(TextView) findViewById(R.id.coin1);
		coinView2=(TextView) findViewById(R.id.coin2);
		coinView3=(TextView) findViewById(R.id.coin3);
		coinView4=(TextView) findViewById(R.id.coin4);
		coinView5=(TextView) findViewById(R.id.coin5);
		// Stops any animation left on bottomLine from the previous puzzle.
		bottomLine.clearAnimation();

		// Tags 1 to 12, skipping 6, pair each tile with the box it fills. onLetterClicked copies
		// the tag to the box and clearAnswerBox finds the source button by it, so the tags must stay
		// distinct.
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


		scoreView.setOnClickListener(new ActionClickListener(this, 16));

		// Progress label. Daily mode shows "1". Normal mode shows solved + 1 over the category
		// total, so 4 solved out of 20 gives "5/20".
		final TextView textView1a =(TextView)findViewById(R.id.textView1a);



		if(dailyFlag.equals("yes")) {

			// The row matches only while its daily column is '0'. checkAnswer sets it to '1' on a
			// solve, so a solved daily puzzle yields an empty cursor here.
			wordCursor = dbHelper.query("select * from maintable where daily='0' and id='"+dailyId+"'");

			textView1a.setText("1");
			// points is treated as a single row: only the first row's score is read and shown.
			Cursor pointsCursor = database.rawQuery("select * from points ", null);
			pointsCursor.moveToFirst();
			if (pointsCursor.getCount() != 0) {
				int score = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));
				DatabaseHelper.setTextWithNumber("", score, scoreView);

			} else {
				scoreView.setText("0");
			}
			pointsCursor.close();


		}
		else{
		// order by id asc limit 1 picks the lowest-id unsolved row, so puzzles are played in id
		// order within a category.
		wordCursor = dbHelper.query("select * from maintable where show='0' and cate='"+prefs.getString("ca","")+"' order by id asc limit 1");

		Cursor allRows=dbHelper.query("select * from maintable where cate= '"+ prefs.getString("ca","")+"'");
		allRows.moveToFirst();

		Cursor solvedRows=dbHelper.query("select * from maintable where cate= '"+ prefs.getString("ca","")+"' and show='1'");
		solvedRows.moveToFirst();

		// The count query counts rows whose show is '1', and the total query counts every row in
		// the category, solved or not.
		textView1a.setText((solvedRows.getCount()+1)+"/"+allRows.getCount());
		allRows.close();
		solvedRows.close();

		Cursor pointsCursor = database.rawQuery("select * from points ", null);

		pointsCursor.moveToFirst();

		if(pointsCursor.getCount() != 0)
		{
			int score = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));
			DatabaseHelper.setTextWithNumber("",score,scoreView);

		}
		else
		{
			scoreView.setText("0");
		}
		pointsCursor.close();

		}


		// An empty cursor means no unsolved row remains: the category is finished, or the daily
		// puzzle is already solved.
		if(wordCursor.getCount() != 0)
		{
			wordCursor.moveToFirst();
			// getColumnIndexOrThrow throws if the table lacks any of these columns, so every row
			// source must have id, word, show, ver, img1 and img2.
			idColumn    = wordCursor.getColumnIndexOrThrow("id");
			wordColumn = wordCursor.getColumnIndexOrThrow("word");
			showColumn= wordCursor.getColumnIndexOrThrow("show");
			versionColumn= wordCursor.getColumnIndexOrThrow("ver");
			image1Column = wordCursor.getColumnIndexOrThrow("img1");
			image2Column = wordCursor.getColumnIndexOrThrow("img2");

			word = wordCursor.getString(wordColumn);
			wordId =wordCursor.getInt(idColumn);
			wordCursor.getString(showColumn);
			version = wordCursor.getString(versionColumn);
			image1Name= wordCursor.getString(image1Column);
			image2Name= wordCursor.getString(image2Column);

			System.out.println("words   " + word);

			// setupLetters runs before answerLetters is filled below. Both split word the same way.
			setupLetters();

			// ver "1" means the images are bundled drawables looked up by name. Any other value
			// means .webp files in Brinoria/crossword under the app's external files directory.
			if (version.equals("1")) {

				// getIdentifier returns 0 when no drawable has that name.
				int image1Res = getResources().getIdentifier(image1Name, "drawable", getPackageName());
				wordImage1.setImageResource(image1Res);

				int image2Res = getResources().getIdentifier(image2Name, "drawable", getPackageName());
				wordImage2.setImageResource(image2Res);
			}

			else
			{
				System.out.println("==============name===" + image1Name);
				System.out.println("==============name===" + image2Name);

				File file1 = new File(getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image1Name + ".webp");
				File file2 = new File(getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image2Name + ".webp");

				// Both files must exist before either is shown. If one is missing, neither image
				// is set and the download prompt appears instead.
				if (file1.exists() && file2.exists()) {

					System.out.println("==============file exists===" + image1Name);
					System.out.println("==============file exists===" + image2Name);

					Bitmap bitmap1 = BitmapFactory.decodeFile(getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image1Name + ".webp");
					Resources res1 = getResources();
					BitmapDrawable bd1 = new BitmapDrawable(res1, bitmap1);
					wordImage1.setImageDrawable(bd1);

					Bitmap bitmap2 = BitmapFactory.decodeFile(getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + image2Name + ".webp");
					Resources res2 = getResources();
					BitmapDrawable bd2 = new BitmapDrawable(res2, bitmap2);
					wordImage2.setImageDrawable(bd2);

				} else {

					// Only a positive button is set, and RetryDialogListener code 1 handles it.
					AlertDialog.Builder adb = new AlertDialog.Builder(this);
					adb.setMessage("படங்கள் இல்லை பதிவிறக்கம் செய்யவேண்டுமா? ");
					adb.setPositiveButton("ஆம்", new RetryDialogListener(this, 1));
					adb.create();
					adb.show();
				}
			}

			// The no-hint bonus triggers only at exactly 10. showCoinsDialog(5, "extra") adds 5 * 10 =
			// 50, and the counter goes back to 0.
			int noHintCount=prefs.getInt("nohint",0);
			if(noHintCount==10){
				showCoinsDialog(5,"extra");
				saveNoHint(0,prefs);
			}

			// Unlock the next category once 15 puzzles of the current one are solved
			if (prefs.getString("ca", "51").equals("51") && prefs.getString("open52", "").equals("")) {
				// The open flag is written right after the dialog shows, so each unlock dialog
				// appears once. For example, in category 51 the first load that counts 15 rows
				// with show='1' shows it and stores open52.
				if (DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '51' and show='1'") >= 15) {
					showNextOpenDialog();
					saveString("open52", "52", prefs);
				}
			}
			// Each check passes its own default for "ca". When "ca" is unset, every default
			// matches its own test, so all four category tests pass and only the solved counts and
			// open flags decide.
			if (prefs.getString("ca", "52").equals("52") && prefs.getString("open53", "").equals("")) {
				if (DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '52' and show='1'") >= 15) {
					showNextOpenDialog();
					saveString("open53", "53", prefs);
				}
			}
			if (prefs.getString("ca", "53").equals("53") && prefs.getString("open54", "").equals("")) {
				if (DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '53' and show='1'") >= 15) {
					showNextOpenDialog();
					saveString("open54", "54", prefs);
				}
			}
			if (prefs.getString("ca", "54").equals("54") && prefs.getString("open61", "").equals("")) {
				if (DatabaseHelper.countRows(dbHelper, "select * from maintable where cate= '54' and show='1'") >= 15) {
					showNextOpenDialog();
					saveString("open61", "61", prefs);
				}
			}
			// Boxes are non-focusable and disabled, so they take no keyboard input.
			// onLetterClicked enables a box only as it fills it.
			answerBox1.setFocusable(false);
			answerBox2.setFocusable(false);
			answerBox3.setFocusable(false);
			answerBox4.setFocusable(false);
			answerBox5.setFocusable(false);
			answerBox6.setFocusable(false);
			answerBox7.setFocusable(false);
			answerBox1.setEnabled(false);
			answerBox2.setEnabled(false);
			answerBox3.setEnabled(false);
			answerBox4.setEnabled(false);
			answerBox5.setEnabled(false);
			answerBox6.setEnabled(false);
			answerBox7.setEnabled(false);
			// Empty text matters for two checks. onLetterClicked picks the next box by empty text,
			// and checkAnswer waits until all seven are non-empty.
			answerBox1.setText("");
			answerBox2.setText("");
			answerBox3.setText("");
			answerBox4.setText("");
			answerBox5.setText("");
			answerBox6.setText("");
			answerBox7.setText("");
			answerBox1.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox2.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox3.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox4.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox5.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox6.setBackgroundResource(R.drawable.gradient_edt_default);
			answerBox7.setBackgroundResource(R.drawable.gradient_edt_default);
			bottomLine.setBackgroundResource(0);
			// Every tile is shown again, since onLetterClicked hid the used ones during the
			// previous puzzle.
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
			answerBox7.setTextColor(Color.BLACK);

			// Tiles and boxes go back to their default backgrounds, undoing the solved or wrong
			// look that checkAnswer left.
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

			// Same split as setupLetters. Only the first seven parts are used.
			String[] answers = word.split("\\,");

			// The word field must have at least seven comma-separated parts. setupLetters above
			// already indexes part 6.
			answerLetters[0]=answers[0];
			answerLetters[1]=answers[1];
			answerLetters[2]=answers[2];
			answerLetters[3]=answers[3];
			answerLetters[4]=answers[4];
			answerLetters[5]=answers[5];
			answerLetters[6]=answers[6];


			// The boxes become visible only here, and that is what lets onLetterClicked start
			// placing letters.
			answerBox1.setVisibility(View.VISIBLE);
			answerBox2.setVisibility(View.VISIBLE);
			answerBox3.setVisibility(View.VISIBLE);
			answerBox4.setVisibility(View.VISIBLE);
			answerBox5.setVisibility(View.VISIBLE);
			answerBox6.setVisibility(View.VISIBLE);
			answerBox7.setVisibility(View.VISIBLE);

		}
		else
		{
			// The daily puzzle is already solved. The diamain dialog uses
			// DialogButtonClickListener codes 0 and 1.
			if(dailyFlag.equals("yes")) {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.diamain);
				dialog.setCancelable(false);

				TextView title = (TextView) dialog.findViewById(R.id.title);
				title.setText("தினசரி விளையாட்டு");
				TextView txt = (TextView) dialog.findViewById(R.id.text);
				txt.setText("இன்றைய தினசரி விளையாட்டு முடிந்தது மேலும் தொடர்ந்து விளையாடுகிறீர்களா? ");

				TextView text1 = (TextView) dialog.findViewById(R.id.maindiayes);
				TextView text2 = (TextView) dialog.findViewById(R.id.maindiano);

				text1.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
				text2.setOnClickListener(new DialogButtonClickListener(this, dialog, 1));

				dialog.show();
			}
			else{
				// Category finished. A due no-hint bonus comes first, and the finished-level
				// dialog shows only on a call where no bonus is due.
				int noHintCount=prefs.getInt("nohint",0);
				if(noHintCount==10){
					showCoinsDialog(5,"extra");
					saveNoHint(0,prefs);
				}
				else {
					textView1a.setText("");

					Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.diayes);
					dialog.setCancelable(false);


					TextView title = (TextView) dialog.findViewById(R.id.title);
					title.setText("தகவல் ");
					TextView txt = (TextView) dialog.findViewById(R.id.text);
					txt.setText("இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது, தொடர்ந்து அடுத்த நிலையை விளையாடுகிறீர்களா?  ");


					TextView text1 = (TextView) dialog.findViewById(R.id.yes);
					TextView text2 = (TextView) dialog.findViewById(R.id.no);
					// The yes view gets one label and the no view the other. The listeners follow
					// the views: ActionClickListener 17 on yes and DialogButtonClickListener 2 on
					// no.
					text1.setText("இல்லை");
					text2.setText("அடுத்த நிலைக்கு ");

					text1.setOnClickListener(new ActionClickListener(this, 17));
					text2.setOnClickListener(new DialogButtonClickListener(this, dialog, 2));

					dialog.show();
				}
			}
		}
		// Closed on both paths, found or not. Everything needed later has been copied to fields.
		wordCursor.close();
	}

	/**
	 * Makes both images and all eleven tiles clickable again. Used tiles stay invisible, and
	 * invisible views receive no touches, so they still cannot be tapped.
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
	 * Builds the eleven tile texts for word. It joins the seven answers with "*", appends four
	 * "*x" decoys, and splits on "*" again. Then it hands the parts to the tiles through one of
	 * five fixed maps chosen at random.
	 */
	public final void setupLetters(){
		String joined="";
		letterCount = 4;
		int length=tamilLetters.length();

		String[] answer = word.split("\\,");

		int partCount=answer.length;

		 // Example: word "a,b,c,d,e,f,g" gives joined "a*b*c*d*e*f*g" before any decoys.
		 joined= answer[0]+"*"+answer[1]+"*"+answer[2]+"*"+answer[3]+"*"+answer[4]+"*"+answer[5]+"*"+answer[6];
		System.out.println("lenth   : "+partCount);
		System.out.println("1   : "+answer[0]);
		System.out.println("2   : "+answer[1]);
		System.out.println("3   : "+answer[2]);
		System.out.println("4   : "+answer[3]);
		System.out.println("5   : "+answer[4]);
		System.out.println("6   : "+answer[5]);
		System.out.println("7   : "+answer[6]);

		String letter ="";

		Random random = new Random();
		int rndIndex;

		System.out.println("wrd : "+ word);

		// Add decoy letters; a letter found in every answer word is drawn again
		for (int i = 0; i < letterCount; i++) {
			rndIndex = random.nextInt(length);
			letter = "" +tamilLetters.charAt(rndIndex);
			System.out.println("Str : "+ letter);
			// A letter is redrawn only when all seven answers contain it. A decoy can still match
			// some answers, and two decoys can be the same letter.
			if((answer[0].contains(letter))&&(answer[1].contains(letter))&&(answer[2].contains(letter))&&(answer[3].contains(letter))&&(answer[4].contains(letter))&&(answer[5].contains(letter))&&(answer[6].contains(letter))){
				i--;
				System.out.println("Skipped LETTER : "+ letter);
				continue;
			}
			else {
				System.out.println("RANDOM LETTER : "+ letter);
			}
			// The "*" prefix keeps each decoy a separate part after the split.
			String decoy = "*"+letter;

			randomLetters[i] = decoy;

			joined+=randomLetters[i];
		}
		System.out.println(joined + " "+ joined.length());
		// Example: answers a to g with decoys p, q, r and s give "a*b*c*d*e*f*g*p*q*r*s". That
		// splits into 11 parts, and parts[7] to parts[10] are the decoys.
		String[] parts = joined.split("\\*");
		// nextInt(5) returns 0 to 4, so after the increment rand is 1 to 5.
		int rand = new Random().nextInt(5);

		 rand+=1;

		if(rand ==1){

			// Each branch is a fixed map from split index to button. Here the first answer, index
			// 0, lands on letterButton9 and the decoy at index 10 on letterButton11. All eleven indices 0 to 10 must
			// be covered, one per button, or a button keeps the previous puzzle's text.
			for (int i = 0; i < parts.length; i++) {
				// gridLetters keeps the tiles in split order, not screen order.
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==1){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==9){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==8){
					letterButton3.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton4.setText(gridLetters[i]);
				}
				if(i==4){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==7){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==5){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==0){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton11.setText(gridLetters[i]);
				}
			}

		}
		else if(rand ==2){
			// Map 2 puts answer index 0 on letterButton9, index 1 on letterButton11, and decoy
			// index 10 on letterButton12.
			for (int i = 0; i < parts.length; i++) {
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==5){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==8){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton3.setText(gridLetters[i]);
				}

				if(i==9){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton4.setText(gridLetters[i]);
				}
				if(i==4){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==7){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==0){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==1){
					letterButton11.setText(gridLetters[i]);
				}


			}
		}

		else if(rand ==3){
			// Map 3 puts answer index 0 on letterButton7, index 3 on letterButton11, and decoy
			// index 10 on letterButton12.
			for (int i = 0; i < parts.length; i++) {
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==9){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==1){
					letterButton4.setText(gridLetters[i]);
				}

				if(i==8){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==4){
					letterButton3.setText(gridLetters[i]);
				}
				if(i==0){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==7){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==5){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton11.setText(gridLetters[i]);
				}
			}
		}

		else if(rand ==4){
			// Map 4 puts answer index 0 on letterButton10, index 3 on letterButton9, and decoy
			// index 10 on letterButton7.
			for (int i = 0; i < parts.length; i++) {
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==4){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton3.setText(gridLetters[i]);
				}
				if(i==8){
					letterButton4.setText(gridLetters[i]);
				}

				if(i==9){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==1){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==0){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==7){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==5){
					letterButton11.setText(gridLetters[i]);
				}
			}
		}

		else if(rand ==5){
			// Map 5 puts answer index 0 on letterButton2, index 1 on letterButton5, and decoy
			// index 10 on letterButton8.
			for (int i = 0; i < parts.length; i++) {
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==8){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==0){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==9){
					letterButton3.setText(gridLetters[i]);
				}

				if(i==1){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==5){
					letterButton4.setText(gridLetters[i]);
				}
				if(i==7){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==4){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton11.setText(gridLetters[i]);
				}
			}
		}

		else if(rand ==6){
			for (int i = 0; i < parts.length; i++) {
				gridLetters[i] = parts[i];
				System.out.println("AA:  "+ gridLetters[i]);

				if(i==7){
					letterButton1.setText(gridLetters[i]);
				}
				if(i==1){
					letterButton2.setText(gridLetters[i]);
				}
				if(i==5){
					letterButton3.setText(gridLetters[i]);
				}

				if(i==0){
					letterButton5.setText(gridLetters[i]);
				}
				if(i==9){
					letterButton4.setText(gridLetters[i]);
				}
				if(i==3){
					letterButton7.setText(gridLetters[i]);
				}
				if(i==6){
					letterButton8.setText(gridLetters[i]);
				}
				if(i==2){
					letterButton9.setText(gridLetters[i]);
				}
				if(i==4){
					letterButton10.setText(gridLetters[i]);
				}
				if(i==10){
					letterButton12.setText(gridLetters[i]);
				}
				if(i==8){
					letterButton11.setText(gridLetters[i]);
				}
			}
		}

	}

	@Override
	public final void onAdClicked(MaxAd maxAd) {

	}

	@Override
	public final void onAdLoaded(MaxAd maxAd) {
		// After a successful load, the next failure waits 2 s again.
		adLoadFailures = 0;

	}

	@Override
	public final void onAdDisplayed(MaxAd maxAd) {

	}

	@Override
	public final void onAdHidden(MaxAd maxAd) {
		// Coins are credited when the ad closes, through showCoinsDialogSilent(2, "video"), which adds 2
		// * 10 = 20 to the score. onUserRewarded does nothing. The reload comes first so a new ad
		// is loading while the dialog shows.
		rewardedAd.loadAd();
		AdHelper.clear();
		showCoinsDialogSilent(2, "video");
	}



	@Override
	public final void onAdLoadFailed(String s, MaxError maxError) {
		// onAdLoaded resets adLoadFailures, so retry delays grow only across consecutive failures: 2
		// s after the first, 4 s after the second, 8 s after the third, and 64 s from the sixth
		// on.
		adLoadFailures++;

		// Retry with exponential backoff, capped at 64 seconds
		long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadFailures)));

		new Handler().postDelayed(new WriteWordsRunnable(this, 0), delayMillis);
	}

	@Override
	public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
		// A failed show triggers an immediate reload and leaves adLoadFailures unchanged.
		rewardedAd.loadAd();
	}

	@Override
	public final void onRewardedVideoStarted(MaxAd maxAd) {

	}

	@Override
	public final void onRewardedVideoCompleted(MaxAd maxAd) {

	}

	@Override
	public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

	}

	@Override
	public final void onDestroy() {
		if (rewardedAd != null) {
			rewardedAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		AdHelper.clear();
		writewords.releaseSounds(clickSound, buttonSound, wrongSound);
		super.onDestroy();
	}

	/**
	 * Blocks taps on both images and every tile while a letter is placed and after a full check.
	 * checkAnswer calls enableLetterButtons again while any box is still empty.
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
	 * Tiles are disabled first, so a quick second tap cannot land while this one is placed. If no
	 * box is both empty and visible, no branch runs and the tiles stay disabled.
	 */
	public final void onLetterClicked(TextView clickedButton) {
		disableLetterButtons();
		if(prefs.getString("sound","").equals("yes")) {
			clickSound.start();
		}

		// Fills the first empty, visible box, from answerBox1 through answerBox7. Boxes stay hidden
		// until setupPuzzle has a puzzle, so a tap with no puzzle places nothing.
		if (answerBox1.getText().length() == 0 && answerBox1.getVisibility() == View.VISIBLE) {

			// Each branch below repeats the same five steps: copy the tag, enable the box, copy
			// the text, hide the tile and set the filled background. Only the target box changes.
			answerBox1.setTag(clickedButton.getTag());
			answerBox1.setEnabled(true);
			answerBox1.setText(clickedButton.getText());
			clickedButton.setVisibility(View.INVISIBLE);
			answerBox1.setBackgroundResource(R.drawable.set_butt);

			// checkAnswer runs after every placement, not only the seventh, so it is also what
			// re-enables the tiles between letters.
			checkAnswer();
		} else if (answerBox2.getText().length() == 0 && answerBox2.getVisibility() == View.VISIBLE) {

			answerBox2.setTag(clickedButton.getTag());
			answerBox2.setEnabled(true);
			answerBox2.setText(clickedButton.getText());
			answerBox2.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();

		} else if (answerBox3.getText().length() == 0 && answerBox3.getVisibility() == View.VISIBLE) {

			answerBox3.setTag(clickedButton.getTag());
			answerBox3.setEnabled(true);
			answerBox3.setText(clickedButton.getText());
			answerBox3.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox4.getText().length() == 0 && answerBox4.getVisibility() == View.VISIBLE) {

			answerBox4.setTag(clickedButton.getTag());
			answerBox4.setEnabled(true);
			answerBox4.setText(clickedButton.getText());
			answerBox4.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox5.getText().length() == 0 && answerBox5.getVisibility() == View.VISIBLE) {

			answerBox5.setTag(clickedButton.getTag());
			answerBox5.setEnabled(true);
			answerBox5.setText(clickedButton.getText());
			answerBox5.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox6.getText().length() == 0 && answerBox6.getVisibility() == View.VISIBLE) {

			answerBox6.setTag(clickedButton.getTag());
			answerBox6.setEnabled(true);
			answerBox6.setText(clickedButton.getText());
			answerBox6.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();
		} else if (answerBox7.getText().length() == 0 && answerBox7.getVisibility() == View.VISIBLE) {

			answerBox7.setTag(clickedButton.getTag());
			answerBox7.setEnabled(true);
			answerBox7.setText(clickedButton.getText());
			answerBox7.setBackgroundResource(R.drawable.set_butt);
			clickedButton.setVisibility(View.INVISIBLE);
			checkAnswer();
		}
	}

	/**
	 * Reads all seven boxes and acts only when every box has text. A match locks the board, stores
	 * the solve and posts the follow-up runnable. A mismatch shakes the boxes and marks them
	 * wrong. Anything less than full re-enables the tiles.
	 */
	public final void checkAnswer() {
		String wordObtain1 = "", wordObtain2 = "", wordObtain3 = "", wordObtain4 = "", wordObtain5 = "", wordObtain6 = "", wordObtain7 = "";
		wordObtain1 = answerBox1.getText().toString();
		wordObtain2 = answerBox2.getText().toString();
		wordObtain3 = answerBox3.getText().toString();
		wordObtain4 = answerBox4.getText().toString();
		wordObtain5 = answerBox5.getText().toString();
		wordObtain6 = answerBox6.getText().toString();
		wordObtain7 = answerBox7.getText().toString();

		// The comparison waits until every box has text. After a full check, right or wrong, the
		// tiles stay disabled and come back only through clearAnswerBox or the next setupPuzzle.
		if (answerBox1.length() > 0 && answerBox2.length() > 0 && answerBox3.length() > 0 && answerBox4.length() > 0 && answerBox5.length() > 0 && answerBox6.length() > 0 && answerBox7.length() > 0) {
			disableLetterButtons();

			// Box n must equal answerLetters[n-1] exactly. The same letters in another order count as
			// wrong.
			if (answerLetters[0].equals(wordObtain1) && answerLetters[1].equals(wordObtain2) && answerLetters[2].equals(wordObtain3) && answerLetters[3].equals(wordObtain4) && answerLetters[4].equals(wordObtain5)
					&& answerLetters[5].equals(wordObtain6) && answerLetters[6].equals(wordObtain7)) {

				// The share buttons stay unclickable until the next setupPuzzle makes them
				// clickable again.
				facebookButton.setClickable(false);
				whatsappButton.setClickable(false);

				answerBox1.setEnabled(false);
				answerBox2.setEnabled(false);
				answerBox3.setEnabled(false);
				answerBox4.setEnabled(false);
				answerBox5.setEnabled(false);
				answerBox6.setEnabled(false);
				answerBox7.setEnabled(false);
				answerBox1.setTextColor(Color.WHITE);
				answerBox2.setTextColor(Color.WHITE);
				answerBox3.setTextColor(Color.WHITE);
				answerBox4.setTextColor(Color.WHITE);
				answerBox5.setTextColor(Color.WHITE);
				answerBox6.setTextColor(Color.WHITE);
				answerBox7.setTextColor(Color.WHITE);

				answerBox1.setBackgroundResource(0);
				answerBox2.setBackgroundResource(0);
				answerBox3.setBackgroundResource(0);
				answerBox4.setBackgroundResource(0);
				answerBox5.setBackgroundResource(0);
				answerBox6.setBackgroundResource(0);
				answerBox7.setBackgroundResource(0);
				answerBox1.setBackgroundResource(R.drawable.aawrite);
				answerBox2.setBackgroundResource(R.drawable.aawrite);
				answerBox3.setBackgroundResource(R.drawable.aawrite);
				answerBox4.setBackgroundResource(R.drawable.aawrite);
				answerBox5.setBackgroundResource(R.drawable.aawrite);
				answerBox6.setBackgroundResource(R.drawable.aawrite);
				answerBox7.setBackgroundResource(R.drawable.aawrite);

				disableLetterButtons();

				// Daily mode marks the row by the id held in dailyId and logs it in datas under
				// "daily". Normal mode sets show='1' for this category and id, which drops the row
				// from the next show='0' query, and logs it under "normal".
				if(dailyFlag.equals("yes")){

					ContentValues cv_2 = new ContentValues();

					cv_2.put("daily", "1");

					// update2 gets the values and a where clause built from dailyId. The datas row
					// stores that id under the "daily" column.
					dbHelper.update2(cv_2, "id='" + dailyId + "' ");

					ContentValues cv_1 = new ContentValues();
					cv_1.put("daily", "" + dailyId);
					SQLiteDatabase db_2 = dbHelper.getReadableDatabase();


					db_2.insert("datas", null, cv_1);
				}
				else
				{

					ContentValues cv_2 = new ContentValues();

					cv_2.put("show", "1");

					// Example: category "51" and wordId 7 give the clause cate='51' and id='7'.
					dbHelper.update2(cv_2, "cate='" + prefs.getString("ca", "") + "' and id='" + wordId + "' ");

					ContentValues cv_1 = new ContentValues();
					cv_1.put("normal", "" + wordId);
					SQLiteDatabase db_2 = dbHelper.getReadableDatabase();


					db_2.insert("datas", null, cv_1);
				}
				// WriteWordsRunnable code 1 fires after 1000 ms, so the solved colors stay on
				// screen for a second while the tiles remain disabled.
				new Handler().postDelayed(new WriteWordsRunnable(this, 1), 1000);
			} else {

				// On a wrong answer the letters stay in their boxes. The player takes them back
				// one at a time through clearAnswerBox, which also re-enables the tiles.
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

				answerBox1.startAnimation(shake);
				answerBox2.startAnimation(shake);
				answerBox3.startAnimation(shake);
				answerBox4.startAnimation(shake);
				answerBox5.startAnimation(shake);
				answerBox6.startAnimation(shake);
				answerBox7.startAnimation(shake);

				answerBox1.setBackgroundResource(0);
				answerBox2.setBackgroundResource(0);
				answerBox3.setBackgroundResource(0);
				answerBox4.setBackgroundResource(0);
				answerBox5.setBackgroundResource(0);
				answerBox6.setBackgroundResource(0);
				answerBox7.setBackgroundResource(0);
				answerBox1.setBackgroundResource(R.drawable.aawrong);
				answerBox2.setBackgroundResource(R.drawable.aawrong);
				answerBox3.setBackgroundResource(R.drawable.aawrong);
				answerBox4.setBackgroundResource(R.drawable.aawrong);
				answerBox5.setBackgroundResource(R.drawable.aawrong);
				answerBox7.setBackgroundResource(R.drawable.aawrong);
				answerBox6.setBackgroundResource(R.drawable.aawrong);
				answerBox1.setTextColor(Color.WHITE);
				answerBox2.setTextColor(Color.WHITE);
				answerBox3.setTextColor(Color.WHITE);
				answerBox4.setTextColor(Color.WHITE);
				answerBox5.setTextColor(Color.WHITE);
				answerBox6.setTextColor(Color.WHITE);
				answerBox7.setTextColor(Color.WHITE);
				if(prefs.getString("sound","").equals("yes")) {
					wrongSound.start();
				}
			}
		} else {
			// Not all boxes are full yet, so the tiles become tappable again for the next letter.
			enableLetterButtons();
		}
	}

	/**
	 * Returns one box's letter to its tile. First, every filled box goes back to set_butt with
	 * black text, undoing checkAnswer's wrong-answer look. Then the tile whose tag equals the
	 * box's tag goes to DatabaseHelper.restoreLetter with the box. The box is disabled and that
	 * tile made clickable.
	 */
	public final void clearAnswerBox(EditText clickedbox) {
		enableLetterButtons();
		if (DatabaseHelper.getTextLength(answerBox1) != 0){
			answerBox1.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox2) != 0){
			answerBox2.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox3) != 0){
			answerBox3.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox4) != 0){
			answerBox4.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox5) != 0){
			answerBox5.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox6) != 0){
			answerBox6.setBackgroundResource(R.drawable.set_butt);}
		if (DatabaseHelper.getTextLength(answerBox7) != 0){
			answerBox7.setBackgroundResource(R.drawable.set_butt);}
		answerBox1.setTextColor(Color.BLACK);
		answerBox2.setTextColor(Color.BLACK);
		answerBox3.setTextColor(Color.BLACK);
		answerBox4.setTextColor(Color.BLACK);
		answerBox5.setTextColor(Color.BLACK);
		answerBox6.setTextColor(Color.BLACK);
		answerBox7.setTextColor(Color.BLACK);
		if(prefs.getString("sound","").equals("yes")) {
			buttonSound.start();
		}
		clickedbox.setBackgroundResource(R.drawable.gradient_edt_default);
		// Tags are compared with equals. For example, if answerBox3 holds the letter from
		// letterButton10, its tag is "10", and only the letterButton10 branch acts.
		if (clickedbox.getTag().equals(letterButton1.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton1, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton1.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton2.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton2, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton2.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton3.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton3, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton3.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton4.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton4, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton4.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton5.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton5, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton5.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton7.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton7, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton7.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton8.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton8, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton8.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton9.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton9, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton9.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton10.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton10, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton10.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton11.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton11, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton11.setClickable(true);
		} else if (clickedbox.getTag().equals(letterButton12.getTag()) && !(clickedbox.getText().length() == 0)) {
			DatabaseHelper.restoreLetter(letterButton12, 0, clickedbox, "", "");
			clickedbox.setEnabled(false);
			letterButton12.setClickable(true);
		}
	}

	/**
	 * Adds a fixed 4 to the stored score and returns the value read back. For example, 120 becomes
	 * 124. With an empty table the score starts at 0, nothing is inserted, and 0 is returned.
	 */
	public final int addPoints() {
		Cursor pointsCursor = database.rawQuery("select * from points ", null);
		int score = 0;
		if (pointsCursor.getCount() != 0) {
			pointsCursor.moveToFirst();
			score = pointsCursor.getInt(pointsCursor.getColumnIndexOrThrow("score"));
		}
		pointsCursor.close();

		int show_val = 4;

		ContentValues cv = new ContentValues();

		// Example: score 37 stores 37 + 4 = 41.
		int test = score + show_val;
		cv.put("score", test);
		database.update("points", cv, "", null);
		int score1 = 0;

		Cursor updatedCursor = database.rawQuery("select * from points ", null);
		if (updatedCursor.getCount() != 0) {
			updatedCursor.moveToFirst();
			score1 = updatedCursor.getInt(updatedCursor.getColumnIndexOrThrow("score"));
		}
		updatedCursor.close();
		return score1;
	}

	public final void showToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
	}

	/**
	 * Shows the alert layout with a note title and message. Its checkbox uses OptionToggleListener
	 * code 2, and its three views use DialogButtonClickListener codes 14 to 16.
	 */
	public final void showNoteDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		dialog.setCancelable(false);

		TextView btnno = (TextView) dialog.findViewById(R.id.cancel);

		TextView txtview = (TextView) dialog.findViewById(R.id.text);
		txtview.setText("உங்களிடம் போதிய நாணயங்கள் இல்லை, கூடுதல் நாணயங்கள் பெற உங்கள் நண்பர்களுக்கு இந்த செயலியை பகிரவும் .");
		TextView btnok = (TextView) dialog.findViewById(R.id.yes);
		TextView btnno1 = (TextView) dialog.findViewById(R.id.no);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText("குறிப்பு");
		CheckBox never = (CheckBox) dialog.findViewById(R.id.never);
		never.setOnCheckedChangeListener(new OptionToggleListener(this, 2));

		btnno.setOnClickListener(new DialogButtonClickListener(this, dialog, 14));

		btnok.setOnClickListener(new DialogButtonClickListener(this, dialog, 15));

		btnno1.setOnClickListener(new DialogButtonClickListener(this, dialog, 16));

		dialog.show();
	}

	/**
	 * Unlike the other dialogs here, this one is left cancelable. The share options use
	 * ActionClickListener 25 to 27, and the video and ok views use DialogButtonClickListener 12
	 * and 13.
	 */
	public final void showEarnCoinsDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.earncoins);
		TextView ok = (TextView) dialog.findViewById(R.id.yes);
		TextView no_thnk = (TextView) dialog.findViewById(R.id.cancel);
		RelativeLayout wa_earn = (RelativeLayout) dialog.findViewById(R.id.earnwa);
		RelativeLayout plus_earn = (RelativeLayout) dialog.findViewById(R.id.earngplus);
		RelativeLayout fb_earn = (RelativeLayout) dialog.findViewById(R.id.earnfb);
		RelativeLayout video_earn = (RelativeLayout) dialog.findViewById(R.id.earnvideo);

		no_thnk.setOnClickListener(new DialogButtonClickListener(this, dialog, 11));

		fb_earn.setOnClickListener(new ActionClickListener(this, 25));

		wa_earn.setOnClickListener(new ActionClickListener(this, 26));

		plus_earn.setOnClickListener(new ActionClickListener(this, 27));

		video_earn.setOnClickListener(new DialogButtonClickListener(this, dialog, 12));

		ok.setOnClickListener(new DialogButtonClickListener(this, dialog, 13));

		dialog.show();
	}

	/**
	 * Credits coins through addCoinsAndRefresh, with the amount chosen by com rather than by i. An
	 * empty com adds 100, "extra" adds 50, "video" adds 20 and anything else adds 10. The dialog
	 * shows i * 10, so the display and the credit agree only when callers pair them, as in (10,
	 * ""), (5, "extra"), (2, "video") and (1, "com").
	 */
	public final void showCoinsDialog(int i, String com) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.addcoins);
		dialog.setCancelable(false);
		// countTarget drives only the displayed count. For example, showCoinsDialog(5, "extra")
		// shows 50 and credits 5 * 10 = 50 through the branch below.
		int countTarget = i * 10;
		TextView txt = (TextView) dialog.findViewById(R.id.tot);

		TextView ok = (TextView) dialog.findViewById(R.id.yes);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView text = (TextView) dialog.findViewById(R.id.text);

		// ok starts invisible and is handed to AnimVisibilityListener with the count animation.
		ok.setVisibility(View.INVISIBLE);
		if (com.equals("")) {
			bonusGranted=1;
			addCoinsAndRefresh(10);
			title.setText("தினசரி நாணயங்கள் ");
			text.setText("உங்களுக்கான இன்றைய ஊக்க  நாணயங்கள் ");
		}
		else if(com.equals("extra")){
			addCoinsAndRefresh(5);
			title.setText("ஊக்க நாணயங்கள் ");
			text.setText("நீங்கள் குறிப்பை பார்க்காமல் 10 வார்த்தைகள் விளையாடியமையால் உங்களுக்கு கூடுதல் நாணயங்கள் வழங்கப்படுகிறது .");
		}
		else if (com.equals("video")) {
			addCoinsAndRefresh(2);
			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள்");
		} else {
			addCoinsAndRefresh(1);
			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள்");
		}
		ValueAnimator mCountAnimator = new ValueAnimator();
		mCountAnimator.setObjectValues(0, countTarget);
		mCountAnimator.setDuration(500);

		mCountAnimator.addUpdateListener(new CounterUpdateListener(txt, 0));


		mCountAnimator.addListener(new AnimVisibilityListener(ok, 0));

		// The counter starts 500 ms after this point, and dialog.show below runs first. It then
		// counts from 0 to countTarget over 500 ms.
		new Handler().postDelayed(new AnimatorStarter2(mCountAnimator, 0), 500L);

		// The ok listener gets both the dialog and com.
		ok.setOnClickListener(new CoinsDialogButtonListener(this, dialog, com, 3));




		dialog.show();
	}

	/**
	 * Same credits and texts as showCoinsDialog, but through addCoins, so the score label is not
	 * refreshed and a points row must already exist.
	 */
	public final void showCoinsDialogSilent(int i, String com) {
		System.out.println("after playing this is original");
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.addcoins);
		dialog.setCancelable(false);
		int countTarget = i * 10;
		TextView txt = (TextView) dialog.findViewById(R.id.tot);

		TextView ok = (TextView) dialog.findViewById(R.id.yes);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView text = (TextView) dialog.findViewById(R.id.text);
		ok.setVisibility(View.INVISIBLE);
		if (com.equals("")) {
			addCoins(10);
			title.setText("தினசரி நாணயங்கள் ");
			text.setText("உங்களுக்கான இன்றைய ஊக்க  நாணயங்கள் ");
		}

		else if(com.equals("extra")){
			addCoins(5);
			title.setText("ஊக்க நாணயங்கள் ");
			text.setText("நீங்கள் குறிப்பை பார்க்காமல் 10 வார்த்தைகள் விளையாடியமையால் உங்களுக்கு கூடுதல் நாணயங்கள் வழங்கப்படுகிறது .");
		}
		else if (com.equals("video")) {
			addCoins(2);
			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள் ");
		} else {
			addCoins(1);
			title.setText("கூடுதல் நாணயங்கள்");
			text.setText("உங்களுக்கான கூடுதல் நாணயங்கள் ");
		}

		ValueAnimator mCountAnimator = new ValueAnimator();
		mCountAnimator.setObjectValues(0, countTarget);
		mCountAnimator.setDuration(500);

		// Same counter as showCoinsDialog but with variant 1 for the update, visibility and
		// starter helpers. ok uses DialogButtonClickListener code 10.
		mCountAnimator.addUpdateListener(new CounterUpdateListener(txt, 1));


		mCountAnimator.addListener(new AnimVisibilityListener(ok, 1));

		new Handler().postDelayed(new AnimatorStarter2(mCountAnimator, 1), 500L);

		ok.setOnClickListener(new DialogButtonClickListener(this, dialog, 10));



		dialog.show();
	}

	/**
	 * Not cancelable. The yes and cancel views use DialogButtonClickListener codes 17 and 18.
	 * setupPuzzle stores the matching open flag right after calling this.
	 */
	public final void showNextOpenDialog() {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.next_open);
			dialog.setCancelable(false);
			TextView text1 = (TextView) dialog.findViewById(R.id.yes);
			TextView cancel = (TextView)dialog.findViewById(R.id.cancel);

		text1.setOnClickListener(new DialogButtonClickListener(this, dialog, 17));
		cancel.setOnClickListener(new DialogButtonClickListener(this, dialog, 18));

			dialog.show();
	}

	/**
	 * Hides the score, progress, set and add views and shows the ennodu text. It then posts
	 * DelayedTextRunnable after 200 ms and HttpUploadTask after 200 + 1000 + 300 = 1500 ms, and
	 * HttpUploadTask receives the hidden views.
	 */
	public final void showMessageAnimation(String packageName){
		// Replaces the VM policy with one built with no checks before the delayed steps run.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		final LinearLayout shareArea=(LinearLayout)findViewById(R.id.txtv11);
		final TextView txtenno = (TextView) findViewById(R.id.ennodu);
		final TextView score = (TextView) findViewById(R.id.score);
		final TextView txtno = (TextView) findViewById(R.id.textView1a);
		final LinearLayout set = (LinearLayout) findViewById(R.id.set);
		final LinearLayout add = (LinearLayout) findViewById(R.id.add);
		score.setVisibility(View.GONE);
		txtno.setVisibility(View.GONE);
		set.setVisibility(View.GONE);
		add.setVisibility(View.GONE);
		txtenno.setVisibility(View.VISIBLE);
		Handler handler = new Handler();
		handler.postDelayed(new DelayedTextRunnable(this, shareArea, packageName, 24), 200L);
		new Handler().postDelayed(new HttpUploadTask(this, score, txtno, txtenno, set, add, 4), 200 + 1000 + 300);
	}

	/**
	 * Adds n * 10, e.g. addCoinsAndRefresh(10) gives +100, then refreshes scoreView. With no row yet it
	 * inserts a single row with score n * 10.
	 */
	public final void addCoinsAndRefresh(int n) {
		Cursor score = database.rawQuery("select * from points ", null);

		// Example: a stored 120 with n = 2 becomes 140. With an empty table and n = 10, a row with
		// score 100 is inserted.
		if (score.getCount() != 0) {
			score.moveToFirst();
			int num = score.getInt(score.getColumnIndexOrThrow("score"));
			ContentValues cv = new ContentValues();
			int test = num + (n * 10);
			cv.put("score", test);
			database.update("points", cv, "", null);
		} else {
			ContentValues cv = new ContentValues();
			cv.put("score", n * 10);
			database.insert("points", null, cv);
		}
		score.close();
		// Reads the table again rather than reusing test, so the label shows what the table holds,
		// including the insert case.
		score = database.rawQuery("select * from points ", null);

		score.moveToFirst();
		if (score.getCount() != 0) {
			int number = score.getInt(score.getColumnIndexOrThrow("score"));

			DatabaseHelper.setTextWithNumber("", number, scoreView);

		} else {
			scoreView.setText("0");
		}
		score.close();
	}
	/**
	 * Needs an existing points row, since getInt on an empty cursor throws. Unlike addCoinsAndRefresh it
	 * does not refresh scoreView.
	 */
	public final void addCoins(int n) {
		Cursor score = database.rawQuery("select * from points ", null);

		score.moveToFirst();
		int num = score.getInt(score.getColumnIndexOrThrow("score"));
		score.close();

		ContentValues cv = new ContentValues();
		// Example: a stored 140 with n = 5 becomes 190.
		int test = num + (n * 10);
		cv.put("score", test);
		database.update("points", cv, "", null);

	}
}
