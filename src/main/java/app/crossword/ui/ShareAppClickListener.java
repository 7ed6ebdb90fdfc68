/*
 * Handles a tap in a list of apps to share with. The tapped position picks a ResolveInfo from the
 * activity reached through outer, that activity shares shareText with the chosen app, and the
 * dialog is dismissed. Every mode takes the same steps.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.UiTaskRunnable;

public final class ShareAppClickListener implements android.widget.AdapterView.OnItemClickListener {


    public ShareAppClickListener(Object outer, String shareText, Dialog dialog, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.shareText = shareText;
        this.dialog = dialog;
    }

    public final int mode;
    public final Object outer;
    public final String shareText;
    /**
     * Typed Object but filled from the constructor's Dialog parameter, so the cast on each click
     * holds.
     */
    public final Object dialog;
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
        default: {
            // outer must be a UiTaskRunnable whose owner holds an ActivityMessageHandler, or the cast throws.
            // position indexes shareTargets, so that list must be in the adapter's order.
            ResolveInfo resolveinfo = (ResolveInfo) ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareTargets.get(position);
            ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareWithApp(resolveinfo, shareText);
            ((Dialog) dialog).dismiss();
            return;
        }

        case 0:
            // As in the default branch, an out-of-range position throws from get before anything
            // is shared, and the dialog stays open.
            ResolveInfo resolveinfo = (ResolveInfo) ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareTargets.get(position);
            ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareWithApp(resolveinfo, shareText);
            ((Dialog) dialog).dismiss();
            break;
        }
    }
}
