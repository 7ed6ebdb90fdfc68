/*
 * Once the AppLovin SDK finishes initializing, builds the exit interstitial for the Tamilgame
 * activity from an ad unit id string resource, attaches a listener and starts loading the ad.
 */
package app.crossword.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;

public final class ExitAdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Tamilgame activity;

    public ExitAdInitListener(Tamilgame activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        activity.exitInterstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.App_Exit_Ins), activity);

        // Attached before loadAd so the load result reaches InterstitialAdListener, created with
        // code 1.
        activity.exitInterstitialAd.setListener(new InterstitialAdListener(activity, 1));
        activity.exitInterstitialAd.loadAd();
    }
}
