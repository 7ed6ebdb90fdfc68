/*
 * Sets up and starts the notification screen's banner ad once the ad SDK reports it is
 * initialized. It builds a bottom-aligned banner whose height comes from the activity_banner
 * dimension and makes it the only child of the fragment's ad container. It writes the fragment's
 * adView and uses its adsLayout and adsContainer, so both must exist before this callback runs.
 */
package app.crossword.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;

/**
 * Sets up and loads the notification screen's banner ad once the AppLovin SDK is ready.
 */
public final class BannerInitListener implements AppLovinSdk.SdkInitializationListener {

    public final Noti_Fragment fragment;

    public BannerInitListener(Noti_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        fragment.adsLayout.setVisibility(View.VISIBLE);
        fragment.adView = new MaxAdView(fragment.getResources().getString(R.string.Noti_Banner), fragment);
        fragment.adView.setListener(new BannerAdListener(0));
        int height = fragment.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
        fragment.adView.setLayoutParams(param);
        fragment.adView.setBackgroundColor(Color.WHITE);
        // Clearing first means a repeated initialization callback still leaves a single banner in
        // the container.
        fragment.adsContainer.removeAllViews();
        fragment.adsContainer.addView(fragment.adView);
        fragment.adsContainer.setVisibility(View.VISIBLE);
        // The ad is requested last, after the view is attached, sized and visible.
        fragment.adView.loadAd();
    }
}
