/*
 * Shows one notification message in a full-screen WebView, marks it as read in a local SQLite
 * store, and offers bookmarking, sharing and ads. onCreate takes title, message and id from the
 * launching intent's extras into fields. It then creates the tables if they are missing, marks the
 * row closed and either loads the message as a URL or wraps it in HTML. The title doubles as the
 * sticky header and the share subject that shareWithApp uses. onBackPressed may interpose an exit
 * dialog when an interstitial ad is ready. onDestroy releases the dialog, the ad objects and the
 * database that onCreate opened, so it relies on onCreate having run.
 */
package brinoria.tamilcrosswordpuzzle;

import prefs.PreferenceStore;

import ads.AdHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.applovin.impl.a.a.ShareClickListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.crossword.ui.ActionClickListener2;
import app.crossword.ui.AdsInitListener;
import app.crossword.ui.ConsumingLongClickListener2;
import app.crossword.ui.CrosswordWebViewClient;

public class ST_Activity extends AppCompatActivity {
    /**
     * Table that holds notifications; onCreate creates it if absent and then sets isclose on the
     * row whose id matches notificationId.
     */
    public final String tableName = "noti_cal";
    public String title = "", message = "";
    public final String type = "", ntype = "";
    public WebView webView;
    public String bookmark = "";

    public PreferenceStore appHelper;
    public static final int DEFAULT_FLAG = 0;
    public SQLiteDatabase database;

    public FloatingActionButton fab;
    public ArrayList<String> pendingItems = new ArrayList<>();
    // The share text that ResolveItemClickListener builds from the note's HTML.
    public String text = "";

