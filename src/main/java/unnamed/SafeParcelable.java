/*
 * Extends Parcelable with a shared sentinel string constant that stands for null.
 */
package unnamed;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
   String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
