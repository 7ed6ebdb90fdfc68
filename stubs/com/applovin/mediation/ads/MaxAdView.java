// Stand-in for the AppLovin MAX SDK: a banner view. loadAd reports onAdLoaded (onAdLoadFailed
// while AppLovinSdk.noFill is set).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The callback runs before loadAd returns; the real banner loads over the network and reports
     * later.
     */
    public void loadAd() {
        if (listener == null) return;
        if (AppLovinSdk.noFill) {
            listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
        } else {
            listener.onAdLoaded(new MaxAd() {});
        }
    }

    public void destroy() {
        listener = null;
    }
}
