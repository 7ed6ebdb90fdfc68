/*
 * Handles clicks on the dialogs of writewords_two, and mode chooses the action for one button.
 * Most modes only close the dialog. The rest leave the screen for Tamilgame, Stage2,
 * writewords_two or writewords_three, refresh the shown score, write preference flags or start an
 * ad flow. They share the activity's prefs, its database with the points table and its ad objects.
 * Level progress moves through the "ca" preference.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.AdHelper;
import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Click listener for the dialogs of {@link writewords_two}; the mode selects the action.
 */
public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * Action selector. Modes 3, 5, 6, 8, 9, 11, 13, 14 and 16 only cancel, and 17 or any unlisted
     * value only dismisses.
     */
    public final int mode;
    public final writewords_two activity;
    public final Dialog dialog;
    public DialogClickListener2(writewords_two activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            // Leaves for Tamilgame. finish() only schedules the activity's end, so startActivity
            // still runs after it.
            case 0: {
                dialog.dismiss();
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;
            }

            // cancel() also fires the dialog's cancel listener, if one is set, before dismissing;
            // dismiss() does not.
            case 1:
                dialog.cancel();
                activity.finish();
                break;

            // Opens the next level once it has been unlocked
            case 2: {
                // The branches test the stored "ca" level in order, and a missing "ca" matches
                // this first branch through its default. For ca "43" with open44 set to "44", ca
                // becomes "44" and writewords_two restarts; if open44 is unset, nothing happens
                // and the dialog stays open. From "44" the next level is "51", which starts
                // writewords_three. Any other ca value does nothing.
                if (activity.prefs.getString("ca", "41").equals("41")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open42", "").equals("42")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "42", activity.prefs);
                        Intent intent = new Intent(activity, writewords_two.class);
                        activity.finish();
                        activity.startActivity(intent);
                        break;
                    }
                } else if (activity.prefs.getString("ca", "42").equals("42")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open43", "").equals("43")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "43", activity.prefs);
                        Intent intent = new Intent(activity, writewords_two.class);
                        activity.finish();
                        activity.startActivity(intent);
                        break;
                    }
                } else if (activity.prefs.getString("ca", "43").equals("43")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open44", "").equals("44")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "44", activity.prefs);
                        Intent intent = new Intent(activity, writewords_two.class);
                        activity.finish();
                        activity.startActivity(intent);
                        break;
                    }
                } else if (activity.prefs.getString("ca", "44").equals("44")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open51", "").equals("51")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "51", activity.prefs);
                        Intent intent = new Intent(activity, writewords_three.class);
                        activity.finish();
                        activity.startActivity(intent);
                        break;
                    }
                }
                break;
            }

            case 3:
                dialog.cancel();
                break;

            case 4: {
                dialog.dismiss();
                // Copies whether "m1" is "yes" into "never1" as "yes" or "", then leaves for
                // Tamilgame.
                if (activity.prefs.getString("m1", "").equals("yes")) {
                    writewords_two.putStringPref("never1", "yes", activity.prefs);
                } else {
                    writewords_two.putStringPref("never1", "", activity.prefs);
                }
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;
            }

            case 5:
                dialog.cancel();
                break;

            case 6:
                dialog.cancel();
                break;

            case 7: {
                // With a ready interstitial, the ad is shown and the activity is not finished
                // here. Without one, Stage2 opens directly.
                MaxInterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null && interstitialAd.isReady()) {
                    dialog.dismiss();
                    activity.interstitialAd.showAd();
                } else {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, Stage2.class);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            }

            case 8:
                dialog.cancel();
                break;

            case 9:
                dialog.cancel();
                break;

            case 10: {
                // Reloads the score column of the first points row into scoreView, then closes the
                // dialog.
                Cursor cursor = activity.database.rawQuery("select * from points ", null);
                cursor.moveToFirst();
                int score = cursor.getInt(cursor.getColumnIndexOrThrow("score"));
                cursor.close();
                activity.scoreView.setText("" + score);
                dialog.dismiss();
                break;
            }

            case 11:
                dialog.cancel();
                break;

            case 12: {
                // Without a network, the dialog closes with a toast and no rewarded ad is
                // attempted.
                if (!AdHelper.isNetworkAvailable(activity)) {
                    dialog.cancel();
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                    break;
                }
                MaxRewardedAd rewardedAd = activity.rewardedAd;
                if (rewardedAd != null && rewardedAd.isReady()) {
                    // A ready ad keeps this dialog open and shows a loading dialog. After 1200 ms
                    // on the current thread's looper, DelayedClickAction runs with this listener
                    // and 7. An ad that is not ready just cancels.
                    AdHelper.showLoadingDialog(activity);
                    new Handler(Looper.myLooper()).postDelayed(new DelayedClickAction(this, 7), 1200);
                } else {
                    dialog.cancel();
                }
                break;
            }

            case 13:
                dialog.cancel();
                break;

            case 14:
                dialog.cancel();
                break;

            case 15: {
                dialog.dismiss();
                // Copies whether "o1" is "yes" into "ear". WordHintListener reads "ear" to choose
                // the earn-coins dialog over the note dialog when points run short.
                if (activity.prefs.getString("o1", "").equals("yes")) {
                    writewords_two.putStringPref("ear", "yes", activity.prefs);
                } else {
                    writewords_two.putStringPref("ear", "", activity.prefs);
                }
                activity.showEarnCoinsDialog();
                break;
            }

            case 16:
                dialog.cancel();
                break;

            case 17:
                dialog.dismiss();
                break;

            // Any mode not listed, such as 18 or -1, just dismisses.
            default:
                dialog.dismiss();
                break;
        }
    }
}
