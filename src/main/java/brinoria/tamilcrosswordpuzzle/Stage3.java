/*
 * Shows a level-selection screen for four crossword levels. onCreate binds the views for each
 * level and shows levels 2 to 4 as locked or unlocked from string flags in shared preferences. It
 * also fills each level's solved/total label and progress bar from row counts in maintable for
 * categories 51 to 54. The four level rows and the promo area all get a Stage3ButtonListener,
 * which receives this activity and an index from 0 to 4. On each resume it checks four related
 * packages and prepares promo content for the first one that is missing.
 */
package brinoria.tamilcrosswordpuzzle;

import ads.AdHelper;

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
import app.crossword.ui.Stage3ButtonListener;

import config.DbConfig;

public class Stage3 extends Activity {
    public String email = "";
    public LinearLayout unlockedPanel2, unlockedPanel3, unlockedPanel4;
    public RelativeLayout stageButton1, stageButton2, stageButton3, stageButton4, promoLayout;
    public CrosswordDatabaseHelper dbHelper;
    /**
     * Assigned only in onResume, and only when one of the four checked packages is missing; if all
     * are installed it keeps its earlier value, which is null before any assignment.
     */
    public String promoUrl;

    public ImageView stageIcon1, stageIcon2, stageIcon3, stageIcon4;
    public TextView stageTitle1, stageTitle2, stageTitle3, stageTitle4;
    public TextView stageCount1, stageCount2, stageCount3, stageCount4;
    public TextView lockLabel2, lockLabel3, lockLabel4;
    public TextView promoLogo, promoTitle, promoContent;

    public ProgressBar stageProgress1, stageProgress2, stageProgress3, stageProgress4;

