/*
 * Client-side wrapper around an IBinder that sends a prepared request parcel to the remote object
 * and hands back the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy3 implements RemoteService, IInterface {
    public final IBinder remote;

    public BinderProxy3(IBinder iBinder) {
        this.remote = iBinder;
    }

    /**
     * The request parcel is recycled in every case. The reply is recycled only when a
     * RuntimeException escapes, such as one rethrown by readException; otherwise the caller gets
     * the reply and must recycle it.
     */
    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
