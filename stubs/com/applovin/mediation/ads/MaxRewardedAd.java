// Stand-in for the AppLovin MAX SDK: a rewarded ad. loadAd reports onAdLoaded and isReady is then
// true (onAdLoadFailed while AppLovinSdk.noFill is set); showAd plays the ad to its end and closes
// it as the user would (onAdDisplayed, onUserRewarded, then onAdHidden), after which a new load is
// needed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
     * All three callbacks run before showAd returns; the real SDK reports them later, as the user
     * watches the ad, earns the reward and closes it.
     */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null || listener == null) return;
        ad = null;
        listener.onAdDisplayed(shown);
        listener.onUserRewarded(shown, new MaxReward() {});
        listener.onAdHidden(shown);
    }

    public void destroy() {
        listener = null;
        ad = null;
    }
}
