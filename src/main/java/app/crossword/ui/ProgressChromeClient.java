/*
 * Hides a WebView's progress bar once loading reports 100. Both branches of the switch do the
 * same, so mode changes nothing.
 */
package app.crossword.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final ProgressBar progressBar;
    public ProgressChromeClient(ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (mode) {
            case 0 :
                // The bar is never made visible again here, so a later load that reports progress
                // below 100 leaves it hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
        }
    }


}
