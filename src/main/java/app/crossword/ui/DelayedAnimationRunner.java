/*
 * Completes a coin's flight to the score display by hiding the coin view that flew and setting the
 * score TextView to the total returned by the screen's point-adding method. The target runnable
 * carries an HttpUploadTask whose context is the game screen and whose target is the score
 * TextView, and both are read through it on each run. SlideAnimationTask posts types 8–12 on the
 * coin it animated, delayed by the animation's duration, so this runs about when the translation
 * ends. A type with no case does nothing.
 */
package app.crossword.ui;

import android.view.View;
import android.widget.TextView;

import app.net.HttpUploadTask;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Runnable posted once a coin's flight animation ends. The type picks which coin to hide and which
 * screen's score call to make. The target's runtime class must match the type or the cast throws
 * ClassCastException: types 0–2 take an AnimationRunnable, 3–7 a RevealAnimationRunner, 8–12 a
 * SlideAnimationTask.
 */
public final class DelayedAnimationRunner implements Runnable {

    /**
     * Cast in each case to AnimationRunnable, RevealAnimationRunner or SlideAnimationTask, and
     * only its HttpUploadTask field is read.
     */
    public final Object target;
    /**
     * Selects both the screen class and the coin view to hide, with the mapping fixed by the case
     * labels below.
     */
    public final int type;

    public DelayedAnimationRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each coin case hides the coin first and then writes the value returned by the add call
        // into the task's target view. The add call runs once per run, so posting the same type twice adds
        // points twice.
        switch (type) {
            // Types 3–7 serve the writewords_three screen: type 3 hides coinView5, types 4–7 hide
            // coinView1 through coinView4, and each shows the result of addPoints.
            case 3:
                RevealAnimationRunner revealAnimationRunner = (RevealAnimationRunner) target;
                ((writewords_three) revealAnimationRunner.targets.context).coinView5.setVisibility(View.INVISIBLE);
                // Appending an empty string turns the returned total into its decimal text before
                // setText receives it.
                HttpUploadTask httpUploadTask = revealAnimationRunner.targets;
                ((TextView) httpUploadTask.target).setText(((writewords_three) httpUploadTask.context)
                        .addPoints() + "");
                return;
            case 4:
                RevealAnimationRunner revealAnimationRunner2 = (RevealAnimationRunner) target;
                ((writewords_three) revealAnimationRunner2.targets.context).coinView1.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask2 = revealAnimationRunner2.targets;
                ((TextView) httpUploadTask2.target).setText(((writewords_three) httpUploadTask2.context)
                        .addPoints() + "");
                return;
            case 5:
                RevealAnimationRunner revealAnimationRunner3 = (RevealAnimationRunner) target;
                ((writewords_three) revealAnimationRunner3.targets.context).coinView2.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask3 = revealAnimationRunner3.targets;
                ((TextView) httpUploadTask3.target).setText(((writewords_three) httpUploadTask3.context)
                        .addPoints() + "");
                return;
            case 6:
                RevealAnimationRunner revealAnimationRunner4 = (RevealAnimationRunner) target;
                ((writewords_three) revealAnimationRunner4.targets.context).coinView3.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask4 = revealAnimationRunner4.targets;
                ((TextView) httpUploadTask4.target).setText(((writewords_three) httpUploadTask4.context)
                        .addPoints() + "");
                return;
            // Type 7 hides coinView4, because this screen's numbering is shifted by one and
            // coinView5 belongs to type 3.
            case 7:
                RevealAnimationRunner revealAnimationRunner5 = (RevealAnimationRunner) target;
                ((writewords_three) revealAnimationRunner5.targets.context).coinView4.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask5 = revealAnimationRunner5.targets;
                ((TextView) httpUploadTask5.target).setText(((writewords_three) httpUploadTask5.context)
                        .addPoints() + "");
                return;
            // Types 0–2 serve the writewords screen and hide coinView2, coinView3 and coinView4 in
            // that order, and that screen's total comes from addPointsAndGetScore.
            case 0:
                AnimationRunnable animationRunnable = (AnimationRunnable) target;
                ((writewords) animationRunnable.target.context).
                        coinView2.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask6 = animationRunnable.target;
                ((TextView) httpUploadTask6.target).setText(((writewords) httpUploadTask6.context).
                        addPointsAndGetScore() + "");
                return;
            // Same sequence as type 0 but with coinView3, and the score text is replaced, not
            // appended to, so only the latest total shows.
            case 1:
                AnimationRunnable animationRunnable2 = (AnimationRunnable) target;
                ((writewords) animationRunnable2.target.context).
                        coinView3.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask7 = animationRunnable2.target;
                ((TextView) httpUploadTask7.target).setText(((writewords) httpUploadTask7.context).
                        addPointsAndGetScore() + "");
                return;
            case 2:
                AnimationRunnable animationRunnable3 = (AnimationRunnable) target;
                ((writewords) animationRunnable3.target.context).
                        coinView4.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask8 = animationRunnable3.target;
                ((TextView) httpUploadTask8.target).setText(((writewords) httpUploadTask8.context).
                        addPointsAndGetScore() + "");
                return;
            // Types 8–12 serve writewords_two and match SlideAnimationTask's flights: its type 0
            // flies coinView5 and posts 8, type 10 flies coinView1 and posts 9, 11 flies coinView2
            // and posts 10, 12 flies coinView3 and posts 11, and any other value flies coinView4
            // and posts 12.
            case 8:
                writewords_two writewordsTwo = (writewords_two) ((SlideAnimationTask) target).holder.context;
                writewordsTwo.coinView5.setVisibility(View.INVISIBLE);
                // Each landing on this screen calls addFourPoints once, so five coins landing make
                // five calls and the text shows the total after the last one.
                HttpUploadTask httpUploadTask9 = ((SlideAnimationTask) target).holder;
                ((TextView) httpUploadTask9.target).setText(((writewords_two) httpUploadTask9.context)
                        .addFourPoints() + "");
                return;
            case 9:
                writewords_two writewordsTwo1 = (writewords_two) ((SlideAnimationTask) target).holder.context;
                writewordsTwo1.coinView1.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask10 = ((SlideAnimationTask) target).holder;
                ((TextView) httpUploadTask10.target).setText(((writewords_two) httpUploadTask10.context)
                        .addFourPoints() + "");
                return;
            case 10:
                writewords_two writewordsTwo2 = (writewords_two) ((SlideAnimationTask) target).holder.context;
                writewordsTwo2.coinView2.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask11 = ((SlideAnimationTask) target).holder;
                ((TextView) httpUploadTask11.target).setText(((writewords_two) httpUploadTask11.context)
                        .addFourPoints() + "");
                return;
            case 11:
                writewords_two writewordsTwo3 = (writewords_two) ((SlideAnimationTask) target).holder.context;
                writewordsTwo3.coinView3.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask12 = ((SlideAnimationTask) target).holder;
                ((TextView) httpUploadTask12.target).setText(((writewords_two) httpUploadTask12.context)
                        .addFourPoints() + "");
                return;
            // Type 12 is posted from SlideAnimationTask's default branch, so it hides coinView4
            // even though its number is the highest.
            case 12:
                writewords_two writewordsTwo4 = (writewords_two) ((SlideAnimationTask) target).holder.context;
                writewordsTwo4.coinView4.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask13 = ((SlideAnimationTask) target).holder;
                ((TextView) httpUploadTask13.target).setText(((writewords_two) httpUploadTask13.context)
                        .addFourPoints() + "");
                return;
        }
    }
}
