/*
 * Binder stub for the IStatusCallback interface. Transaction code 1 reads a Status parcelable,
 * checks that the parcel was fully read and passes the Status to the abstract onStatus. Any other
 * code returns false, meaning unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BinderBase {
    @Override // unnamed.BinderBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Status status = ParcelUtils.readParcelable(parcel, Status.CREATOR);
            ParcelUtils.checkFullyRead(parcel);
            onStatus(status);
        } else {
            return false;
        }
        return true;
    }

    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
    }

    public abstract void onStatus(Status status);
}
