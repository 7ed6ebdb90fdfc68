package brinoria.tamilcrosswordpuzzle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.crossword.ui.CrosswordDatabaseHelper;
import app.crossword.ui.Stage2ButtonListener;

import config.DbConfig;

/**
 * Stage menu for the "41" to "44" categories: four stage buttons with lock state, solved counts
 * and progress bars, plus a promotion panel that every branch of onResume keeps hidden.
 */
public class Stage2 extends Activity {
    public SharedPreferences prefs;
    public LinearLayout unlockedPanel2, unlockedPanel3, unlockedPanel4;
    public ImageView stageIcon1, stageIcon2, stageIcon3, stageIcon4;
    public TextView lockLabel2, lockLabel3, lockLabel4;
    public RelativeLayout stageButton1, stageButton2, stageButton3, stageButton4;
    public ProgressBar stageProgress1, stageProgress2, stageProgress3, stageProgress4;
    public TextView stageCount1, stageCount2, stageCount3, stageCount4, stageScore1, stageScore2, stageScore3, stageScore4, promoLogo, promoTitle, promoContent;
    public static final int initialValue = 0;
    public CrosswordDatabaseHelper dbHelper;
    public RelativeLayout promoLayout;
    public String promoUrl;

    /**
     * Stage 1 is always shown unlocked. Stages 2 to 4 depend on the "open4x" preference strings,
     * and the progress figures come from maintable rows.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_stage1 layout, so every id looked up below must exist in that
        // layout.
        setContentView(R.layout.activity_stage1);
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        // Allowing everything on this thread keeps StrictMode from flagging the database queries
        // that run on the main thread further down.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbHelper = new CrosswordDatabaseHelper(Stage2.this);
        // The name is only reassigned on Android P and later, and only after dbHelper has been
        // constructed. Older versions keep the value DbConfig already holds.
        if (SDK_INT >= Build.VERSION_CODES.P) DbConfig.databaseName = "tamil.db";
        LinearLayout add = (LinearLayout) findViewById(R.id.add);
        // The returned handle is closed. The call only ensures a private database named "word"
        // exists.
        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        // Shared Preferences.
        prefs = getSharedPreferences("", MODE_PRIVATE);
        // Initialization.
        stageButton1 = (RelativeLayout) findViewById(R.id.st1);
        stageButton2 = (RelativeLayout) findViewById(R.id.st2);
        stageButton3 = (RelativeLayout) findViewById(R.id.st3);
        stageButton4 = (RelativeLayout) findViewById(R.id.st4);
        stageIcon1 = (ImageView) findViewById(R.id.st_im1);
        stageIcon2 = (ImageView) findViewById(R.id.st_im2);
        stageIcon3 = (ImageView) findViewById(R.id.st_im3);
        stageIcon4 = (ImageView) findViewById(R.id.st_im4);
        // Score, count and ProgressBar Initialization.
        stageScore1 = (TextView) findViewById(R.id.st_sco1);
        stageScore2 = (TextView) findViewById(R.id.st_sco2);
        stageScore3 = (TextView) findViewById(R.id.st_sco3);
        stageScore4 = (TextView) findViewById(R.id.st_sco4);
        stageCount1 = (TextView) findViewById(R.id.st_com1);
        stageCount2 = (TextView) findViewById(R.id.st_com2);
        stageCount3 = (TextView) findViewById(R.id.st_com3);
        stageCount4 = (TextView) findViewById(R.id.st_com4);
        stageProgress1 = (ProgressBar) findViewById(R.id.st_pro1);
        stageProgress2 = (ProgressBar) findViewById(R.id.st_pro2);
        stageProgress3 = (ProgressBar) findViewById(R.id.st_pro3);
        stageProgress4 = (ProgressBar) findViewById(R.id.st_pro4);
        // Setting stage icon.
        stageIcon1.setImageResource(R.drawable.four_1);
        stageIcon2.setImageResource(R.drawable.four_2);
        stageIcon3.setImageResource(R.drawable.four_3);
        stageIcon4.setImageResource(R.drawable.four_4);
        // Initialization.
        lockLabel2 = (TextView) findViewById(R.id.txt2);
        lockLabel3 = (TextView) findViewById(R.id.txt3);
        lockLabel4 = (TextView) findViewById(R.id.txt4);
        unlockedPanel2 = (LinearLayout) findViewById(R.id.kk2);
        unlockedPanel3 = (LinearLayout) findViewById(R.id.kk3);
        unlockedPanel4 = (LinearLayout) findViewById(R.id.kk4);
        // Promotion views Initialization.
        promoLogo = (TextView) findViewById(R.id.logo_img);
        promoTitle = (TextView) findViewById(R.id.tittle);
        promoContent = (TextView) findViewById(R.id.content);
        promoLayout = (RelativeLayout) findViewById(R.id.nithraadd);
        // Unlock the play screen stages.
        if (prefs.getString("open41", "").equals("41")) {
            stageButton2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon2.setImageResource(R.drawable.four_1);
            lockLabel2.setVisibility(View.GONE);
            unlockedPanel2.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel2.setVisibility(View.GONE);
            lockLabel2.setVisibility(View.VISIBLE);
            stageIcon2.setImageResource(R.drawable.lock);
        }
        if (prefs.getString("open42", "").equals("42")) {
            stageButton2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon2.setImageResource(R.drawable.four_2);
            lockLabel2.setVisibility(View.GONE);
            unlockedPanel2.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel2.setVisibility(View.GONE);
            lockLabel2.setVisibility(View.VISIBLE);
            stageIcon2.setImageResource(R.drawable.lock);
        }
        // A stage is unlocked only when its key holds exactly its own number; a missing key reads
        // as "" and stays locked.
        if (prefs.getString("open43", "").equals("43")) {
            stageButton3.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon3.setImageResource(R.drawable.four_3);
            lockLabel3.setVisibility(View.GONE);
            unlockedPanel3.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel3.setVisibility(View.GONE);
            lockLabel3.setVisibility(View.VISIBLE);
            stageIcon3.setImageResource(R.drawable.lock);
        }
        if (prefs.getString("open44", "").equals("44")) {
            stageButton4.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon4.setImageResource(R.drawable.four_4);
            lockLabel4.setVisibility(View.GONE);
            unlockedPanel4.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel4.setVisibility(View.GONE);
            lockLabel4.setVisibility(View.VISIBLE);
            stageIcon4.setImageResource(R.drawable.lock);
        }
        // Set title Text.
        stageScore1.setText("நிலை - 1");
        stageScore2.setText("நிலை - 2");
        stageScore3.setText("நிலை - 3");
        stageScore4.setText("நிலை - 4");
        //For level1 ProgressBar
        String my_query1 = "select * from maintable where cate= '41'";
        Cursor cursor_41 = dbHelper.query(my_query1);
        // moveToFirst returns false on an empty result, but getCount below does not depend on it.
        cursor_41.moveToFirst();
        String query_end41 = "select * from maintable where cate= '41' and show='1'";
        Cursor show_41 = dbHelper.query(query_end41);
        show_41.moveToFirst();
        stageCount1.setText(show_41.getCount() + "/" + cursor_41.getCount());
        stageProgress1.setMax(cursor_41.getCount());
        stageProgress1.setProgress(show_41.getCount());
        //For level2 ProgressBar
        String my_query2 = "select * from maintable where cate= '42'";
        Cursor cursor_42 = dbHelper.query(my_query2);
        cursor_42.moveToFirst();
        String query_end42 = "select * from maintable where cate= '42' and show='1'";
        Cursor show_42 = dbHelper.query(query_end42);
        show_42.moveToFirst();
        stageCount2.setText(show_42.getCount() + "/" + cursor_42.getCount());
        stageProgress2.setMax(cursor_42.getCount());
        stageProgress2.setProgress(show_42.getCount());
        //For level3 ProgressBar
        String my_query3 = "select * from maintable where cate= '43'";
        Cursor cursor_43 = dbHelper.query(my_query3);
        cursor_43.moveToFirst();
        String query_end43 = "select * from maintable where cate= '43' and show='1'";
        Cursor show_43 = dbHelper.query(query_end43);
        show_43.moveToFirst();
        stageCount3.setText(show_43.getCount() + "/" + cursor_43.getCount());
        stageProgress3.setMax(cursor_43.getCount());
        stageProgress3.setProgress(show_43.getCount());
        //For level4 ProgressBar
        String my_query4 = "select * from maintable where cate= '44'";
        Cursor cursor_44 = dbHelper.query(my_query4);
        cursor_44.moveToFirst();
        String query_end44 = "select * from maintable where cate= '44' and show='1'";
        Cursor show_44 = dbHelper.query(query_end44);
        show_44.moveToFirst();
        stageCount4.setText(show_44.getCount() + "/" + cursor_44.getCount());
        stageProgress4.setMax(cursor_44.getCount());
        stageProgress4.setProgress(show_44.getCount());
        cursor_41.close(); show_41.close(); cursor_42.close(); show_42.close();
        cursor_43.close(); show_43.close(); cursor_44.close(); show_44.close();
        // Set stage button click listeners.
        stageButton1.setOnClickListener(new Stage2ButtonListener(Stage2.this, 0));
        stageButton2.setOnClickListener(new Stage2ButtonListener(Stage2.this, 1));
        stageButton3.setOnClickListener(new Stage2ButtonListener(Stage2.this, 2));
        stageButton4.setOnClickListener(new Stage2ButtonListener(Stage2.this, 3));
        promoLayout.setOnClickListener(new Stage2ButtonListener(Stage2.this, 4));
    }

    /**
     * This runs on every resume, so installing or removing one of the listed apps changes the
     * prepared promotion the next time the screen is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PackageManager packageManager = getPackageManager();
        // Initialization and checking each Apps available or not.
        Boolean marketBox = false;
        // getPackageInfo throws NameNotFoundException when the package is not installed, and the
        // flag stays false.
        try {
            packageManager.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            marketBox = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Boolean calendarBox = false;
        try {
            packageManager.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            calendarBox = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Boolean games1Box = false;
        try {
            packageManager.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            games1Box = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        Boolean samayalBox = false;
        try {
            packageManager.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            samayalBox = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // Prepare the promotion for the first app that is not installed; the layout stays hidden.
        if (!games1Box) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.solliadi);
            promoTitle.setText("சொல்லி அடி");
            promoContent.setText(" தமிழோடு தமிழில் விளையாட ஒரு வித்தியாசமான அப்ளிகேஷன் !");
        } else if (!marketBox) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.vivasayam);
            promoTitle.setText("விவசாயம்");
            promoContent.setText("நிலபுலன் இருப்பவர்களும், நிலம் இருந்தால் விவசாயம் பண்ணலாமே எனஏங்குபவர்களுக்கும் சிறந்த வழிகாட்டி !");
        } else if (!calendarBox) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.calender);
            promoTitle.setText("மாதிரி நாட்காட்டி");
            promoContent.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");
        } else if (!samayalBox) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.samayal);
            promoTitle.setText("சமையல் தமிழ்");
            promoContent.setText("மாதிரி சமையல் - சைவம் மற்றும் அசைவம்");
        } else {
            promoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // This closes only this activity and returns to whatever screen lies beneath it on the
        // back stack.
        finish();
    }
}
