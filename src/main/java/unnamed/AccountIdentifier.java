/*
 * Immutable pair of an account id and a key, sent between processes as a safe parcel. The
 * constructor is the single gate for both values: it trims the id and throws on a null or blank id
 * or an empty key. The parcel reader also builds instances through that constructor, so a parcel
 * missing either field throws instead of yielding a partial object. writeToParcel tags the id as
 * field 1 and the key as field 2, and the nested Creator reads them back by tag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

public final class AccountIdentifier extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountIdentifier> CREATOR;
    public final String accountId;
    public final String accountKey;

    static {
        CREATOR = new Creator();
    }

    public AccountIdentifier(String accountId, String accountKey) {
        Preconditions.checkNotNull(accountId, "Account identifier cannot be null");
        // Trimming happens before the emptiness check, so an id of only spaces such as "  " counts
        // as empty. Because the trimmed form is stored, " a " and "a" produce equal instances.
        String trimmed = accountId.trim();
        Preconditions.checkNotEmpty(trimmed, "Account identifier cannot be empty");
        this.accountId = trimmed;
        // Unlike the id, the key is stored untrimmed, so keys that differ only in surrounding
        // spaces stay distinct.
        Preconditions.checkNotEmpty(accountKey);
        this.accountKey = accountKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AccountIdentifier)) {
            return false;
        }
        AccountIdentifier accountIdentifier = (AccountIdentifier) object;
        // Equality covers both fields, matching hashCode, which hashes the same two fields.
        return Objects.equals(accountIdentifier.accountId, accountId)
                && Objects.equals(accountIdentifier.accountKey, accountKey);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{accountId, accountKey});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Both strings are written with the null-allowed flag false; the constructor guarantees
        // they are non-null.
        SafeParcelWriter.writeString(parcel, 1, accountId, false);
        SafeParcelWriter.writeString(parcel, 2, accountKey, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Reads fields 1 (accountId) and 2 (accountKey) in any order and skips unknown ids.
     */
    static final class Creator implements Parcelable.Creator<AccountIdentifier> {
        @Override
        public final AccountIdentifier createFromParcel(Parcel parcel) {
            final int end = SafeParcelReader.validateObjectHeader(parcel);
            String accountId = null;
            String accountKey = null;
            while (parcel.dataPosition() < end) {
                final int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        accountId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        accountKey = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if reading stopped anywhere other than the object end recorded by
            // validateObjectHeader.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Going through the constructor re-applies trimming and validation, so a parcel
            // lacking field 1 or 2 throws here.
            return new AccountIdentifier(accountId, accountKey);
        }

        @Override
        public final AccountIdentifier[] newArray(int size) {
            return new AccountIdentifier[size];
        }
    }
}
