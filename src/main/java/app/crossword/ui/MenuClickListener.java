/*
 * Dispatches clicks from the Tamilgame menu and its rate dialog by a fixed action code. Codes 0 to
 * 2 open the stage screens, with stages 2 and 3 gated by unlock flags in
 * Tamilgame.sharedPreferences. Codes 3, 4, 6 and 8 close dialogs and may continue through
 * proceedWithoutAd. Code 5 builds the rate dialog, whose buttons reuse this class with codes 7 and
 * 8. Codes 9 to 12 open the online, daily-puzzle and notification screens, and codes outside 0 to
 * 12 do nothing.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.Tamilgame;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * The code is fixed at construction, and onClick switches on it at every click.
     */
    public final int action;
    public final Tamilgame activity;

    public MenuClickListener(Tamilgame activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, Stage1.class));
                break;
            case 1:
                // Stage 2 opens only when each of open34, open33, open32 and open41 holds its own
                // number as a string. A missing key reads as the empty default and keeps the stage
                // locked, and a short toast is shown instead.
                if ((Tamilgame.sharedPreferences.getString("open34", "").equals("34")) && (Tamilgame.sharedPreferences.getString("open33", "").equals("33")) && (Tamilgame.sharedPreferences.getString("open32", "").equals("32")) && (Tamilgame.sharedPreferences.getString("open41", "").equals("41"))) {
                    activity.startActivity(new Intent(activity, Stage2.class));

                } else {
                    Toast.makeText(activity.getBaseContext(), "முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                // Stage 3 needs open44, open43, open42, open41 and open51 set the same way, and
                // open41 is shared with the stage 2 check.
                if ((Tamilgame.sharedPreferences.getString("open44", "").equals("44")) && (Tamilgame.sharedPreferences.getString("open43", "").equals("43")) && (Tamilgame.sharedPreferences.getString("open42", "").equals("42")) && (Tamilgame.sharedPreferences.getString("open41", "").equals("41")) && (Tamilgame.sharedPreferences.getString("open51", "").equals("51"))) {
                    activity.startActivity(new Intent(activity, Stage3.class));
                } else {
                    Toast.makeText(activity.getBaseContext(), "முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();

                }

                break;
            case 3:
                // A null or not-ready exit ad falls through to proceedWithoutAd, so the exit path
                // continues either way. The menu is dismissed first in both branches.
                if (activity.exitInterstitialAd != null && activity.exitInterstitialAd.isReady()) {
                    activity.menuDialog.dismiss();
                    activity.exitInterstitialAd.showAd();
                } else {
                    activity.menuDialog.dismiss();
                    activity.proceedWithoutAd();
                }
                break;
            case 4:
                activity.menuDialog.dismiss();
                break;
            case 5:
                // A new dialog replaces rateDialog on every press, so codes 7 and 8 act on the
                // latest one.
                activity.rateDialog = new Dialog(activity);
                activity.rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.rateDialog.setContentView(R.layout.diayes);
                activity.rateDialog.getWindow().getAttributes().windowAnimations = R.style.AnimationPopup1;
                TextView yes = (TextView) activity.rateDialog.findViewById(R.id.yes);
                TextView no = (TextView) activity.rateDialog.findViewById(R.id.no);
                yes.setOnClickListener(new MenuClickListener(activity, 7));
                no.setOnClickListener(new MenuClickListener(activity, 8));
                activity.rateDialog.show();
                activity.menuDialog.dismiss();
                break;
            case 6:
                Tamilgame.preferenceHelper.putString(activity, "diashow", "yes");
                // The value is read back only to print it.
                String diashow = Tamilgame.preferenceHelper.getString(activity,"diashow");
                System.out.println("====================Dialiogdiashow" + diashow);
                activity.proceedWithoutAd();
                activity.menuDialog.dismiss();
                break;
            case 7:
                try {
                    // Without a network a toast is shown and the rate dialog stays open.
                    if (activity.isNetworkAvailable()) {
                        String appPackageName = activity.getPackageName();
                        // diashow is stored and the dialog dismissed only after startActivity
                        // returns. Any exception skips both steps and is swallowed.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        Tamilgame.putStringPref("diashow", "yes", Tamilgame.sharedPreferences);
                        activity.rateDialog.dismiss();
                    } else {
                        activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                    }
                } catch (Exception e) {
                    System.out.println();
                }
                break;
            case 8:
                activity.rateDialog.dismiss();
                activity.proceedWithoutAd();
                break;
            case 9:
                if (activity.isNetworkAvailable()) {
                    activity.openOnlinePage();
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;
            // This case behaves the same as code 9.
            case 10:
                if (activity.isNetworkAvailable()) {
                    activity.openOnlinePage();
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;
            case 11:
                activity.openDailyPuzzle();
                break;
            case 12:
                activity.startActivity(new Intent(activity, Noti_Fragment.class));
                break;
        }

    }
}
