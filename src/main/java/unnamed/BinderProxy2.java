/*
 * Wraps an IBinder and its descriptor as an IInterface, so callers can send prepared parcels
 * through transact. Each call blocks for a reply, rethrows any exception the remote side reported,
 * and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy2 implements IInterface {
    public final IBinder binder;

    public final String descriptor;

    public BinderProxy2(String descriptor, IBinder binder) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Takes ownership of data: it is recycled here whether the call succeeds or throws, so callers
     * must not reuse it afterwards.
     */
    public final void transact(Parcel data, int code) {
        var reply = Parcel.obtain();

        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
