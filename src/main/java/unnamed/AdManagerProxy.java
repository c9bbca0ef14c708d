/*
 * Binder proxy that asks a remote service for a banner or an interstitial ad manager. Each call
 * writes its arguments into a parcel from obtainVersionedParcel, sends it with transactForResult,
 * reads one strong binder from the reply, wraps it with Bundle2.asInterface and recycles the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdManagerProxy extends AbstractBinderProxy {
    public AdManagerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final SignalPayload createBannerAdManager(Bundle2 iObjectWrapper, String str, int type, Bundle2 extras) throws RemoteException {
        Parcel obtain = obtainVersionedParcel();
        // The write order (wrapper binder, string, int, extras binder) must match what the remote
        // side reads for transaction code 2.
        ParcelUtils.writeBinder(obtain, iObjectWrapper);
        obtain.writeString(str);
        obtain.writeInt(type);
        ParcelUtils.writeBinder(obtain, extras);
        obtain = transactForResult(obtain, 2);
        SignalPayload result = Bundle2.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return result;
    }

    public final SignalPayload createInterstitialAdManager(Bundle2 iObjectWrapper, String str, int type, Bundle2 extras) throws RemoteException {
        Parcel obtain = obtainVersionedParcel();
        ParcelUtils.writeBinder(obtain, iObjectWrapper);
        obtain.writeString(str);
        obtain.writeInt(type);
        ParcelUtils.writeBinder(obtain, extras);
        // Same arguments in the same order as createBannerAdManager; only the transaction code, 3,
        // differs.
        obtain = transactForResult(obtain, 3);
        SignalPayload result = Bundle2.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return result;
    }
}
