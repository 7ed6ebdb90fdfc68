/*
 * Charges 25 points from the points table to reveal a hint in hintView, with index choosing
 * between the two slots kept on the writewords_three activity. A click reads the score from the
 * table's first row. Only a score above 25 lets it flip the view, set the hint text through
 * DatabaseHelper, write the reduced score and show it again. The bought flag for the slot is then
 * set to 1, so later clicks on that slot do nothing. With too few points, the ear preference
 * written by DialogButtonClickListener picks between a note dialog and an earn-coins dialog.
 */
package app.crossword.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import util.DatabaseHelper;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords_three;

/**
 * Reveals one of two hint slots. Index 0 is guarded by firstHintBought, and any other index by
 * secondHintBought. Each slot can be bought once for 25 points.
 */
public final class HintClickListener implements View.OnClickListener {
    public final TextView hintView;
    public final writewords_three activity;

    public HintClickListener(writewords_three activity, TextView hintView, int index) {
        this.index = index;
        this.activity = activity;
        this.hintView = hintView;
    }

    /**
     * 0 selects the first slot; every other value shares the second slot's branch and flag.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                if (activity.firstHintBought == 0) {
                    Cursor points = activity.database.rawQuery("select * from points ", null);
                    points.moveToFirst();
                    // Reads the balance before any change; the points table must have at least one
                    // row, because the cursor is read without checking that moveToFirst succeeded.
                    int score = points.getInt(points.getColumnIndexOrThrow("score"));
                    points.close();
                    // Revealing the word costs 25 points
                    if (score > 25) {
                        // The test is strict: a score of 26 reveals the hint and leaves 1, while a
                        // score of exactly 25 does not.
                        Animation flip = AnimationUtils.loadAnimation(activity, R.anim.flip);
                        hintView.startAnimation(flip);
                        String[] parts = activity.answerLetters;
                        if (activity.prefs.getString("ca", "51").equals("51")) {
                            // All four levels show the same text in this slot, built from parts
                            // 0–2 with part 3 passed separately. answerLetters needs at least four
                            // entries.
                            DatabaseHelper.setHintText(new StringBuilder().append(parts[0]).append(parts[1]).append(parts[2]), parts[3], hintView);
                        } else if (activity.prefs.getString("ca", "52").equals("52")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(parts[0]).append(parts[1]).append(parts[2]), parts[3], hintView);
                        } else if (activity.prefs.getString("ca", "53").equals("53")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(parts[0]).append(parts[1]).append(parts[2]), parts[3], hintView);
                        } else if (activity.prefs.getString("ca", "54").equals("54")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(parts[0]).append(parts[1]).append(parts[2]), parts[3], hintView);
                        }
                        SQLiteDatabase database = activity.database;
                        ContentValues values = new ContentValues();
                        // The new score is computed from the value read above, and the update
                        // applies to the whole points table since no where clause narrows it.
                        values.put("score", score - 25);
                        database.update("points", values, "", null);
                        // The score is read back from the table after the write, and an empty
                        // table shows 0.
                        Cursor updated = activity.database.rawQuery("select * from points ", null);
                        updated.moveToFirst();
                        if (updated.getCount() != 0) {
                            DatabaseHelper.setTextWithNumber("", updated.getInt(updated.getColumnIndexOrThrow("score")), activity.scoreView);
                        } else {
                            activity.scoreView.setText("0");
                        }
                        updated.close();
                        // Calls saveNoHint with 0 after every purchase, in either slot.
                        writewords_three.saveNoHint(0, activity.prefs);
                        // Setting the flag last means the slot is only marked bought after the
                        // charge and the text update have both run.
                        activity.firstHintBought = 1;
                    } else if (activity.prefs.getString("ear", "").equals("")) {
                        activity.showNoteDialog();
                    } else {
                        activity.showEarnCoinsDialog();
                    }
                }
                break;
            }
            default: {
                // Mirrors the first slot's steps, differing only in the flag used and the parts of
                // answerLetters shown.
                if (activity.secondHintBought == 0) {
                    Cursor userPoints = activity.database.rawQuery("select * from points ", null);
                    userPoints.moveToFirst();
                    int currentScore = userPoints.getInt(userPoints.getColumnIndexOrThrow("score"));
                    userPoints.close();
                    // Same strict threshold: a score of 40 reveals the hint and stores 15.
                    if (currentScore > 25) {
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.flip);
                        hintView.startAnimation(animation);
                        String[] wordParts = activity.answerLetters;
                        // Which parts appear depends on the level. "51" uses parts 4–6 plus 3,
                        // while "52", "53" and "54" use part 0, 2 or 1 plus 4–5 and 6. answerLetters
                        // needs at least seven entries.
                        if (activity.prefs.getString("ca", "51").equals("51")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(wordParts[4]).append(wordParts[5]).append(wordParts[6]), wordParts[3], hintView);
                        } else if (activity.prefs.getString("ca", "52").equals("52")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(wordParts[0]).append(wordParts[4]).append(wordParts[5]), wordParts[6], hintView);
                        } else if (activity.prefs.getString("ca", "53").equals("53")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(wordParts[2]).append(wordParts[4]).append(wordParts[5]), wordParts[6], hintView);
                        } else if (activity.prefs.getString("ca", "54").equals("54")) {
                            DatabaseHelper.setHintText(new StringBuilder().append(wordParts[1]).append(wordParts[4]).append(wordParts[5]), wordParts[6], hintView);
                        }
                        ContentValues values = new ContentValues();
                        values.put("score", currentScore - 25);
                        activity.database.update("points", values, "", null);
                        Cursor updatedPoints = activity.database.rawQuery("select * from points ", null);
                        updatedPoints.moveToFirst();
                        if (updatedPoints.getCount() != 0) {
                            DatabaseHelper.setTextWithNumber("", updatedPoints.getInt(updatedPoints.getColumnIndexOrThrow("score")), activity.scoreView);
                        } else {
                            activity.scoreView.setText("0");
                        }
                        updatedPoints.close();
                        writewords_three.saveNoHint(0, activity.prefs);
                        // Only this slot's flag changes, so the first slot can still be bought
                        // afterwards.
                        activity.secondHintBought = 1;
                    } else if (activity.prefs.getString("ear", "").equals("")) {
                        activity.showNoteDialog();
                    } else {
                        activity.showEarnCoinsDialog();
                    }
                }
                break;
            }
        }
    }
}
