/*
 * One listener class serves three puzzle screens. The index only picks the cast, and every branch
 * does the same two steps on that screen's own fields.
 */
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * The app's own touch handler for a puzzle screen's zoomed picture (not an AppCompat class): a
 * touch closes the zoom layer, as the back key does. index 2 writewords, 3 writewords_three, 4
 * writewords_two.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final Object activity;
    public final int index;

    public ZoomTouchListener(Object activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any index other than 2 or 3 is cast to writewords_two. A listener built with a wrong
        // index for another screen therefore fails on its first touch.
        switch (index) {
            // panelOpen is reset together with hiding the layer, so the screen's flag and the zoom
            // layer's visibility stay in step.
            case 2:
                ((writewords) activity).zoomLayout.setVisibility(View.GONE);
                ((writewords) activity).panelOpen = 0;
                // Returning true consumes the down event, so this view also receives the rest of
                // the gesture and views below get none of it.
                return true;
            case 3:
                ((writewords_three) activity).zoomLayout.setVisibility(View.GONE);
                ((writewords_three) activity).panelOpen = 0;
                return true;
            default:
                ((writewords_two) activity).zoomLayout.setVisibility(View.GONE);
                ((writewords_two) activity).panelOpen = 0;
                return true;
        }
    }
}
