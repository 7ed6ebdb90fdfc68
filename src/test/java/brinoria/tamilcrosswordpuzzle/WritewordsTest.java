/*
 * Robolectric tests for the five-box puzzle screen writewords, opened the way a Stage1 tile opens
 * it. Each test builds the database through AssetDbHelper and reads the score from the points
 * table of tamilcross. It drives the screen by clicking tiles, boxes and dialog views, then moves
 * the main looper's clock forward so delayed steps run. Shared preferences hold the daily-coin
 * flag, the nohint counter and the openNN unlock flags, and tests seed these before the screen
 * starts. The network is off unless a test switches it on, and two tests serve pictures from a
 * local GameServer.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.view.MotionEvent;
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

@RunWith(RobolectricTestRunner.class)
public class WritewordsTest {
    /**
     * Robolectric's application context, which every helper and screen in a test shares, so the
     * prefs and databases below are the ones the screen sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    /**
     * The key the screen checks for today's daily coins. Storing "yes" under it, as startPlaying
     * does, skips the coin dialog. It is built once per test instance from the current day in
     * yyyy-MM-dd form.
     */
    private final String today = "dd_coind" + new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    /**
     * Direct handle on the tamilcross database, used only to read and set the score row.
     */
    private SQLiteDatabase cross;

    @Before
    public void setUp() {
        // Runs before the tamilcross handle is opened, so every test starts from the asset-built
        // database and its tables.
        new AssetDbHelper(context).createDatabase();
        cross = context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        // Tests start offline; only those that call online(true) reach the share, ad and download
        // paths that need a connection.
        online(false);
    }

    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo leaves no active network; otherwise a connected Wi-Fi network is
        // reported.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    // Opens category 31 the way Stage1's first tile does.
    private writewords start() {
        return start(R.id.st1);
    }

    /**
     * Uses the intent Stage1 itself starts, so writewords gets exactly the extras the real tile
     * click sends rather than values the test makes up.
     */
    private writewords start(int tile) {
        Stage1 stage = Robolectric.buildActivity(Stage1.class).setup().get();
        stage.findViewById(tile).performClick();
        Intent intent = shadowOf(stage).getNextStartedActivity();
        return Robolectric.buildActivity(writewords.class, intent).setup().get();
    }

    /**
     * Marks today's coins as already paid, so the first puzzle loads at once with no daily dialog
     * in the way.
     */
    private writewords startPlaying() {
        Stage1.saveStringPreference(today, "yes", prefs);
        return start();
    }

    /**
     * Advances the Robolectric main looper's clock by ms, running every posted or delayed task
     * that falls due, such as the screen's delayed dialogs and answer checks.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads column 0 of the first row of points; the code expects that table to hold a single
     * score row.
     */
    private int score() {
        Cursor c = cross.rawQuery("select * from points", null);
        c.moveToFirst();
        return c.getInt(0);
    }

    private void setScore(int score) {
        cross.execSQL("UPDATE points SET score=?", new Object[]{score});
    }

    /**
     * The eleven letter tiles in a fixed order; tap goes through them in this order.
     */
    private static TextView[] tiles(writewords w) {
        return new TextView[]{w.t2, w.t3, w.t4, w.t5, w.t6, w.t7, w.t8, w.t9, w.t10, w.t11, w.t12};
    }

    // Taps a visible tile that shows the given part.
    private static TextView tap(writewords w, String part) {
        // Only visible tiles count, because a used tile turns INVISIBLE until its letter goes
        // back, so a part shown on two tiles is taken from the first one still showing.
        for (TextView t : tiles(w)) {
            if (t.getVisibility() == View.VISIBLE && t.getText().toString().equals(part)) {
                t.performClick();
                return t;
            }
        }
        throw new AssertionError("no tile " + part);
    }

    /**
     * Taps the five answer parts in order and then waits 3 s, which is long enough for the delayed
     * result handling to finish before the test asserts.
     */
    private static void solve(writewords w) {
        for (int i = 0; i < 5; i++) {
            tap(w, w.answerLetters[i]);
        }
        idle(3000);
    }

    /**
     * Sets show to 1 on every row of the category up to upToId. The ids are compared as quoted
     * strings, which orders them correctly because they all have four digits: with "31" and
     * "3115", rows 3101 to 3115 become solved and 3116 is the first unsolved row.
     */
    private void solveRows(String cate, String upToId) {
        ContentValues solved = new ContentValues();
        solved.put("show", "1");
        new CrosswordDatabaseHelper(context).update2(solved, "cate='" + cate + "' and id<='" + upToId + "'");
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    @Test
    public void dailyCoinsOnceADayThenTheFirstPuzzleLoads() {
        // No daily flag is set, so this first start of the day pays 100 coins and keeps the answer
        // boxes GONE until the coin dialog is confirmed.
        writewords w = start();
        assertEquals(100, score());
        assertEquals(View.GONE, w.ed1.getVisibility());
        // The coin dialog is posted after a delay, so the clock has to move forward before
        // getLatestDialog can return it.
        idle(1000);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals("1/16", ((TextView) w.findViewById(R.id.textView1a)).getText().toString());
        assertEquals(3101, w.wordId);
        assertEquals(View.VISIBLE, w.ed1.getVisibility());
        assertEquals("100", w.scoreView.getText().toString());

        // A second start on the same day finds the flag already written and pays nothing more, so
        // the score stays at 100.
        start();
        assertEquals(100, score());
    }

    @Test
    public void tilesFillTheBoxesInOrderAndABoxTapReturnsItsLetter() {
        writewords w = startPlaying();
        // The first tile is kept so the test can check that it hides after use and shows again
        // once its box is emptied.
        TextView first = tap(w, w.answerLetters[0]);
        tap(w, w.answerLetters[1]);
        assertEquals(w.answerLetters[0], w.ed1.getText().toString());
        assertEquals(w.answerLetters[1], w.ed2.getText().toString());
        assertEquals(View.INVISIBLE, first.getVisibility());

        // Tapping a filled box clears it and gives its letter back to the tile it came from, and
        // the next tile tap fills that first box again.
        w.ed1.performClick();
        assertEquals("", w.ed1.getText().toString());
        assertEquals(View.VISIBLE, first.getVisibility());
        tap(w, w.answerLetters[0]);
        assertEquals(w.answerLetters[0], w.ed1.getText().toString());
    }

    @Test
    public void rightAnswerIsStoredPays20CoinsAndContinueShowsTheNextPuzzle() {
        writewords w = startPlaying();
        // A correct answer saves the row three ways: maintable.show becomes 1, a datas row is
        // written for 3101, and 20 coins are added to the 0 the score started at.
        solve(w);
        Cursor row = new CrosswordDatabaseHelper(context).query("select * from maintable where id='3101'");
        row.moveToFirst();
        assertEquals("1", row.getString(row.getColumnIndexOrThrow("show")));
        Cursor datas = cross.rawQuery("select * from datas where normal='3101'", null);
        assertEquals(1, datas.getCount());
        assertEquals(20, score());
        assertEquals("20", ((TextView) w.findViewById(R.id.coin)).getText().toString());
        TextView cont = w.findViewById(R.id.cont);
        assertEquals(View.VISIBLE, cont.getVisibility());

        // Continue loads 3102 as puzzle 2 of 16, hides the result panel again and adds 1 to the
        // nohint counter, since no hint was bought.
        cont.performClick();
        assertEquals(3102, w.wordId);
        assertEquals("2/16", ((TextView) w.findViewById(R.id.textView1a)).getText().toString());
        assertEquals(View.INVISIBLE, w.contentLayout.getVisibility());
        assertEquals(1, prefs.getInt("nohint", 0));
    }

    @Test
    public void wrongAnswerKeepsTheRowAndLocksTheTilesUntilABoxIsTapped() {
        writewords w = startPlaying();
        // Swapping the first two parts gives a full but wrong word.
        tap(w, w.answerLetters[1]);
        tap(w, w.answerLetters[0]);
        for (int i = 2; i < 5; i++) {
            tap(w, w.answerLetters[i]);
        }
        idle(3000);
        // After a wrong answer the tiles stop taking clicks, nothing is paid or stored, and the
        // result panel stays hidden.
        assertFalse(w.t2.isClickable());
        assertEquals(0, score());
        assertEquals(0, cross.rawQuery("select * from datas", null).getCount());
        assertEquals(View.INVISIBLE, w.contentLayout.getVisibility());

        // Emptying any box, here the last one, makes the tiles clickable again.
        w.ed5.performClick();
        assertTrue(w.t2.isClickable());
    }

    @Test
    public void aHintCosts25AndIsRefusedAt25() {
        writewords w = startPlaying();
        // 26 coins is one more than the price, so the first hint goes through and leaves 1.
        setScore(26);
        w.hintButton.performClick();
        Dialog hints = ShadowDialog.getLatestDialog();
        TextView ans1 = hints.findViewById(R.id.ans1);
        ans1.performClick();
        assertEquals(1, score());
        // A bought ans1 shows the first three answer parts joined together.
        assertEquals(w.answerLetters[0] + w.answerLetters[1] + w.answerLetters[2], ans1.getText().toString());
        assertEquals("1", w.scoreView.getText().toString());

        // At exactly 25 coins the second hint is refused: the score does not change and a separate
        // dialog with a never view opens. A hint therefore needs a score above 25, not equal to
        // it.
        setScore(25);
        ((TextView) hints.findViewById(R.id.ans2)).performClick();
        assertEquals(25, score());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused != hints && refused.findViewById(R.id.never) != null);
    }

    @Test
    public void tenSolvesWithoutAHintGive50Coins() {
        // A counter already at 10 when the screen starts pays the 50-coin bonus at once and resets
        // the counter to 0; no daily coins are added, because startPlaying marked them paid.
        prefs.edit().putInt("nohint", 10).commit();
        startPlaying();
        assertEquals(50, score());
        assertEquals(0, prefs.getInt("nohint", -1));
    }

    @Test
    public void theNoHintBonusAtTheEndOfACategoryIsPaidOnce() {
        // All sixteen rows of category 31 are solved and 32 is already open, so starting shows the
        // end-of-category flow with the bonus dialog in front.
        prefs.edit().putInt("nohint", 10).putString("open32", "32").commit();
        solveRows("31", "3116");
        startPlaying();
        Dialog bonus = ShadowDialog.getLatestDialog();
        // A second start while the first bonus dialog is still open must not pay again: the score
        // stays at 50, and this start's latest dialog is the finished-category dialog that has a
        // no view.
        startPlaying();
        assertEquals(50, score());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        // Confirming the first bonus dialog then opens that same finished-category dialog, one
        // that differs from the bonus dialog.
        click(bonus, R.id.yes);
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(finished != bonus && finished.findViewById(R.id.no) != null);
    }

    @Test
    public void shareAndRewardedVideoPayCoins() throws Exception {
        online(true);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installs a package named com.whatsapp so that the share path finds it.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        writewords w = startPlaying();

        w.whatsappButton.performClick();
        // The share is started after a short delay, so the clock moves forward before the chooser
        // intent is read.
        idle(300);
        Intent share = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // A RESULT_OK reply to the share pays 10 coins.
        shadowOf(w).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(10, score());
        // After 1.5 s the score header, which the share hid, is visible again.
        idle(1500);
        assertEquals(View.VISIBLE, w.findViewById(R.id.score).getVisibility());

        // The earn-coins dialog's video: the rewarded ad plays and closes, and pays 20.
        w.scoreView.performClick();
        Dialog earn = ShadowDialog.getLatestDialog();
        click(earn, R.id.earnvideo);
        // The rewarded ad plays and closes within the 500 ms advanced here; its reward takes the
        // score from 10 to 30.
        idle(500);
        assertFalse(earn.isShowing());
        assertEquals(30, score());
    }

    @Test
    public void the15thSolveOfACategoryOpensTheNext() {
        // With 3101 to 3114 solved, the screen opens 3115, and solving it makes fifteen solved
        // rows.
        solveRows("31", "3114");
        writewords w = startPlaying();
        solve(w);
        w.findViewById(R.id.cont).performClick();
        // Continue after the fifteenth solve stores "32" under open32 and shows the unlock dialog,
        // which has a cancel view.
        assertEquals("32", prefs.getString("open32", ""));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
    }

    @Test
    public void fifteenPlayedSolvesOfEachShippedCategoryOpenTheNextFrom32To41() {
        Stage1.saveStringPreference(today, "yes", prefs);
        Stage1.saveStringPreference("open32", "32", prefs);
        // Stage1 tiles st2 to st4 line up with the flag each one's category opens; the third opens
        // 41 rather than the next number up.
        int[] tiles = {R.id.st2, R.id.st3, R.id.st4};
        String[] next = {"33", "34", "41"};
        for (int c = 0; c < 3; c++) {
            writewords w = start(tiles[c]);
            for (int i = 0; i < 15; i++) {
                // Checked before every solve, so the flag must stay unset through the first
                // fourteen and appear only after the fifteenth.
                assertEquals("", prefs.getString("open" + next[c], ""));
                solve(w);
                w.findViewById(R.id.cont).performClick();
            }
            assertEquals(next[c], prefs.getString("open" + next[c], ""));
        }
    }

    @Test
    public void aPictureZoomsAndATouchOrBackClosesIt() {
        writewords w = startPlaying();
        w.wordImage1.performClick();
        assertEquals(View.VISIBLE, w.zoomLayout.getVisibility());
        // An ACTION_DOWN anywhere on the zoom layout closes it.
        w.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, w.zoomLayout.getVisibility());
        w.wordImage2.performClick();
        // With a picture zoomed, back only closes the zoom and does not leave the screen.
        w.onBackPressed();
        assertEquals(View.GONE, w.zoomLayout.getVisibility());
        assertFalse(w.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingToStage1() {
        writewords w = startPlaying();
        // Back without a zoom only asks; the screen finishes and starts Stage1 once yes is clicked
        // in the confirm dialog.
        w.onBackPressed();
        assertFalse(w.isFinishing());
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertTrue(w.isFinishing());
        assertEquals(Stage1.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPicturesAreDownloadedFromTheServerAndShown() throws Exception {
        online(true);
        // Rows up to 3115 are solved, so the screen opens 3116, and the test expects it to prompt
        // for a picture download.
        solveRows("31", "3115");
        Stage1.saveStringPreference("open32", "32", prefs);
        // Serves the bundled tamil.db and a local pictures folder at the URL the app reads from
        // its server_url resource.
        GameServer server = GameServer.start(context.getString(R.string.server_url),
                new File("src/main/assets/tamil.db"), new File("stubs/server/pictures"));
        try {
            writewords w = startPlaying();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // idle(0) runs the tasks already queued, so the progress dialog is on screen before
            // the test reads it.
            idle(0);
            Dialog progress = ShadowDialog.getLatestDialog();
            assertNotNull(progress.findViewById(R.id.progressBar));
            // The download runs off the main thread, so the test sleeps for real in 50 ms steps,
            // up to 100 steps or about 5 s, and drains the main looper after each step so the
            // completion callback can close the dialog.
            for (int i = 0; i < 100 && progress.isShowing(); i++) {
                Thread.sleep(50);
                idle(0);
            }
            assertFalse(progress.isShowing());
            File folder = new File(w.getExternalFilesDir(null), "Brinoria/crossword");
            // Both pictures of row 3116 are saved as webp files under Brinoria/crossword in the
            // app's external files directory.
            assertTrue(new File(folder, "w3116_1.webp").exists() && new File(folder, "w3116_2.webp").exists());
            assertNotNull(w.wordImage1.getDrawable());
            // Once the download finishes, the progress dialog is still the latest dialog, so no
            // error or later prompt has opened.
            assertTrue(ShadowDialog.getLatestDialog() == progress);
        } finally {
            // Runs even when an assertion fails, so the server is always stopped.
            server.stop();
        }
    }

    @Test
    public void missingPicturesOfflineOfferToLeave() {
        solveRows("31", "3115");
        Stage1.saveStringPreference("open32", "32", prefs);
        writewords w = startPlaying();
        // Row 3116 loads even though its pictures are absent; the download prompt is shown on top
        // of it.
        assertEquals(3116, w.wordId);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offline != ask && offline.isShowing());
        // Offline, the download prompt leads to a second dialog whose negative button finishes the
        // screen and goes back to Stage1 without writing the picture file.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(w.isFinishing());
        assertEquals(Stage1.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new File(w.getExternalFilesDir(null), "Brinoria/crossword/" + w.image1Name + ".webp").exists());
    }
}
