// Stand-in for the old Google Mobile Ads (AdMob) API (an ad service, not rebuilt here): an ad
// request, which carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
