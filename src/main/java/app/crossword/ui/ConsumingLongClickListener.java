/*
 * A long-click listener that always returns true, consuming the long press; the variant argument
 * is ignored.
 */
package app.crossword.ui;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public ConsumingLongClickListener(int variant) {}

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
