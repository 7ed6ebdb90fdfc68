// Stand-in for the AppLovin MAX SDK: an interstitial. loadAd reports onAdLoaded and isReady is
// then true (onAdLoadFailed while AppLovinSdk.noFill is set); showAd displays the ad and closes it
// as the user would (onAdDisplayed, then onAdHidden), after which a new load is needed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        if (AppLovinSdk.noFill) {
            listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
        } else {
            ad = new MaxAd() {};
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * onAdHidden follows onAdDisplayed before showAd returns; in the real SDK it comes only once
     * the user closes the full-screen ad.
     */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null || listener == null) return;
        ad = null;
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }

    public void destroy() {
        listener = null;
        ad = null;
    }
}
