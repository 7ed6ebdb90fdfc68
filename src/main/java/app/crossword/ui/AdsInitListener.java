/*
 * Once the ad SDK finishes initialising, decides whether to load an exit interstitial and always
 * sets up a bottom banner in the activity's ad container. A stored counter under noti_ads_shown
 * rations the interstitial. The loaded ad is kept in the activity's interstitialAd field, where
 * the click listener shows it later.
 */
package app.crossword.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.ST_Activity;
import prefs.PreferenceStore;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener {
    public final ST_Activity activity;

    public AdsInitListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Counter trace: 0 loads and sets 1, then 1 becomes 2, 2 becomes 3, and 3 loads again and
        // resets to 1. After the first run, an interstitial is therefore loaded on every third
        // call.
        if (activity.appHelper.getInt(activity, "noti_ads_shown") == 0 || activity.appHelper.getInt(activity, "noti_ads_shown") == 3) {
            activity.appHelper.putInt(activity, "noti_ads_shown", 1);
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Noti_Exit_Ins), activity);
            activity.interstitialAd = maxInterstitialAd;
            maxInterstitialAd.setListener(new InterstitialAdListener(activity, 0));
            activity.interstitialAd.loadAd();
        } else {
            PreferenceStore pref = activity.appHelper;
            pref.putInt(activity, "noti_ads_shown", pref.getInt(activity, "noti_ads_shown") + 1);
        }
        activity.adsLayout.setVisibility(View.VISIBLE);
        MaxAdView maxAdView = new MaxAdView(activity.getResources().getString(R.string.Noti_Banner), activity);
        activity.adView = maxAdView;
        maxAdView.setListener(new BannerAdListener(1));
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        activity.adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
        activity.adView.setBackgroundColor(Color.WHITE);
        // Clearing the container first keeps a single banner in it, even when initialisation
        // completes more than once.
        activity.adsContainer.removeAllViews();
        activity.adsContainer.addView(activity.adView);
        activity.adsContainer.setVisibility(View.VISIBLE);
        activity.adView.loadAd();
    }
}
