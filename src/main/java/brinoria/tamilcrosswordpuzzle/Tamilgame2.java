/*
 * Runs the start screen: it starts a blinking play button, sets click listeners and decides
 * whether a promo link URL is needed. It shows a non-cancelable privacy dialog until the
 * privacy_new preference has a value, and otherwise asks for notification permission on Android
 * 13+. It stores screen size metrics in preferences. When a network is available, it creates the
 * ReceiverKey and may request a messaging token depending on stored flags. onResume adds a record
 * for that key to the BroadcastManager maps under the "registrationComplete" action, and onPause
 * removes every record for the key, so registration follows the visible lifetime.
 */
package brinoria.tamilcrosswordpuzzle;

import broadcast.ReceiverRecord;
import broadcast.BroadcastManager;

import prefs.PreferenceStore;

import ads.AdHelper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PrivacyAgreeListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import receiver.ReceiverKey;

import java.util.ArrayList;

import app.crossword.ui.SettingsClickListener;
import ui.TokenUpdateListener;

public class Tamilgame2 extends Activity {
	public final Tamilgame2 activity=this;
	/**
	 * Set only in onCreate when a network is available; onResume and onPause use it as the map key
	 * for registration either way.
	 */
	public ReceiverKey key;
	public String promoUrl;
	public final PreferenceStore preferenceHelper = new PreferenceStore(22, null);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tamilcrosswordpuzzle);

		// permitAll lifts StrictMode's main-thread checks for the rest of this thread's work.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		System.out.println("##############################Tamil game2");

		getSharedPreferences("", MODE_PRIVATE);

		// Loaded before startAnimation below uses it; the field is declared after onCreate.
		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		ImageButton playButton =  findViewById(R.id.play);
		TextView promoLink =  findViewById(R.id.sd_app);


		Boolean solliadiInstalled;
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
			solliadiInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			solliadiInstalled = false;
		}
		// promoLink is INVISIBLE in both branches. Installation only decides whether this method fills
		// promoUrl.
		if (!solliadiInstalled) {
			promoLink.setVisibility(View.INVISIBLE);
			promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3DTAMIL_CROSSWORD";
		} else {
			promoLink.setVisibility(View.INVISIBLE);
		}
		promoLink.setOnClickListener(new SettingsClickListener(this, 1));

		playButton.startAnimation(blinkAnimation);
		playButton.setOnClickListener(new SettingsClickListener(this, 2));


		// Until some value is stored under privacy_new, this dialog appears on every launch, and
		// the notification request in the else branch is never reached.
		if (preferenceHelper.getString(activity, "privacy_new").equals("")) {
			final Dialog privacyDia = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
			privacyDia.setContentView(R.layout.privacy_dia);
			// Back presses and outside touches cannot dismiss the dialog, so it closes only
			// through its own buttons or their listeners.
			privacyDia.setCancelable(false);
			final TextView privacy = privacyDia.findViewById(R.id.privacy);
			final TextView btnSet = privacyDia.findViewById(R.id.btnSet);
			final TextView btnok = privacyDia.findViewById(R.id.btnok);
			final TextView head_txt = privacyDia.findViewById(R.id.head_txt);
			final TextView editText1 = privacyDia.findViewById(R.id.editText1);

			privacy.setText("   Privacy & Terms");
			btnok.setText("Agree & Continue");
			editText1.setText("Thanks for Downloading or Updating Tamil Crossword Game \n\nBy clicking privacy tab you can read our privacy policy and agree to the terms of privacy policy to continue using Tamil Crossword Game Offline.");

			// The agree listener receives the dialog itself along with index 4; the privacy tab
			// uses SettingsClickListener index 0.
			btnok.setOnClickListener(new PrivacyAgreeListener(this, 4, privacyDia));
				btnSet.setOnClickListener(new SettingsClickListener(this, 0));
			privacyDia.show();

		} else {
			// The runtime POST_NOTIFICATIONS permission exists only from Android 13 (API 33), so
			// older versions skip the request; 113 is the request code reported back to the
			// activity.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
						PackageManager.PERMISSION_GRANTED) {

					ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 113);
				}
			}
		}


		// Converts pixels to density-independent pixels: for example, 1080 x 2340 px at density
		// 2.75 gives about 392.7 x 850.9 dp, so smallestWidth is about 392.7.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		float scaleFactor = dm.density;
		float widthDp = widthPixels / scaleFactor;
		float heightDp = heightPixels / scaleFactor;
		float smallestWidth = Math.min(widthDp, heightDp);

		System.out.println("Width Pixels : " + widthPixels);
		System.out.println("Height Pixels : " + heightPixels);
		System.out.println("Dots per inch : " + dm.densityDpi);
		System.out.println("Scale Factor : " + scaleFactor);
		System.out.println("Smallest Width : " + smallestWidth);
		// All four values are stored as strings by appending "", so the float and int values are
		// saved as their decimal text.
		preferenceHelper.putString(getApplicationContext(), "smallestWidth", smallestWidth + "");
		preferenceHelper.putString(getApplicationContext(), "widthPixels", widthPixels + "");
		preferenceHelper.putString(getApplicationContext(), "heightPixels", heightPixels + "");
		preferenceHelper.putString(getApplicationContext(), "density", dm.densityDpi + "");


		if (AdHelper.isNetworkAvailable(Tamilgame2.this)) {
			key = new ReceiverKey(Tamilgame2.this, 4);

			// This local store has the same arguments as the field and hides it within this block.
			PreferenceStore preferenceHelper = new PreferenceStore(22, null);
			// When isvalid is 0, a token request runs only if a non-empty token is already stored;
			// otherwise one runs only when the stored fcm_update is below
			// AdHelper.getLatestVersion. The two cases pass mode 0 or 1 to the listener.
			if (preferenceHelper.getInt(Tamilgame2.this, "isvalid") == 0) {
				if (preferenceHelper.getString(Tamilgame2.this, "token").length() > 0) {
					final String[] key_value = {""};
					FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenUpdateListener(Tamilgame2.this, key_value, preferenceHelper, 0));
				}
			} else {
				if (preferenceHelper.getInt(Tamilgame2.this, "fcm_update") < AdHelper.getLatestVersion(Tamilgame2.this)) {
					final String[] key_value = {""};
					FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenUpdateListener(Tamilgame2.this, key_value, preferenceHelper, 1));
				}
			}
		}
	}

	public Animation blinkAnimation;

	@Override
	public final void onPause() {
		super.onPause();

		// Unregister the receiver and remove it from every action it was listening to
		BroadcastManager manager = BroadcastManager.getInstance(this);
		ReceiverKey receiver = key;
		synchronized (manager.receivers) {
			ArrayList records = (ArrayList) manager.receivers.remove(receiver);
			if (records != null) {
				// Walking from the end keeps the remaining indices valid while elements are
				// removed by index.
				for (int i = records.size() - 1; i >= 0; i--) {
					ReceiverRecord record = (ReceiverRecord) records.get(i);
					record.dead = true;
					for (int j = 0; j < record.filter.countActions(); j++) {
						String action = record.filter.getAction(j);
						ArrayList actionRecords = (ArrayList) manager.actions.get(action);
						if (actionRecords != null) {
							for (int k = actionRecords.size() - 1; k >= 0; k--) {
								ReceiverRecord actionRecord = (ReceiverRecord) actionRecords.get(k);
								if (actionRecord.receiver == receiver) {
									actionRecord.dead = true;
									actionRecords.remove(k);
								}
							}
							if (actionRecords.size() <= 0) {
								manager.actions.remove(action);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Register the receiver for the registration-complete broadcast
		BroadcastManager manager = BroadcastManager.getInstance(this);
		ReceiverKey receiver = key;
		IntentFilter filter = new IntentFilter("registrationComplete");
		synchronized (manager.receivers) {
			ReceiverRecord record = new ReceiverRecord(receiver, filter);
			ArrayList records = (ArrayList) manager.receivers.get(receiver);
			if (records == null) {
				// A list is created only on first registration for the key or action; later calls
				// append to the existing list.
				records = new ArrayList<>(1);
				manager.receivers.put(receiver, records);
			}
			records.add(record);
			for (int i = 0; i < filter.countActions(); i++) {
				String action = filter.getAction(i);
				ArrayList actionRecords = (ArrayList) manager.actions.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList<>(1);
					manager.actions.put(action, actionRecords);
				}
				actionRecords.add(record);
			}
		}
	}

	@Override
	public final void onBackPressed() {
		finish();
	}
}
