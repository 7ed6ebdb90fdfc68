// Stand-in for the old Google Mobile Ads (AdMob) API: a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No dimensions here; the real BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
