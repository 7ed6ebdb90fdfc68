/*
 * Static helpers with no state of their own. Each one either fills a view, reads a box, or counts
 * a query's rows through the CrosswordDatabaseHelper it is given.
 */
package util;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import app.crossword.ui.CrosswordDatabaseHelper;

/**
 * Small static helpers shared by the stage menus and the three game screens.
 */
public final class DatabaseHelper {

    /** Shows prefix followed by the number, e.g. a score. */
    public static void setTextWithNumber(String prefix, int number, TextView view) {
        // Example: prefix "Score: " and number 12 show "Score: 12".
        view.setText(prefix + number);
    }

    /** Appends text to the builder and shows the result (a hint word built from its parts). */
    public static void setHintText(StringBuilder builder, String text, TextView view) {
        // append changes the caller's builder, so repeated calls add up: with "ab" held, passing
        // "c" shows "abc" and the builder keeps "abc".
        view.setText(builder.append(text).toString());
    }

    /** Number of rows the query returns. */
    public static int countRows(CrosswordDatabaseHelper helper, String query) {
        Cursor cursor = helper.query(query);
        cursor.moveToFirst();
        // getCount gives the total number of rows whatever the cursor's position, and 0 for an
        // empty result; the cursor is closed before the count is returned.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Number of characters in the box. */
    public static int getTextLength(EditText box) {
        return box.getText().length();
    }

    /** Shows the letter tile again and clears the box it had filled. */
    public static void restoreLetter(TextView tile, int visibility, EditText box, String text, String tag) {
        tile.setVisibility(visibility);
        box.setText(text);
        // The tile is shown first, then the box's text and tag are replaced; the tag is what marks
        // the box as filled or empty.
        box.setTag(tag);
    }

    /** Name under which the pending action code is saved. */
    public static String actionName(int code) {
        // Example: code 5 gives the name "5".
        return String.valueOf(code);
    }
}
