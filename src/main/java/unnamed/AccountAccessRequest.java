/*
 * Parcelable request that carries an account accessor binder, a ConnectionResult, a version and
 * two flags, written in the safe-parcel format with field ids 1 to 5. Every field is final and set
 * once in the constructor. writeToParcel serializes the fields and CREATOR reads them back.
 * Equality looks only at the ConnectionResult and at the accessor interfaces wrapped around the
 * two binders.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AccountAccessRequest extends AbstractSafeParcelable {
    /**
     * The platform uses this to rebuild instances from a Parcel, so its reading has to agree with
     * the field ids written in writeToParcel.
     */
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR
            = new ParcelCreator3(27);
    public final int version;
    public final IBinder accountAccessorBinder;
    public final ConnectionResult scopes;
    public final boolean allowDefault;
    public final boolean bindAuth;

    public AccountAccessRequest(int version, IBinder accountAccessorBinder, ConnectionResult scopes, boolean allowDefault, boolean bindAuth) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.scopes = scopes;
        this.allowDefault = allowDefault;
        this.bindAuth = bindAuth;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest) o;
        // Scopes are compared first, and a null scopes on this side throws NullPointerException;
        // version, allowDefault and bindAuth never affect equality.
        if (!this.scopes.equals(accountAccessRequest.scopes)) {
            return false;
        }
        IAccountAccessor accessor;
        IBinder iBinder = this.accountAccessorBinder;
        // A null binder maps to a null accessor, so two requests with no binder compare equal once
        // their scopes match.
        if (iBinder == null) {
            accessor = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = IAccountAccessor.Stub.asInterface(iBinder);
        }
        IAccountAccessor otherAccessor = null;
        IBinder iBinder2 = accountAccessRequest.accountAccessorBinder;
        if (iBinder2 != null) {
            IInterface otherInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = IAccountAccessor.Stub.asInterface(iBinder2);
        }
        return Objects.equals(accessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header marks where the object starts, and finishObjectHeader needs it to
        // write the total length, so every field must be written between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeIBinder(dest, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.scopes, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.allowDefault);
        SafeParcelWriter.writeBoolean(dest, 5, this.bindAuth);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
