/*
 * Robolectric tests for the six-box puzzle screen writewords_two, which takes its category from
 * the ca preference and starts the first unsolved row. Each test rebuilds the asset database and
 * seeds ca with 41. It also marks today's coins as paid and turns the network off, then drives the
 * screen through tile, box, dialog and back presses. Scores come from tamilcross, and solved rows
 * and datas rows are read through CrosswordDatabaseHelper. Moving to another screen is checked
 * through the next started intent and the finishing flag.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import app.crossword.ui.AssetDbHelper;
import app.crossword.ui.CrosswordDatabaseHelper;
import server.GameServer;

/** The six-box puzzle screen writewords_two (categories 41-44), started as Stage2 starts it. */
@RunWith(RobolectricTestRunner.class)
public class WritewordsTwoTest {
    /**
     * Eleven tile ids in the order tap searches them.
     */
    private static final int[] TILES = {R.id.btna, R.id.btnb, R.id.btnc, R.id.btnd, R.id.btne, R.id.btng,
            R.id.btnh, R.id.btni, R.id.btnj, R.id.btnk, R.id.btnl};
    /**
     * The six answer boxes, which must all be visible and empty when a word loads.
     */
    private static final int[] BOXES = {R.id.eda, R.id.edb, R.id.edc, R.id.edd, R.id.ede, R.id.edf};
    // Row 4101 of the bundled tamil.db, the first puzzle of category 41.
    private static final String[] WORD = {"ஒ", "ச", "அ", "ஆ", "ஔ", "ய"};

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    /**
     * Handle on tamilcross, used only for the score row.
     */
    private SQLiteDatabase cross;
    /**
     * Helper on the puzzle tables, used to mark rows solved and to query maintable and datas.
     */
    private CrosswordDatabaseHelper puzzles;

    @Before
    public void setUp() {
        new AssetDbHelper(context).createDatabase();
        cross = context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        puzzles = new CrosswordDatabaseHelper(context);
        // ca picks category 41, and the daily flag is set so that no coin dialog shows; tests
        // write over these values when they need something else.
        Stage1.saveStringPreference("ca", "41", prefs);
        Stage1.saveStringPreference("dd_coind" + today(), "yes", prefs);
        setOnline(false);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network; otherwise a connected Wi-Fi network is
        // reported.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private writewords_two start() {
        return Robolectric.buildActivity(writewords_two.class).setup().get();
    }

    /**
     * Advances the main looper's clock so delayed tasks up to that time run.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int score() {
        Cursor c = cross.rawQuery("select score from points", null);
        c.moveToFirst();
        return c.getInt(0);
    }

    private void setScore(int score) {
        cross.execSQL("update points set score=?", new Object[]{score});
    }

    /**
     * Sets show to 1 on every row matching the raw where clause, which the caller writes with its
     * own quoting.
     */
    private void solve(String where) {
        ContentValues solved = new ContentValues();
        solved.put("show", "1");
        puzzles.update2(solved, where);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a shown letter tile holding the piece. */
    private static void tap(Activity a, String piece) {
        // Hidden tiles are skipped, because a used tile hides until its piece is returned.
        for (int id : TILES) {
            TextView tile = a.findViewById(id);
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(piece)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + piece);
    }

    private static void tapAll(Activity a, String... pieces) {
        for (String p : pieces) tap(a, p);
    }

    private void assertStarted(Activity from, Class<?> screen) {
        // Checks both that the screen started the expected activity and that it finished itself.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void stage2OpensTheFirstUnsolvedWordOnSixBoxesAndElevenTiles() {
        // Category 41 must be open for Stage2's first tile to start the word screen.
        Stage1.saveStringPreference("open41", "41", prefs);
        Stage2 stage = Robolectric.buildActivity(Stage2.class).setup().get();
        stage.findViewById(R.id.st1).performClick();
        Intent intent = shadowOf(stage).getNextStartedActivity();
        writewords_two screen = Robolectric.buildActivity(writewords_two.class, intent).setup().get();

        assertEquals("1/16", text(screen, R.id.textView1a));
        assertEquals("0", text(screen, R.id.score));
        for (int id : BOXES) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
            assertEquals("", text(screen, id));
        }
        StringBuilder tiles = new StringBuilder();
        for (int id : TILES) tiles.append(text(screen, id)).append(',');
        // Each piece, followed by the comma the builder puts after every tile, must appear in the
        // joined tile texts.
        for (String piece : WORD) assertTrue(tiles.toString(), tiles.indexOf(piece + ",") >= 0);
        // ll11, the result panel, stays hidden until a word is solved.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll11).getVisibility());
    }

