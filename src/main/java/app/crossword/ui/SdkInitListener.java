/*
 * After the AppLovin SDK reports it is initialized, builds the writewords screen's interstitial
 * from the Game_Complete_Ins ad unit string. It then attaches a kind-2 listener, so closing the ad
 * opens Stage1, and starts loading.
 */
package app.crossword.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final writewords activity;

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        writewords t = activity;
        t.interstitialAd = new MaxInterstitialAd(t.getResources().getString(R.string.Game_Complete_Ins), t);
        t.interstitialAd.setListener(new InterstitialAdListener(t, 2));
        t.interstitialAd.loadAd();
    }

    public SdkInitListener(writewords activity) {
        this.activity = activity;
    }
}
