/*
 * Adds accessibility details for three widget kinds chosen by mode: 0 for a
 * MaterialButtonToggleGroup, 1 for a CheckableImageButton and any other mode for a
 * NavigationMenuItemView. The view must be of the matching type. Both callbacks start from the
 * default handling, through super or field a, and then add the widget-specific fields for the
 * mode.
 */
package app.ui.button;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.protobuf.n1_2;

import k0.i_2;

public final class AccessibilityDelegate extends j0.c_2 {
    public final int mode;
    public final View view;
    public AccessibilityDelegate(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void c(View host, AccessibilityEvent event) {
        switch (mode) {
            case 1:
                super.c(host, event);
                // Copies the button's checked state onto the event, and only in mode 1.
                event.setChecked(((CheckableImageButton) view).isChecked());
                return;
            default:
                super.c(host, event);
                return;
        }
    }
    @Override
    public final void d(
            View host, i_2 info) {
        switch (mode) {
            case 0 : {
                this.a.onInitializeAccessibilityNodeInfo(host, info.a);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) view;
                // index of host among the counted buttons, -1 when not found
                int i2 = -1, j = 0;
                // Counts earlier children that are MaterialButtons passing group.d. For example,
                // children [counted button, uncounted button, host] give i2 = 1. The index stays
                // -1 when host is not a MaterialButton or is not found.
                if (host instanceof MaterialButton) {
                    for (int k = 0; k < group.getChildCount(); k++) {
                        if (group.getChildAt(k) == host) {
                            i2 = j;
                            break;
                        }
                        if (group.getChildAt(k) instanceof MaterialButton && group.d(k)) {
                            j++;
                        }
                    }
                }
                // i2 and the host's checked state are passed to n1_2.c, and the result is set on
                // info through h.
                info.h(n1_2.c(0, 1, i2, 1, false, ((MaterialButton) host).isChecked()));
                return;
            }
            case 1: {
                this.a.onInitializeAccessibilityNodeInfo(host, info.a);
                CheckableImageButton button = (CheckableImageButton) view;
                // Checkable comes from the button's n field and checked from isChecked.
                info.a.setCheckable(button.n);
                info.a.setChecked(button.isChecked());
                return;
            }
            default:
                this.a.onInitializeAccessibilityNodeInfo(host, info.a);
                info.a.setCheckable(((NavigationMenuItemView) view).H);
        }
    }
}
