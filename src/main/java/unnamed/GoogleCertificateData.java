/*
 * Certificate holder reachable over Binder, identified by Arrays.hashCode of the bytes passed to
 * the constructor, whose length is checked against 25, while subclasses return the bytes through
 * getCertificateBytes. equals compares hashes first and then the full bytes, and onTransact
 * answers remote requests with either the wrapped bytes or the hash.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

public abstract class GoogleCertificateData extends BinderBase implements IInterface {
    /**
     * Fixed at construction and shared by hashCode and transaction code 2.
     */
    public final int certificateHash;

    public GoogleCertificateData(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData", 5);
        MediaUtil.checkState(bytes.length == 25);
        this.certificateHash = Arrays.hashCode(bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isCertificate = obj instanceof GoogleCertificateData;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (isCertificate) {
                GoogleCertificateData other = (GoogleCertificateData) obj;
                // Equal hashes can still collide, so the bytes are compared only after this cheap
                // check passes.
                if (other.certificateHash == this.certificateHash) {
                    byte[] otherBytes = other.getCertificateBytes();
                    byte[] unwrapped = (byte[]) Bundle2.unwrap(new Bundle2(otherBytes));
                    return Arrays.equals(getCertificateBytes(), unwrapped);
                }
            }
            return false;
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.certificateHash;
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        // Code 1 replies with the wrapped bytes and code 2 with the hash; any other code returns
        // false, meaning unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.certificateHash);
            return true;
        }
        byte[] certificateBytes = getCertificateBytes();
        Bundle2 wrapper = new Bundle2(certificateBytes);
        parcel2.writeNoException();
        ParcelHelper.writeInterface(parcel2, wrapper);
        return true;
    }
}
