/*
 * Shows a stage-selection screen for four crossword stages and a cross-app promo slot. onCreate
 * reads unlock flags from shared preferences to style stages 2 to 4 as open or locked. It then
 * counts all rows and solved rows per category in the crossword database to fill each stage's
 * counter and progress bar, and attaches StageClickListener instances to the stage buttons and the
 * promo layout. onResume probes four package names through PackageManager and fills the promo
 * logo, title, content and promoUrl from the first package found missing. Views, preferences, the
 * database helper and promoUrl are public fields, so other classes given this activity can reach
 * them.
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
import app.crossword.ui.StageClickListener;

import config.DbConfig;

/**
 * Every view field is bound in onCreate before any field is read, so nothing here may touch them
 * before setContentView and the findViewById calls have run.
 */
public class Stage1 extends Activity {
    public RelativeLayout promoLayout;
    public SharedPreferences prefs;
    public CrosswordDatabaseHelper dbHelper;
    public RelativeLayout stageButton1, stageButton2, stageButton3, stageButton4;
    public ImageView stageIcon2, stageIcon3, stageIcon4;
    public TextView stageTitle1, stageTitle2, stageTitle3, stageTitle4;
    public TextView stageCount1, stageCount2, stageCount3, stageCount4;
    public TextView lockLabel2, lockLabel3, lockLabel4;
    public LinearLayout unlockedPanel2, unlockedPanel3, unlockedPanel4;
    public ProgressBar stageProgress1, stageProgress2, stageProgress3, stageProgress4;
    public TextView promoLogo, promoTitle, promoContent;

    /**
     * Assigned only in onResume; it stays null until some probed package is found missing, and
     * keeps its last value when all four are installed.
     */
    public String promoUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage1);
