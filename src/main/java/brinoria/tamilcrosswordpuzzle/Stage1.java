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
 * Stage menu with four stages. Unlock state comes from preferences and progress counts from
 * maintable; onResume fills the promo block from whichever listed app is missing first.
 */
public class Stage1 extends Activity {
    public RelativeLayout addLayout;
    public SharedPreferences prefs;
    public CrosswordDatabaseHelper database;
    public RelativeLayout stageLayout1, stageLayout2, stageLayout3, stageLayout4;
    public ImageView stageImage2, stageImage3, stageImage4;
    public TextView stageScore1, stageScore2, stageScore3, stageScore4;
    public TextView stageComment1, stageComment2, stageComment3, stageComment4;
    public TextView lockText2, lockText3, lockText4;
    public LinearLayout lockLayout2, lockLayout3, lockLayout4;
    public ProgressBar stageProgress1, stageProgress2, stageProgress3, stageProgress4;
    public TextView logoView, titleView, contentView;
    public static final int initialValue = 0;

    public String storeUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage1);
// Lets this thread do disk and network work without StrictMode penalties. The database queries
// below run here on the UI thread.
if (Build.VERSION.SDK_INT >= 9) {
		final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); } 
        LinearLayout mainLayout = findViewById(R.id.add);
        // Creates the "word" database file if it does not exist. The returned handle is not kept.
        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        prefs = getSharedPreferences("", MODE_PRIVATE);
        
        database = new CrosswordDatabaseHelper(Stage1.this);
        
        if (Build.VERSION.SDK_INT >= 28) {
        	DbConfig.databaseName = "tamil.db";
        }
        

        stageLayout1 = findViewById(R.id.st1);
        stageLayout2 = findViewById(R.id.st2);
        stageLayout3 = findViewById(R.id.st3);
        stageLayout4 = findViewById(R.id.st4);
        ImageView stageImage1 = findViewById(R.id.st_im1);
        stageImage2 = findViewById(R.id.st_im2);
        stageImage3 = findViewById(R.id.st_im3);
        stageImage4 = findViewById(R.id.st_im4);

        stageScore1 = findViewById(R.id.st_sco1);
        stageScore2 = findViewById(R.id.st_sco2);
        stageScore3 = findViewById(R.id.st_sco3);
        stageScore4 = findViewById(R.id.st_sco4);

        stageComment1 = findViewById(R.id.st_com1);
        stageComment2 = findViewById(R.id.st_com2);
        stageComment3 = findViewById(R.id.st_com3);
        stageComment4 = findViewById(R.id.st_com4);

        lockText2 = findViewById(R.id.txt2);
        lockText3 = findViewById(R.id.txt3);
        lockText4 = findViewById(R.id.txt4);

        lockLayout2 = findViewById(R.id.kk2);
        lockLayout3 = findViewById(R.id.kk3);
        lockLayout4 = findViewById(R.id.kk4);
        stageProgress1 = findViewById(R.id.st_pro1);
        stageProgress2 = findViewById(R.id.st_pro2);
        stageProgress3 = findViewById(R.id.st_pro3);
        stageProgress4 = findViewById(R.id.st_pro4);
        logoView = findViewById(R.id.logo_img);
        titleView = findViewById(R.id.tittle);
        contentView = findViewById(R.id.content);
        addLayout = findViewById(R.id.nithraadd);


        // Stage 2 opens only when "open32" holds exactly "32". A missing key reads as "", so the
        // stage stays locked with the lock image. Stage 1 has no such check and is always shown
        // open.
        if(prefs.getString("open32","").equals("32")){
            stageLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageImage2.setImageResource(R.drawable.three_2);
            lockText2.setVisibility(View.GONE);
            lockLayout2.setVisibility(View.VISIBLE);

        }
        else{
            lockLayout2.setVisibility(View.GONE);
            lockText2.setVisibility(View.VISIBLE);
            stageImage2.setImageResource(R.drawable.lock);
        }
        // Same rule for stage 3 with key "open33" and value "33".
        if(prefs.getString("open33","").equals("33")){
            stageLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
            stageImage3.setImageResource(R.drawable.three_3);
            lockText3.setVisibility(View.GONE);
            lockLayout3.setVisibility(View.VISIBLE);



        }

        else{
            lockLayout3.setVisibility(View.GONE);
            lockText3.setVisibility(View.VISIBLE);
            stageImage3.setImageResource(R.drawable.lock);
        }
        // Same rule for stage 4 with key "open34" and value "34".
        if(prefs.getString("open34","").equals("34")){
            stageLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
            stageImage4.setImageResource(R.drawable.three_4);
            lockText4.setVisibility(View.GONE);
            lockLayout4.setVisibility(View.VISIBLE);


        }
        else{
            lockLayout4.setVisibility(View.GONE);
            lockText4.setVisibility(View.VISIBLE);
            stageImage4.setImageResource(R.drawable.lock);
        }


        stageScore1.setText("நிலை - 1");
        stageScore2.setText("நிலை - 2");
        stageScore3.setText("நிலை - 3");
        stageScore4.setText("நிலை - 4");

        // The total for stage 1 is every row with cate '31'. The completed count below is the
        // subset with show='1'.
        Cursor cursor = database.query("select * from maintable where cate= '31'");
        cursor.moveToFirst();

        Cursor progress = database.query("select * from maintable where cate= '31' and show='1'");
        progress.moveToFirst();

        // Shown as "done/total" with the bar's max set to the total. For example, 12 shown rows
        // out of 40 gives "12/40" and a bar at 12 of 40. A category with no rows gives "0/0" and a
        // bar with max 0.
        stageComment1.setText(progress.getCount() + "/" + cursor.getCount());
        stageProgress1.setMax(cursor.getCount());
        stageProgress1.setProgress(progress.getCount());


        //////////////stage 2

        Cursor cursor1 = database.query("select * from maintable where cate= '32'");
        cursor1.moveToFirst();

        Cursor progress2 = database.query("select * from maintable where cate= '32' and show='1'");
        progress2.moveToFirst();

        // Stage 2 uses cate '32', stage 3 '33' and stage 4 '34'. Each stage number maps to 30 plus
        // that number.
        stageComment2.setText(progress2.getCount() + "/" + cursor1.getCount());
        stageProgress2.setMax(cursor1.getCount());
        stageProgress2.setProgress(progress2.getCount());

