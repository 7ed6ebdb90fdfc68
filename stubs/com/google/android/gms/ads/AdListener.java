// Stand-in for the old Google Mobile Ads (AdMob) API: the ad callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the real AdListener also has onAdLoaded and onAdFailedToLoad.
     */
    public void onAdClosed() {
    }
}
