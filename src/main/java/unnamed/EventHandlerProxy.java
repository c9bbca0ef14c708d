/*
 * Binder proxy that writes each call's arguments into a parcel and sends it as transaction code 1
 * for logEvent or code 2 for getInterfaceVersion.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends AbstractBinderProxy implements IEventHandlerProxy {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 7);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        Parcel obtainVersionedParcel = obtainVersionedParcel();
        // Arguments are written in a fixed order that the receiving side must read back in the
        // same order.
        obtainVersionedParcel.writeString(str);
        obtainVersionedParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainVersionedParcel, bundle);
        obtainVersionedParcel.writeLong(j);
        transactSwitch(obtainVersionedParcel, 1);
    }

    @Override
    public final int getInterfaceVersion() {
        Parcel transactWrapped = transactWrapped(obtainVersionedParcel(), 2);
        int readInt = transactWrapped.readInt();
        // The reply parcel is recycled only after its int has been read.
        transactWrapped.recycle();
        return readInt;
    }
}
