package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base that also exposes RemoteService and IInterface.
 */
public abstract class BinderBase extends Binder implements RemoteService, IInterface {
    public static final int VERSION = 0;

    /**
     * Registers this binder as the local implementation of descriptor. The int only told apart the
     * copies of this base in the SDKs' packages; they all behave the same.
     */
    public BinderBase(String descriptor, int copy) {
        attachInterface(this, descriptor);
    }

    public BinderBase() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles one call of the interface; answers false for a code it does not know.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    /**
     * System transactions (codes above 0xFFFFFF) go to Binder; the others must carry this
     * interface's descriptor and are dispatched to dispatchTransaction.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }
}
