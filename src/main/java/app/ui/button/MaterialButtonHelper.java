/*
 * Builds and updates a MaterialButton's layered background. An InsetDrawable wraps a two-layer
 * LayerDrawable, with a fill shape at index 0 and the background shape at index 1, and a
 * RippleDrawable wraps that with innerShape as its mask. updateBackground rebuilds everything from
 * the fields and installs the result on the button. The getters reach back into those layers by
 * index, so updateShapeAppearance, updatePadding and updateTint change existing layers and do
 * nothing to drawables before the first rebuild.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import d0.b_2;
import e5.a_2;
import g5.f_2;
import g5.g_2;
import g5.j_2;
import g5.u_2;

import j0.j0_2;

import brinoria.tamilcrosswordpuzzle.R;

public final class MaterialButtonHelper {

  /**
   * When true, the index-0 fill shape takes the theme's colorSurface instead of color 0. Both
   * updateBackground and updateTint read this field.
   */
  public boolean useSurfaceColor = false;

  public final MaterialButton button;

  @NonNull
  public j_2 shapeAppearance;

  /**
   * The insets are passed to the InsetDrawable that wraps both shape layers, and top and bottom
   * are also set by updatePadding.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;

  public int cornerRadius;

  /**
   * Applied to the background layer at the end of updateBackground.
   */
  public int elevation;

  @Nullable public PorterDuff.Mode tintMode;

  @Nullable public ColorStateList backgroundTint;

  @Nullable public ColorStateList strokeColor;

  @Nullable public ColorStateList rippleColor;

  public int strokeWidth;

  @Nullable public g_2 innerShape;

  public MaterialButtonHelper(MaterialButton button, @NonNull j_2 shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  public boolean isBackgroundSet = true;

  // when set, padding changes do not rebuild the background
  public boolean isUpdating = false;

  public boolean isPressed = false;

  public boolean stateFlag;

  /**
   * This is the RippleDrawable installed on the button. It stays null until updateBackground runs,
   * and both getters then return null.
   */
  public RippleDrawable rippleDrawable;

  @Nullable
  public final u_2 getForegroundDrawable() {
    // The layers updateBackground builds are two, content and the innerShape mask, so layer 1 is
    // returned. A third layer would be chosen instead.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
        ? rippleDrawable.getNumberOfLayers() > 2
            ? (u_2) rippleDrawable.getDrawable(2)
            : (u_2) rippleDrawable.getDrawable(1)
        : null;
  }

  public final g_2 getShapeDrawable(boolean forRippleDrawable) {
    // Layer 0 is the InsetDrawable, whose LayerDrawable holds the fill shape at 0 and the
    // background shape at 1.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
        ? (g_2)
            ((LayerDrawable) ((InsetDrawable) (rippleDrawable.getDrawable(0))).getDrawable())
                .getDrawable(!forRippleDrawable ? 1 : 0)
        : null;
  }

  /**
   * The null checks let this run before any background exists. Only the stored model then changes,
   * and the next rebuild uses it.
   */
  public final void updateShapeAppearance(@NonNull j_2 shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    if (getShapeDrawable(false) != null) {
      getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
    }

    if (getShapeDrawable(true) != null) {
      getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
    }
    if (getForegroundDrawable() != null) {
      getForegroundDrawable().setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * Keeps content in place while the insets change. For example, paddingTop 20, old insetTop 4 and
   * new top 10 give paddingTop 26. Start and end padding are kept.
   */
  public final void updatePadding(int top, int bottom) {
    int paddingStart = j0_2.f(this.button);
    int paddingTop = this.button.getPaddingTop();
    int paddingEnd = j0_2.e(this.button);
    int paddingBottom = this.button.getPaddingBottom();
    int old_insetTop = this.insetTop;
    int old_insetBottom = this.insetBottom;
    // The new insets are stored before the rebuild so that the new InsetDrawable uses them.
    this.insetBottom = bottom;
    this.insetTop = top;
    if (!isUpdating) {
      this.updateBackground();
    }
    j0_2.k(this.button,
        paddingStart,
        paddingTop + top - old_insetTop,
        paddingEnd,
        paddingBottom + bottom - old_insetBottom);
  }

  public final void updateBackground() {
    g_2 backgroundDrawable = new g_2(this.shapeAppearance);

    backgroundDrawable.h(this.button.getContext());
    b_2.h(backgroundDrawable, this.backgroundTint);
    if (this.tintMode != null) {
      b_2.i(backgroundDrawable, this.tintMode);
    }
    float density = strokeWidth;
    ColorStateList background = this.strokeColor;
    backgroundDrawable.a.k = density;
    backgroundDrawable.invalidateSelf();
    f_2 backgroundState = backgroundDrawable.a;
    // The state is refreshed only when the stroke color reference changes.
    if (backgroundState.d != background) {
      backgroundState.d = background;
      backgroundDrawable.onStateChange(backgroundDrawable.getState());
    }
    g_2 rippleDrawable = new g_2(this.shapeAppearance);
    rippleDrawable.setTint(0);
    float cornerSize = this.strokeWidth;
    int rippleColor = this.useSurfaceColor
            ? com.bumptech.glide.f_2.m(R.attr.colorSurface, this.button)
            : 0;

    rippleDrawable.a.k = cornerSize;
    rippleDrawable.invalidateSelf();
    ColorStateList rippleFill = ColorStateList.valueOf(rippleColor);
    f_2 rippleState = rippleDrawable.a;
    if (rippleState.d != rippleFill) {
      rippleState.d = rippleFill;
      rippleDrawable.onStateChange(rippleDrawable.getState());
    }
    this.innerShape = new g_2(this.shapeAppearance);
    b_2.g(this.innerShape, -1);
    ColorStateList rippleColor1 = a_2.a(this.rippleColor);
    // This order fixes the indices that getShapeDrawable reads: 0 is this fill shape and 1 is the
    // background.
    Drawable[] drawables = {rippleDrawable, backgroundDrawable};
    InsetDrawable insetDrawable =
        new InsetDrawable(
            new LayerDrawable(drawables),
            this.insetLeft,
                this.insetTop,
                this.insetRight,
                this.insetBottom);

    this.rippleDrawable = new RippleDrawable(rippleColor1 , insetDrawable , this.innerShape);
    this.button.setInternalBackground(this.rippleDrawable);

    // This must follow the assignment of this.rippleDrawable, since the getter reads that field.
    // Earlier it would reach the previous background or null.
    g_2 shapeDrawable = this.getShapeDrawable(false);
    // set elevation after getting shape drawable
    if (shapeDrawable != null) {
      shapeDrawable.i(this.elevation);
      // Brings the new layer in line with the button's current drawable state.
      shapeDrawable.setState(this.button.getDrawableState());
    }
  }

  /**
   * Reapplies stroke width and colors to the existing layers without rebuilding; does nothing
   * before updateBackground has run.
   */
  public final void updateTint() {
    g_2 backgroundDrawable = this.getShapeDrawable(false);
    g_2 rippleDrawable = this.getShapeDrawable(true);
    // The fill layer is updated only when the background layer exists.
    if (backgroundDrawable != null) {
      float density = strokeWidth;
      ColorStateList background = this.strokeColor;

      backgroundDrawable.a.k = density;
      backgroundDrawable.invalidateSelf();
      f_2 backgroundState = backgroundDrawable.a;
      if (backgroundState.d != background) {
        backgroundState.d = background;
        backgroundDrawable.onStateChange(backgroundDrawable.getState());
      }
      if (rippleDrawable != null) {
        float cornerSize = this.strokeWidth;
        // The color is recomputed on every call, so a change to useSurfaceColor shows without a
        // rebuild.
        int rippleColor =
            this.useSurfaceColor ? com.bumptech.glide.f_2.m(R.attr.colorSurface, this.button) : 0;
        rippleDrawable.a.k = cornerSize;
        rippleDrawable.invalidateSelf();
        ColorStateList rippleFill = ColorStateList.valueOf(rippleColor);
        f_2 rippleState = rippleDrawable.a;
        if (rippleState.d != rippleFill) {
          rippleState.d = rippleFill;
          rippleDrawable.onStateChange(rippleDrawable.getState());
        }
      }
    }
  }
}
