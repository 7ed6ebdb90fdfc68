/*
 * A Runnable whose type code picks one of two jobs on a shared k0_2 delegate. Type 0 runs the
 * panel updates recorded in the delegate's flag bits and then resets them. Any other type shows
 * the delegate's popup and either fades its view in or makes it visible at once.
 */
package e;

import android.view.ViewGroup;

import j0.i1_2;

import java.util.WeakHashMap;

public final class PopupRunnable implements Runnable {

    public final int type;
    public final k0_2 delegate;

    public PopupRunnable(k0_2 delegate, int i) {
        this.type = i;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        boolean animate = false;
        int type = this.type;
        k0_2 delegate = this.delegate;
        switch (type) {
            case 0:
                // Bit 1 runs x(0) and bit 4096 runs x(108), and then both flag fields are reset.
                if ((delegate.j0_3 & 1) != 0) {
                    delegate.x(0);
                }
                if ((delegate.j0_3 & 4096) != 0) {
                    delegate.x(108);
                }
                delegate.i0 = false;
                delegate.j0_3 = 0;
                return;
            default:
                // Any running animator is told to end first. The fade starts from alpha 0 only
                // when J is set, K is non-null and j0.l0_2.c accepts K; y_2 is attached as the
                // fade's listener.
                delegate.G.showAtLocation(delegate.F, 55, 0, 0);
                i1_2 animator = delegate.I;
                if (animator != null) {
                    animator.b();
                }
                if (delegate.J) {
                    ViewGroup viewGroup = delegate.K;
                    if (viewGroup != null) {
                        WeakHashMap viewMap = j0.a1_2.a;
                        if (j0.l0_2.c(viewGroup)) {
                            animate = true;
                        }
                    }
                }
                if (animate) {
                    delegate.F.setAlpha(0.0f);
                    i1_2 fadeIn = j0.a1_2.a(delegate.F);
                    fadeIn.a(1.0f);
                    delegate.I = fadeIn;
                    fadeIn.d(new y_2(this, 0));
                    return;
                }
                delegate.F.setAlpha(1.0f);
                delegate.F.setVisibility(0);
                return;
        }
    }
}