    @Test
    public void aTileFillsTheFirstEmptyBoxAndTappingTheBoxReturnsIt() {
        writewords_two screen = start();
        tapAll(screen, WORD[0], WORD[1]);
        assertEquals(WORD[0], text(screen, R.id.eda));
        assertEquals(WORD[1], text(screen, R.id.edb));

        // Clearing the first box leaves the second untouched, and the next tile tap fills the
        // first empty box again instead of the box after the last filled one.
        screen.findViewById(R.id.eda).performClick();
        assertEquals("", text(screen, R.id.eda));
        assertEquals(WORD[1], text(screen, R.id.edb));
        tap(screen, WORD[0]);
        assertEquals(WORD[0], text(screen, R.id.eda));
    }

    @Test
    public void theRightAnswerPaysTwentyCoinsSolvesTheRowAndContinuesToTheNextWord() {
        writewords_two screen = start();
        // The pieces in WORD's order spell the answer to row 4101.
        tapAll(screen, WORD);
        idle(3000);

        assertEquals(20, score());
        assertEquals("20", text(screen, R.id.coin));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll11).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cont).getVisibility());
        // The solve is stored twice: the row's show becomes 1 and a datas row for 4101 is written.
        assertEquals(1, puzzles.query("select * from maintable where id='4101' and show='1'").getCount());
        assertEquals(1, puzzles.getReadableDatabase().rawQuery("select * from datas where normal='4101'", null).getCount());

        // Continue adds 1 to the nohint counter and moves to word 2 of 16 with the 20 coins still
        // shown. It also empties the boxes and hides the result panel again.
        screen.findViewById(R.id.cont).performClick();
        assertEquals(1, prefs.getInt("nohint", 0));
        assertEquals("2/16", text(screen, R.id.textView1a));
        assertEquals("20", text(screen, R.id.score));
        assertEquals("", text(screen, R.id.eda));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll11).getVisibility());
    }

    @Test
    public void aWrongAnswerLocksTheTilesUntilABoxIsTapped() {
        writewords_two screen = start();
        // The pieces in reverse order fill every box with a wrong word.
        tapAll(screen, WORD[5], WORD[4], WORD[3], WORD[2], WORD[1], WORD[0]);
        idle(3000);

        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll11).getVisibility());
        assertEquals(0, score());
        // No row anywhere in maintable is solved, and the tiles stop taking clicks.
        assertEquals(0, puzzles.query("select * from maintable where show='1'").getCount());
        assertFalse(screen.findViewById(R.id.btna).isClickable());

        // Tapping the last box empties it and unlocks the tiles.
        screen.findViewById(R.id.edf).performClick();
        assertTrue(screen.findViewById(R.id.btna).isClickable());
        assertEquals("", text(screen, R.id.edf));
    }

    @Test
    public void hintsCostTwentyFiveCoinsAndNeedMoreThanThat() {
        // At exactly 25 coins a hint is refused: the score stays the same and a note with a never
        // view opens.
        setScore(25);
        writewords_two screen = start();
        screen.findViewById(R.id.hint).performClick();
        Dialog hints = ShadowDialog.getLatestDialog();
        assertEquals("விடை - 1", text(hints, R.id.ans1));
        hints.findViewById(R.id.ans1).performClick();
        assertEquals(25, score());
        Dialog note = ShadowDialog.getLatestDialog();
        assertNotNull(note.findViewById(R.id.never));

        setScore(60);
        hints.findViewById(R.id.ans1).performClick();
        hints.findViewById(R.id.ans2).performClick();
        // ans1 shows WORD pieces 0 to 2, and ans2 shows piece 1 followed by pieces 3 to 5, so the
        // two hints share piece 1.
        assertEquals("ஒசஅ", text(hints, R.id.ans1));
        assertEquals("சஆஔய", text(hints, R.id.ans2));
        // Two hints cost 25 each: 60 - 25 - 25 = 10.
        assertEquals(10, score());
        assertEquals("10", text(screen, R.id.score));

        // Bought hints stay bought for this word.
        hints.findViewById(R.id.ans1).performClick();
        assertEquals(10, score());
        screen.findViewById(R.id.hint).performClick();
        assertEquals("ஒசஅ", text(ShadowDialog.getLatestDialog(), R.id.ans1));
    }

    /**
     * Dialog version of text, reading the view with that id inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstOpenOfTheDayPaysAHundredCoinsThenLoadsTheWord() {
        // Overwrites today's flag so it is no longer "yes", which makes this start the first one
        // of the day.
        Stage1.saveStringPreference("dd_coind" + today(), "", prefs);
        writewords_two screen = start();
        assertEquals(100, score());
        assertEquals("100", text(screen, R.id.score));
        assertEquals(View.GONE, screen.findViewById(R.id.eda).getVisibility());
        // The flag is written back to "yes" at once, before the dialog is even shown, so a second
        // start the same day cannot pay again.
        assertEquals("yes", prefs.getString("dd_coind" + today(), ""));

        // The coin dialog is posted about a second later and shows the 100 coins in its tot view.
        idle(1100);
        Dialog coins = ShadowDialog.getLatestDialog();
        assertEquals("100", text(coins, R.id.tot));
        coins.findViewById(R.id.yes).performClick();
        assertFalse(coins.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.eda).getVisibility());
        assertEquals("1/16", text(screen, R.id.textView1a));
    }

    @Test
    public void tenWordsWithoutHintsPayFiftyCoins() {
        // A counter already at 10 pays 50 on start and is reset to 0.
        prefs.edit().putInt("nohint", 10).commit();
        start();
        assertEquals(50, score());
        assertEquals(0, prefs.getInt("nohint", -1));
    }

    @Test
    public void theNoHintBonusAtTheEndOfACategoryIsPaidOnce() {
        prefs.edit().putInt("nohint", 10).commit();
        // Every row of category 41 is solved; two starts must pay the 50-coin bonus only once.
        solve("cate='41'");
        start();
        start();
        assertEquals(50, score());
    }

    @Test
    public void sharesAndTheRewardedVideoPayCoins() {
        setOnline(true);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installs a package named com.whatsapp so the share paths find it.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        writewords_two screen = start();

        // The invite button hides the header, shares the screen picture and shows the header again.
        screen.findViewById(R.id.btnwhatsapp).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.score).getVisibility());
        idle(1600);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.score).getVisibility());
        // The invite is started for a result, and RESULT_OK pays 10 and updates the header.
        Intent invite = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(invite, Activity.RESULT_OK, null);
        assertEquals(10, score());
        assertEquals("10", text(screen, R.id.score));

        // The earn-coins dialog's WhatsApp share.
        screen.findViewById(R.id.score).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.earnwa).performClick();
        Intent share = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The earn-coins dialog's earnwa share pays another 10 on RESULT_OK.
        shadowOf(screen).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(20, score());

        // The earn-coins dialog's video: the rewarded ad plays and closes, and pays 20.
        screen.findViewById(R.id.score).performClick();
        Dialog earn = ShadowDialog.getLatestDialog();
        earn.findViewById(R.id.earnvideo).performClick();
        // The rewarded video closes the earn dialog within 1.2 s and pays 20, taking the score
        // from 20 to 40.
        idle(1200);
        assertFalse(earn.isShowing());
        assertEquals(40, score());
    }

    @Test
    public void fifteenSolvesUnlockTheNextCategoryAndItsDialogMovesOn() {
        // The ids are quoted, so they are compared as strings; with all four-digit ids, rows 4101
        // to 4114 are solved and 4115 opens as the fifteenth.
        solve("cate='41' and id<='4114'");
        writewords_two screen = start();
        assertEquals("", prefs.getString("open42", ""));
        for (int i = 0; i < 6; i++) tap(screen, screen.answerLetters[i]);
        idle(3000);
        screen.findViewById(R.id.cont).performClick();
        // The fifteenth solve stores "42" under open42, and yes dismisses the unlock dialog.
        assertEquals("42", prefs.getString("open42", ""));
        Dialog unlocked = ShadowDialog.getLatestDialog();
        unlocked.findViewById(R.id.yes).performClick();
        assertFalse(unlocked.isShowing());

        solve("cate='41'");
        writewords_two done = start();
        // With the whole category solved, the finished dialog's no button sets ca to 42 and
        // restarts writewords_two. A new start then opens the first word of 42.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("42", prefs.getString("ca", ""));
        assertStarted(done, writewords_two.class);
        assertEquals("1/16", text(start(), R.id.textView1a));
    }

    @Test
    public void theLastCategoryDialogMovesOnToStageThreesScreen() {
        // For the last category the same no button moves ca to 51, which open51 already allows,
        // and starts writewords_three.
        Stage1.saveStringPreference("ca", "44", prefs);
        Stage1.saveStringPreference("open51", "51", prefs);
        solve("cate='44'");
        writewords_two done = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("51", prefs.getString("ca", ""));
        assertStarted(done, writewords_three.class);
    }

    @Test
    public void backClosesTheZoomThenAsksAndReturnsToStage2() {
        writewords_two screen = start();
        // Tapping the first picture shows the zoom view, and back hides it without leaving the
        // screen.
        screen.findViewById(R.id.img1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_zoom).getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.img_zoom).getVisibility());

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertStarted(screen, Stage2.class);

        // Online, leaving shows the loaded interstitial; its close returns to Stage2 too.
        setOnline(true);
        writewords_two other = start();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(other.interstitialAd.isReady());
        assertStarted(other, Stage2.class);
    }

    @Test
    public void missingPicturesAreDownloadedFromTheServerAndShown() throws Exception {
        setOnline(true);
        // With 4101 and 4102 solved the screen opens 4103, and its first picture is empty until
        // the download completes.
        solve("id in ('4101','4102')");
        GameServer server = GameServer.start(context.getString(R.string.server_url),
                new File("src/main/assets/tamil.db"), new File("stubs/server/pictures"));
        try {
            writewords_two screen = start();
            assertNull(screen.wordImage1.getDrawable());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(10);
            Dialog progress = ShadowDialog.getLatestDialog();
            // The download runs off the main thread, so the test sleeps for real in 50 ms steps,
            // up to about 5 s, and drains the looper after each step so completion can reach the
            // UI.
            for (int i = 0; i < 100 && progress.isShowing(); i++) {
                Thread.sleep(50);
                idle(0);
            }
            assertFalse(progress.isShowing());
            assertTrue(new File(screen.getExternalFilesDir(null), "Brinoria/crossword/w4103_2.webp").exists());
            assertNotNull(screen.wordImage1.getDrawable());
            assertNotNull(screen.wordImage2.getDrawable());
            // Both pictures are shown, and the progress dialog is still the latest one, so no
            // other dialog opened after it.
            assertTrue(ShadowDialog.getLatestDialog() == progress);
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingPicturesOfflineOfferSettingsOrLeave() {
        solve("id in ('4101','4102')");
        writewords_two screen = start();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        // Offline, the download prompt leads to a second dialog whose negative button leaves for
        // Stage2 and finishes the screen.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertStarted(screen, Stage2.class);
    }
}
