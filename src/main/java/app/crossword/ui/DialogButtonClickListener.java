/*
 * Handles clicks on the buttons of dialogs shown by the writewords_three activity, with one
 * listener instance per button and actionType choosing the branch in onClick. Branches close the
 * dialog, may copy one preference flag into another, and may finish the activity and start a
 * different screen. The shared state is the activity's SharedPreferences, whose ca key holds the
 * current level, and its points table, whose first row holds the score. Case 2 steps through
 * levels 51 to 54 and then on to Stage3. Cases 7 and 12 first check whether an AppLovin ad is
 * ready.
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
import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final writewords_three activity;

    public DialogButtonClickListener(writewords_three activity, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Set once in the constructor; any value outside 0 to 17 falls to the default branch, which
     * only dismisses the dialog.
     */
    public final int actionType;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                // dismiss only closes the dialog, while cancel also runs the dialog's cancel
                // listener if one is set, so the two calls are not interchangeable across
                // branches.
                dialog.dismiss();
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;
            }
            case 1: {
                dialog.cancel();
                activity.finish();
                break;
            }
            case 2: {
                // Moves on to the next level once it has been opened
                if (activity.prefs.getString("ca", "51").equals("51")) {
                    Cursor points = activity.database.rawQuery("select * from points", null);
                    points.moveToFirst();
                    points.close();
                    // Advancing needs the open flag of the next level; if it is absent the click
                    // does nothing and the dialog stays open.
                    if (activity.prefs.getString("open52", "").equals("52")) {
                        dialog.cancel();
                        // For example, ca "51" with open52 set to "52" stores ca "52" and then
                        // restarts writewords_three through finish and startActivity.
                        Stage1.saveStringPreference("ca", "52", activity.prefs);
                        Intent intent = new Intent(activity, writewords_three.class);
                        activity.finish();
                        activity.startActivity(intent);
                    }
                } else if (activity.prefs.getString("ca", "52").equals("52")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open53", "").equals("53")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "53", activity.prefs);
                        Intent intent = new Intent(activity, writewords_three.class);
                        activity.finish();
                        activity.startActivity(intent);
                    }
                } else if (activity.prefs.getString("ca", "53").equals("53")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open54", "").equals("54")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "54", activity.prefs);
                        Intent intent = new Intent(activity, writewords_three.class);
                        activity.finish();
                        activity.startActivity(intent);
                    }
                } else if (activity.prefs.getString("ca", "54").equals("54")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open61", "").equals("61")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "61", activity.prefs);
                        // After level 54 the level moves to 61, and play continues in Stage3
                        // rather than in this activity.
                        Intent intent = new Intent(activity, Stage3.class);
                        activity.finish();
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 4: {
                dialog.dismiss();
                // Copies the m1 flag into never1 as "yes" or an empty string before returning to
                // Tamilgame.
                if (activity.prefs.getString("m1", "").equals("yes")) {
                    writewords_three.saveString("never1", "yes", activity.prefs);
                } else {
                    writewords_three.saveString("never1", "", activity.prefs);
                }
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 6: {
                dialog.cancel();
                break;
            }
            case 7: {
                MaxInterstitialAd maxInterstitialAd = activity.interstitialAd;
                // When the interstitial is loaded this branch only dismisses the dialog and shows
                // the ad; the preference copy and the move to Stage3 happen only on the fallback
                // path.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    dialog.dismiss();
                    activity.interstitialAd.showAd();
                } else {
                    dialog.dismiss();
                    if (activity.prefs.getString("n1", "").equals("yes")) {
                        writewords_three.saveString("never", "yes", activity.prefs);
                    } else {
                        writewords_three.saveString("never", "", activity.prefs);
                    }
                    Intent intent = new Intent(activity, Stage3.class);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            case 9: {
                dialog.cancel();
                break;
            }
            case 10: {
                // Assumes the points table has a row; the score in its first row refreshes the
                // activity's score view.
                Cursor userPoints = activity.database.rawQuery("select * from points ", null);
                userPoints.moveToFirst();
                int currentScore = userPoints.getInt(userPoints.getColumnIndexOrThrow("score"));
                userPoints.close();
                activity.scoreView.setText(String.valueOf(currentScore));
                dialog.dismiss();
                break;
            }
            case 11: {
                dialog.cancel();
                break;
            }
            case 12: {
                // With no network the dialog closes and a toast is shown; with a network but no
                // ready rewarded ad the dialog just closes.
                if (AdHelper.isNetworkAvailable(activity)) {
                    MaxRewardedAd rewardedAd = activity.rewardedAd;
                    if (rewardedAd != null && rewardedAd.isReady()) {
                        AdHelper.showLoadingDialog(activity);
                        // Shows a loading dialog and, 1.2 seconds later on this thread's looper,
                        // runs DelayedClickAction with this listener and code 5.
                        new Handler(Looper.myLooper()).postDelayed(new DelayedClickAction(this, 5), 1200L);
                    } else {
                        dialog.cancel();
                    }
                } else {
                    dialog.cancel();
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;
            }
            case 13: {
                dialog.cancel();
                break;
            }
            case 14: {
                dialog.cancel();
                break;
            }
            case 15: {
                dialog.dismiss();
                // The ear value written here decides what HintClickListener opens when the player
                // lacks points: an empty string gives the note dialog, and "yes" gives the
                // earn-coins dialog.
                if (activity.prefs.getString("o1", "").equals("yes")) {
                    writewords_three.saveString("ear", "yes", activity.prefs);
                } else {
                    writewords_three.saveString("ear", "", activity.prefs);
                }
                activity.showEarnCoinsDialog();
                break;
            }
            case 16: {
                dialog.cancel();
                break;
            }
            case 17: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
