/*
 * Plays a result reveal on a word screen in one of two ways chosen by mode. Modes 1, 3 and 5 take
 * the matching word-screen activity, show its content layout, play its sound when enabled, fill
 * the target text view with the stored score, hide the screen's five coin views and post fourteen
 * delayed steps onto those coin views and the four other views. Every step is a new Runnable built
 * with this task and an index from 0 to 13, with one Runnable class per screen. Any other mode
 * only sets fixed visibilities on the five views and schedules nothing.
 */
package app.net;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.crossword.ui.AnimationRunnable;
import app.crossword.ui.RevealAnimationRunner;
import app.crossword.ui.SlideAnimationTask;
import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Runs the task selected by {@code mode}: one of the result-screen reveal
 * steps of the word screens (1 to 5 and above).
 */
public final class HttpUploadTask implements Runnable {
    /**
     * Set once, so a given task always takes the same branch and expects the same runtime types
     * each time it runs.
     */
    public final int mode;
    /**
     * Read only by modes 1, 3 and 5, which cast it to that screen's activity class; the other
     * branches ignore it.
     */
    public final Object context;
    public final Object target;
    public final Object payload;
    public final Object callback;
    public final Object label;
    public final Object headers;

    /**
     * Stores every argument as Object without checking it against mode; a mismatch, such as a
     * TextView passed as callback for mode 1, surfaces only when run casts it to LinearLayout.
     */
    public HttpUploadTask(Activity activity, TextView target, TextView payload, View callback, View label, View headers, int mode) {
        this.mode = mode;
        this.context = activity;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.label = label;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // mode picks the branch and the runtime type of every Object field, so a field built for
        // another mode fails its cast here with a ClassCastException.
        switch (this.mode) {
            // This branch returns as soon as it has posted its steps, so none of the delayed steps
            // has run yet when run returns.
            case 1: {
                writewords writewords = (writewords) this.context;
                writewords.contentLayout.setVisibility(View.VISIBLE);
                // The sound plays only when the stored "sound" preference is exactly "yes"; a
                // missing key defaults to "" and stays silent.
                if (writewords.prefs.getString("sound", "").equals("yes")) {
                    writewords.macSound.start();
                }
                // Only the first row of the points table is read, and with no rows the target
                // shows "0"; on an empty cursor moveToFirst simply returns false, and getCount is
                // checked before getInt is reached.
                Cursor cursor = writewords.database.rawQuery("select * from points", null);
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                    // score column.
                    DatabaseHelper.setTextWithNumber("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                // Closed once the score is shown and before any delayed work is posted.
                cursor.close();
                // The coins are hidden first so the delayed steps below start from invisible
                // views.
                writewords.coinView1.setVisibility(View.INVISIBLE);
                writewords.coinView2.setVisibility(View.INVISIBLE);
                writewords.coinView3.setVisibility(View.INVISIBLE);
                writewords.coinView4.setVisibility(View.INVISIBLE);
                writewords.coinView5.setVisibility(View.INVISIBLE);
                // Delays count from this post, 100 ms apart, and each coin view gets two steps:
                // indices 5 to 9 at 100 to 500 ms, then 10 to 13 and 0 at 600 to 1000 ms. Example:
                // coinView3 gets index 7 at 300 ms and index 12 at 800 ms.
                writewords.coinView1.postDelayed(new AnimationRunnable(this, 5), 100L);
                writewords.coinView2.postDelayed(new AnimationRunnable(this, 6), 200L);
                writewords.coinView3.postDelayed(new AnimationRunnable(this, 7), 300L);
                writewords.coinView4.postDelayed(new AnimationRunnable(this, 8), 400L);
                writewords.coinView5.postDelayed(new AnimationRunnable(this, 9), 500L);
                writewords.coinView1.postDelayed(new AnimationRunnable(this, 10), 600L);
                writewords.coinView2.postDelayed(new AnimationRunnable(this, 11), 700L);
                writewords.coinView3.postDelayed(new AnimationRunnable(this, 12), 800L);
                writewords.coinView4.postDelayed(new AnimationRunnable(this, 13), 900L);
                // Index 0 closes the coin sequence at 1000 ms; the four text and layout steps
                // follow with indices 1 to 4 at 1300, 1500, 1700 and 1900 ms, so the chain spans
                // 1.9 seconds from the moment run posts it.
                writewords.coinView5.postDelayed(new AnimationRunnable(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new AnimationRunnable(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new AnimationRunnable(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new AnimationRunnable(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new AnimationRunnable(this, 4), 1900L);
                return;
            }
            // Modes 2, 4 and 6 bring back the views a share hid; here callback is a TextView and
            // label and headers are LinearLayouts, the reverse of modes 1, 3 and 5.
            case 2:
                ((TextView) this.target).setVisibility(View.VISIBLE);
                ((TextView) this.payload).setVisibility(View.VISIBLE);
                ((TextView) this.callback).setVisibility(View.GONE);
                ((LinearLayout) this.label).setVisibility(View.VISIBLE);
                ((LinearLayout) this.headers).setVisibility(View.VISIBLE);
                return;
            // Same steps as mode 1 for the writewords_three screen, posting RevealAnimationRunner
            // instead of AnimationRunnable; every index and delay matches mode 1.
            case 3: {
                writewords_three writewords_three = (writewords_three) this.context;
                writewords_three.contentLayout.setVisibility(View.VISIBLE);
                if (writewords_three.prefs.getString("sound", "").equals("yes")) {
                    writewords_three.macSound.start();
                }
                Cursor cursor = writewords_three.database.rawQuery("select * from points", null);
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    DatabaseHelper.setTextWithNumber("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                cursor.close();
                writewords_three.coinView1.setVisibility(View.INVISIBLE);
                writewords_three.coinView2.setVisibility(View.INVISIBLE);
                writewords_three.coinView3.setVisibility(View.INVISIBLE);
                writewords_three.coinView4.setVisibility(View.INVISIBLE);
                writewords_three.coinView5.setVisibility(View.INVISIBLE);
                writewords_three.coinView1.postDelayed(new RevealAnimationRunner(this, 5), 100L);
                writewords_three.coinView2.postDelayed(new RevealAnimationRunner(this, 6), 200L);
                writewords_three.coinView3.postDelayed(new RevealAnimationRunner(this, 7), 300L);
                writewords_three.coinView4.postDelayed(new RevealAnimationRunner(this, 8), 400L);
                writewords_three.coinView5.postDelayed(new RevealAnimationRunner(this, 9), 500L);
                writewords_three.coinView1.postDelayed(new RevealAnimationRunner(this, 10), 600L);
                writewords_three.coinView2.postDelayed(new RevealAnimationRunner(this, 11), 700L);
                writewords_three.coinView3.postDelayed(new RevealAnimationRunner(this, 12), 800L);
                writewords_three.coinView4.postDelayed(new RevealAnimationRunner(this, 13), 900L);
                writewords_three.coinView5.postDelayed(new RevealAnimationRunner(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new RevealAnimationRunner(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new RevealAnimationRunner(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new RevealAnimationRunner(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new RevealAnimationRunner(this, 4), 1900L);
                return;
            }
            // Same body as mode 2 and the default branch; only the mode number differs.
            case 4:
                ((TextView) this.target).setVisibility(View.VISIBLE);
                ((TextView) this.payload).setVisibility(View.VISIBLE);
                ((TextView) this.callback).setVisibility(View.GONE);
                ((LinearLayout) this.label).setVisibility(View.VISIBLE);
                ((LinearLayout) this.headers).setVisibility(View.VISIBLE);
                return;
            // Mode 5 repeats mode 1 for writewords_two with SlideAnimationTask steps, keeping the
            // same indices and delays.
            case 5: {
                writewords_two writewords_two = (writewords_two) this.context;
                writewords_two.contentLayout.setVisibility(View.VISIBLE);
                if (writewords_two.prefs.getString("sound", "").equals("yes")) {
                    writewords_two.macSound.start();
                }
                // SQLite ignores the trailing space in the SQL, so this reads the same points
                // table as modes 1 and 3.
                Cursor cursor = writewords_two.database.rawQuery("select * from points ", null);
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    DatabaseHelper.setTextWithNumber("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                cursor.close();
                writewords_two.coinView1.setVisibility(View.INVISIBLE);
                writewords_two.coinView2.setVisibility(View.INVISIBLE);
                writewords_two.coinView3.setVisibility(View.INVISIBLE);
                writewords_two.coinView4.setVisibility(View.INVISIBLE);
                writewords_two.coinView5.setVisibility(View.INVISIBLE);
                writewords_two.coinView1.postDelayed(new SlideAnimationTask(this, 5), 100L);
                writewords_two.coinView2.postDelayed(new SlideAnimationTask(this, 6), 200L);
                writewords_two.coinView3.postDelayed(new SlideAnimationTask(this, 7), 300L);
                writewords_two.coinView4.postDelayed(new SlideAnimationTask(this, 8), 400L);
                writewords_two.coinView5.postDelayed(new SlideAnimationTask(this, 9), 500L);
                writewords_two.coinView1.postDelayed(new SlideAnimationTask(this, 10), 600L);
                writewords_two.coinView2.postDelayed(new SlideAnimationTask(this, 11), 700L);
                writewords_two.coinView3.postDelayed(new SlideAnimationTask(this, 12), 800L);
                writewords_two.coinView4.postDelayed(new SlideAnimationTask(this, 13), 900L);
                writewords_two.coinView5.postDelayed(new SlideAnimationTask(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new SlideAnimationTask(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new SlideAnimationTask(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new SlideAnimationTask(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new SlideAnimationTask(this, 4), 1900L);
                return;
            }
            // Runs for 6 and also for 0, negative values and anything above 6, so any mode not
            // listed never reaches the scoring and animation paths.
            default:
                ((TextView) this.target).setVisibility(View.VISIBLE);
                ((TextView) this.payload).setVisibility(View.VISIBLE);
                ((TextView) this.callback).setVisibility(View.GONE);
                ((LinearLayout) this.label).setVisibility(View.VISIBLE);
                ((LinearLayout) this.headers).setVisibility(View.VISIBLE);
                return;
        }
    }
}