    /**
     * The file opened in onCreate under an empty name; the openNN unlock flags are read from it.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage1);

        // permitAll lifts StrictMode's main-thread disk and network checks, so the synchronous
        // cursor queries below run on the UI thread without raising violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dbHelper = new CrosswordDatabaseHelper(this);

        // On Android 9 (API 28) and later the shared DbConfig.databaseName is replaced; on older
        // versions it keeps whatever value it had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DbConfig.databaseName = "tamil.db";
        }
        email = AdHelper.getEmail(this);
        System.out.println("email ==============" + email);

        LinearLayout mainLayout = findViewById(R.id.add);

        // Opens the private database named "word", creating the file if it does not exist, and
        // closes the handle at once, so only the file's existence carries over.
        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        prefs = getSharedPreferences("", MODE_PRIVATE);


        stageButton1 = findViewById(R.id.st1);
        stageButton2 = findViewById(R.id.st2);
        stageButton3 = findViewById(R.id.st3);
        stageButton4 = findViewById(R.id.st4);

        stageIcon1 = findViewById(R.id.st_im1);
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

        stageProgress1 = findViewById(R.id.st_pro1);
        stageProgress2 = findViewById(R.id.st_pro2);
        stageProgress3 = findViewById(R.id.st_pro3);
        stageProgress4 = findViewById(R.id.st_pro4);


        // These unlocked icons are defaults; the lock checks below replace the icons of levels 2
        // to 4 with the lock image when their flag does not match.
        stageIcon1.setImageResource(R.drawable.five_1);
        stageIcon2.setImageResource(R.drawable.five_2);
        stageIcon3.setImageResource(R.drawable.five_3);
        stageIcon4.setImageResource(R.drawable.five_41);

        lockLabel2 = findViewById(R.id.txt2);
        lockLabel3 = findViewById(R.id.txt3);
        lockLabel4 = findViewById(R.id.txt4);

        unlockedPanel2 = findViewById(R.id.kk2);
        unlockedPanel3 = findViewById(R.id.kk3);
        unlockedPanel4 = findViewById(R.id.kk4);

        promoLogo = findViewById(R.id.logo_img);
        promoTitle = findViewById(R.id.tittle);
        promoContent = findViewById(R.id.content);
        promoLayout = findViewById(R.id.nithraadd);

        // A level is unlocked only when its key holds the matching code, for example open53 must
        // equal "53". A missing key reads as "", which leaves the lock image and the lock label
        // shown.
        if (prefs.getString("open51", "").equals("51")) {
            stageButton2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon2.setImageResource(R.drawable.five_1);
            lockLabel2.setVisibility(View.GONE);
            unlockedPanel2.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel2.setVisibility(View.GONE);
            lockLabel2.setVisibility(View.VISIBLE);
            stageIcon2.setImageResource(R.drawable.lock);
        }


        // This block writes the same level-2 views as the block above and runs after it, so the
        // open52 flag decides what level 2 finally shows: with open51 = "51" and open52 unset,
        // level 2 ends with the lock image and the lock label visible.
        if (prefs.getString("open52", "").equals("52")) {
            stageButton2.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon2.setImageResource(R.drawable.five_2);
            lockLabel2.setVisibility(View.GONE);
            unlockedPanel2.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel2.setVisibility(View.GONE);
            lockLabel2.setVisibility(View.VISIBLE);
            stageIcon2.setImageResource(R.drawable.lock);
        }

        if (prefs.getString("open53", "").equals("53")) {
            // The white background is set only in the unlocked branch; a locked row keeps the
            // background from the layout.
            stageButton3.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon3.setImageResource(R.drawable.five_3);
            lockLabel3.setVisibility(View.GONE);
            unlockedPanel3.setVisibility(View.VISIBLE);
        } else {
            unlockedPanel3.setVisibility(View.GONE);
            lockLabel3.setVisibility(View.VISIBLE);
            stageIcon3.setImageResource(R.drawable.lock);
        }

        if (prefs.getString("open54", "").equals("54")) {
            stageButton4.setBackgroundColor(Color.parseColor("#ffffff"));
            stageIcon4.setImageResource(R.drawable.five_41);
            lockLabel4.setVisibility(View.GONE);
            unlockedPanel4.setVisibility(View.VISIBLE);

        } else {
            unlockedPanel4.setVisibility(View.GONE);
            lockLabel4.setVisibility(View.VISIBLE);
            stageIcon4.setImageResource(R.drawable.lock);
        }

        stageTitle1.setText("நிலை - 1");
        stageTitle2.setText("நிலை - 2");
        stageTitle3.setText("நிலை - 3");
        stageTitle4.setText("நிலை - 4");


        // For each category, one query counts all rows and a second counts rows with show = '1';
        // with 10 rows of which 3 are shown, the label reads "3/10".
        Cursor allRows1 = dbHelper.query("select * from maintable where cate= '51'");
        allRows1.moveToFirst();

        Cursor solvedRows1 = dbHelper.query("select * from maintable where cate= '51' and show='1'");
        solvedRows1.moveToFirst();
        stageCount1.setText(solvedRows1.getCount() + "/" + allRows1.getCount());
        // The bar's maximum is the total and its progress is the solved count, so 3 of 10 fills 30
        // percent; a category with no rows gives max 0 and progress 0.
        stageProgress1.setMax(allRows1.getCount());
        stageProgress1.setProgress(solvedRows1.getCount());

        Cursor allRows2 = dbHelper.query("select * from maintable where cate= '52'");
        allRows2.moveToFirst();

        Cursor solvedRows2 = dbHelper.query("select * from maintable where cate= '52' and show='1'");
        solvedRows2.moveToFirst();
        stageCount2.setText(solvedRows2.getCount() + "/" + allRows2.getCount());
        stageProgress2.setMax(allRows2.getCount());
        stageProgress2.setProgress(solvedRows2.getCount());

        Cursor allRows3 = dbHelper.query("select * from maintable where cate= '53'");
        allRows3.moveToFirst();

        Cursor solvedRows3 = dbHelper.query("select * from maintable where cate= '53' and show='1'");
        solvedRows3.moveToFirst();
        stageCount3.setText(solvedRows3.getCount() + "/" + allRows3.getCount());
        stageProgress3.setMax(allRows3.getCount());
        stageProgress3.setProgress(solvedRows3.getCount());

        Cursor allRows4 = dbHelper.query("select * from maintable where cate= '54'");
        allRows4.moveToFirst();

        Cursor solvedRows4 = dbHelper.query("select * from maintable where cate= '54' and show='1'");
        solvedRows4.moveToFirst();
        stageCount4.setText(solvedRows4.getCount() + "/" + allRows4.getCount());
        stageProgress4.setMax(allRows4.getCount());
        stageProgress4.setProgress(solvedRows4.getCount());
        // All eight cursors are closed only after every count has been read, because getCount is
        // called on them up to this point.
        allRows1.close(); solvedRows1.close(); allRows2.close(); solvedRows2.close();
        allRows3.close(); solvedRows3.close(); allRows4.close(); solvedRows4.close();


        // Each stage row passes its zero-based level index (0 to 3) to the shared listener class;
        // index 4 is used for the promo area.
        stageButton1.setOnClickListener(new Stage3ButtonListener(this, 0));


        stageButton2.setOnClickListener(new Stage3ButtonListener(this, 1));

        stageButton3.setOnClickListener(new Stage3ButtonListener(this, 2));

        stageButton4.setOnClickListener(new Stage3ButtonListener(this, 3));


        promoLayout.setOnClickListener(new Stage3ButtonListener(this, 4));

    }

    @Override
    public final void onResume() {
        super.onResume();

        Boolean vivasayamInstalled;
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // catch turns that into false.
            pm.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            vivasayamInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            vivasayamInstalled = false;
        }
        Boolean calendarInstalled;
        PackageManager pm1 = getPackageManager();
        try {
            pm1.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            calendarInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            calendarInstalled = false;
        }
        Boolean solliadiInstalled;
        PackageManager pm2 = getPackageManager();
        try {
            pm2.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            solliadiInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            solliadiInstalled = false;
        }
        Boolean samayalInstalled;
        PackageManager pm3 = getPackageManager();
        try {
            pm3.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            samayalInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            samayalInstalled = false;
        }
        // Prepare the promotion for the first app that is not installed
        if (!solliadiInstalled) {
            // Every branch, including the final else, sets promoLayout to GONE, so the content
            // filled here changes the views' values while the area stays hidden.
            promoLayout.setVisibility(View.GONE);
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
            promoTitle.setText("Acme நாட்காட்டி");
            promoContent.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");
        } else if (!samayalInstalled) {
            promoLayout.setVisibility(View.GONE);
            promoUrl = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3DTAMIL_CROSSWORD";
            promoLogo.setBackgroundResource(R.drawable.samayal);
            promoTitle.setText("சமையல் தமிழ்");
            promoContent.setText("Acme சமையல் - சைவம் மற்றும் அசைவம்");
        } else {
            promoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
