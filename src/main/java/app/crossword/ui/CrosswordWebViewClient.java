/*
 * Shows a loading dialog in a WebView while a page loads, and sends every link the user follows to
 * another app instead of loading it in place.
 */
package app.crossword.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brinoria.tamilcrosswordpuzzle.ST_Activity;
import ads.AdHelper;

public final class CrosswordWebViewClient extends WebViewClient {
    public final ST_Activity activity;

    public CrosswordWebViewClient(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        try {
            // Dismissal goes through the static AdHelper.progressDialog field, and any exception
            // is swallowed so page loading goes on.
            AdHelper.progressDialog.dismiss();
        } catch (Exception unused) {
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        try {
            // A new dialog is created and shown at each page start; failures while showing it are
            // ignored.
            AdHelper.createProgressDialog(activity,
                    "ஏற்றுகிறது. காத்திருக்கவும் ",
                    Boolean.valueOf(true)).show();
        } catch (Exception unused) {
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intent intent;
        try {

            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }

        // Returning true stops the WebView from loading the URL itself, even when no app could
        // handle the VIEW intent and the ActivityNotFoundException was swallowed.
        return true;
    }
}
