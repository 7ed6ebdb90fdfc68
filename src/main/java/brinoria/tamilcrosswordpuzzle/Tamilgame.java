/*
 * onCreate sets the shared preferences and packageInfo, the drawer listener and the exit dialog,
 * and starts the ad SDK only when online. It then either copies the database on a worker thread or
 * calls continueAfterDbCopy at once. The stage, daily and notification buttons work only once
 * continueAfterDbCopy has run. Most button actions are MenuClickListener instances told apart by
 * an index. The exit ad closes through onInterstitialClosed, which posts UiTaskRunnable 27 to
 * finish this screen.
 */
package brinoria.tamilcrosswordpuzzle;

import prefs.PreferenceStore;

import ads.AdHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.UiTaskRunnable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.crossword.ui.AssetDbHelper;
import app.crossword.ui.ConsumingLongClickListener2;
import app.crossword.ui.CrosswordDatabaseHelper;
import app.crossword.ui.ExitAdInitListener;
import app.crossword.ui.MenuClickListener;
import app.crossword.ui.ProgressChromeClient;
import app.crossword.ui.UiPostHandler;

/**
 * Main menu (home): the three stages, the day's puzzle, notifications, the drawer, the exit and
 * rate dialogs, feedback and the exit ad. On the first start of each app version it copies the
 * puzzle database from the assets.
 */
public class Tamilgame extends Activity implements NavigationView.OnNavigationItemSelectedListener {
	// The "" preferences file that the stage and game screens use, so the unlock flags they write
	// are seen here.
	public static SharedPreferences sharedPreferences;
	/**
	 * Built with the same arguments as the store PushMessageService uses to save "token".
	 */
	public static PreferenceStore preferenceHelper = new PreferenceStore(22, null);

