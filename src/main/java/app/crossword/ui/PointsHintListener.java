/*
 * Buys one of two hints on the writewords screen for 25 points. A click reads the score from the
 * points table. If the score is above 25, it flips the stored view and writes answer letters into
 * it through DatabaseHelper.setHintText, chosen by the "ca" level. It then saves the reduced
 * score, shows the stored score again and sets the activity's bought flag for that hint. With too
 * few points it opens a note dialog or an earn-coins dialog, depending on the "ear" preference.
 */
package app.crossword.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords;

// Spends 25 points to reveal a hint on the clicked view of writewords; index selects which hint.
public final class PointsHintListener implements View.OnClickListener {
    /**
     * Zero selects the first hint, guarded by firstHintBought; any other value selects the second
     * hint, guarded by secondHintBought.
     */
    public final int index;
    /**
     * Screen whose database, prefs, answerLetters, scoreView and bought flags are read and
     * updated.
     */
    public final writewords activity;
    /**
     * View that receives the hint; onClick uses it rather than the clicked view passed in.
     */
    public final TextView view;
    public PointsHintListener(writewords activity, TextView view, int index) {
        this.index = index;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.view;
        writewords activity = this.activity;
        switch (index) {
            case 0:
                // Each hint can be bought once: firstHintBought becomes 1 after a purchase, and later
                // clicks do nothing, with no dialog shown.
                if (activity.firstHintBought == 0) {
                    Cursor cursor = activity.database.rawQuery("select * from points ", null);
                    cursor.moveToFirst();
                    // An empty points table counts as a score of 0, which falls through to a
                    // dialog.
                    int score = cursor.getCount() != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("score")) : 0;
                    cursor.close();
                    // The check is strict: a score of 26 buys the hint and leaves 1, while exactly
                    // 25 shows a dialog instead.
                    if (score > 25) {
                        textView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                        // A missing "ca" matches level 31 through the default. Every level from 31
                        // to 34 passes letters 0 and 1 as the first argument and letter 2 as the
                        // second.
                        if (activity.prefs.getString("ca", "31").equals("31")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "32").equals("32")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "33").equals("33")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        } else if (activity.prefs.getString("ca", "34").equals("34")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[1]), activity.answerLetters[2], textView);
                        }
                        ContentValues contentValues = new ContentValues();
                        // The new score comes from the value read above; for example, 40 becomes
                        // 15.
                        contentValues.put("score", Integer.valueOf(score - 25));
                        // An empty where clause sets this score on every row of points.
                        activity.database.update("points", contentValues, "", null);
                        // The score is read back so the display shows what was stored, or "0" if
                        // the table has no rows.
                        Cursor updatedCursor = activity.database.rawQuery("select * from points ", null);
                        updatedCursor.moveToFirst();
                        if (updatedCursor.getCount() != 0) {
                            DatabaseHelper.setTextWithNumber("", updatedCursor.getInt(updatedCursor.getColumnIndexOrThrow("score")), activity.scoreView);
                        } else {
                            activity.scoreView.setText("0");
                        }
                        updatedCursor.close();
                        writewords.saveNoHint(0, activity.prefs);
                        activity.firstHintBought = 1;
                    } else if (activity.prefs.getString("ear", "").equals("")) {
                        // With too few points, an empty or missing "ear" shows this note dialog
                        // and any other value shows the earn-coins dialog; nothing is charged.
                        activity.showNoteDialog();
                    } else {
                        activity.showEarnCoinsDialog();
                    }
                }
                return;
            default:
                // Same purchase flow as the first hint, guarded by secondHintBought, which is set
                // to 1 afterwards.
                if (activity.secondHintBought == 0) {
                    Cursor cursor = activity.database.rawQuery("select * from points ", null);
                    cursor.moveToFirst();
                    int score = cursor.getCount() != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("score")) : 0;
                    cursor.close();
                    if (score > 25) {
                        textView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                        // Here the letters depend on the level. For ca "31", letters 3 and 1 go
                        // first and letter 4 second; for ca "33", letters 2 and 3 go first and
                        // letter 4 second.
                        if (activity.prefs.getString("ca", "31").equals("31")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[3]).append(activity.answerLetters[1]), activity.answerLetters[4], textView);
                        } else if (activity.prefs.getString("ca", "32").equals("32")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[0]).append(activity.answerLetters[3]), activity.answerLetters[4], textView);
                        } else if (activity.prefs.getString("ca", "33").equals("33")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[2]).append(activity.answerLetters[3]), activity.answerLetters[4], textView);
                        } else if (activity.prefs.getString("ca", "34").equals("34")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(activity.answerLetters[3]).append(activity.answerLetters[2]), activity.answerLetters[4], textView);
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
                        writewords.saveNoHint(0, activity.prefs);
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
