/*
 * Handles three click actions on the Tamilgame2 screen, chosen by action. Action 0 shows a
 * full-screen web dialog and action 1 opens promoUrl in an outside viewer, both only when the
 * device reports a connected network. Any other action returns to Tamilgame and finishes this
 * screen.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.Tamilgame2;

public final class SettingsClickListener implements View.OnClickListener {
    public final Tamilgame2 activity;

    public SettingsClickListener(Tamilgame2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog;
                // getActiveNetworkInfo returns null when there is no default network, so the null
                // test must come before isConnected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.activity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.privacy);

                    View progressView = dialog.findViewById(R.id.progressBar);
                    ProgressBar progressBar = (ProgressBar) progressView;

                    View webViewView = dialog.findViewById(R.id.webView);
                    WebView webView = (WebView) webViewView;
                    ((TextView) dialog.findViewById(R.id.close)).setVisibility(View.GONE);
                    // ProgressChromeClient with code 1 is given the progress bar for the page
                    // load.
                    webView.setWebChromeClient(new ProgressChromeClient(progressBar, 1));

                    webView.loadUrl("https://www.puzzle-app.example/privacy.php");
                    // Registers ConsumingLongClickListener2 with code 1 as the page's long-press
                    // handler.
                    webView.setOnLongClickListener(new ConsumingLongClickListener2(1));

                    dialog.show();
                } else {
                    Toast.makeText(activity, "Hey buddy, connect to the network", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.activity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    String solliadiUrl = activity.promoUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does not validate promoUrl; if no app can handle the resulting
                    // link, startActivity throws ActivityNotFoundException.
                    intent.setData(Uri.parse(solliadiUrl));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Finishing before starting keeps this screen off the back stack once Tamilgame
                // opens.
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;
            }
        }
    }
}
