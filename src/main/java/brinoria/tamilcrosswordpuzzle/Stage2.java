/*
 * Builds a menu of four puzzle stages. onCreate binds the stage layout, shows stages two to four
 * as locked or open from string flags in shared preferences, and fills each stage's counter and
 * progress bar from row counts in the crossword database. Each stage button and the promotion
 * panel get a Stage2ButtonListener carrying an index from 0 to 4. Each time the screen resumes,
 * onResume checks four package names through the PackageManager and loads the promotion views and
 * promoUrl for the first absent one in its priority list, keeping the panel hidden. The views,
 * prefs and dbHelper are public fields assigned once in onCreate.
 */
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

public class Stage2 extends Activity {
    /**
     * Holds the unlock flags read in onCreate; the flag for stage N+1 is stored under "open4N+1"
     * with the matching two-digit value.
     */
    public SharedPreferences prefs;
    /**
     * Only stages two to four have a lock panel and label; stage one is never locked and its views
     * are always left as the layout shows them.
     */
    public LinearLayout unlockedPanel2, unlockedPanel3, unlockedPanel4;
    public ImageView stageIcon1, stageIcon2, stageIcon3, stageIcon4;
    public TextView lockLabel2, lockLabel3, lockLabel4;
    public RelativeLayout stageButton1, stageButton2, stageButton3, stageButton4;
    public ProgressBar stageProgress1, stageProgress2, stageProgress3, stageProgress4;
    public TextView stageCount1, stageCount2, stageCount3, stageCount4, stageTitle1, stageTitle2, stageTitle3, stageTitle4, promoLogo, promoTitle, promoContent;
    public CrosswordDatabaseHelper dbHelper;
    public RelativeLayout promoLayout;
    /**
     * Set in onResume to the store page of the promoted package; when every checked package is
     * installed it keeps its previous value, which is null if no earlier resume set it.
     */
    public String promoUrl;

