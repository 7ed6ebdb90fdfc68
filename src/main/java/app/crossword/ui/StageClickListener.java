/*
 * Handles taps on the stage selection screen: types 0–3 try to start the writewords game for one
 * category, and any other type opens a web page when the device is online. A category opens only
 * if it is unlocked in preferences and still has unplayed rows in the database, after which the
 * category is saved under ca and the stage screen is closed. Each failed check shows a Tamil toast
 * instead.
 */
package app.crossword.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import util.DatabaseHelper;

import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords;

/**
 * Click handler for the stage screen. Types 0–3 open categories 31–34, and any other value opens
 * promoUrl.
 */
public final class StageClickListener
        implements View.OnClickListener {

    /**
     * The stage activity supplies the preferences, the database helper, promoUrl and the Context
     * used for toasts and launches.
     */
    public final Stage1 stage;
    public final int type;

    public StageClickListener(Stage1 stage1, int type) {
        this.type = type;
        this.stage = stage1;
    }

    @Override
    public final void onClick(View v) {
        Stage1 stage1 = this.stage;
        switch (type) {
            default:
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        stage1.getSystemService(Context.CONNECTIVITY_SERVICE);
                // When there is no active network or it is not connected, only a toast is shown.
                // Otherwise promoUrl is parsed and opened with ACTION_VIEW, and startActivity
                // throws ActivityNotFoundException if nothing handles it.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = false;
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    String url = stage1.promoUrl;
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    stage1.startActivity(intent);
                    return;
                }
                // The offline toast asks the user to check the internet connection, and no retry
                // is scheduled.
                Toast.makeText(stage1, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Categories 32–34 stay locked until openNN holds the number itself, for example
                // open32 equal to 32; a missing key gives the empty default and shows the
                // complete-previous-level toast.
                if (stage1.prefs.getString("open32", "").equals("32")) {
                    // A category counts as finished when no row has show='0', and a category with
                    // no rows at all also counts 0 and shows the finished toast.
                    if (DatabaseHelper.countRows(stage1.dbHelper,
                            "select * from maintable where cate= '32' and show='0'") == 0) {
                        // The finished toast tells the user to play the next level, and the stage
                        // screen stays open.
                        Toast.makeText(stage1.getBaseContext(), "இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,\nஅடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent in = new Intent(stage1, writewords.class);
                    // ca is written before startActivity so the stored category is in place when
                    // the game screen launches, and finish then removes the stage screen from the
                    // back stack.
                    Stage1.saveStringPreference("ca", "32", stage1.prefs);
                    stage1.startActivity(in);
                    stage1.finish();
                    return;
                }
                Toast.makeText(stage1.getBaseContext(), "முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // Same flow as case 1, with key open34 and category 34.
                if (stage1.prefs.getString("open34", "").equals("34")) {
                    if (DatabaseHelper.countRows(stage1.dbHelper,
                            "select * from maintable where cate= '34' and show='0'") == 0) {
                        Toast.makeText(stage1.getBaseContext(), "இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,\nஅடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent in = new Intent(stage1, writewords.class);
                    Stage1.saveStringPreference("ca", "34", stage1.prefs);
                    stage1.startActivity(in);
                    stage1.finish();
                    return;
                }
                Toast.makeText(stage1.getBaseContext(), "முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
                return;
            // Category 31 has no unlock check and is always offered while it still has rows with
            // show='0'.
            case 0: {
                if (DatabaseHelper.countRows(stage1.dbHelper,
                        "select * from maintable where cate= '31' and show='0'") == 0) {
                    Toast.makeText(stage1.getBaseContext(), "இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,\nஅடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent in = new Intent(stage1, writewords.class);
                Stage1.saveStringPreference("ca", "31", stage1.prefs);
                stage1.startActivity(in);
                stage1.finish();
                return;
            }
            case 2:
                // Same flow as case 1, with key open33 and category 33.
                if (stage1.prefs.getString("open33", "").equals("33")) {
                    if (DatabaseHelper.countRows(stage1.dbHelper,
                            "select * from maintable where cate= '33' and show='0'") == 0) {
                        Toast.makeText(stage1.getBaseContext(), "இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,\nஅடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent in = new Intent(stage1, writewords.class);
                    Stage1.saveStringPreference("ca", "33", stage1.prefs);
                    stage1.startActivity(in);
                    stage1.finish();
                    return;
                }
                Toast.makeText(stage1.getBaseContext(), "முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
