package app.crossword.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.UiTaskRunnable;

/**
 * Both switch branches do the same thing: share with the target at the clicked position, then
 * close the dialog.
 */
public final class ShareAppClickListener implements android.widget.AdapterView.OnItemClickListener {


    public ShareAppClickListener(Object o, String s, Dialog dialog, int mode) {
        this.mode = mode;
        this.outer = o;
        packageName = s;
        this.dialog = dialog;
    }

    public final int mode;
    public final Object outer;
    public final Object packageName;
    public final Object dialog;
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        switch (mode) {
        default: {
            // outer must be a UiTaskRunnable whose owner holds an ActivityMessageHandler, or the cast throws.
            // Position i indexes shareTargets, so that list must be in the adapter's order.
            ResolveInfo resolveinfo = (ResolveInfo) ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareTargets.get(i);
            ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareWithApp(resolveinfo, (String) packageName);
            ((Dialog) dialog).dismiss();
            return;
        }

        case 0:
            ResolveInfo resolveinfo1 = (ResolveInfo) ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareTargets.get(i);
            ((ActivityMessageHandler) ((UiTaskRunnable) outer).owner).activity.shareWithApp(resolveinfo1, (String) packageName);
            ((Dialog) dialog).dismiss();
            break;
        }
    }
}
