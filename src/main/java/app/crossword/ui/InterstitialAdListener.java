/*
 * Handles AppLovin MAX interstitial callbacks for one of several game screens, picking its
 * behaviour by the kind code fixed at construction. The load, load-failure and display-failure
 * callbacks only write error-level log lines, with tags that vary by kind. When an ad closes,
 * onAdHidden moves on from the host screen. Most kinds finish the host and start the next stage,
 * while kind 1 hands control back to the game screen. The activity passed in must be the class
 * that its kind's branch casts to, or onAdHidden throws.
 */
package app.crossword.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamilcrosswordpuzzle.ST_Activity;
import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class InterstitialAdListener implements MaxAdListener {
    /**
     * Selects the branch in each callback: 0 is an ST_Activity, 1 a Tamilgame, 2 any activity sent
     * to Stage1, 3 a writewords_three, and any other value a writewords_two.
     */
    public final int kind;
    public final Activity activity;

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // Only logs, appending the ad and the error through their string form; the host screen is
        // left as it is.
        switch (kind) {
            case 0:
                Log.e("noti_Ins_Ad_DisplayFailed", "interstitial_ad_DisplayFailed" + ad);
                Log.e("noti_Ins_AdDisplayFailed", "interstitialDisplayFailed" + error);
                break;

            case 1:
                Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);

                break;

            case 2:
                Log.e("Mainactivity_ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("Mainactivity_ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;

            case 3:
                Log.e("Mainactivity_ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("Mainactivity_ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;

            default:
                Log.e("Mainactivity_ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
                Log.e("Mainactivity_ins_DisplayFailed", "ins_DisplayFailed" + error);
                break;


        }

    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {

        // Each branch except kind 1 finishes the host before starting the next screen, so pressing
        // back from the new screen does not return to the finished one.
        switch (kind) {

            // Kind 2 needs only the Activity type, so any screen can be sent to Stage1 this way;
            // SdkInitListener uses it for writewords.
            case 2:
                Intent stage1Intent = new Intent(activity, Stage1.class);
                activity.finish();
                activity.startActivity(stage1Intent);
                break;

            case 3:
                writewords_three writewordsThree = (writewords_three) activity;
                // Copies the "n1" flag into "never": "yes" stays "yes", and any other value is
                // stored as "", including an absent key read as "".
                if (writewordsThree.prefs.getString("n1", "").equals("yes")) {
                    writewords_three.saveString("never", "yes", writewordsThree.prefs);
                } else {
                    writewords_three.saveString("never", "", writewordsThree.prefs);
                }
                Intent stage3Intent = new Intent(writewordsThree, Stage3.class);
                writewordsThree.finish();
                writewordsThree.startActivity(stage3Intent);
                break;

            case 1:
                Tamilgame game = (Tamilgame) activity;
                // For kind 1 this listener neither finishes nor starts anything; Tamilgame handles
                // what follows.
                game.onInterstitialClosed();
                break;

            case 0:
                ST_Activity notiActivity = (ST_Activity) activity;

                // A Noti_add value of 1 marks a pending redirect. It is reset to 0 first so the
                // redirect happens once, then the game screen replaces this one. Any other value
                // just closes the screen.
                if (notiActivity.appHelper.getInt(notiActivity, "Noti_add") == 1) {
                    notiActivity.appHelper.putInt(notiActivity.getApplicationContext(), "Noti_add", 0);
                    Intent homeIntent = new Intent(notiActivity, Tamilgame.class);
                    notiActivity.finish();
                    notiActivity.startActivity(homeIntent);
                } else {
                    notiActivity.finish();
                }

                break;

            default:
                // Every kind not matched above, including negative values, lands here and needs a
                // writewords_two.
                writewords_two writewordsTwo = (writewords_two) activity;
                Intent stage2Intent = new Intent(writewordsTwo, Stage2.class);
                writewordsTwo.finish();
                writewordsTwo.startActivity(stage2Intent);
                break;
        }

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {

        // Logs only the message text, unlike onAdDisplayFailed, which logs whole objects.
        switch (kind) {

            case 0:
                Log.e("noti_Ins_AdLoadFailed", "interstitialLoadFailed" + error.getMessage());
                break;

            case 1:
                Log.e("ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
                break;
            case 2:
                Log.e("Mainactivity_ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
                break;
            case 3:
                Log.e("Mainactivity_ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
                break;
            default:
                Log.e("Mainactivity_ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
                break;


        }

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {

        // Only logs; no show is triggered from here.
        switch (kind) {

            case 0:
                Log.e("noti_Ins_Ad", "interstitial_Ad_Loded");

                break;

            case 2:
                Log.e("Mainactivity_Ins_Ad", "interstitial_Ad_Loded");
                break;

            case 1:
                Log.e("Ins_Ad", "interstitial_Ad_Loded");
                break;

            case 3:
                Log.e("Mainactivity_Ins_Ad", "interstitial_Ad_Loded");
                break;


            default:
                Log.e("writewords_two", "interstitial_Ad_Loded");
                break;

        }

    }

    public InterstitialAdListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