    private final static Uri BASE_URI = Uri.parse("http://calendar.example/calendar/");
    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;
    /**
     * Both come from the extras "Noti_add" and "idd"; without extras they stay 0, so the update in
     * onCreate targets id '0'.
     */
    public int notiAddFlag, notificationId;
    public RelativeLayout adsLayout;
    public Dialog alertDialog;
    public LinearLayout adsContainer;
    public String subject = "";
    public List shareTargets;
    public final void shareWithApp(ResolveInfo target, String shareText) {

        String packageName = target.activityInfo.packageName;
        if (packageName.equals("com.whatsapp")) {
            // Only an exact occurrence of this CSS rule is removed; any other styling in shareText
            // passes through unchanged.
            String whatsappText = shareText.replace("body{font-family: 'Noto Sans Tamil', sans-serif;}", "");
            Intent whatsapp = new Intent();

            whatsapp.setAction(Intent.ACTION_SEND);
            whatsapp.setType("text/*");
            whatsapp.putExtra(Intent.EXTRA_SUBJECT, subject);

            Uri whatsappUri = Uri.parse("whatsapp://send?text=" +
                    "வித்தியாசமான தமிழ் குறுக்கெழுத்துப்போட்டி ! தமிழோடு விளையாடி, திகட்டத் திகட்ட தமிழ் கற்போம்." +
                    "\n " +
                    "படங்களிலிருந்து வார்த்தைகளை கண்டுபிடிக்கும் அற்புதமான விளையாட்டினை இலவசமாக டவுன்லோட் செய்ய இப்போதே கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள் !" + "\n" + "https://goo.gl/vjBY5P\n" +
                    "\n" + whatsappText +
                    "\n\nவித்தியாசமான தமிழ் குறுக்கெழுத்துப்போட்டி ! தமிழோடு விளையாடி, திகட்டத் திகட்ட தமிழ் கற்போம்." +
                    "\n " +
                    "படங்களிலிருந்து வார்த்தைகளை கண்டுபிடிக்கும் அற்புதமான விளையாட்டினை இலவசமாக டவுன்லோட் செய்ய இப்போதே கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள் !" + "\n" + "https://goo.gl/vjBY5P\n" +
                    "\n");

            whatsapp.setAction(Intent.ACTION_VIEW);
            whatsapp.setData(whatsappUri);
            whatsapp.setPackage("com.whatsapp");
            startActivity(whatsapp);

        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "வித்தியாசமான தமிழ் குறுக்கெழுத்துப்போட்டி ! தமிழோடு விளையாடி, திகட்டத் திகட்ட தமிழ் கற்போம்." +
                            "\n " +
                            "படங்களிலிருந்து வார்த்தைகளை கண்டுபிடிக்கும் அற்புதமான விளையாட்டினை இலவசமாக டவுன்லோட் செய்ய இப்போதே கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள் !" + "\n" + "https://goo.gl/vjBY5P\n" +
                            "\n" + shareText +
                            "\n\nவித்தியாசமான தமிழ் குறுக்கெழுத்துப்போட்டி ! தமிழோடு விளையாடி, திகட்டத் திகட்ட தமிழ் கற்போம்." +
                            "\n " +
                            "படங்களிலிருந்து வார்த்தைகளை கண்டுபிடிக்கும் அற்புதமான விளையாட்டினை இலவசமாக டவுன்லோட் செய்ய இப்போதே கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள் !" + "\n" + "https://goo.gl/vjBY5P\n" +
                            "\n");
            // An explicit component sends the intent straight to the activity the user picked in
            // the share list, with no system chooser.
            sendIntent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
            sendIntent.setType("text/*");

            startActivity(sendIntent);

        }
    }


    /**
     * Asks the PackageManager for every activity that accepts ACTION_SEND with text/plain, with
     * flags 0. The extra text does not affect which activities match, since resolution ignores
     * extras.
     */
    public final List getShareTargets() {
        List<ResolveInfo> shareTargets = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        return activities;
    }
    @Override
    public final void onBackPressed() {
        // The exit dialog appears only when an interstitial exists and is loaded; otherwise the
        // activity is left at once.
        if (interstitialAd != null && interstitialAd.isReady()) {
            alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.alert);
            // With setCancelable(false), back and outside touches cannot close the dialog, so only
            // the yes and no views can.
            alertDialog.setCancelable(false);
            TextView cancel = alertDialog.findViewById(R.id.cancel);
            TextView title = alertDialog.findViewById(R.id.title);
            TextView text = alertDialog.findViewById(R.id.text);
            TextView yes = alertDialog.findViewById(R.id.yes);
            TextView no = alertDialog.findViewById(R.id.no);
            CheckBox never = alertDialog.findViewById(R.id.never);
            // The checkbox and cancel view are hidden so only the yes and no choices remain.
            never.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            title.setText("தகவல்");
            text.setText("இந்த பகுதியை விட்டு வெளியேறுகிறீர்களா?");
            // The same listener class handles codes 0 and 1 here, 2 for the bookmark button and 3
            // for the close button.
            yes.setOnClickListener(new ActionClickListener2(this, 0));
            no.setOnClickListener(new ActionClickListener2(this, 1));
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } else {
            // "Noti_add" is the flag onCreate stored from the extras. When it is 1 it is reset to
            // 0 before Tamilgame starts, so a later back press here only finishes. Calling
            // finish() before startActivity still launches the new activity.
            int value = appHelper.getInt(ST_Activity.this, "Noti_add");
            if (value == 1) {
                appHelper.putInt(getApplicationContext(), "Noti_add", 0);

                Intent it = new Intent(ST_Activity.this, Tamilgame.class);
                finish();
                startActivity(it);
            } else {
                finish();
            }
        }
    }

    /* Used to open webview with show notify data */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appHelper = new PreferenceStore(22, null);
        // CREATE NOTIFICATION DATABASE
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS notify_marked (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer ,title VARCHAR,message VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS share_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");
        // BOOK MARK
        fab = findViewById(R.id.fab);
        FloatingActionButton fab_copy = findViewById(R.id.fab_copy);
        webView = findViewById(R.id.web);
        NestedScrollView nestedScrollView = findViewById(R.id.scrool);
        adsLayout = findViewById(R.id.ads_layview);
        TextView adsText = findViewById(R.id.adv_txt);
        adsContainer = findViewById(R.id.ads_lay);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            message = extras.getString("message");
            notificationId = extras.getInt("idd");
            notiAddFlag = extras.getInt("Noti_add");
            // The flag is persisted so onBackPressed can read it from preferences instead of the
            // intent.
            appHelper.putInt(getApplicationContext(), "Noti_add", notiAddFlag);
            subject = title;
        }
        // Sets isclose to 1 for this notification; if no row has that id, nothing changes.
        database.execSQL("update " + tableName + " set isclose='1' where id='" + notificationId + "'");
        Cursor c = database.rawQuery("select * from notify_marked where id ='" + notificationId + "'", null);
        if (c.getCount() == 0) {
            fab.setImageResource(R.drawable.book);
        } else {
            fab.setImageResource(R.drawable.book);
        }
        // The cursor is used only for its count and is closed right away.
        c.close();
        fab.setOnClickListener(new ActionClickListener2(this, 2));

        webView.setOnLongClickListener(new ConsumingLongClickListener2(0));
        TextView sticky = findViewById(R.id.sticky);
        sticky.setText(subject);
        webView.getSettings().setJavaScriptEnabled(true);
        // The wrapper sets a 20px font and declares the bamini face from the app's assets, with
        // the message placed in the body. If message is null, Java string concatenation inserts
        // the text "null" into the page.
        String html = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>";
        html = html + message + "</body></html>";

        // A message longer than 4 characters that starts with "http" is loaded as a URL. For
        // example, "httpx" (length 5) goes to loadUrl. The four-character message "http" and
        // "hello" both fall through to the HTML branches.
        if (message != null) {
            if (message.length() > 4) {
                if (message.substring(0, 4).equals("http")) {
                    webView.loadUrl(message);
                } else {
                    // The empty base URL is passed as is, so relative links in the message have no
                    // base to resolve against.
                    webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                }
            } else {
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
            }

        } else {
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new CrosswordWebViewClient(this));

        AppCompatButton btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new ActionClickListener2(this, 3));
        FloatingActionButton fab_share = findViewById(R.id.fab_share);

        // The mediation provider is set before initializeSdk. When ads are off, the ad layout is
        // hidden and no SDK call is made.
        if (AdHelper.shouldShowAds(this)) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdsInitListener(this));
        } else {
            adsLayout.setVisibility(View.GONE);
        }


        fab_share.setOnClickListener(new ShareClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Dismissing a showing dialog before the activity goes away avoids leaking its window.
        super.onDestroy();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // The ad objects are destroyed only if they were created, since both fields may still be
        // null.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The database opened in onCreate is closed last, after which it must not be used.
        database.close();
    }
}
