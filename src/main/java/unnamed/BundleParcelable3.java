/*
 * Wraps one Bundle in SafeParcelable form: writeToParcel opens an object header, writes the bundle
 * as field 1, then closes the header with the size mark it recorded.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable3 extends AbstractSafeParcelable {
  public final Bundle bundle;

  public BundleParcelable3(Bundle tokenRefreshIntent) {
    this.bundle = tokenRefreshIntent;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    int int_size = SafeParcelWriter.beginObjectHeader(out);

    // Passing false means a null bundle writes nothing rather than a null marker.
    SafeParcelWriter.writeBundle(out, 1, bundle, false);

    SafeParcelWriter.finishObjectHeader(out, int_size);
  }

  public static final Parcelable.Creator<BundleParcelable3> CREATOR = new CounterCreator(11);
}
