/*
 * Buys one of two hints on the writewords_two screen for 25 points. A click reads the score from
 * the points table. If the score is above 25, it flips the stored view and writes answer letters
 * chosen by the "ca" level, 41 to 44, into it. It then stores the reduced score, redisplays it and
 * sets that hint's bought flag on the activity. The second hint passes three letters before the
 * last one. With too few points, the "ear" preference chooses between the note dialog and the
 * earn-coins dialog.
 */
package app.crossword.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Spends 25 points to reveal a hint on the clicked view of writewords_two; the mode selects which hint.
 */
public final class WordHintListener implements View.OnClickListener {

    /**
     * Zero selects the first hint, guarded by firstHintBought; any other value selects the second
     * hint, guarded by secondHintBought.
     */
    public final int mode;
    /**
     * Screen whose database, prefs, answerLetters, scoreView and bought flags this listener reads
     * and changes.
     */
    public final writewords_two activity;
    public final TextView view;
    public WordHintListener(writewords_two activity, TextView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The stored view gets the hint, not the view passed to onClick.
        TextView textView = this.view;
        writewords_two activity = this.activity;
        switch (mode) {
            case 0:
                // A bought hint leaves the flag at 1, so later clicks in this mode do nothing and
                // show no dialog.
                if (activity.firstHintBought == 0) {
                    Cursor cursor = activity.database.rawQuery("select * from points ", null);
                    cursor.moveToFirst();
                    // The score comes from the score column of the first points row.
                    int score = cursor.getInt(cursor.getColumnIndexOrThrow("score"));
                    cursor.close();
                    // Strict check: a score of 26 buys the hint and leaves 1, while 25 or less
                    // opens a dialog.
                    if (score > 25) {
                        textView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                        // A missing "ca" matches level 41 through its default. For levels 41 to
                        // 44, the first hint writes letters 0 and 1 followed by letter 2.
                        if (activity.prefs.getString("ca", "41").equals("41")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "42").equals("42")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "43").equals("43")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "44").equals("44")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("score", Integer.valueOf(score - 25));
                        // With an empty where clause, the new score is written to every row; for
                        // example, a score of 60 is saved as 35.
                        activity.database.update("points", contentValues, "", null);
                        // Reading back shows the stored score, or "0" if the table has no rows.
                        Cursor updatedCursor = activity.database.rawQuery("select * from points ", null);
                        updatedCursor.moveToFirst();
                        if (updatedCursor.getCount() != 0) {
                            DatabaseHelper.setTextWithNumber("", updatedCursor.getInt(updatedCursor.getColumnIndexOrThrow("score")), activity.scoreView);
                        } else {
                            activity.scoreView.setText("0");
                        }
                        updatedCursor.close();
                        writewords_two.saveNoHint(0, activity.prefs);
                        activity.firstHintBought = 1;
                    } else if (activity.prefs.getString("ear", "").equals("")) {
                        // An empty or missing "ear" shows the note dialog. Any other value, which
                        // DialogClickListener2 sets to "yes", shows the earn-coins dialog. Nothing
                        // is charged on this path.
                        activity.showNoteDialog();
                    } else {
                        activity.showEarnCoinsDialog();
                    }
                }
                return;
            default:
                // Mirrors the first hint, guarded by secondHintBought.
                if (activity.secondHintBought == 0) {
                    Cursor cursor = activity.database.rawQuery("select * from points ", null);
                    cursor.moveToFirst();
                    int score = cursor.getInt(cursor.getColumnIndexOrThrow("score"));
                    cursor.close();
                    if (score > 25) {
                        textView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                        if (activity.prefs.getString("ca", "41").equals("41")) {
                            // For ca "41", letters 1, 3 and 4 go first and letter 5 second. ca
                            // "44" differs, with letters 3, 4 and 5 first and letter 2 second.
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[1]).append(activity.answerLetters[3]).append(activity.answerLetters[4]), activity.answerLetters[5], textView);
                        } else if (activity.prefs.getString("ca", "42").equals("42")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[3]).append(activity.answerLetters[1]).append(activity.answerLetters[4]), activity.answerLetters[5], textView);
                        } else if (activity.prefs.getString("ca", "43").equals("43")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[3]).append(activity.answerLetters[4]), activity.answerLetters[5], textView);
                        } else if (activity.prefs.getString("ca", "44").equals("44")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[3]).append(activity.answerLetters[4]).append(activity.answerLetters[5]), activity.answerLetters[2], textView);
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("score", Integer.valueOf(score - 25));
                        activity.database.update("points", contentValues, "", null);
                        Cursor updatedCursor = activity.database.rawQuery("select * from points ", null);
                        updatedCursor.moveToFirst();
                        if (updatedCursor.getCount() != 0) {
                            DatabaseHelper.setTextWithNumber("", updatedCursor.getInt(updatedCursor.getColumnIndexOrThrow("score")), activity.scoreView);
                        } else {
                            activity.scoreView.setText("0");
                        }
                        updatedCursor.close();
                        writewords_two.saveNoHint(0, activity.prefs);
                        // Set only after a successful purchase, so a click with too few points can
                        // be repeated once points are earned.
                        activity.secondHintBought = 1;
                    } else if (activity.prefs.getString("ear", "").equals("")) {
                        activity.showNoteDialog();
                    } else {
                        activity.showEarnCoinsDialog();
                    }
                }
                return;
        }
    }
}
