package app.crossword.ui;

import android.view.View;
import android.widget.TextView;

import d2.DatabaseHelper;

import app.net.HttpUploadTask;

import java.util.ArrayList;
import java.util.Iterator;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

import u9.AnimatedFlowView;

import v7.AnimationEndListener;

import w9.FlowLayoutParams;

/**
 * Runnable posted once a coin's flight animation ends. The type picks which coin to hide and which
 * screen's score call to make. The target's runtime class must match the type or the cast throws
 * ClassCastException: types 0–2 take an AnimationRunnable, 3–7 a RevealAnimationRunner, 8–12 a
 * SlideAnimationTask, and any other value an AnimatedFlowView.
 */
public final class DelayedAnimationRunner implements Runnable {

    public final Object target;
    public final int type;

    public DelayedAnimationRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        // Each coin case hides the coin first and then writes the value returned by the add call
        // into totalText. The add call runs once per run, so posting the same type twice adds
        // points twice.
        switch (i) {
            case 3:
                RevealAnimationRunner revealAnimationRunner = (RevealAnimationRunner) obj;
                ((writewords_three) revealAnimationRunner.holder.activity).coin5.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask = revealAnimationRunner.holder;
                ((TextView) httpUploadTask.totalText).setText(((writewords_three) httpUploadTask.activity)
                        .addPoints() + "");
                return;
            case 4:
                RevealAnimationRunner revealAnimationRunner2 = (RevealAnimationRunner) obj;
                ((writewords_three) revealAnimationRunner2.holder.activity).coin1.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask2 = revealAnimationRunner2.holder;
                ((TextView) httpUploadTask2.totalText).setText(((writewords_three) httpUploadTask2.activity)
                        .addPoints() + "");
                return;
            case 5:
                RevealAnimationRunner revealAnimationRunner3 = (RevealAnimationRunner) obj;
                ((writewords_three) revealAnimationRunner3.holder.activity).coin2.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask3 = revealAnimationRunner3.holder;
                ((TextView) httpUploadTask3.totalText).setText(((writewords_three) httpUploadTask3.activity)
                        .addPoints() + "");
                return;
            case 6:
                RevealAnimationRunner revealAnimationRunner4 = (RevealAnimationRunner) obj;
                ((writewords_three) revealAnimationRunner4.holder.activity).coin3.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask4 = revealAnimationRunner4.holder;
                ((TextView) httpUploadTask4.totalText).setText(((writewords_three) httpUploadTask4.activity)
                        .addPoints() + "");
                return;
            case 7:
                RevealAnimationRunner revealAnimationRunner5 = (RevealAnimationRunner) obj;
                ((writewords_three) revealAnimationRunner5.holder.activity).coin4.setVisibility(View.INVISIBLE);
                HttpUploadTask httpUploadTask5 = revealAnimationRunner5.holder;
                ((TextView) httpUploadTask5.totalText).setText(((writewords_three) httpUploadTask5.activity)
                        .addPoints() + "");
                return;
            case 0:
                AnimationRunnable animationRunnable = (AnimationRunnable) obj;
                ((writewords) animationRunnable.holder.activity).
                        coinView2.setVisibility(View.INVISIBLE);
                HttpUploadTask holder6 = animationRunnable.holder;
                ((TextView) holder6.totalText).setText(((writewords) holder6.activity).
                        addPointsAndGetScore() + "");
                return;
            case 1:
                AnimationRunnable animationRunnable2 = (AnimationRunnable) obj;
                ((writewords) animationRunnable2.holder.activity).
                        coinView3.setVisibility(View.INVISIBLE);
                HttpUploadTask holder7 = animationRunnable2.holder;
                ((TextView) holder7.totalText).setText(((writewords) holder7.activity).
                        addPointsAndGetScore() + "");
                return;
            case 2:
                AnimationRunnable animationRunnable3 = (AnimationRunnable) obj;
                ((writewords) animationRunnable3.holder.activity).
                        coinView4.setVisibility(View.INVISIBLE);
                HttpUploadTask holder8 = animationRunnable3.holder;
                ((TextView) holder8.totalText).setText(((writewords) holder8.activity).
                        addPointsAndGetScore() + "");
                return;
            // Cases 8–12 are posted by SlideAnimationTask after its 500 ms flight. Case 8 follows
            // coinView5, and cases 9–12 follow coinView1 through coinView4.
            case 8:
                writewords_two writewordsTwo = (writewords_two) ((SlideAnimationTask) obj).holder.activity;
                writewordsTwo.coinView5.setVisibility(View.INVISIBLE);
                HttpUploadTask holder9 = ((SlideAnimationTask) obj).holder;
                ((TextView) holder9.totalText).setText(((writewords_two) holder9.activity)
                        .addFourPoints() + "");
                return;
            case 9:
                writewords_two writewordsTwo1 = (writewords_two) ((SlideAnimationTask) obj).holder.activity;
                writewordsTwo1.coinView1.setVisibility(View.INVISIBLE);
                HttpUploadTask holder10 = ((SlideAnimationTask) obj).holder;
                ((TextView) holder10.totalText).setText(((writewords_two) holder10.activity)
                        .addFourPoints() + "");
                return;
            case 10:
                writewords_two writewordsTwo2 = (writewords_two) ((SlideAnimationTask) obj).holder.activity;
                writewordsTwo2.coinView2.setVisibility(View.INVISIBLE);
                HttpUploadTask holder11 = ((SlideAnimationTask) obj).holder;
                ((TextView) holder11.totalText).setText(((writewords_two) holder11.activity)
                        .addFourPoints() + "");
                return;
            case 11:
                writewords_two writewordsTwo3 = (writewords_two) ((SlideAnimationTask) obj).holder.activity;
                writewordsTwo3.coinView3.setVisibility(View.INVISIBLE);
                HttpUploadTask holder12 = ((SlideAnimationTask) obj).holder;
                ((TextView) holder12.totalText).setText(((writewords_two) holder12.activity)
                        .addFourPoints() + "");
                return;
            case 12:
                writewords_two writewordsTwo4 = (writewords_two) ((SlideAnimationTask) obj).holder.activity;
                writewordsTwo4.coinView4.setVisibility(View.INVISIBLE);
                HttpUploadTask holder13 = ((SlideAnimationTask) obj).holder;
                ((TextView) holder13.totalText).setText(((writewords_two) holder13.activity)
                        .addFourPoints() + "");
                return;
            // Every type outside 0–12 lands here and treats the target as an AnimatedFlowView.
            default:
                AnimatedFlowView animatedFlowView = (AnimatedFlowView) obj;
                boolean isAttachedToWindow = animatedFlowView.isAttachedToWindow();
                boolean visible = animatedFlowView.visible;
                // The animation runs only when the view is flagged visible and is attached to a
                // window. The view is set INVISIBLE before the animator starts, and an
                // AnimationEndListener is handed over for completion.
                if (visible && isAttachedToWindow) {
                    animatedFlowView.setVisibility(View.INVISIBLE);
                    animatedFlowView.animator.start(animatedFlowView,
                            ((FlowLayoutParams)
                                    animatedFlowView.layoutParams)
                                    .getValue(), animatedFlowView.duration,
                            new AnimationEndListener(animatedFlowView));
                    return;
                } else {
                    // Otherwise the view is shown at once without any animation.
                    animatedFlowView.setVisibility(View.VISIBLE);
                    ArrayList list = animatedFlowView.items;
                    // A null item list returns after showing the view, and an empty list returns
                    // the same way.
                    if (list == null) {
                        return;
                    }
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        DatabaseHelper.checkItem(it.next());
                        throw null;
                    } else {
                        return;
                    }
                }
        }
    }
}
