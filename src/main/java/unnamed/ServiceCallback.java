/*
 * Binder interface for callbacks on a remote operation: start, progress, data bytes, error codes,
 * a wrapped result with text, and finish; each may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onFinished() throws RemoteException;

    void onDataReceived(byte[] data) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onProgress(int progress) throws RemoteException;

    void onResult(com.google.android.gms.dynamic.IObjectWrapper result, String text) throws RemoteException;

    void onStarted() throws RemoteException;
}