// Relaxes the thread policy before the database work below, all of which runs on the main thread
// inside onCreate.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
		final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); } 
        LinearLayout mainLayout = findViewById(R.id.add);
        // Opening and at once closing the "word" database creates its private file if it is
        // absent; no handle is kept.
        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        // Holds the open32, open33 and open34 flags that decide which stages appear unlocked
        // below.
        prefs = getSharedPreferences("", MODE_PRIVATE);
        
        dbHelper = new CrosswordDatabaseHelper(Stage1.this);
        
        // On API 28 and above the static DbConfig.databaseName is reassigned, but only after
        // dbHelper has already been constructed on the line above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        	DbConfig.databaseName = "tamil.db";
        }
        

        stageButton1 = findViewById(R.id.st1);
        stageButton2 = findViewById(R.id.st2);
        stageButton3 = findViewById(R.id.st3);
        stageButton4 = findViewById(R.id.st4);
        // Kept local because stage 1 has no locked state, and no later code in this class changes
        // its icon.
        ImageView stageIcon1 = findViewById(R.id.st_im1);
        stageIcon2 = findViewById(R.id.st_im2);
        stageIcon3 = findViewById(R.id.st_im3);
        stageIcon4 = findViewById(R.id.st_im4);

        stageTitle1 = findViewById(R.id.st_sco1);
        stageTitle2 = findViewById(R.id.st_sco2);
        stageTitle3 = findViewById(R.id.st_sco3);
        stageTitle4 = findViewById(R.id.st_sco4);

        stageCount1 = findViewById(R.id.st_com1);
        stageCount2 = findViewById(R.id.st_com2);
        stageCount3 = findViewById(R.id.st_com3);
        stageCount4 = findViewById(R.id.st_com4);

        lockLabel2 = findViewById(R.id.txt2);
        lockLabel3 = findViewById(R.id.txt3);
        lockLabel4 = findViewById(R.id.txt4);

        unlockedPanel2 = findViewById(R.id.kk2);
        unlockedPanel3 = findViewById(R.id.kk3);
        unlockedPanel4 = findViewById(R.id.kk4);
        stageProgress1 = findViewById(R.id.st_pro1);
        stageProgress2 = findViewById(R.id.st_pro2);
        stageProgress3 = findViewById(R.id.st_pro3);
        stageProgress4 = findViewById(R.id.st_pro4);
        promoLogo = findViewById(R.id.logo_img);
        promoTitle = findViewById(R.id.tittle);
        promoContent = findViewById(R.id.content);
        promoLayout = findViewById(R.id.nithraadd);


        // Stage 2 is unlocked only when key open32 holds exactly "32"; a missing key returns ""
        // and takes the else branch, which hides the panel, shows the lock label and sets the lock
        // icon.
        if(prefs.getString("open32","").equals("32")){
            stageButton2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon2.setImageResource(R.drawable.three_2);
            lockLabel2.setVisibility(View.GONE);
            unlockedPanel2.setVisibility(View.VISIBLE);

        }
        else{
            unlockedPanel2.setVisibility(View.GONE);
            lockLabel2.setVisibility(View.VISIBLE);
            stageIcon2.setImageResource(R.drawable.lock);
        }
        // Same rule for stage 3 with key open33 and value "33", and any other value leaves it
        // locked.
        if(prefs.getString("open33","").equals("33")){
            stageButton3.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon3.setImageResource(R.drawable.three_3);
            lockLabel3.setVisibility(View.GONE);
            unlockedPanel3.setVisibility(View.VISIBLE);



        }

        else{
            unlockedPanel3.setVisibility(View.GONE);
            lockLabel3.setVisibility(View.VISIBLE);
            stageIcon3.setImageResource(R.drawable.lock);
        }
        // Same rule for stage 4 with key open34 and value "34".
        if(prefs.getString("open34","").equals("34")){
            stageButton4.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon4.setImageResource(R.drawable.three_4);
            lockLabel4.setVisibility(View.GONE);
            unlockedPanel4.setVisibility(View.VISIBLE);


        }
        else{
            unlockedPanel4.setVisibility(View.GONE);
            lockLabel4.setVisibility(View.VISIBLE);
            stageIcon4.setImageResource(R.drawable.lock);
        }


        stageTitle1.setText("நிலை - 1");
        stageTitle2.setText("நிலை - 2");
        stageTitle3.setText("நிலை - 3");
        stageTitle4.setText("நிலை - 4");

        // Each stage runs two queries on maintable by category, all rows and rows with show='1',
        // and the category code for stage n is "3n", matching the open3n unlock keys; for example
        // 7 shown rows out of 20 gives "7/20" and a bar at 7 of max 20.
        Cursor allRows1 = dbHelper.query("select * from maintable where cate= '31'");
        allRows1.moveToFirst();

        Cursor solvedRows1 = dbHelper.query("select * from maintable where cate= '31' and show='1'");
        solvedRows1.moveToFirst();

        stageCount1.setText(solvedRows1.getCount() + "/" + allRows1.getCount());
        // An empty category gives max 0 and progress 0, and the label reads "0/0".
        stageProgress1.setMax(allRows1.getCount());
        stageProgress1.setProgress(solvedRows1.getCount());


        //////////////stage 2

        Cursor allRows2 = dbHelper.query("select * from maintable where cate= '32'");
        allRows2.moveToFirst();

        Cursor solvedRows2 = dbHelper.query("select * from maintable where cate= '32' and show='1'");
        solvedRows2.moveToFirst();

        stageCount2.setText(solvedRows2.getCount() + "/" + allRows2.getCount());
        stageProgress2.setMax(allRows2.getCount());
        stageProgress2.setProgress(solvedRows2.getCount());

/////////////stage 3

        Cursor allRows3 = dbHelper.query("select * from maintable where cate= '33'");
        allRows3.moveToFirst();

        Cursor solvedRows3 = dbHelper.query("select * from maintable where cate= '33' and show='1'");
        solvedRows3.moveToFirst();

        stageCount3.setText(solvedRows3.getCount() + "/" + allRows3.getCount());
        stageProgress3.setMax(allRows3.getCount());
        stageProgress3.setProgress(solvedRows3.getCount());
