package app.crossword.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_three;

/** Creates and loads the game-complete interstitial once the AppLovin SDK is ready. */
public final class InterstitialInitListener implements AppLovinSdk.SdkInitializationListener {

    public final writewords_three activity;

    public InterstitialInitListener(writewords_three activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        // AppLovin SDK is initialized, start loading ADS.
        activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Game_Complete_Ins), activity);
        // The listener is set before loadAd so no load callback is missed.
        activity.interstitialAd.setListener(new InterstitialAdListener(activity, 3));
        activity.interstitialAd.loadAd();
    }
}
