/*
 * Consumes every long press by returning true, so no other long-click handling runs for the view.
 */
package app.crossword.ui;

import android.view.View;

public final class ConsumingLongClickListener2 implements View.OnLongClickListener {
    public ConsumingLongClickListener2(int mode) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
