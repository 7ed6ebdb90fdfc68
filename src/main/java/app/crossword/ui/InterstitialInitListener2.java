/*
 * When the AppLovin SDK finishes initialising, builds the writewords_two screen's interstitial ad
 * from the Game_Complete_Ins string resource, stores it on the activity and starts loading it.
 */
package app.crossword.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class InterstitialInitListener2
    implements AppLovinSdk.SdkInitializationListener {

    public final writewords_two activity;

    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

        activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Game_Complete_Ins), activity);
        // The mode 4 listener is attached before loadAd, so it receives the result of the load.
        activity.interstitialAd.setListener(new InterstitialAdListener(activity, 4));
        activity.interstitialAd.loadAd();
    }

    public InterstitialInitListener2(writewords_two activity) {
        this.activity = activity;
    }
}
