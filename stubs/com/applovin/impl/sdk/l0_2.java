// Stand-in for an internal task of the AppLovin MAX SDK (an ad service, not rebuilt here), which
// TamilGameHandler runs on the UI thread with only its kind. It reaches nothing of the app, and
// here it has no SDK work to do.
package com.applovin.impl.sdk;

public final class l0_2 implements Runnable {
    private final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
