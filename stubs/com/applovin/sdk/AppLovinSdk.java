// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): initialisation calls back
// at once; an ad loads at once, and showing it displays and closes it as a user would, so the
// app's own ad paths run. noFill, which only tests set, makes every load fail.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;
    // Set by tests only: no ad is to be had, so loads report onAdLoadFailed.
    public static boolean noFill;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /**
     * Runs the listener on the caller's thread; the real SDK calls back later, on the main thread.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
