/*
 * Handles clicks for one of four actions, chosen by the mode given at construction, and each acts
 * on the shared fields of an ST_Activity. Mode 0 closes the activity's dialog and shows its
 * interstitial ad. Mode 1 cancels the dialog, and mode 2 toggles the current notification in the
 * notify_marked table. Any other mode behaves like the back button. Mode 0 uses the interstitial
 * that AdsInitListener creates and loads, so it does nothing until that ad is ready.
 */
package app.crossword.ui;

import android.database.Cursor;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.ST_Activity;
import ads.AdHelper;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ST_Activity activity;

    public ActionClickListener2(ST_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder toastText;
        // In mode 0 the dialog stays open when no ad is ready, so the click then has no visible
        // effect.
        switch (this.mode) {
            case 0:
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.alertDialog.dismiss();
                    activity.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                activity.alertDialog.cancel();
                return;
            case 2:
                // The row count alone decides the toggle: no row with this id means insert, and
                // one or more rows means every matching row is deleted.
                Cursor marked = activity.database.rawQuery("select * from notify_marked where id =" + activity.notificationId + " ", null);
                int markedCount = marked.getCount();
                marked.close();
                if (markedCount == 0) {
                    StringBuilder insertSql = new StringBuilder();
                    insertSql.append("INSERT INTO notify_marked(");
                    insertSql.append("id");
                    insertSql.append(",");
                    insertSql.append("title");
                    insertSql.append(",");
                    insertSql.append("message");
                    insertSql.append(",");
                    insertSql.append("isclose");
                    insertSql.append(",");
                    insertSql.append("type");
                    insertSql.append(",");
                    insertSql.append("bm");
                    insertSql.append(",");
                    insertSql.append("ntype");
                    insertSql.append(",");
                    insertSql.append("url");
                    insertSql.append(") ");
                    insertSql.append("values ");
                    // isclose is always stored as the text '1' and url as the literal text 'null';
                    // the bm column gets the title a second time, matching the fifth bound
                    // argument.
                    insertSql.append("(?,?,?,'1',?,?,?,'null');");
                    // The bound arguments fill the six ? markers in column order: id, title,
                    // message, type, bm, ntype.
                    activity.database.execSQL(insertSql.toString(), new Object[]{
                            String.valueOf(activity.notificationId),
                            String.valueOf(activity.title),
                            String.valueOf(activity.message),
                            String.valueOf(activity.type),
                            String.valueOf(activity.title),
                            String.valueOf(activity.ntype)});
                    activity.fab.setImageResource(R.drawable.book);
                    toastText = new StringBuilder();

                    toastText.append("தகவல் சேமிக்கப்பட்டது");
                } else {
                    toastText = new StringBuilder();
                    activity.database.execSQL("delete from notify_marked where id = ?", new Object[]{String.valueOf(activity.notificationId)});
                    activity.fab.setImageResource(R.drawable.book);
                    toastText.append("தகவல் நீக்கப்பட்டது");
                }

                // Runs after either branch, so each toggle ends with one of the two fixed
                // messages.
                AdHelper.showMessage(activity, toastText.toString());

                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