    /**
     * Runs the whole screen setup once per activity instance: binding views, applying lock state,
     * reading progress counts, then attaching listeners, which only happens after every view they
     * may touch has been assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage1);
        // Lifts all main-thread StrictMode checks, so the database queries below, which run
        // directly on the UI thread, are not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbHelper = new CrosswordDatabaseHelper(Stage2.this);
        // The name is assigned after dbHelper is constructed, so it can only affect code that
        // reads DbConfig.databaseName after this line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) DbConfig.databaseName = "tamil.db";
        LinearLayout mainLayout = findViewById(R.id.add);
        // The returned handle is closed. The call only ensures a private database named "word"
        // exists.
        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        // Shared Preferences.
        prefs = getSharedPreferences("", MODE_PRIVATE);
        // Initialization.
        stageButton1 = findViewById(R.id.st1);
        stageButton2 = findViewById(R.id.st2);
        stageButton3 = findViewById(R.id.st3);
        stageButton4 = findViewById(R.id.st4);
        stageIcon1 = findViewById(R.id.st_im1);
        stageIcon2 = findViewById(R.id.st_im2);
        stageIcon3 = findViewById(R.id.st_im3);
        stageIcon4 = findViewById(R.id.st_im4);
        // Title, count and ProgressBar Initialization.
        stageTitle1 = findViewById(R.id.st_sco1);
        stageTitle2 = findViewById(R.id.st_sco2);
        stageTitle3 = findViewById(R.id.st_sco3);
        stageTitle4 = findViewById(R.id.st_sco4);
        stageCount1 = findViewById(R.id.st_com1);
        stageCount2 = findViewById(R.id.st_com2);
        stageCount3 = findViewById(R.id.st_com3);
        stageCount4 = findViewById(R.id.st_com4);
        stageProgress1 = findViewById(R.id.st_pro1);
        stageProgress2 = findViewById(R.id.st_pro2);
        stageProgress3 = findViewById(R.id.st_pro3);
        stageProgress4 = findViewById(R.id.st_pro4);
        // Setting stage icon.
        stageIcon1.setImageResource(R.drawable.four_1);
        stageIcon2.setImageResource(R.drawable.four_2);
        stageIcon3.setImageResource(R.drawable.four_3);
        stageIcon4.setImageResource(R.drawable.four_4);
        // Initialization.
        lockLabel2 = findViewById(R.id.txt2);
        lockLabel3 = findViewById(R.id.txt3);
        lockLabel4 = findViewById(R.id.txt4);
        unlockedPanel2 = findViewById(R.id.kk2);
        unlockedPanel3 = findViewById(R.id.kk3);
        unlockedPanel4 = findViewById(R.id.kk4);
        // Promotion views Initialization.
        promoLogo = findViewById(R.id.logo_img);
        promoTitle = findViewById(R.id.tittle);
        promoContent = findViewById(R.id.content);
        promoLayout = findViewById(R.id.nithraadd);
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
        // This block writes the same stage-two views as the previous one and runs after it, so
        // whichever of its branches runs decides their final icon, label and panel state.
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
        // Stages three and four each depend on a single flag, so their state comes straight from
        // "open43" and "open44".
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
        stageTitle1.setText("நிலை - 1");
        stageTitle2.setText("நிலை - 2");
        stageTitle3.setText("நிலை - 3");
        stageTitle4.setText("நிலை - 4");
        //For level1 ProgressBar
        String allQuery1 = "select * from maintable where cate= '41'";
        Cursor allRows1 = dbHelper.query(allQuery1);
        allRows1.moveToFirst();
        String solvedQuery1 = "select * from maintable where cate= '41' and show='1'";
        Cursor solvedRows1 = dbHelper.query(solvedQuery1);
        solvedRows1.moveToFirst();
        stageCount1.setText(solvedRows1.getCount() + "/" + allRows1.getCount());
        stageProgress1.setMax(allRows1.getCount());
        stageProgress1.setProgress(solvedRows1.getCount());
        //For level2 ProgressBar
        String allQuery2 = "select * from maintable where cate= '42'";
        Cursor allRows2 = dbHelper.query(allQuery2);
        allRows2.moveToFirst();
        String solvedQuery2 = "select * from maintable where cate= '42' and show='1'";
        Cursor solvedRows2 = dbHelper.query(solvedQuery2);
        solvedRows2.moveToFirst();
        stageCount2.setText(solvedRows2.getCount() + "/" + allRows2.getCount());
        stageProgress2.setMax(allRows2.getCount());
        stageProgress2.setProgress(solvedRows2.getCount());
        //For level3 ProgressBar
        String allQuery3 = "select * from maintable where cate= '43'";
        Cursor allRows3 = dbHelper.query(allQuery3);
        allRows3.moveToFirst();
        String solvedQuery3 = "select * from maintable where cate= '43' and show='1'";
        Cursor solvedRows3 = dbHelper.query(solvedQuery3);
        solvedRows3.moveToFirst();
        stageCount3.setText(solvedRows3.getCount() + "/" + allRows3.getCount());
        stageProgress3.setMax(allRows3.getCount());
        stageProgress3.setProgress(solvedRows3.getCount());
        //For level4 ProgressBar
        String allQuery4 = "select * from maintable where cate= '44'";
        Cursor allRows4 = dbHelper.query(allQuery4);
        allRows4.moveToFirst();
        String solvedQuery4 = "select * from maintable where cate= '44' and show='1'";
        Cursor solvedRows4 = dbHelper.query(solvedQuery4);
        solvedRows4.moveToFirst();
        stageCount4.setText(solvedRows4.getCount() + "/" + allRows4.getCount());
        stageProgress4.setMax(allRows4.getCount());
        stageProgress4.setProgress(solvedRows4.getCount());
        // All eight cursors stay open until every count has been copied into the views and are
        // closed together here.
        allRows1.close(); solvedRows1.close(); allRows2.close(); solvedRows2.close();
        allRows3.close(); solvedRows3.close(); allRows4.close(); solvedRows4.close();
        // Set stage button click listeners.
        stageButton1.setOnClickListener(new Stage2ButtonListener(Stage2.this, 0));
        stageButton2.setOnClickListener(new Stage2ButtonListener(Stage2.this, 1));
        stageButton3.setOnClickListener(new Stage2ButtonListener(Stage2.this, 2));
        stageButton4.setOnClickListener(new Stage2ButtonListener(Stage2.this, 3));
        promoLayout.setOnClickListener(new Stage2ButtonListener(Stage2.this, 4));
    }

    /**
     * Runs on every return to the screen, so the promotion choice reflects packages installed or
     * removed while the activity was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PackageManager packageManager = getPackageManager();
        // Initialization and checking each Apps available or not.
        Boolean vivasayamInstalled = false;
        // getPackageInfo throws NameNotFoundException when the package is absent, which skips the
        // assignment and leaves the flag false; the exception is otherwise ignored.
        try {
            packageManager.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            vivasayamInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Boolean calendarInstalled = false;
        try {
            packageManager.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            calendarInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Boolean solliadiInstalled = false;
        try {
            packageManager.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            solliadiInstalled = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        Boolean samayalInstalled = false;
        try {
            packageManager.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            samayalInstalled = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // Prepare the promotion for the first app that is not installed; the layout stays hidden.
        if (!solliadiInstalled) {
            promoLayout.setVisibility(View.GONE);
            // promoUrl and the three promotion views are only ever updated together, so the stored
            // link always matches the logo, title and text last shown in the panel.
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.solliadi);
            promoTitle.setText("சொல்லி அடி");
            promoContent.setText(" தமிழோடு தமிழில் விளையாட ஒரு வித்தியாசமான அப்ளிகேஷன் !");
        } else if (!vivasayamInstalled) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.vivasayam);
            promoTitle.setText("விவசாயம்");
            promoContent.setText("நிலபுலன் இருப்பவர்களும், நிலம் இருந்தால் விவசாயம் பண்ணலாமே எனஏங்குபவர்களுக்கும் சிறந்த வழிகாட்டி !");
        } else if (!calendarInstalled) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.calender);
            promoTitle.setText("மாதிரி நாட்காட்டி");
            promoContent.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");
        } else if (!samayalInstalled) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.samayal);
            promoTitle.setText("சமையல் தமிழ்");
            promoContent.setText("மாதிரி சமையல் - சைவம் மற்றும் அசைவம்");
        } else {
            promoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes only this activity; whatever screen lies below it on the task's back stack is
     * shown next.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
