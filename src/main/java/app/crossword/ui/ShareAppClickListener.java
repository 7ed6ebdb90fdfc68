package app.crossword.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.d_2;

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
            // outer must be a d_2 whose b holds an ActivityMessageHandler, or the cast throws.
            // Position i indexes shareTargets, so that list must be in the adapter's order.
            ResolveInfo resolveinfo = (ResolveInfo) ((ActivityMessageHandler) ((d_2) outer).b).activity.shareTargets.get(i);
            ((ActivityMessageHandler) ((d_2) outer).b).activity.shareWithApp(resolveinfo, (String) packageName);
            ((Dialog) dialog).dismiss();
            return;
        }

        case 0:
            ResolveInfo resolveinfo1 = (ResolveInfo) ((ActivityMessageHandler) ((d_2) outer).b).activity.shareTargets.get(i);
            ((ActivityMessageHandler) ((d_2) outer).b).activity.shareWithApp(resolveinfo1, (String) packageName);
            ((Dialog) dialog).dismiss();
            break;
        }
    }
}