/////////////stage 3

        Cursor cursor2 = database.query("select * from maintable where cate= '33'");
        cursor2.moveToFirst();

        Cursor progress3 = database.query("select * from maintable where cate= '33' and show='1'");
        progress3.moveToFirst();

        stageComment3.setText(progress3.getCount() + "/" + cursor2.getCount());
        stageProgress3.setMax(cursor2.getCount());
        stageProgress3.setProgress(progress3.getCount());
////////////stage 4

        Cursor cursor3 = database.query("select * from maintable where cate= '34'");
        cursor3.moveToFirst();

        Cursor progress4 = database.query("select * from maintable where cate= '34' and show='1'");
        progress4.moveToFirst();

        stageComment4.setText(progress4.getCount() + "/" + cursor3.getCount());
        stageProgress4.setMax(cursor3.getCount());
        stageProgress4.setProgress(progress4.getCount());
        cursor.close(); progress.close(); cursor1.close(); progress2.close();
        cursor2.close(); progress3.close(); cursor3.close(); progress4.close();

        // Indexes 0 to 3 follow stage order and 4 is the promo block, so each view must keep its
        // own index.
        stageLayout1.setOnClickListener(new StageClickListener(this, 0));
        stageLayout2.setOnClickListener(new StageClickListener(this, 1));
        stageLayout3.setOnClickListener(new StageClickListener(this, 2));
        stageLayout4.setOnClickListener(new StageClickListener(this, 3));

        addLayout.setOnClickListener(new StageClickListener(this, 4));


    }

    /**
     * commit() writes synchronously before returning, so the value is on disk when this method
     * ends.
     */
    public static void saveStringPreference(String key, String value, SharedPreferences sharedPreference) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Runs on every return to this screen, so installing a listed app changes the promo the next
     * time the screen is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();

        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            pm.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        Boolean isvivasai_installed = app_installed;


        PackageManager pm1 = getPackageManager();
        boolean app_installed1 = false;
        try {
            pm1.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            app_installed1 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed1 = false;
        }
        Boolean iscalendar_installed = app_installed1;

        PackageManager pm2 = getPackageManager();
        boolean app_installed2 = false;
        try {
            pm2.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            app_installed2 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed2 = false;
        }
        Boolean issolliadi_installed = app_installed2;

        PackageManager pm3 = getPackageManager();
        boolean app_installed3 = false;
        try {
            pm3.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            app_installed3 = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed3 = false;
        }
        Boolean issamayal_installed = app_installed3;

        // Priority order is fixed. The first app in this chain that is not installed fills the
        // promo fields. When all four are installed, storeUrl keeps whatever value it already had.
        if (!issolliadi_installed) {
            addLayout.setVisibility(View.GONE);
            // "%3D" is the URL-encoded '=', so the referrer parameter carries
            // utm_source=TAMIL_CROSSWORD as one encoded value.
            storeUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
            logoView.setBackgroundResource(R.drawable.solliadi);
            titleView.setText("சொல்லி அடி");
            contentView.setText(" தமிழோடு தமிழில் விளையாட ஒரு வித்தியாசமான அப்ளிகேஷன் !");
        } else {
            if (!isvivasai_installed) {
                addLayout.setVisibility(View.GONE);
                storeUrl = "https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                logoView.setBackgroundResource(R.drawable.vivasayam);
                titleView.setText("விவசாயம்");
                contentView.setText("நிலபுலன் இருப்பவர்களும், நிலம் இருந்தால் விவசாயம் பண்ணலாமே எனஏங்குபவர்களுக்கும் சிறந்த வழிகாட்டி !");

            } else {
                if (!iscalendar_installed) {
                    addLayout.setVisibility(View.GONE);
                    storeUrl = "https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                    logoView.setBackgroundResource(R.drawable.calender);
                    titleView.setText("சுடர் நாட்காட்டி");
                    contentView.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");

                } else {
                    if (!issamayal_installed) {
                        addLayout.setVisibility(View.GONE);
                        storeUrl = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=" + "utm_source%3D" + "TAMIL_CROSSWORD";
                        logoView.setBackgroundResource(R.drawable.samayal);
                        titleView.setText("சமையல் தமிழ்");
                        contentView.setText("சுடர் சமையல் - சைவம் மற்றும் அசைவம்");

                    } else {
                        addLayout.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

    /**
     * Back closes this activity outright instead of using the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
