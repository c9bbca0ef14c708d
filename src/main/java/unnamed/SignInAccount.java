/*
 * Immutable account record holding an id, several name and contact strings, a photo Uri, two more
 * strings and a ScopeList, sent as a SafeParcelable. Equality and hashing cover all nine fields
 * with null-safe comparisons. writeToParcel writes the same fields under field ids 1 to 9 in that
 * order. CREATOR is built by ParcelableCreatorFactory.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class SignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new ParcelableCreatorFactory(15);
    public final String email;
    public final Uri photoUri;
    public final String idToken;
    public final String accountId;
    public final String givenName;
    public final String displayName;
    public final String familyName;
    public final ScopeList scopes;
    public final String serverAuthCode;

    /**
     * Arguments map by position, not by parameter name: the fourth fills displayName, the sixth
     * serverAuthCode, the seventh idToken and the eighth familyName. Callers must pass values in
     * this order.
     */
    public SignInAccount(String id, String email, String firstName, String lastName,
            Uri profileImageUrl, String code, String accessToken, String refreshToken, ScopeList scopes) {
        // Only the id is required to be non-null; every other field may be null.
        MediaUtil.checkNotNull(id);
        this.accountId = id;
        this.email = email;
        this.givenName = firstName;
        this.displayName = lastName;
        this.photoUri = profileImageUrl;
        this.serverAuthCode = code;
        this.idToken = accessToken;
        this.familyName = refreshToken;
        this.scopes = scopes;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SignInAccount)) {
            return false;
        } else {
            SignInAccount other2 = (SignInAccount)other;
            // All nine fields are compared with Objects.equals, so two nulls count as equal.
            // Because the class is final, no subclass can break symmetry.
            return Objects.equals(this.accountId, other2.accountId) && Objects.equals(this.email, other2.email) && Objects.equals(this.givenName, other2.givenName) && Objects.equals(this.displayName, other2.displayName) && Objects.equals(this.photoUri, other2.photoUri) && Objects.equals(this.serverAuthCode, other2.serverAuthCode) && Objects.equals(this.idToken, other2.idToken) && Objects.equals(this.familyName, other2.familyName) && Objects.equals(this.scopes, other2.scopes);
        }
    }

    @Override
    public final int hashCode() {
        String familyName = this.familyName;
        ScopeList scopes = this.scopes;
        // Hashes the same nine fields that equals compares, keeping equal objects' hashes equal;
        // Arrays.hashCode treats null entries as 0.
        Object[] values = new Object[9];
        values[0] = this.accountId;
        values[1] = this.email;
        values[2] = this.givenName;
        values[3] = this.displayName;
        values[4] = this.photoUri;
        values[5] = this.serverAuthCode;
        values[6] = this.idToken;
        values[7] = familyName;
        values[8] = scopes;
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The recorded header start lets finishObjectHeader fill in the object's length
        // afterwards. Because each write passes false, a null field is omitted from the parcel
        // instead of being written as null. Field ids must stay stable, since the reading side
        // looks values up by id.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.accountId, false);
        SafeParcelWriter.writeString(dest, 2, this.email, false);
        SafeParcelWriter.writeString(dest, 3, this.givenName, false);
        SafeParcelWriter.writeString(dest, 4, this.displayName, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.photoUri, flags, false);
        SafeParcelWriter.writeString(dest, 6, this.serverAuthCode, false);
        SafeParcelWriter.writeString(dest, 7, this.idToken, false);
        SafeParcelWriter.writeString(dest, 8, this.familyName, false);
        SafeParcelWriter.writeParcelable(dest, 9, this.scopes, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }




}
