/*
 * Logs banner ad load and display events from the AppLovin MAX SDK and ignores the click, expand,
 * collapse, display and hide callbacks. The mode given at construction picks a switch branch in
 * each logging callback, but both branches log the same messages under the same tag, so every mode
 * behaves the same.
 */
package app.crossword.ui;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
	public final int mode;

	@Override
	public final void onAdClicked(MaxAd ad) {
	}

	@Override
	public final void onAdCollapsed(MaxAd ad) {
	}

	@Override
	public final void onAdDisplayed(MaxAd ad) {
	}

	@Override
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

		// A failed display is logged as two separate error entries, one for the ad and one for the
		// error, each built by string concatenation, so a null value prints as "null".
		switch (mode) {
			case 0:
				Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
	Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
			break;
		default:
				Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
	Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
			break;
		}
	}

	@Override
	public final void onAdExpanded(MaxAd ad) {
	}

	@Override
	public final void onAdHidden(MaxAd ad) {
	}

	@Override
	public final void onAdLoadFailed(String unitId, MaxError error) {

		switch (mode) {
			case 0:
				Log.e("NotificationBanner", "bannerLoadFailed" + error);
			break;
		default:
				Log.e("NotificationBanner", "bannerLoadFailed" + error);
			break;
		}
	}

	@Override
	public final void onAdLoaded(MaxAd ad) {

		switch (mode) {
			case 0:
				Log.i("NotificationBanner", "notification_Banner Loaded");
			break;
		default:
				Log.i("NotificationBanner", "notification_Banner Loaded");
			break;
		}
	}

	public BannerAdListener( int mode) {
		this.mode = mode;
	}
}
