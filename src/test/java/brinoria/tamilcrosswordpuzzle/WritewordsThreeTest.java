/*
 * Robolectric tests for the seven-box puzzle screen writewords_three, which is started with no
 * intent and picks its category from the ca preference. Every test rebuilds the asset database and
 * seeds ca with 51, marks today's coins as paid and turns sound off. Tests then fill boxes by
 * tapping tiles in a chosen order of answer indices and move the main looper's clock forward to
 * let delayed result handling run. They check the score in tamilcross, the show column of
 * maintable, the unlock flags and the next activity started. The AppLovinSdk.noFill switch decides
 * whether ads load, and it is reset after every test.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.sdk.AppLovinSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.crossword.ui.AssetDbHelper;
import app.crossword.ui.CrosswordDatabaseHelper;
import server.GameServer;

/** The seven-box puzzle screen writewords_three (categories 51-54) and its handlers. */
@RunWith(RobolectricTestRunner.class)
public class WritewordsThreeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    /**
     * Eleven tile ids in the order tap searches them.
     */
    private static final int[] TILES = {R.id.btna, R.id.btnb, R.id.btnc, R.id.btnd, R.id.btne, R.id.btng,
            R.id.btnh, R.id.btni, R.id.btnj, R.id.btnk, R.id.btnl};
    /**
     * The seven answer boxes, all of which must be visible once a puzzle loads.
     */
    private static final int[] BOXES = {R.id.eda, R.id.edb, R.id.edc, R.id.edd, R.id.ede, R.id.edf, R.id.edg};
    /**
     * Key of today's daily-coin flag, computed once when the class loads.
     */
    private static final String TODAY = "dd_coind" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        new AssetDbHelper(context).createDatabase();
        // ca selects the category the screen loads, and "yes" under TODAY means the daily coins
        // are already paid. Tests that change either value write over it before calling start.
        prefs.edit().putString("ca", "51").putString(TODAY, "yes").putString("sound", "no").commit();
    }

    @After
    public void adsFill() {
        // noFill is a public static switch, so it is set back to false after every test and a test
        // that sets it to true leaves no trace for the next.
        AppLovinSdk.noFill = false;
    }

    private writewords_three start() {
        // No intent is passed; the screen works out what to load from prefs and the database
        // alone.
        return Robolectric.buildActivity(writewords_three.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private SQLiteDatabase cross() {
        // Opens a fresh tamilcross handle on each call rather than keeping one in a field.
        return context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
    }

    private int score() {
        Cursor c = cross().rawQuery("select * from points", null);
        c.moveToFirst();
        return c.getInt(0);
    }

    private void setScore(int n) {
        cross().execSQL("UPDATE points SET score=?", new Object[]{n});
    }

    private String show(int id) {
        // Returns the show column of one maintable row: "1" once the row is solved, "0" before.
        Cursor c = new CrosswordDatabaseHelper(context).query("select show from maintable where id=" + id);
        c.moveToFirst();
        return c.getString(0);
    }

    private void sql(String statement) {
        // Runs a raw statement on the helper's writable database; tests use it to mark rows solved
        // directly.
        new CrosswordDatabaseHelper(context).getWritableDatabase().execSQL(statement);
    }

    private static void tap(writewords_three a, String letter) {
        for (int id : TILES) {
            TextView tile = a.findViewById(id);
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(letter)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    /**
     * Taps the answer parts at the given indices in the given order: 0 through 6 spells the right
     * answer, and 1, 0, 2 and so on swaps the first two parts.
     */
    private static void fill(writewords_three a, int... order) {
        for (int k : order) {
            tap(a, a.answerLetters[k]);
        }
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    @Test
    public void loadsTheFirstUnsolvedPuzzleOfTheCategory() {
        writewords_three a = start();
        assertEquals("1/16", ((TextView) a.findViewById(R.id.textView1a)).getText().toString());
        assertEquals("0", a.scoreView.getText().toString());
        // The exact seven parts the database holds for row 5101.
        assertEquals("ப,எ,ஞ,ழ,ஏ,ச,ங", String.join(",", a.answerLetters));
        for (int id : BOXES) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        // The tile texts are joined with spaces, and each answer part must appear somewhere in
        // that text.
        StringBuilder tiles = new StringBuilder();
        for (int id : TILES) {
            tiles.append(((TextView) a.findViewById(id)).getText()).append(' ');
        }
        for (String part : a.answerLetters) {
            assertTrue(tiles.toString(), tiles.toString().contains(part));
        }
        assertNotNull(a.wordImage1.getDrawable());
    }

    @Test
    public void aTileFillsTheNextBoxAndTappingTheBoxReturnsIt() {
        writewords_three a = start();
        tap(a, a.answerLetters[0]);
        tap(a, a.answerLetters[1]);
        assertEquals(a.answerLetters[0], a.answerBox1.getText().toString());
        assertEquals(a.answerLetters[1], a.answerBox2.getText().toString());
        a.answerBox1.performClick();
        assertEquals("", a.answerBox1.getText().toString());
        tap(a, a.answerLetters[0]);
        assertEquals(a.answerLetters[0], a.answerBox1.getText().toString());
    }

    @Test
    public void rightAnswerSolvesTheRowPaysTwentyCoinsAndContinues() {
        writewords_three a = start();
        // maintable is updated the moment the seventh box fills, before any waiting. The coins and
        // the result panel only appear after the 3 s delay.
        fill(a, 0, 1, 2, 3, 4, 5, 6);
        assertEquals("1", show(5101));
        idle(3000);
        assertEquals(20, score());
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        assertEquals("20", ((TextView) a.findViewById(R.id.coin)).getText().toString());
        TextView cont = a.findViewById(R.id.cont);
        assertEquals(View.VISIBLE, cont.getVisibility());
        cont.performClick();
        // Continue adds 1 to the nohint counter and loads puzzle 2 with its own answer parts and
        // with the result panel hidden again.
        assertEquals(1, prefs.getInt("nohint", 0));
        assertEquals("2/16", ((TextView) a.findViewById(R.id.textView1a)).getText().toString());
        assertEquals("ஞ,ஆ,ஏ,ங,ச,ற,ப", String.join(",", a.answerLetters));
        assertEquals(View.INVISIBLE, a.contentLayout.getVisibility());
    }

    @Test
    public void wrongAnswerKeepsTheRowAndBlocksTilesUntilALetterGoesBack() {
        writewords_three a = start();
        // Swapping the first two parts leaves row 5101 unsolved and pays nothing.
        fill(a, 1, 0, 2, 3, 4, 5, 6);
        idle(3000);
        assertEquals("0", show(5101));
        assertEquals(0, score());
        assertFalse(a.letterButton1.isClickable());
        // Tapping the last box empties it and unlocks the tiles again.
        a.answerBox7.performClick();
        assertTrue(a.letterButton1.isClickable());
        assertEquals("", a.answerBox7.getText().toString());
    }

    @Test
    public void hintsCostTwentyFiveAndNeedMoreThanThat() {
        setScore(100);
        writewords_three a = start();
        a.hintButton.performClick();
        Dialog hints = ShadowDialog.getLatestDialog();
        TextView ans1 = hints.findViewById(R.id.ans1);
        TextView ans2 = hints.findViewById(R.id.ans2);
        // Before it is bought, ans1 shows its placeholder label instead of letters.
        assertEquals("விடை - 1", ans1.getText().toString());
        ans1.performClick();
        assertEquals(a.answerLetters[0] + a.answerLetters[1] + a.answerLetters[2] + a.answerLetters[3], ans1.getText().toString());
        ans2.performClick();
        // The second hint reveals parts 4, 5 and 6 followed by part 3, so it shares part 3 with
        // the first hint.
        assertEquals(a.answerLetters[4] + a.answerLetters[5] + a.answerLetters[6] + a.answerLetters[3], ans2.getText().toString());
        // Clicking a hint that is already bought costs nothing, so two purchases take the score
        // from 100 to 50.
        ans1.performClick();
        assertEquals(50, score());
        assertEquals("50", a.scoreView.getText().toString());

        setScore(25);
        // The puzzle is reloaded before the second attempt, and this time clicking ans1 tries to
        // buy the hint again.
        a.setupPuzzle();
        a.hintButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.ans1);
        Dialog note = ShadowDialog.getLatestDialog();
        // With 25 coins the purchase is refused; the note's text starts with the phrase the test
        // checks for.
        assertTrue(((TextView) note.findViewById(R.id.text)).getText().toString().startsWith("உங்களிடம் போதிய நாணயங்கள் இல்லை"));
        // Confirming the note opens the earn-coins dialog, which has the earnvideo view, and the
        // score stays at 25.
        click(note, R.id.yes);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.earnvideo));
        assertEquals(25, score());
    }

    @Test
    public void dailyCoinsComeOncePerDayBeforeTheFirstPuzzle() {
        // Removing the flag makes this start the first one of the day.
        prefs.edit().remove(TODAY).commit();
        writewords_three a = start();
        assertEquals(100, score());
        assertEquals(View.GONE, a.answerBox1.getVisibility());
        // Here the coin dialog is clicked without advancing the clock first, and the answer boxes
        // appear once it closes.
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(View.VISIBLE, a.answerBox1.getVisibility());
        start();
        assertEquals(100, score());
    }

    @Test
    public void tenPuzzlesWithoutAHintGiveFiftyCoins() {
        // A counter at 9 reaches 10 with this hint-free solve. Continue then pays the 50-coin
        // bonus on top of the 20 for the answer, 20 + 50 = 70, and resets the counter to 0.
        prefs.edit().putInt("nohint", 9).commit();
        writewords_three a = start();
        fill(a, 0, 1, 2, 3, 4, 5, 6);
        idle(3000);
        a.findViewById(R.id.cont).performClick();
        assertEquals(70, score());
        assertEquals(0, prefs.getInt("nohint", -1));
    }

    @Test
    public void theNoHintBonusAtTheEndOfACategoryIsPaidOnce() {
        prefs.edit().putInt("nohint", 10).commit();
        // Every row of category 51 is marked solved; two starts must pay the bonus only once.
        sql("UPDATE maintable SET show='1' WHERE cate='51'");
        start();
        start();
        assertEquals(50, score());
    }

    @Test
    public void sharesAndTheRewardedVideoPayCoins() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installs a package named com.whatsapp so the share path finds it.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        writewords_three a = start();
        ShadowActivity sa = shadowOf(a);

        a.whatsappButton.performClick();
        // The score header is hidden while the share is being prepared.
        assertEquals(View.GONE, a.scoreView.getVisibility());
        idle(2000);
        // After 2 s the share has been started for a result with request code 14, wrapping an
        // intent aimed at the com.whatsapp package, and the header is visible again.
        ShadowActivity.IntentForResult shot = sa.getNextStartedActivityForResult();
        assertEquals(14, shot.requestCode);
        assertEquals("com.whatsapp", ((Intent) shot.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        assertEquals(View.VISIBLE, a.scoreView.getVisibility());
        // A RESULT_OK reply to the share pays 10 coins.
        sa.receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(10, score());

        a.scoreView.performClick();
        // The earn-coins dialog's earnwa share starts for a result with request code 22 and pays
        // another 10 on RESULT_OK.
        click(ShadowDialog.getLatestDialog(), R.id.earnwa);
        ShadowActivity.IntentForResult earn = sa.getNextStartedActivityForResult();
        assertEquals(22, earn.requestCode);
        sa.receiveResult(earn.intent, Activity.RESULT_OK, null);
        assertEquals(20, score());

        a.scoreView.performClick();
        Dialog earnDialog = ShadowDialog.getLatestDialog();
        click(earnDialog, R.id.earnvideo);
        // The rewarded video closes the earn dialog and pays 20, taking the score from 20 to 40;
        // the next dialog's yes then refreshes the header to 40.
        idle(1200);
        assertFalse(earnDialog.isShowing());
        assertEquals(40, score());
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals("40", a.scoreView.getText().toString());
    }

    @Test
    public void fifteenSolvesUnlockTheNextCategoryFrom51To61() {
        String[] next = {"52", "53", "54", "61"};
        // Runs for n = 0 and n = 3, which are categories 51 and 54, each checked against its
        // next[n] flag. For n = 3, rows 5401 to 5414 are marked solved, so 5415 is the fifteenth
        // solve and it unlocks 61.
        for (int n : new int[]{0, 3}) {
            String cate = String.valueOf(51 + n);
            // The id bound is not quoted here, so it is compared as a number, for example 5114 for
            // category 51.
            sql("UPDATE maintable SET show='1' WHERE cate='" + cate + "' AND id<=" + cate + "14");
            prefs.edit().putString("ca", cate).commit();
            writewords_three a = start();
            assertEquals("", prefs.getString("open" + next[n], ""));
            fill(a, 0, 1, 2, 3, 4, 5, 6);
            idle(3000);
            a.findViewById(R.id.cont).performClick();
            assertEquals(next[n], prefs.getString("open" + next[n], ""));
            // The unlock dialog has a cancel view.
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));

            // With the whole category solved, a new start shows the finished dialog. Its no button
            // moves ca to the next category and starts the next screen: writewords_three for 52,
            // and Stage3 for 61.
            sql("UPDATE maintable SET show='1' WHERE cate='" + cate + "'");
            writewords_three done = start();
            click(ShadowDialog.getLatestDialog(), R.id.no);
            assertEquals(next[n], prefs.getString("ca", ""));
            Intent started = shadowOf(done).getNextStartedActivity();
            assertEquals(n < 3 ? writewords_three.class.getName() : Stage3.class.getName(),
                    started.getComponent().getClassName());
        }
    }

    @Test
    public void backClosesTheZoomThenAsksBeforeLeavingToStage3() {
        // With noFill set to true no interstitial loads, so leaving goes straight to Stage3.
        AppLovinSdk.noFill = true;
        writewords_three a = start();
        a.wordImage1.performClick();
        assertEquals(View.VISIBLE, a.zoomLayout.getVisibility());
        // The first back only closes the zoom; the second back asks before leaving.
        a.onBackPressed();
        assertEquals(View.GONE, a.zoomLayout.getVisibility());

        a.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertTrue(a.isFinishing());
        assertEquals(Stage3.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With the exit interstitial loaded, leaving shows it; its close leads to Stage3.
        AppLovinSdk.noFill = false;
        writewords_three b = start();
        b.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        // When ads fill, clicking yes shows the loaded interstitial, so it is no longer ready, and
        // the screen still finishes towards Stage3.
        assertFalse(b.interstitialAd.isReady());
        assertTrue(b.isFinishing());
        assertEquals(Stage3.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPicturesOfflineOfferSettingsOrStage3() {
        // With 5101 and 5102 solved the screen opens 5103, whose first picture name the test
        // asserts.
        sql("UPDATE maintable SET show='1' WHERE id IN (5101, 5102)");
        writewords_three a = start();
        assertEquals("w5103_1", a.image1Name);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The network is removed after the screen starts but before the download is confirmed, so
        // the offline dialog appears when the button is clicked.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offline dialog's positive button starts an activity for a result with request code
        // 2; its negative button leads to Stage3.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(2, shadowOf(a).getNextStartedActivityForResult().requestCode);
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(Stage3.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static File pictureFile(ImageView view) {
        // Robolectric records the file path a bitmap was decoded from, and that path leads back to
        // the picture file on disk.
        return new File(shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath());
    }

    @Test
    public void missingPicturesOnlineAreDownloadedShownAndZoomed() throws Exception {
        sql("UPDATE maintable SET show='1' WHERE id IN (5101, 5102)");
        GameServer server = GameServer.start(context.getString(R.string.server_url),
                new File("src/main/assets/tamil.db"), new File("stubs/server/pictures"));
        try {
            writewords_three a = start();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            Dialog progress = ShadowDialog.getLatestDialog();
            for (int i = 0; i < 100 && progress.isShowing(); i++) {
                Thread.sleep(50);
                idle(0);
            }
            assertFalse(progress.isShowing());
            assertTrue(new File(a.getExternalFilesDir(null), "Brinoria/crossword/w5103_2.webp").exists());
            // Once the download finishes, the progress dialog is still the latest one, so nothing
            // else has opened after it.
            assertTrue(ShadowDialog.getLatestDialog() == progress);
            assertTrue(pictureFile(a.wordImage1).exists());
            // Tapping the second picture shows it in img_zoom1, and that view's bitmap is also
            // read from a file on disk.
            a.wordImage2.performClick();
            assertTrue(pictureFile(a.findViewById(R.id.img_zoom1)).exists());
        } finally {
            server.stop();
        }
    }
}
