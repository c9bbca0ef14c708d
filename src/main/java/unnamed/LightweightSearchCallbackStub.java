/*
 * Binder stub that receives callbacks for an app-data search interface and settles the wrapped
 * callback's ResultCompletion. For user-range codes, onTransact first checks the interface token.
 * Code 1 reads a Status and either sets a null result or sets an exception chosen by the status
 * code. Codes 2 and 4 read and discard their parcelables, and every other code returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class LightweightSearchCallbackStub extends Binder implements IInterface {
    public final SearchCallbackImpl callback;

    public LightweightSearchCallbackStub(SearchCallbackImpl searchCallback) {
        attachInterface(this, "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearchCallbacks");
        this.callback = searchCallback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        SearchCallbackImpl searchCallbackImpl = this.callback;
        // Codes up to 16777215 (the last user transaction code) must carry this interface's
        // descriptor. Higher codes go to Binder's own handling first and reach the switch only
        // when that returns false.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                // Calling getClass here throws NullPointerException for a null callback before the
                // status is used.
                searchCallbackImpl.getClass();
                boolean success = status.l();
                ResultCompletion completion = searchCallbackImpl.completion;
                if (success) {
                    completion.setResult(null);
                    return true;
                }
                String message = status.e;
                // A null or empty status message is replaced with a fixed fallback text, so the
                // exception always has a message.
                if (message == null || message.isEmpty()) {
                    message = "User Action indexing error, please try again.";
                }
                IndexingException exception;
                // Map the status code to the matching error type
                switch (status.d) {
                    case 17510:
                        exception = new IndexingStatusException(message);
                        break;
                    case 17511:
                        exception = new IndexingRequestException(message);
                        break;
                    case 17513:
                        exception = new IndexingStatusException(message);
                        break;
                    case 17514:
                        exception = new IndexingFailureException(message);
                        break;
                    // Any unlisted status code, for example 17512, falls back to the base
                    // IndexingException.
                    default:
                        exception = new IndexingException(message);
                        break;
                }
                completion.setException(exception);
                return true;
            }
            case 2:
                // Both parcelables are read only to consume the payload; code 2 never settles the
                // completion.
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
                return true;
            // Code 3 is handled like an unknown code and reports the transaction as not handled.
            case 3:
            default:
                return false;
            case 4:
                ParcelUtils.readParcelable(data, StatusResultParcel.CREATOR);
                return true;
        }
    }
}
