/*
 * One Parcelable.Creator serving many types, chosen by kind, fixed at construction. For each kind,
 * createFromParcel and newArray must agree on the type. Some kinds delegate to a library CREATOR,
 * some read fields in a fixed order with plain Parcel calls, and the rest parse the SafeParcelable
 * layout: an object header gives the end offset, a loop reads field headers, parses known field
 * ids and skips others, and ensureAtEnd checks the position. Kinds without a case, such as 1 or 5,
 * decode a PublicKeyCredentialDescriptor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.accounts.Account;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ParcelCreator2
        implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator2(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {

        switch (this.kind) {

            case 0: {
                final SavedIntState savedIntState = new SavedIntState();
                savedIntState.value = parcel.readInt();
                return savedIntState;
            }

            case 2:
                // material BadgeState.State: its own creator reads the fields in its writeToParcel order.
                return com.google.android.material.badge.BadgeState.State.CREATOR.createFromParcel(parcel);

            case 3:
                // Delegates to the ID3 frame's own creator, which reads the fields in the order
                // its writer wrote them.
                return com.google.android.exoplayer2.metadata.id3.ChapterTocFrame.CREATOR.createFromParcel(parcel);

            case 4: {
                // Reads the object header and returns the offset where this object's data ends;
                // the loop below stops there.
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    // The char cast keeps the header's low 16 bits, the SafeParcel field id; only
                    // field 1 is read here, and if it is absent the bundle stays null.
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }

            case 7: {
                Integer id = null;
                // A nullable Integer is a presence flag followed by the value: [1, 42] yields 42,
                // while [0] yields null and no value is read.
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }
                // These reads must follow the writer's order exactly; any shift misreads every
                // later field.
                final ArrayList<String> stringArrayList = parcel.createStringArrayList();
                final ArrayList<String> stringArrayList2 = parcel.createStringArrayList();
                final String string15 = parcel.readString();
                // Uses ResultData's class loader so the nested ConfigModel class can be resolved.
                final ConfigModel configModel = (ConfigModel) parcel.readParcelable(ResultData.class.getClassLoader());
                return new ResultData(id, stringArrayList, stringArrayList2, string15, configModel);
            }

            case 9: {
                Integer id = null;
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }
                final String url = parcel.readString();
                final int width = parcel.readInt();
                final int height = parcel.readInt();
                final String source = parcel.readString();
                // A boolean is stored as an int, and any non-zero value reads as true.
                final boolean flag = parcel.readInt() != 0;
                return new VideoEmbed(id, url, width, height, source, flag);
            }

            case 13: {
                Integer id = null;
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }
                return new ContentElement(id);
            }

            case 14:
                return new ParcelableLongState(parcel.readLong());

            case 15: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);

                // No field is used, but each is skipped by its size so the position lands exactly
                // on the end offset.
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelable();
            }

            case 16: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);

                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableData();
            }

            case 23: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays false when field 1 is missing from the parcel.
                boolean enabled = false;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EnabledStateParcel(enabled);
            }

            case 25: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to false if field 1 is not present.
                boolean value = false;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    value = SafeParcelReader.readBoolean(parcel, header);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagValueParcel(value);
            }

            case 27: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to 0 when field 1 is absent.
                long value = 0L;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    value = SafeParcelReader.readLong(parcel, header);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LongValueParcel(value);
            }

            case 28: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Starts as an empty list, so LocationResult.create gets a non-null list even if
                // field 1 is missing.
                List locations = java.util.Collections.emptyList();

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    locations = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return LocationResult.create(locations);
            }

            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String type = null;
                byte[] id = null;
                ArrayList transports = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();

                    // Fields 2, 3 and 4 give the type, id bytes and transports; any of them that
                    // is absent stays null, and other ids are skipped.
                    switch ((char) header) {

                        case 2:
                            type = SafeParcelReader.createString(parcel, header);
                            continue;

                        case 3:
                            id = SafeParcelReader.createByteArray(parcel, header);
                            continue;

                        case 4:
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            continue;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor(type, id, transports);
            }

        }

    }

    /**
     * Each kind returns an array of the same type its createFromParcel case builds, with the
     * default matching the PublicKeyCredentialDescriptor case.
     */
    @Override
    public Object[] newArray(final int n) {

        switch (this.kind) {

            default:
                return new com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor[n];

            case 0:
                return new SavedIntState[n];

            case 2:
                return new com.google.android.material.badge.BadgeState.State[n];

            case 3:
                return new com.google.android.exoplayer2.metadata.id3.ChapterTocFrame[n];

            case 4:
                return new BundleHolder[n];

            case 7:
                return new ResultData[n];

            case 9:
                return new VideoEmbed[n];

            case 13:
                return new ContentElement[n];

            case 14:
                return new ParcelableLongState[n];

            case 15:
                return new EmptyParcelable[n];

            case 16:
                return new ParcelableData[n];

            case 23:
                return new EnabledStateParcel[n];

            case 25:
                return new FlagValueParcel[n];

            case 27:
                return new LongValueParcel[n];

            case 28:
                return new LocationResult[n];

        }
    }

}