	/**
	 * onCreate throws when its own package is missing, so this is never null after onCreate. It
	 * supplies the version code for the copy flag and for the feedback body.
	 */
	public PackageInfo packageInfo;
	// Built by ExitAdInitListener once the ad SDK is initialised; null until then.
	public MaxInterstitialAd exitInterstitialAd;
	public Dialog menuDialog;
	public Dialog rateDialog;
	Dialog feedbackDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tamilgame);
		sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Rethrown unchecked so that onCreate fails outright instead of leaving packageInfo
			// null.
			throw new IllegalStateException(e);
		}

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// The exit dialog that back opens: exit, cancel, rate, don't show again.
		menuDialog = new Dialog(this);
		menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuDialog.setContentView(R.layout.diaexit);
		menuDialog.getWindow().getAttributes().windowAnimations = R.style.AnimationPopup1;
		menuDialog.findViewById(R.id.exit).setOnClickListener(new MenuClickListener(this, 3));
		menuDialog.findViewById(R.id.cancel).setOnClickListener(new MenuClickListener(this, 4));
		menuDialog.findViewById(R.id.rate).setOnClickListener(new MenuClickListener(this, 5));
		menuDialog.findViewById(R.id.dontshow).setOnClickListener(new MenuClickListener(this, 6));

		// With no network at start the SDK is never initialised, so exitInterstitialAd stays null
		// for this screen's whole life.
		if (AdHelper.shouldShowAds(this)) {
			AppLovinSdk.getInstance(this).setMediationProvider("max");
			AppLovinSdk.initializeSdk(this, new ExitAdInitListener(this));
		}

		// The puzzle database is copied once per app version, on a worker thread behind a
		// progress dialog; UiPostHandler kind 0 then asks the player to go on (DialogButtonListener).
		if (sharedPreferences.getString("dbcopied1" + packageInfo.versionCode, "").equals("")) {
			// The flag checked above ends with the version code, so code 12 gives the key
			// "dbcopied112". Each new version therefore finds no value and copies again. This
			// method never writes that value.
			ProgressDialog progressDialog = AdHelper.createProgressDialog(this, "ஏற்றுகிறது. காத்திருக்கவும் ", Boolean.FALSE);
			progressDialog.show();
			final UiPostHandler handler = new UiPostHandler(this, Looper.getMainLooper(), progressDialog, 0);
			new Thread() {
				@Override
				public void run() {
					// The copy runs off the UI thread. The handler, bound to the main looper,
					// receives message 0 only after createDatabase returns.
					new AssetDbHelper(Tamilgame.this).createDatabase();
					handler.sendEmptyMessage(0);
				}
			}.start();
		} else {
			// The copy happened on an earlier start, so the buttons are wired at once.
			continueAfterDbCopy();
		}
	}

	// The menu buttons open screens that read the puzzle database, so they work once it is there.
	public void continueAfterDbCopy() {
		findViewById(R.id.stage1).setOnClickListener(new MenuClickListener(this, 0));
		findViewById(R.id.stage2).setOnClickListener(new MenuClickListener(this, 1));
		findViewById(R.id.stage3).setOnClickListener(new MenuClickListener(this, 2));
		findViewById(R.id.privacy_policy).setOnClickListener(new MenuClickListener(this, 9));
		findViewById(R.id.daily).setOnClickListener(new MenuClickListener(this, 11));
		findViewById(R.id.noti).setOnClickListener(new MenuClickListener(this, 12));
	}

	/**
	 * Back first closes an open drawer. Otherwise "diashow" read through preferenceHelper decides:
	 * either MenuClickListener 3 runs with a null view, which that listener must tolerate, or the
	 * exit dialog shows.
	 */
	@Override
	public void onBackPressed() {
		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawers();
		} else if (preferenceHelper.getString(this, "diashow").equals("yes")) {
			// Rated, or asked not to be shown the dialog again: leave at once, as its exit does.
			new MenuClickListener(this, 3).onClick(null);
		} else {
			menuDialog.show();
		}
	}

	public static void putStringPref(String key, String value, SharedPreferences sharedPreferences) {
		// commit writes synchronously on the calling thread and returns only after the write,
		// unlike apply.
		sharedPreferences.edit().putString(key, value).commit();
	}

	public boolean isNetworkAvailable() {
		return AdHelper.isNetworkAvailable(this);
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	// Leaves the app without (or instead of) the exit ad.
	public void proceedWithoutAd() {
		finish();
	}

	// An AdMob banner that fills the given container (NotificationMessage's list and notes).
	public static void showAdmobBanner(LinearLayout container) {
		// A new AdView is made on every call. removeAllViews drops any earlier banner before the
		// new one is added.
		AdView banner = new AdView(container.getContext());
		banner.setAdSize(AdSize.BANNER);
		banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		container.removeAllViews();
		container.addView(banner);
		banner.loadAd(new AdRequest.Builder().build());
	}

	// The exit ad has closed; the ad SDK may call this off the UI thread.
	public void onInterstitialClosed() {
		// Posting index 27 makes finish() run on the UI thread whichever thread delivered the
		// callback.
		runOnUiThread(new UiTaskRunnable(this, 27));
	}

	public void openOnlinePage() {
		Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.privacy);
		ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
		WebView webView = dialog.findViewById(R.id.webView);
		// With the close button hidden, back is the only way out of this full-screen dialog, since
		// the dialog stays cancelable.
		dialog.findViewById(R.id.close).setVisibility(View.GONE);
		webView.setWebChromeClient(new ProgressChromeClient(progressBar, 0));
		webView.loadUrl("https://www.puzzle-app.example/privacy.php");
		webView.setOnLongClickListener(new ConsumingLongClickListener2(0));
		dialog.show();
	}

	public void showHelp() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.help_title)
				.setMessage(R.string.help_text)
				.setPositiveButton("சரி", null)
				.show();
	}

	// The day's puzzle: once a day the first row not yet played as a daily puzzle is kept under
	// "daily_id", and the game screen of its category opens it in daily mode. The screens pick
	// their layout from "ca", so it is set to that category.
	public void openDailyPuzzle() {
		// The pattern is day-precise, so the puzzle choice changes at most once per calendar day
		// of the device clock.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (!sharedPreferences.getString("daily_date", "").equals(today)) {
			CrosswordDatabaseHelper helper = new CrosswordDatabaseHelper(this);
			// Takes the lowest id among rows still marked daily '0'. If none is found, nothing is
			// stored and daily_date stays old, so the next open queries again with the previous
			// "ca" still in place.
			Cursor cursor = helper.query("select id, cate from maintable where daily='0' order by id asc limit 1");
			if (cursor != null && cursor.moveToFirst()) {
				putStringPref("daily_id", cursor.getString(0), sharedPreferences);
				putStringPref("ca", cursor.getString(1), sharedPreferences);
				putStringPref("daily_date", today, sharedPreferences);
			}
			if (cursor != null) cursor.close();
			helper.close();
		}
		// "31" is used when "ca" was never set. Only the first character is tested: "4…" opens
		// writewords_two, "5…" opens writewords_three, and anything else, "31" included, opens
		// writewords.
		String category = sharedPreferences.getString("ca", "31");
		Intent intent;
		if (category.startsWith("4")) {
			intent = new Intent(this, writewords_two.class);
		} else if (category.startsWith("5")) {
			intent = new Intent(this, writewords_three.class);
		} else {
			intent = new Intent(this, writewords.class);
		}
		// The intent carries no puzzle id; the id travels through the "daily_id" preference.
		intent.putExtra("daily_ok", "yes");
		startActivity(intent);
	}

	// Runs on a worker thread (WordSubmitTask / DialogSubmitTask): posts the feedback and the
	// e-mail to the game server.
	void sendFeedback(String text, String email) {
		try {
			// Blocking network I/O, so calling this on the UI thread would throw.
			HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.server_url) + "crossword/post_page/feedback.php").openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Each value is form-encoded in UTF-8, so the text "a b" is sent as "a+b". The int
			// version needs no encoding.
			String body = "feedback=" + URLEncoder.encode(text, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8")
					+ "&version=" + packageInfo.versionCode;
			OutputStream output = connection.getOutputStream();
			output.write(body.getBytes("UTF-8"));
			output.close();
			// Only the status code is read; the response body is ignored, and a 4xx or 5xx status
			// is printed like any other.
			System.out.println("feedback response : " + connection.getResponseCode());
			connection.disconnect();
		} catch (Exception e) {
			// Failures are printed and dropped, with no retry and nothing shown to the player.
			System.out.println("feedback " + e);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		// Every branch closes the drawer, except that a click on an unlisted item id
		// leaves it open.
		if (itemId == R.id.notification) {
			startActivity(new Intent(this, Noti_Fragment.class));
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.rate) {
			try {
				if (isNetworkAvailable()) {
					String packageName = getPackageName();
					// The market: scheme needs an installed app that handles it. The id is this
					// app's own package name.
					startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse("market://details?id=" + packageName)));
					// The preference is written and the rate dialog dismissed only
					// after startActivity returns. If it throws, both steps are
					// skipped, but the drawer still closes. rateDialog is null until the
					// exit dialog's rate button made it; the catch takes that case too.
					Tamilgame.putStringPref("diashow", "yes", Tamilgame.sharedPreferences);
					rateDialog.dismiss();
				} else {
					showToast("\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
				}
			} catch (Exception e) {
				System.out.println();
			}
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.share) {
			// Wrapped in a chooser so that no default share app is remembered and the choice is
			// offered every time.
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT",
					"\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://app.example/share \n");
			intent.putExtra("android.intent.extra.SUBJECT",
					"\u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf");
			startActivity(Intent.createChooser(intent, "Share via"));
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.feedback) {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.diafeedback);
			dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationPopup1;
			View submitView = dialog.findViewById(R.id.submit);
			EditText feedbackText = dialog.findViewById(R.id.editfeedback);
			EditText emailText = dialog.findViewById(R.id.email);
			dialog.findViewById(R.id.privacy_policy)
					.setOnClickListener(new MenuClickListener(this, 10));
			// The listener gets both fields and the dialog. Sending happens later through
			// sendFeedback on a worker thread.
			submitView.setOnClickListener(new DialogSubmitClickListener(this, feedbackText, dialog, emailText));
			dialog.show();
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.other) {
			// This item only closes the drawer.
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.privacy) {
			// The page loads from the network, so offline only a toast shows and no dialog opens.
			if (isNetworkAvailable()) {
				openOnlinePage();
			} else {
				Toast.makeText(this,
						"\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
						Toast.LENGTH_SHORT).show();
			}
			drawerLayout.closeDrawers();
		} else if (itemId == R.id.help) {
			// The help text comes from string resources and has a single dismiss button.
			showHelp();
			drawerLayout.closeDrawers();
		}
		// The click counts as handled even for unknown item ids.
		return true;
	}
}
