/*
 * Saved view state that adds an error text and an errorShown flag to the base state. The parcel
 * constructor must read in the same order that writeToParcel writes: base state, error text, then
 * the flag as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends ViewSavedState {
   public static final Parcelable.Creator<ErrorSavedState> CREATOR = new SavedStateCreator(1);
   public CharSequence error;
   public boolean errorShown;

   public ErrorSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.error = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
      boolean shown;
      // Only 1 means shown; any other int read back gives false.
      if (parcel.readInt() == 1) {
         shown = true;
      } else {
         shown = false;
      }

      this.errorShown = shown;
   }

   /**
    * Used when saving; error starts as null and errorShown as false.
    */
   public ErrorSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TextInputLayout.SavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" error=");
      builder.append(this.error);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      TextUtils.writeToParcel(this.error, parcel, flags);
      // Written as 1 or 0 to match the check in the parcel constructor.
      parcel.writeInt(this.errorShown ? 1 : 0);
   }
}
