/*
 * Holds a bundle, a feature array, a position and a state object and writes them to a Parcel as
 * numbered fields, with CREATOR supplying the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbstractSafeParcelable {
   public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
   public Bundle extras;
   public Feature[] items;
   public int position;
   public StateInfo state;

   public SavedState(Bundle extras, Feature[] items, int position, StateInfo state) {
      this.extras = extras;
      this.items = items;
      this.position = position;
      this.state = state;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The returned position lets finishObjectHeader record the object's total size once all
      // fields are written.
      int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
      // Field numbers 1 to 4 identify each value and must stay in step with what SavedStateCreator
      // reads; the false arguments mean a null value is left out rather than written.
      SafeParcelWriter.writeBundle(dest, 1, this.extras, false);
      SafeParcelWriter.writeTypedArray(dest, 2, this.items, flags, false);
      SafeParcelWriter.writeInt(dest, 3, this.position);
      SafeParcelWriter.writeParcelable(dest, 4, this.state, flags, false);
      SafeParcelWriter.finishObjectHeader(dest, headerPosition);
   }
}
