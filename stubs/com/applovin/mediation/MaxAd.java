// Stand-in for the AppLovin MAX SDK: a loaded ad (none ever loads here).
package com.applovin.mediation;

public interface MaxAd {
}
