/*
 * Checks the three stage menus (Stage1, Stage2, Stage3) against the copied puzzle database and the
 * shared preferences. Each test copies the database first, then may mark rows solved or store open
 * keys. It then builds a stage activity and checks the "solved/16" counts, which lock views show,
 * and which clicks start a game screen. A started screen must store the chosen category under ca
 * and finish the menu. The first test checks the category data the menus count on.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.crossword.ui.AssetDbHelper;
import app.crossword.ui.CrosswordDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class StageTest {
    /**
     * Preferences here are the ones the activities read and write, as the assertions on ca and the
     * open keys rely on.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

    @Before
    public void copyDatabase() {
        // Runs before every test so each stage activity finds the maintable rows it counts.
        new AssetDbHelper(context).createDatabase();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void databaseCopyHoldsEveryCategoryTheMenusCount() {
        CrosswordDatabaseHelper db = new CrosswordDatabaseHelper(context);
        // Row g holds the categories of stage g+1. A word in that stage splits into 5+g comma
        // parts, so category 41 (g=1) must give 6.
        String[][] cats = {{"31", "32", "33", "34"}, {"41", "42", "43", "44"}, {"51", "52", "53", "54"}};
        for (int g = 0; g < 3; g++) {
            for (String cate : cats[g]) {
                Cursor c = db.query("select * from maintable where cate= '" + cate + "'");
                // At least 16 rows per category, matching the x/16 counts the stage menus show.
                assertTrue(cate, c.getCount() >= 16);
                while (c.moveToNext()) {
                    String[] parts = c.getString(c.getColumnIndexOrThrow("word")).split("\\,");
                    assertEquals(cate, 5 + g, parts.length);
                    assertEquals("0", c.getString(c.getColumnIndexOrThrow("show")));
                    // Only rows whose ver is "1" must name drawables. getIdentifier returns 0 when
                    // img1 or img2 has no matching resource.
                    if (c.getString(c.getColumnIndexOrThrow("ver")).equals("1")) {
                        for (String img : new String[]{"img1", "img2"}) {
                            assertNotEquals(context.getResources().getIdentifier(
                                    c.getString(c.getColumnIndexOrThrow(img)), "drawable", context.getPackageName()), 0);
                        }
                    }
                }
            }
        }
        // The copy must also hold rows outside ver "1".
        assertTrue(db.query("select * from maintable where ver!='1'").getCount() > 0);
        SQLiteDatabase cross = context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        // The copy step also creates the tamilcross database with exactly one points row.
        assertEquals(1, cross.rawQuery("select * from points", null).getCount());
    }

    @Test
    public void aScreensQueriesRunOnItsHelperAndCloseWithIt() {
        Stage1 stage = Robolectric.buildActivity(Stage1.class).setup().get();
        Cursor c = stage.dbHelper.query("select * from maintable where cate= '31'");
        stage.dbHelper.close();
        // The cursor belongs to the helper's database, so closing the helper closes it too.
        assertFalse(((SQLiteCursor) c).getDatabase().isOpen());
    }

    @Test
    public void freshInstallShowsNothingSolvedAndOnlyTheFirstTileOpen() {
        Stage1 stage = Robolectric.buildActivity(Stage1.class).setup().get();
        assertEquals("0/16", text(stage, R.id.st_com1));
        assertEquals("0/16", text(stage, R.id.st_com2));
        assertEquals("0/16", text(stage, R.id.st_com4));
        // For tiles 2 to 4 the txt view stays shown and the kk view stays hidden while no open key
        // is stored.
        for (int[] lock : new int[][]{{R.id.txt2, R.id.kk2}, {R.id.txt3, R.id.kk3}, {R.id.txt4, R.id.kk4}}) {
            assertEquals(View.VISIBLE, shown(stage, lock[0]));
            assertEquals(View.GONE, shown(stage, lock[1]));
        }
        stage.findViewById(R.id.st2).performClick();
        // A locked tile only shows this toast and starts no screen.
        assertEquals("முந்தைய நிலையை முடிக்கவும்.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stage).getNextStartedActivity());
    }

    @Test
    public void countsAndLocksFollowSolvedRowsAndOpenKeys() {
        CrosswordDatabaseHelper db = new CrosswordDatabaseHelper(context);
        ContentValues solved = new ContentValues();
        solved.put("show", "1");
        // Marks two category-31 rows solved, which the menu shows as 2/16. All of category 32
        // becomes 16/16.
        db.update2(solved, "cate='31' and id<='3102'");
        db.update2(solved, "cate='32'");
        // open32 unlocks tile 2, so kk2 shows and txt2 hides. Tile 3 has no key and stays locked.
        Stage1.saveStringPreference("open32", "32", prefs);

        Stage1 stage = Robolectric.buildActivity(Stage1.class).setup().get();
        assertEquals("2/16", text(stage, R.id.st_com1));
        assertEquals("16/16", text(stage, R.id.st_com2));
        assertEquals(View.VISIBLE, shown(stage, R.id.kk2));
        assertEquals(View.GONE, shown(stage, R.id.txt2));
        assertEquals(View.VISIBLE, shown(stage, R.id.txt3));

        // An open tile whose rows are all solved is not played again.
        stage.findViewById(R.id.st2).performClick();
        // Only the prefix is checked, so anything appended after it does not affect the test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது"));
        assertNull(shadowOf(stage).getNextStartedActivity());
    }

    @Test
    public void openTilesStoreTheCategoryAndOpenTheirGameScreen() {
        Stage1 stage1 = Robolectric.buildActivity(Stage1.class).setup().get();
        stage1.findViewById(R.id.st1).performClick();
        // Tile 1 of Stage1 opens with no stored key.
        assertStarted(stage1, writewords.class, "31");

        Stage1.saveStringPreference("open41", "41", prefs);
        Stage2 stage2 = Robolectric.buildActivity(Stage2.class).setup().get();
        assertEquals("0/16", text(stage2, R.id.st_com1));
        // Stage2 has already closed its cursor after filling the counts.
        assertTrue(stage2.dbHelper.cursor.isClosed());
        stage2.findViewById(R.id.st1).performClick();
        assertStarted(stage2, writewords_two.class, "41");

        Stage1.saveStringPreference("open53", "53", prefs);
        Stage3 stage3 = Robolectric.buildActivity(Stage3.class).setup().get();
        // Stage3 keeps tile 1 locked without open51, even though open53 is stored.
        stage3.findViewById(R.id.st1).performClick();
        assertEquals("முந்தைய நிலையை முடிக்கவும்.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stage3).getNextStartedActivity());
        stage3.findViewById(R.id.st3).performClick();
        assertStarted(stage3, writewords_three.class, "53");
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks one start. The menu must
     * also leave its category in ca and finish.
     */
    private void assertStarted(Activity stage, Class<?> screen, String ca) {
        Intent started = shadowOf(stage).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(ca, prefs.getString("ca", ""));
        assertTrue(stage.isFinishing());
    }
}
