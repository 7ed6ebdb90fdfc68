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

/**
 * Level screen for the four puzzles of categories 51 to 54. Each tile shows its solved/total count
 * and stays locked until its unlock preference is set.
 */
public class Stage3 extends Activity {
    public String email = "";
    public LinearLayout kk2, kk3, kk4;
    public RelativeLayout st1, st2, st3, st4, adLayout;
    public CrosswordDatabaseHelper myDbHelper;
    public static final int DEFAULT_VALUE = 0;
    public String mailURL;

    public ImageView st_1, st_2, st_3, st_4;
    public TextView st_t1, st_t2, st_t3, st_t4;
    public TextView st_t5, st_t6, st_t7, st_t8;
    public TextView txt2, txt3, txt4;
    public TextView logo_img, tittle, content;

    public ProgressBar pro_1, pro_2, pro_3, pro_4;

    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage1);
        int android_os_version = Build.VERSION.SDK_INT;

        // Permitting everything on this thread lets the maintable queries in this method run on
        // the main thread without StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myDbHelper = new CrosswordDatabaseHelper(this);

        // The database name is set to tamil.db only on API 28 and above; older versions keep
        // whatever DbConfig already holds.
        if (android_os_version >= 28) {
            DbConfig.databaseName = "tamil.db";
        }
        email = AdHelper.getEmail(this);
        System.out.println("email ==============" + email);

        LinearLayout be = findViewById(R.id.add);

        openOrCreateDatabase("word", MODE_PRIVATE, null).close();
        // Every unlock check below reads this same preferences file, so the open5N keys must be
        // written to it for a level to open.
        preferences = getSharedPreferences("", MODE_PRIVATE);


        st1 = findViewById(R.id.st1);
        st2 = findViewById(R.id.st2);
        st3 = findViewById(R.id.st3);
        st4 = findViewById(R.id.st4);

        st_1 = findViewById(R.id.st_im1);
        st_2 = findViewById(R.id.st_im2);
        st_3 = findViewById(R.id.st_im3);
        st_4 = findViewById(R.id.st_im4);


        st_t1 = findViewById(R.id.st_sco1);
        st_t2 = findViewById(R.id.st_sco2);
        st_t3 = findViewById(R.id.st_sco3);
        st_t4 = findViewById(R.id.st_sco4);


        st_t5 = findViewById(R.id.st_com1);
        st_t6 = findViewById(R.id.st_com2);
        st_t7 = findViewById(R.id.st_com3);
        st_t8 = findViewById(R.id.st_com4);

        pro_1 = findViewById(R.id.st_pro1);
        pro_2 = findViewById(R.id.st_pro2);
        pro_3 = findViewById(R.id.st_pro3);
        pro_4 = findViewById(R.id.st_pro4);


        st_1.setImageResource(R.drawable.five_1);
        st_2.setImageResource(R.drawable.five_2);
        st_3.setImageResource(R.drawable.five_3);
        st_4.setImageResource(R.drawable.five_41);

        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);

        kk2 = findViewById(R.id.kk2);
        kk3 = findViewById(R.id.kk3);
        kk4 = findViewById(R.id.kk4);

        logo_img = findViewById(R.id.logo_img);
        tittle = findViewById(R.id.tittle);
        content = findViewById(R.id.content);
        adLayout = findViewById(R.id.nithraadd);

        // A level is unlocked only when its key holds the matching code, for example open53 must
        // equal "53". A missing key reads as "", which leaves the lock image and the txt hint
        // shown.
        if (preferences.getString("open51", "").equals("51")) {
            st2.setBackgroundColor(Color.parseColor("#ffffff"));
            st_2.setImageResource(R.drawable.five_1);
            txt2.setVisibility(View.GONE);
            kk2.setVisibility(View.VISIBLE);
        } else {
            kk2.setVisibility(View.GONE);
            txt2.setVisibility(View.VISIBLE);
            st_2.setImageResource(R.drawable.lock);
        }


        if (preferences.getString("open52", "").equals("52")) {
            st2.setBackgroundColor(Color.parseColor("#ffffff"));
            st_2.setImageResource(R.drawable.five_2);
            txt2.setVisibility(View.GONE);
            kk2.setVisibility(View.VISIBLE);
        } else {
            kk2.setVisibility(View.GONE);
            txt2.setVisibility(View.VISIBLE);
            st_2.setImageResource(R.drawable.lock);
        }

        if (preferences.getString("open53", "").equals("53")) {
            st3.setBackgroundColor(Color.parseColor("#ffffff"));
            st_3.setImageResource(R.drawable.five_3);
            txt3.setVisibility(View.GONE);
            kk3.setVisibility(View.VISIBLE);
        } else {
            kk3.setVisibility(View.GONE);
            txt3.setVisibility(View.VISIBLE);
            st_3.setImageResource(R.drawable.lock);
        }

        if (preferences.getString("open54", "").equals("54")) {
            st4.setBackgroundColor(Color.parseColor("#ffffff"));
            st_4.setImageResource(R.drawable.five_41);
            txt4.setVisibility(View.GONE);
            kk4.setVisibility(View.VISIBLE);

        } else {
            kk4.setVisibility(View.GONE);
            txt4.setVisibility(View.VISIBLE);
            st_4.setImageResource(R.drawable.lock);
        }

        // Level labels are fixed Tamil text; the counts beside them come from the database below.
        st_t1.setText("நிலை - 1");
        st_t2.setText("நிலை - 2");
        st_t3.setText("நிலை - 3");
        st_t4.setText("நிலை - 4");


        // Each level's progress is the number of rows with show='1' over all rows of its category.
        // For example, 12 shown of 30 gives "12/30", a bar max of 30 and progress 12. An empty
        // category gives "0/0" with max 0. Only getCount is read, so moveToFirst on an empty
        // cursor changes nothing here.
        Cursor c51 = myDbHelper.query("select * from maintable where cate= '51'");
        c51.moveToFirst();

        Cursor c511 = myDbHelper.query("select * from maintable where cate= '51' and show='1'");
        c511.moveToFirst();
        st_t5.setText(c511.getCount() + "/" + c51.getCount());
        pro_1.setMax(c51.getCount());
        pro_1.setProgress(c511.getCount());

        Cursor c52 = myDbHelper.query("select * from maintable where cate= '52'");
        c52.moveToFirst();

        Cursor c521 = myDbHelper.query("select * from maintable where cate= '52' and show='1'");
        c521.moveToFirst();
        st_t6.setText(c521.getCount() + "/" + c52.getCount());
        pro_2.setMax(c52.getCount());
        pro_2.setProgress(c521.getCount());

        Cursor c53 = myDbHelper.query("select * from maintable where cate= '53'");
        c53.moveToFirst();

        Cursor c531 = myDbHelper.query("select * from maintable where cate= '53' and show='1'");
        c531.moveToFirst();
        st_t7.setText(c531.getCount() + "/" + c53.getCount());
        pro_3.setMax(c53.getCount());
        pro_3.setProgress(c531.getCount());

        Cursor c54 = myDbHelper.query("select * from maintable where cate= '54'");
        c54.moveToFirst();

        Cursor c541 = myDbHelper.query("select * from maintable where cate= '54' and show='1'");
        c541.moveToFirst();
        st_t8.setText(c541.getCount() + "/" + c54.getCount());
        pro_4.setMax(c54.getCount());
        pro_4.setProgress(c541.getCount());
        c51.close(); c511.close(); c52.close(); c521.close();
        c53.close(); c531.close(); c54.close(); c541.close();


        // Indexes 0 to 3 select the tile in Stage3ButtonListener; index 4 is the promotion panel.
        st1.setOnClickListener(new Stage3ButtonListener(this, 0));


        st2.setOnClickListener(new Stage3ButtonListener(this, 1));

        st3.setOnClickListener(new Stage3ButtonListener(this, 2));

        st4.setOnClickListener(new Stage3ButtonListener(this, 3));


        adLayout.setOnClickListener(new Stage3ButtonListener(this, 4));

    }

    @Override
    public final void onResume() {
        super.onResume();

        Boolean appFlagvivasayam;
        // getPackageInfo throws NameNotFoundException when the package is absent, so each try
        // block turns installation into a flag.
        PackageManager pk = getPackageManager();
        try {
            pk.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", PackageManager.GET_ACTIVITIES);
            appFlagvivasayam = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFlagvivasayam = false;
        }
        Boolean appFlagcalender;
        PackageManager pk1 = getPackageManager();
        try {
            pk1.getPackageInfo("brinoria.tamilcalender", PackageManager.GET_ACTIVITIES);
            appFlagcalender = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFlagcalender = false;
        }
        Boolean appFlagsolliadi;
        PackageManager pk2 = getPackageManager();
        try {
            pk2.getPackageInfo("brinoria.tamil.word.game.solliadi", PackageManager.GET_ACTIVITIES);
            appFlagsolliadi = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFlagsolliadi = false;
        }
        Boolean appFlagsamayal;
        PackageManager pk3 = getPackageManager();
        try {
            pk3.getPackageInfo("brinoria.samayalkurippu", PackageManager.GET_ACTIVITIES);
            appFlagsamayal = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFlagsamayal = false;
        }
        // Prepare the promotion for the first app that is not installed
        if (!appFlagsolliadi) {
            adLayout.setVisibility(View.GONE);
            mailURL = "https://play.google.com/store/apps/details?id=brinoria.tamil.word.game.solliadi&referrer=utm_source%3DTAMIL_CROSSWORD";
            logo_img.setBackgroundResource(R.drawable.solliadi);
            tittle.setText("சொல்லி அடி");
            content.setText(" தமிழோடு தமிழில் விளையாட ஒரு வித்தியாசமான அப்ளிகேஷன் !");
        } else if (!appFlagvivasayam) {
            adLayout.setVisibility(View.GONE);
            mailURL = "https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3DTAMIL_CROSSWORD";
            logo_img.setBackgroundResource(R.drawable.vivasayam);
            tittle.setText("விவசாயம்");
            content.setText("நிலபுலன் இருப்பவர்களும், நிலம் இருந்தால் விவசாயம் பண்ணலாமே எனஏங்குபவர்களுக்கும் சிறந்த வழிகாட்டி !");
        } else if (!appFlagcalender) {
            adLayout.setVisibility(View.GONE);
            mailURL = "https://play.google.com/store/apps/details?id=brinoria.tamilcalender&referrer=utm_source%3DTAMIL_CROSSWORD";
            logo_img.setBackgroundResource(R.drawable.calender);
            tittle.setText("Acme நாட்காட்டி");
            content.setText("தினசரி நாட்களுக்கான தகவல்கள் மற்றும் பல தகவல்களைக் கொண்ட இலவச அப்ளிகேசன்.");
        } else if (!appFlagsamayal) {
            adLayout.setVisibility(View.GONE);
            mailURL = "https://play.google.com/store/apps/details?id=brinoria.samayalkurippu&referrer=utm_source%3DTAMIL_CROSSWORD";
            logo_img.setBackgroundResource(R.drawable.samayal);
            tittle.setText("சமையல் தமிழ்");
            content.setText("Acme சமையல் - சைவம் மற்றும் அசைவம்");
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
