/*
 * Immutable parcelable request that carries scopes, a package name, a details flag and an Android
 * account. Equality and hashing use all four fields, and scopes are compared by array content.
 * writeToParcel stores the fields under ids 1 to 4 inside one SafeParcelWriter object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import com.google.android.gms.common.api.Scope;

public final class AccountRequest extends AbstractSafeParcelable {
    /**
     * Parcels are read back by a ParcelableCreator built with 7, and its reading must match the
     * field ids that writeToParcel uses.
     */
    public static final Parcelable.Creator<AccountRequest> CREATOR = new ParcelableCreator(7);
    public final Scope[] scopes;
    public final String packageName;
    public final boolean includeDetails;
    public final Account account;

    public AccountRequest(Scope[] scopes, String packageName, boolean includeDetails, Account account) {
        this.scopes = scopes;
        this.packageName = packageName;
        this.includeDetails = includeDetails;
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AccountRequest) {
            AccountRequest other = (AccountRequest) obj;
            // Arrays.equals compares the scopes element by element, so two distinct arrays with
            // equal Scope entries match, and two null arrays also match.
            if (Objects.equals(this.packageName, other.packageName) && (Boolean.valueOf(this.includeDetails).equals(other.includeDetails)) && Objects.equals(this.account, other.account) && Arrays.equals(this.scopes, other.scopes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The scopes are hashed by content, which agrees with the Arrays.equals check in equals.
        return Arrays.hashCode(new Object[]{this.packageName, Boolean.valueOf(this.includeDetails), this.account, Arrays.hashCode(this.scopes)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader fills in the size reserved here, so every field must be written
        // between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null value is skipped, not written as an explicit null entry.
        SafeParcelWriter.writeTypedArray(dest, 1, this.scopes, flags, false);
        SafeParcelWriter.writeString(dest, 2, this.packageName, false);
        SafeParcelWriter.writeBoolean(dest, 3, this.includeDetails);
        SafeParcelWriter.writeParcelable(dest, 4, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
