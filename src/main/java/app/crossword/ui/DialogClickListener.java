/*
 * Carries out the buttons of the writewords screen's dialogs, with the mode fixed at construction
 * choosing the action: closing the dialog, leaving for the home or Stage1 screen, opening the next
 * level, showing an ad, refreshing the score, or copying a saved choice into another preference
 * key. The listener keeps no state of its own. Progress lives in the activity's prefs (ca for the
 * current level, and openNN keys that must match before level NN opens) and in its points table.
 * Every screen change finishes the activity before starting the next one.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import ads.AdHelper;

import util.DatabaseHelper;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public DialogClickListener(writewords activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final int mode;
    public final writewords activity;
    public final Dialog dialog;

    /**
     * Modes 3, 5, 6, 8, 9, 11, 13, 14 and 16 only cancel the dialog, which also fires any cancel
     * listener set on it. Mode 17 and unknown modes dismiss it, which does not.
     */
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0 closes the dialog and trades this level for the Tamilgame screen.
            case 0:
                dialog.dismiss();
                Intent intent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(intent);
                break;

            case 1:
                // Mode 1 closes this screen without opening another.
                dialog.cancel();
                activity.finish();
                break;

            // Walks the level chain 31, 32, 33, 34 by the saved ca value and moves on only when
            // the next level's open key holds its number; the level after 34 is 41, which opens on
            // the writewords_two screen. Each branch has a different default, but only the first
            // matters: with no ca saved, getString returns 31 and the first branch runs.
            case 2:
                if (activity.prefs.getString("ca", "31").equals("31")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open32", "").equals("32")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "32", activity.prefs);
                        Intent nextLevelIntent = new Intent(activity, writewords.class);
                        activity.finish();
                        activity.startActivity(nextLevelIntent);
                        break;
                    }
                } else
                if (activity.prefs.getString("ca", "32").equals("32")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open33", "").equals("33")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "33", activity.prefs);
                        Intent nextLevelIntent = new Intent(activity, writewords.class);
                        activity.finish();
                        activity.startActivity(nextLevelIntent);
                        break;
                    }
                } else
                if (activity.prefs.getString("ca", "33").equals("33")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open34", "").equals("34")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "34", activity.prefs);
                        Intent nextLevelIntent = new Intent(activity, writewords.class);
                        activity.finish();
                        activity.startActivity(nextLevelIntent);
                        break;
                    }
                } else
                if (activity.prefs.getString("ca", "34").equals("34")) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    points.close();
                    if (activity.prefs.getString("open41", "").equals("41")) {
                        dialog.cancel();
                        Stage1.saveStringPreference("ca", "41", activity.prefs);
                        Intent nextLevelIntent = new Intent(activity, writewords_two.class);
                        activity.finish();
                        activity.startActivity(nextLevelIntent);
                        break;
                    }
                }
                // Reached when ca is none of 31 to 34 or the next level is not open yet; the
                // dialog then stays up and nothing is saved.
                break;

            case 3:
                dialog.cancel();
                break;

            case 4:
                dialog.dismiss();
                // The m1 value is copied into never1, as yes or an empty string, before leaving
                // for the home screen.
                if (activity.prefs.getString("m1", "").equals("yes"))
                    writewords.saveString("never1", "yes", activity.prefs);
                else
                    writewords.saveString("never1", "", activity.prefs);
                Intent homeIntent = new Intent(activity, Tamilgame.class);
                activity.finish();
                activity.startActivity(homeIntent);
                break;

            case 5:
                dialog.cancel();
                break;

            case 6:
                dialog.cancel();
                break;

            case 7:
                // With a loaded ad the dialog closes and the ad shows over this activity, which is
                // not finished here; without one the player goes straight to Stage1.
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    dialog.dismiss();
                    activity.interstitialAd.showAd();
                } else {
                    dialog.cancel();
                    Intent stage1Intent = new Intent(activity, Stage1.class);
                    activity.finish();
                    activity.startActivity(stage1Intent);
                }
                break;

            case 8:
                dialog.cancel();
                break;

            case 9:
                dialog.cancel();
                break;

            case 10:
                // The score comes from the first row of the points table; an empty table gives 0,
                // so no column is read from a cursor with no current row.
                Cursor cursor = activity.database.rawQuery("select * from points ", null);
                cursor.moveToFirst();
                int score;
                if (cursor.getCount() == 0)
                    score = 0;
                else
                    score = cursor.getInt(cursor.getColumnIndexOrThrow("score"));
                cursor.close();
                DatabaseHelper.setTextWithNumber("", score, activity.scoreView);
                // A count of 11 is left only by the bonus at the end of a category: it moves on to
                // 12 and the board shows the category-finished dialog, so later clicks skip this.
                if (activity.prefs.getInt("nohint", 0) == 11) {
                    writewords.saveNoHint(1 + activity.prefs.getInt("nohint", 0), activity.prefs);
                    activity.setupPuzzle();
                }
                dialog.dismiss();
                break;

            case 11:
                dialog.cancel();
                break;

            case 12:
                boolean online;
                // Network is checked before ad readiness, and each failure shows its own message.
                // On success the follow-up runs as DelayedClickAction(this, 3) 500 ms after
                // showLoadingDialog, on the click thread's looper.
                online = AdHelper.isNetworkAvailable(activity);
                if (online) {
                    if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
                        AdHelper.showLoadingDialog(activity);
                        Handler handler = new Handler(Looper.myLooper());
                        handler.postDelayed(new DelayedClickAction(this, 3), 500L);
                    } else {
                        // Online but with no ready rewarded ad, the dialog closes with a short
                        // toast; offline, it closes with the activity's own toast.
                        dialog.cancel();
                        Toast.makeText(activity, "மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.cancel();
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;

            case 13:
                dialog.cancel();
                break;

            case 14:
                dialog.cancel();
                break;

            case 15:
                // The o1 value is copied into ear, as yes or empty, and the earn-coins dialog is
                // opened afterwards.
                dialog.dismiss();
                if (activity.prefs.getString("o1", "").equals("yes"))
                    writewords.saveString("ear", "yes", activity.prefs);
                else
                    writewords.saveString("ear", "", activity.prefs);
                activity.showEarnCoinsDialog();
                break;

            case 16:
                dialog.cancel();
                break;

            case 17:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