////////////stage 4

        Cursor allRows4 = dbHelper.query("select * from maintable where cate= '34'");
        allRows4.moveToFirst();

        Cursor solvedRows4 = dbHelper.query("select * from maintable where cate= '34' and show='1'");
        solvedRows4.moveToFirst();

        stageCount4.setText(solvedRows4.getCount() + "/" + allRows4.getCount());
        stageProgress4.setMax(allRows4.getCount());
        stageProgress4.setProgress(solvedRows4.getCount());
        // All eight cursors are closed together only after every count above has been read into
        // its label and bar.
        allRows1.close(); solvedRows1.close(); allRows2.close(); solvedRows2.close();
        allRows3.close(); solvedRows3.close(); allRows4.close(); solvedRows4.close();

        // The integer tells StageClickListener which control was clicked: 0 to 3 for stages 1 to
        // 4, and 4 for the promo layout; what each index does is decided in that listener.
        stageButton1.setOnClickListener(new StageClickListener(this, 0));
        stageButton2.setOnClickListener(new StageClickListener(this, 1));
        stageButton3.setOnClickListener(new StageClickListener(this, 2));
        stageButton4.setOnClickListener(new StageClickListener(this, 3));

        promoLayout.setOnClickListener(new StageClickListener(this, 4));


    }

    /**
     * Writes one string with commit(), which stores synchronously before returning; for example
     * saveStringPreference("open32", "32", prefs) makes stage 2 appear unlocked the next time
     * onCreate runs.
     */
    public static void saveStringPreference(String key, String value, SharedPreferences sharedPreference) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each probe asks PackageManager for the package; NameNotFoundException means it is not
        // installed and the flag stays false. All four probes rerun on every resume, so installing
        // one of these apps changes the chosen promo when the screen returns.
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        Boolean vivasayamInstalled = app_installed;


        PackageManager pm1 = getPackageManager();
        boolean app_installed1 = false;
        try {
            pm1.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            app_installed1 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed1 = false;
        }
        Boolean calendarInstalled = app_installed1;

        PackageManager pm2 = getPackageManager();
        boolean app_installed2 = false;
        try {
            pm2.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            app_installed2 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed2 = false;
        }
        Boolean solliadiInstalled = app_installed2;

        PackageManager pm3 = getPackageManager();
        boolean app_installed3 = false;
        try {
            pm3.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            app_installed3 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed3 = false;
        }
        Boolean samayalInstalled = app_installed3;

        // Priority order is fixed. The first app in this chain that is not installed fills the
        // promo fields. When all four are installed, promoUrl keeps whatever value it already had.
        if (!solliadiInstalled) {
            promoLayout.setVisibility(View.GONE);
            // The store link carries a referrer query whose value is the URL-encoded form of
            // utm_source= followed by the app tag, since %3D encodes '='.
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.solliadi);
            promoTitle.setText("சொல்லி அடி");
            promoContent.setText(" தமிழோடு தமிழில் விளையாட ஒரு வித்தியாசமான அப்ளிகேஷன் !");
        } else {
            if (!vivasayamInstalled) {
                promoLayout.setVisibility(View.GONE);
                // Reached only when the first probed package is installed; it uses the same URL,
                // logo, title and content pattern for the next package in the chain.
                promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                promoLogo.setBackgroundResource(R.drawable.vivasayam);
                promoTitle.setText("விவசாயம்");
                promoContent.setText("நிலபுலன் இருப்பவர்களும், நிலம் இருந்தால் விவசாயம் பண்ணலாமே எனஏங்குபவர்களுக்கும் சிறந்த வழிகாட்டி !");

            } else {
                if (!calendarInstalled) {
                    promoLayout.setVisibility(View.GONE);
                    // Reached only when the first two probed packages are installed.
                    promoUrl = "https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                    promoLogo.setBackgroundResource(R.drawable.calender);
                    promoTitle.setText("சுடர் நாட்காட்டி");
                    promoContent.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");

                } else {
                    if (!samayalInstalled) {
                        promoLayout.setVisibility(View.GONE);
                        // Last choice in the chain, reached only when the other three packages are
                        // installed.
                        promoUrl = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                        promoLogo.setBackgroundResource(R.drawable.samayal);
                        promoTitle.setText("சமையல் தமிழ்");
                        promoContent.setText("சுடர் சமையல் - சைவம் மற்றும் அசைவம்");

                    } else {
                        // With all four installed, the logo, title, content and promoUrl keep
                        // whatever values they held before this resume.
                        promoLayout.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // finish() closes this activity directly instead of relying on the default back handling.
        finish();
    }

}
