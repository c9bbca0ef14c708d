/*
 * Receives Binder transactions for the remote service interface. The stub answers descriptor and
 * version-style queries itself. It routes code 1 to the string callback and code 2 to the host's
 * request handler, and leaves every other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public final class RemoteServiceStub extends Binder implements IRemoteService {
    public final RemoteServiceHost delegate;
    public final StringCallback listener;

    public RemoteServiceStub(RemoteServiceHost delegate, StringCallback listener) {
        this.delegate = delegate;
        // Registering this object under the descriptor lets callers in the same process get it
        // back directly, without going through a parcel.
        attachInterface(this, IRemoteService.DESCRIPTOR);
        this.listener = listener;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IRemoteService.DESCRIPTOR;
        // For codes in this range, the parcel must begin with this interface's descriptor, or
        // enforceInterface throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // interface query: answer with the descriptor
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // The top code of the enforced range answers with no exception and the integer 1, without
        // touching the host.
        if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        StringCallback callback = this.listener;
        RemoteServiceHost host = this.delegate;
        if (code != 1) {
            if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            final int readInt = data.readInt();
            // A null string makes requireNonNull throw before the host is consulted.
            final String argument = (String) Objects.requireNonNull(data.readString());
            // The caller check runs while the calling identity is still the remote caller's. The
            // identity is then cleared so the handler runs as this process, and finally restores
            // it even if the handler throws.
            host.verifyCaller(callback);
            long callingIdentity = Binder.clearCallingIdentity();
            try {
                host.handleRequest(callback, readInt, argument);
                return true;
            } finally {
                Binder.restoreCallingIdentity(callingIdentity);
            }
        }
        // Code 1 reads a single string and passes it to the callback, using the same
        // check-then-clear-identity order as code 2.
        final String result = (String) Objects.requireNonNull(data.readString());
        host.verifyCaller(callback);
        long callingIdentity2 = Binder.clearCallingIdentity();
        try {
            callback.onResult(result);
            return true;
        } finally {
            Binder.restoreCallingIdentity(callingIdentity2);
        }
    }
}
