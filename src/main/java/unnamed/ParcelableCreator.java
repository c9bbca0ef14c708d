/*
 * Rebuilds one of several value classes from a parcel, the class chosen once by the kind given to
 * the constructor, so each creator instance serves one class. createFromParcel reads a single
 * object and newArray makes a typed array of the same class; both switch on kind and throw
 * IllegalStateException for a kind they do not list. Every safe-parcel case follows one pattern:
 * validate the object header to get its end, read field headers until the position reaches that
 * end, then check the end was hit exactly before constructing the object.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator shared by several classes; kind picks the class, and each case reads exactly
 * what that class's writeToParcel writes: 0 ByteArrayParcel, 4 ComplianceOptions, 7 AccountRequest,
 * 10 ParcelableIntegerPair, 21 EmptyParcelable2 (writes nothing), 23 SignInAccountParcel.
 * Safe-parcel fields are read by id until the end of the object; unknown ids are skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; it must match one of the switch cases below, or every call on this
     * creator throws.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0: {
                // validateObjectHeader returns the absolute position where this object's fields
                // stop; bytes after it belong to the next value in the parcel.
                int end = SafeParcelReader.validateObjectHeader(source);
                // These defaults reach the constructor unchanged for any field the writer left
                // out.
                boolean enabled = false;
                byte[] payload = null;
                String tag = null;
                // Each pass reads one field header and then exactly that field's bytes, so the
                // position always moves forward toward end.
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            enabled = SafeParcelReader.readBoolean(source, header);
                            break;
                        case 2:
                            payload = SafeParcelReader.createByteArray(source, header);
                            break;
                        case 3:
                            tag = SafeParcelReader.createString(source, header);
                            break;
                        default:
                            // An id not listed above is skipped by its stored size rather than
                            // misread, so a parcel carrying extra fields still decodes.
                            SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                // Throws when the position is not exactly at end, so a size mismatch shows up here
                // instead of shifting every later read.
                SafeParcelReader.ensureAtEnd(source, end);
                // Constructor order differs from the field ids: tag (id 3) comes first, then
                // enabled (1) and payload (2).
                return new ByteArrayParcel(tag, enabled, payload);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(source);
                // Zero and false stand for any of the four fields the writer omitted.
                int callerProductId = 0;
                int dataOwnerProductId = 0;
                int processingReason = 0;
                boolean isUserData = false;
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            callerProductId = SafeParcelReader.readInt(source, header);
                            break;
                        case 2:
                            dataOwnerProductId = SafeParcelReader.readInt(source, header);
                            break;
                        case 3:
                            processingReason = SafeParcelReader.readInt(source, header);
                            break;
                        case 4:
                            isUserData = SafeParcelReader.readBoolean(source, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow field ids 1 to 4 in order.
                return new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, isUserData);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(source);
                // scopes stays null, not an empty array, when field 1 is absent.
                Scope[] scopes = null;
                String packageName = null;
                boolean includeDetails = false;
                Account account = null;
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // Elements are read through Scope.CREATOR, so they carry no class
                            // name.
                            scopes = SafeParcelReader.createTypedArray(source, header, Scope.CREATOR);
                            break;
                        case 2:
                            packageName = SafeParcelReader.createString(source, header);
                            break;
                        case 3:
                            includeDetails = SafeParcelReader.readBoolean(source, header);
                            break;
                        case 4:
                            account = SafeParcelReader.createParcelable(source, header, Account.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new AccountRequest(scopes, packageName, includeDetails, account);
            }
            // A plain parcel, not safe-parcel: values are read in a fixed order with no header and
            // no end check, so the reader and writer must agree field for field.
            case 10: {
                // A leading 0 means no number; otherwise the number follows.
                Integer number = source.readInt() == 0 ? null : Integer.valueOf(source.readInt());
                String first = source.readString();
                String second = source.readString();
                String third = source.readString();
                // The number, read first, is passed second to the constructor; the three strings
                // keep their written order around it.
                return new ParcelableIntegerPair(first, number, second, third);
            }
            case 21:
                // No bytes are consumed, so the parcel position stays where it was for the next
                // value.
                return new EmptyParcelable2();
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(source);
                int version = 0;
                Account account = null;
                int mode = 0;
                // account (id 2) and signInAccount (id 4) are separate fields; either one may be
                // absent and stay null.
                GoogleSignInAccount signInAccount = null;
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(source, header);
                            break;
                        case 2:
                            account = SafeParcelReader.createParcelable(source, header, Account.CREATOR);
                            break;
                        case 3:
                            mode = SafeParcelReader.readInt(source, header);
                            break;
                        case 4:
                            signInAccount = SafeParcelReader.createParcelable(source, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow field ids 1 to 4 in order.
                return new SignInAccountParcel(version, account, mode, signInAccount);
            }
            default:
                // The constructor accepts any int, so an unlisted kind fails only here, on first
                // use.
                throw new IllegalStateException("ParcelableCreator kind " + this.kind + " not written yet");
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same kinds as createFromParcel, each giving an empty array of that case's
        // class with the requested size.
        switch (this.kind) {
            case 0:
                return new ByteArrayParcel[size];
            case 4:
                return new ComplianceOptions[size];
            case 7:
                return new AccountRequest[size];
            case 10:
                return new ParcelableIntegerPair[size];
            case 21:
                return new EmptyParcelable2[size];
            case 23:
                return new SignInAccountParcel[size];
            default:
                throw new IllegalStateException("ParcelableCreator kind " + this.kind + " not written yet");
        }
    }
}
