/*
 * Exercises the Tamilgame main menu. This covers the first-run database copy and its dialogs, the
 * stage buttons gated by open keys, and the exit and rate dialogs. It also covers the navigation
 * drawer items, feedback sent to a local GameServer, and the daily puzzle choice. Most tests start
 * from started(), which copies the database and marks the copy done, so the menu opens ready.
 * Network-bound and delayed work is driven by idling the main looper, and idleUntil polls for
 * results that arrive from other threads. The server and the ad no-fill flag are reset after each
 * test because both outlive a single test.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import app.crossword.ui.AssetDbHelper;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class TamilgameTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    private GameServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // noFill is static and would otherwise carry over into later tests' exit-ad checks.
        AppLovinSdk.noFill = false;
    }

    // A started menu on a database that an earlier start copied.
    private Tamilgame started() {
        // Copies the database and stores dbcopied11 ahead of time, so the menu skips its first-run
        // copy and its dialogs.
        new AssetDbHelper(context).createDatabase();
        prefs.edit().putString("dbcopied11", "yes").commit();
        return Robolectric.buildActivity(Tamilgame.class).setup().get();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds. Each round idles the main looper so results
     * posted from background threads can run. The check fails if the condition still does not hold
     * at the end.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void drawer(Tamilgame game, int item) {
        Menu menu = ((NavigationView) game.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.performIdentifierAction(item, 0));
        // Idling one second lets the drawer close and run any action it delays until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the code under test takes its offline branch.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void firstStartCopiesDatabaseOnceAndSecondStartDoesNot() throws Exception {
        Tamilgame game = Robolectric.buildActivity(Tamilgame.class).setup().get();
        // With no dbcopied11 stored, the first start shows a progress dialog while the copy runs.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
        // The copy finishes off the main thread, so the test waits until the latest dialog is no
        // longer the progress dialog.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Until the player goes on, the menu does not open the stages.
        game.findViewById(R.id.stage1).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());
        // Only confirming this dialog stores dbcopied11 and lets the stage buttons work.
        done.findViewById(R.id.yes).performClick();
        assertEquals("yes", prefs.getString("dbcopied11", ""));
        assertFalse(done.isShowing());
        game.findViewById(R.id.stage1).performClick();
        assertEquals(Stage1.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // The copy is there; a second start leaves a change to it in place.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("tamil.db").getPath(), null, 0);
        ContentValues solved = new ContentValues();
        solved.put("show", "1");
        assertEquals(1, db.update("maintable", solved, "id=?", new String[]{"3101"}));
        db.close();
        ShadowDialog.reset();
        // With dbcopied11 stored, this start shows no dialog and must not copy over the edited
        // row.
        Robolectric.buildActivity(Tamilgame.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        db = SQLiteDatabase.openDatabase(context.getDatabasePath("tamil.db").getPath(), null, 0);
        android.database.Cursor c = db.rawQuery("select show from maintable where id='3101'", null);
        c.moveToFirst();
        assertEquals("1", c.getString(0));
        c.close();
        db.close();
    }

    @Test
    public void menuButtonsOpenStagesOnceThePreviousLevelsAreDoneAndNotifications() {
        Tamilgame game = started();
        game.findViewById(R.id.stage2).performClick();
        assertEquals("முந்தைய நிலையை முடிக்கவும்.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
        // Stage 2 opens only once all of stage 1's later tiles and stage 2's first tile have keys.
        // Stage 3 likewise needs open42 to open44 and open51.
        prefs.edit().putString("open32", "32").putString("open33", "33").putString("open34", "34").putString("open41", "41").commit();
        game.findViewById(R.id.stage2).performClick();
        assertEquals(Stage2.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.findViewById(R.id.stage3).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());
        prefs.edit().putString("open42", "42").putString("open43", "43").putString("open44", "44").putString("open51", "51").commit();
        game.findViewById(R.id.stage3).performClick();
        assertEquals(Stage3.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.findViewById(R.id.noti).performClick();
        assertEquals(Noti_Fragment.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitDialogAndExitFinishes() {
        // With no fill, the exit ad is never ready, so exit finishes the activity straight away.
        AppLovinSdk.noFill = true;
        Tamilgame game = started();
        game.onBackPressed();
        assertTrue(game.menuDialog.isShowing());
        game.menuDialog.findViewById(R.id.cancel).performClick();
        assertFalse(game.menuDialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        game.menuDialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());

        // With the exit ad loaded, exit shows it; when it closes, the app ends.
        AppLovinSdk.noFill = false;
        Tamilgame other = started();
        assertTrue(other.exitInterstitialAd.isReady());
        other.onBackPressed();
        other.menuDialog.findViewById(R.id.exit).performClick();
        // Showing the ad and its close callback run on the main looper, after which the ad is no
        // longer ready and the menu has finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(other.exitInterstitialAd.isReady());
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateOpensMarketAndRecordsDiashow() {
        Tamilgame game = started();
        game.onBackPressed();
        game.menuDialog.findViewById(R.id.rate).performClick();
        assertTrue(game.rateDialog.isShowing());
        // The rate dialog replaces the exit dialog rather than stacking on it.
        assertFalse(game.menuDialog.isShowing());
        game.rateDialog.findViewById(R.id.yes).performClick();
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=brinoria.tamilcrosswordpuzzle", market.getDataString());
        assertEquals("yes", prefs.getString("diashow", ""));
        assertFalse(game.rateDialog.isShowing());
        // Rated: back leaves without the dialog.
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void dontShowAgainRecordsDiashowAndExits() {
        Tamilgame game = started();
        game.onBackPressed();
        game.menuDialog.findViewById(R.id.dontshow).performClick();
        assertEquals("yes", prefs.getString("diashow", ""));
        assertTrue(game.isFinishing());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyTextIsRefused() throws Exception {
        // A local server at the app's server_url serves the asset database and stub pictures, and
        // records posted feedback.
        server = GameServer.start(context.getString(R.string.server_url), new File("src/main/assets/tamil.db"), new File("stubs/server/pictures"));
        Tamilgame game = started();
        drawer(game, R.id.feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty feedback text is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("உங்கள் கருத்துக்களை பதிவிட்டு சமர்ப்பிக்கவும் ", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editfeedback)).setText("நல்ல விளையாட்டு");
        ((EditText) dialog.findViewById(R.id.email)).setText("player@example.com");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("கருத்துக்கள் அனுப்பப்பட்டது. நன்றி  ", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The post is sent off the main thread, so the test polls until the server has recorded
        // it.
        idleUntil(() -> server.feedback.size() == 1);
        Map<String, String> post = server.feedback.get(0);
        assertEquals("நல்ல விளையாட்டு", post.get("feedback"));
        assertEquals("player@example.com", post.get("email"));

        // Offline, a non-empty text is still refused, this time with a different toast, and the
        // dialog stays open.
        offline();
        drawer(game, R.id.feedback);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editfeedback)).setText("x");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("இணையதள சேவையை சரிபார்க்கவும்", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void drawerItemsDoTheirActions() {
        Tamilgame game = started();
        DrawerLayout drawerLayout = game.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so only a later close puts it into the settling
        // state.
        drawerLayout.openDrawer(GravityCompat.START, false);
        // Held in an array so the anonymous listener can change it. It counts settling
        // transitions, one per animated close.
        final int[] closing = {0};
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                if (state == DrawerLayout.STATE_SETTLING) closing[0]++;
            }
        });
        drawer(game, R.id.notification);
        assertEquals(Noti_Fragment.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item both starts its screen and closes the drawer exactly once.
        assertEquals(1, closing[0]);

        drawer(game, R.id.rate);
        assertEquals("market://details?id=brinoria.tamilcrosswordpuzzle", shadowOf(game).getNextStartedActivity().getDataString());
        // The drawer's rate item stores diashow just as the rate dialog does.
        assertEquals("yes", prefs.getString("diashow", ""));

        drawer(game, R.id.share);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose text carries the share link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/share"));

        drawer(game, R.id.privacy);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webView));
        assertEquals("https://www.puzzle-app.example/privacy.php",
                shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl());

        drawer(game, R.id.help);
        assertEquals(context.getString(R.string.help_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        drawer(game, R.id.other);
        // The other item starts no activity here.
        assertNull(shadowOf(game).getNextStartedActivity());

        offline();
        drawer(game, R.id.privacy);
        assertEquals("உங்கள் இணைய இணைப்பை சரிபார்க்கவும்", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyPuzzleOpensAGameScreenInDailyModeOnceADay() {
        Tamilgame game = started();
        game.findViewById(R.id.daily).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(writewords.class.getName(), intent.getComponent().getClassName());
        assertEquals("yes", intent.getStringExtra("daily_ok"));
        // The first daily pick is row 3101, the first row of category 31.
        assertEquals("3101", prefs.getString("daily_id", ""));
        writewords screen = Robolectric.buildActivity(writewords.class, intent).setup().get();
        // The started screen reads the daily_ok extra into dailyFlag.
        assertEquals("yes", screen.dailyFlag);

        // Played today: the same puzzle stays the day's one.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("tamil.db").getPath(), null, 0);
        ContentValues played = new ContentValues();
        played.put("daily", "1");
        // Marks every stage 1 row as played for the daily puzzle.
        db.update("maintable", played, "cate like '3%'", null);
        db.close();
        game.findViewById(R.id.daily).performClick();
        // Consumes this start so the next read sees the following one.
        shadowOf(game).getNextStartedActivity();
        // On the same day the stored pick is kept, even though its row is now marked played.
        assertEquals("3101", prefs.getString("daily_id", ""));
        // Another day: the next unplayed row, here of stage 2, opens its own screen.
        prefs.edit().putString("daily_date", "2000-01-01").commit();
        game.findViewById(R.id.daily).performClick();
        assertEquals(writewords_two.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4101", prefs.getString("daily_id", ""));
        assertEquals("41", prefs.getString("ca", ""));
    }
}
