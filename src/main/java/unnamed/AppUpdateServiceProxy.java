/*
 * Client-side Binder proxy that packs update requests into a Parcel and sends them to a remote
 * service as one-way transactions. Each request writes the interface token, the caller string, a
 * presence marker followed by the Bundle, and the callback binder, then transacts with its own
 * code. Results come back later through the callback, not through a reply Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    /**
     * Remote binder that every transaction goes to; asBinder also returns it.
     */
    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // unnamed.AppUpdateService
    public final void requestInAppUpdate(String str, Bundle bundle, InAppUpdateCallback inAppUpdateCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        int state = ParcelCodec.state;
        // Marks the Bundle as present, so the Bundle must be non-null or the writeToParcel call on
        // it throws a NullPointerException.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(inAppUpdateCallback);
        try {
            // Code 2 selects this operation on the remote side. Flag 1 is FLAG_ONEWAY, so no reply
            // Parcel is passed and the call returns without waiting.
            this.binder.transact(2, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the Parcel to the pool even when transact throws.
            parcelObtain.recycle();
        }
    }

    @Override // unnamed.AppUpdateService
    public final void requestUpdateInfo(String str, Bundle bundle, UpdateInfoCallback updateInfoCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        int state = ParcelCodec.state;
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(updateInfoCallback);
        try {
            // Same payload layout as the in-app update request; only transaction code 3 tells them
            // apart.
            this.binder.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
