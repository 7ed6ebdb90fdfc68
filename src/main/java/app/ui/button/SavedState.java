/*
 * Saves a view's parent state plus a checked flag in a Parcel.
 */
package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;

/**
 * Saved view state that also carries a checked flag.
 */
public final class SavedState extends p0.b_2 {

  public boolean checked;

  public SavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Field a is written first to match the read order of the Parcel constructor: the parent part
    // through super, then the int.
    out.writeParcelable(a, flags);
    out.writeInt(checked ? 1 : 0);
  }

  public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);

    if (loader == null) {
      loader = getClass().getClassLoader();
    }
    // Any stored value other than 1 reads as false.
    checked = in.readInt() == 1;
  }

  public static final Parcelable.Creator<SavedState> CREATOR = new k3_2(7);
}
