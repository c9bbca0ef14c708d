/*
 * Binder proxy that sends two bundles and a byte array as a single transaction and returns the
 * binder found in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends AbstractBinderProxy {
    public RemoteServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    public final IBinder transactWithBinders(android.os.Bundle configBundle, android.os.Bundle callbackBundle, byte[] data) throws RemoteException {
        Parcel requestParcel = obtainVersionedParcel();
        ParcelUtils.writeBinder(requestParcel, configBundle);
        ParcelUtils.writeBinder(requestParcel, callbackBundle);
        requestParcel.writeByteArray(data);
        // Sent as transaction code 3; the reply must carry a strong binder as its first value.
        Parcel responseParcel = transactSecondary(requestParcel, 3);
        IBinder result = responseParcel.readStrongBinder();
        // The reply is recycled once the binder has been read out.
        responseParcel.recycle();
        return result;
    }
}
