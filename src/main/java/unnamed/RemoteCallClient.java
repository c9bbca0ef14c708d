/*
 * Binder proxy that packs each call's arguments into a request parcel from obtainRequestParcel and
 * sends it with a fixed transaction code. Most methods go through transactTertiary, read a Bundle
 * via ParcelUtils or an int from the reply, and recycle the reply. reportEvent instead sends a
 * one-way transaction with no reply. Each Bundle argument is written after a 1, so it must be
 * non-null or writeToParcel throws. Changing the order, count or type of the written fields
 * changes what the receiver reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallClient extends AbstractBinderProxy implements RemoteCallService {
    public RemoteCallClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * The reply parcel is recycled only after the Bundle has been read from it, so the result must
     * be extracted first.
     */
    public final Bundle fetchBundle(String packageName, String str2, Bundle params) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(9);
        checked.writeString(packageName);
        checked.writeString(str2);
        checked.writeInt(1);
        params.writeToParcel(checked, 0);
        Parcel checked2 = transactTertiary(checked, 902);
        Bundle result = (Bundle) ParcelUtils.readParcelable(checked2);
        checked2.recycle();
        return result;
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait and there is no reply parcel; the
     * finally recycles the request even if transact throws. The binder written last gives the
     * receiver an object it can call back on.
     */
    public final void reportEvent(String str, Bundle bundle, CallbackBinder binder) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(25);
        checked.writeString(str);
        checked.writeInt(1);
        bundle.writeToParcel(checked, 0);
        checked.writeStrongBinder(binder);
        try {
            remote.transact(2101, checked, null, 1);
        } finally {
            checked.recycle();
        }
    }

    /**
     * The null string after the three strings still takes a slot in the parcel, so removing it
     * would shift where the bundle is read from.
     */
    public final Bundle fetchWithBundle(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(i);
        checked.writeString(str);
        checked.writeString(str2);
        checked.writeString(str3);
        checked.writeString(null);
        checked.writeInt(1);
        bundle.writeToParcel(checked, 0);
        Parcel checked2 = transactTertiary(checked, 8);
        Bundle result = (Bundle) ParcelUtils.readParcelable(checked2);
        checked2.recycle();
        return result;
    }

    public final int queryStatus(int i, String str, String str2) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(i);
        checked.writeString(str);
        checked.writeString(str2);
        Parcel checked2 = transactTertiary(checked, 1);
        int readInt = checked2.readInt();
        checked2.recycle();
        return readInt;
    }

    /**
     * The same layout as queryStatus with a bundle appended, sent under a different code, so the
     * two calls cannot share a code.
     */
    public final int queryStatusWithBundle(int i, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(i);
        checked.writeString(str);
        checked.writeString(str2);
        checked.writeInt(1);
        bundle.writeToParcel(checked, 0);
        Parcel checked2 = transactTertiary(checked, 10);
        int readInt = checked2.readInt();
        checked2.recycle();
        return readInt;
    }

    /**
     * Same leading 3 and three strings as fetchInfo, but with an extra null string and a different
     * code, so the two layouts are not interchangeable.
     */
    public final Bundle fetchExtras(String str, String str2, String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(3);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        obtainRequestParcel.writeString(null);
        Parcel transactTertiary = transactTertiary(obtainRequestParcel, 3);
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(transactTertiary);
        transactTertiary.recycle();
        return bundle;
    }

    public final Bundle fetchInfo(String str, String str2, String str3) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(3);
        checked.writeString(str);
        checked.writeString(str2);
        checked.writeString(str3);
        Parcel checked2 = transactTertiary(checked, 4);
        Bundle result = (Bundle) ParcelUtils.readParcelable(checked2);
        checked2.recycle();
        return result;
    }

    public final Bundle fetchOptions(int status, String packageName, String detailsJson, String signature, Bundle data) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(status);
        checked.writeString(packageName);
        checked.writeString(detailsJson);
        checked.writeString(signature);
        checked.writeInt(1);
        data.writeToParcel(checked, 0);
        Parcel checked2 = transactTertiary(checked, 11);
        final Bundle bundle = (Bundle) ParcelUtils.readParcelable(checked2);
        checked2.recycle();
        return bundle;
    }

    /**
     * Each of the two bundles gets its own 1 marker, with data written before networkParams.
     */
    public final Bundle fetchPayload(int status, String packageName, String storeType, Bundle data, Bundle networkParams) throws RemoteException {
        Parcel checked = obtainRequestParcel();
        checked.writeInt(status);
        checked.writeString(packageName);
        checked.writeString(storeType);
        checked.writeInt(1);
        data.writeToParcel(checked, 0);
        checked.writeInt(1);
        networkParams.writeToParcel(checked, 0);
        Parcel checked2 = transactTertiary(checked, 901);
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(checked2);
        checked2.recycle();
        return bundle;
    }
}
