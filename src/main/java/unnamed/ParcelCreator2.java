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
import com.cyratra.android.tblnative.TBLPlacementRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One creator serves many parcel types, chosen by kind. createFromParcel and newArray must map
 * each kind to the same class. Any kind outside 0 to 28 falls to the default branch in both.
 */
public final class ParcelCreator2
        implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator2(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {

        // Every branch reads fields in exactly the order the matching writer wrote them.
        // Reordering, adding or dropping a read shifts every later value.
        switch (this.kind) {

            case 0: {
                final SavedIntState savedIntState = new SavedIntState();
                savedIntState.value = parcel.readInt();
                return savedIntState;
            }

            case 1:
                return new ParcelableSavedState(parcel);

            case 2:
                // material BadgeState.State: its own creator reads the fields in its writeToParcel order.
                return com.google.android.material.badge.BadgeState.State.CREATOR.createFromParcel(parcel);

            case 3:
                return com.google.android.exoplayer2.metadata.id3.ChapterTocFrame.CREATOR.createFromParcel(parcel);

            case 4: {
                // The returned end position bounds the loop below. Each field starts with an int
                // header, and the char cast keeps only its low 16 bits as the field id. Ids that
                // are not recognised are skipped, so extra fields from a writer still parse.
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    // If field 1 is missing, bundle stays null. If it occurs more than once, the
                    // last occurrence wins.
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }

                // This runs after the loop to check the read position against end before the
                // object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }

            case 5: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                Bundle bundle = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == 1) {
                        // Fields 1 and 2 may arrive in either order. Any other id is skipped.
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedBundle(name, bundle);
            }

            case 6: {
                Integer id = null;
                // A nullable Integer is stored as a presence int followed by the value. Zero means
                // null and nothing more is read. For 42 the writer puts 1 and then 42.
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }

                final String string = parcel.readString();
                final String string2 = parcel.readString();
                final String string3 = parcel.readString();
                final String string4 = parcel.readString();
                final String string5 = parcel.readString();
                final String string6 = parcel.readString();
                final String string7 = parcel.readString();
                final String string8 = parcel.readString();
                final String string9 = parcel.readString();
                final String string10 = parcel.readString();
                final String string11 = parcel.readString();
                final String string12 = parcel.readString();
                final String string13 = parcel.readString();
                final String string14 = parcel.readString();
                return new UserDataRecord(id, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14);
            }

            case 7: {
                Integer id = null;
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }
                // Either list may be null when the writer wrote a null list.
                final ArrayList<String> stringArrayList = parcel.createStringArrayList();
                final ArrayList<String> stringArrayList2 = parcel.createStringArrayList();
                final String string15 = parcel.readString();
                // The ConfigModel is resolved through ResultData's class loader.
                final ConfigModel configModel = (ConfigModel) parcel.readParcelable(ResultData.class.getClassLoader());
                return new ResultData(id, stringArrayList, stringArrayList2, string15, configModel);
            }

            case 8: {
                Integer id = null;
                if (parcel.readInt() != 0) {
                    id = parcel.readInt();
                }
                final String string16 = parcel.readString();
                // Booleans are stored as ints, and any nonzero value reads as true.
                final boolean firstFlag = parcel.readInt() != 0;
                final boolean secondFlag = parcel.readInt() != 0;
                return new PlayBuzzBlock(id, string16, firstFlag, secondFlag);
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
                final boolean flag = parcel.readInt() != 0;
                return new VideoEmbed(id, url, width, height, source, flag);
            }

            case 10:
                return new ParseResult(parcel);

            case 11:
                return new ParcelableModel(parcel);

            case 12: {
                // This is the same presence-then-value layout as the other id fields, written as a
                // ternary.
                final Integer id = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());

                final String string17 = parcel.readString();
                final String string18 = parcel.readString();
                final String string19 = parcel.readString();
                final String string20 = parcel.readString();
                final String string21 = parcel.readString();
                final String string22 = parcel.readString();
                final String string23 = parcel.readString();
                final String string24 = parcel.readString();

                ArrayList list = null;
                // A zero flag leaves the list null. Otherwise a count follows, and a negative
                // count makes the ArrayList constructor throw.
                if (parcel.readInt() != 0) {
                    final int count = parcel.readInt();
                    list = new ArrayList<>(count);
                    // The loop body is empty because readInto reads the element and returns the
                    // next index. The loop ends only when that index equals count exactly.
                    for (int index = 0; index != count; index = ParcelListReader.readInto(ParcelableRecord2.CREATOR, parcel, list, index, 1)) {
                    }
                }

                final String string25 = parcel.readString();
                final String string26 = parcel.readString();
                return new MediaEntry(id, string17, string18, string19, string20, string21, string22, string23, string24, list, string25, string26);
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
                // No field is kept, but the header, skip loop and end check still consume the
                // object's bytes. That keeps the parcel positioned for whatever follows.
                final int end = SafeParcelReader.validateObjectHeader(parcel);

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

            case 17: {
                final ArrayList<ListEntry> list2 = new ArrayList<>();

                // readList appends into the empty list. The element classes are resolved with
                // ListEntry's class loader.
                parcel.readList((List) list2, ListEntry.class.getClassLoader());

                return new EntryList(list2);
            }

            case 18:
                // Java evaluates arguments left to right, so the three strings fill the
                // constructor parameters in the order they were written.
                return new SubtitleInfo(parcel.readString(), parcel.readString(), parcel.readString());

            case 19:
                return new TBLPlacementRequest(parcel);

            case 20: {
                final ItemEntry itemEntry = new ItemEntry();

                itemEntry.id = parcel.readString();
                itemEntry.title = parcel.readString();
                itemEntry.description = parcel.readString();
                itemEntry.url = parcel.readString();
                itemEntry.imageUrl = parcel.readString();
                itemEntry.type = parcel.readString();
                // selected is stored as a single byte, not an int, so the writer must use
                // writeByte here.
                itemEntry.selected = parcel.readByte() != 0;
                itemEntry.position = parcel.readInt();
                itemEntry.count = parcel.readInt();

                return itemEntry;
            }

            case 21:
                return new ParcelableValue(parcel);

            case 22: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // These defaults stand for any field that is absent from the parcel.
                int versionCode = 0;
                boolean field4Flag = false;
                boolean field5Flag = false;
                boolean field6Flag = false;
                ArrayList scopes = null;
                Account account = null;
                String field7Text = null;
                String field8Text = null;
                String field10Text = null;
                ArrayList extensions = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();

                    // Inside this switch, continue moves to the next header. The default case
                    // skips the field and then the loop continues as well.
                    switch ((char) header) {

                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            continue;

                        case 2:
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            continue;

                        case 3:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;

                        case 4:
                            field4Flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;

                        case 5:
                            field5Flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;

                        case 6:
                            field6Flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;

                        case 7:
                            field7Text = SafeParcelReader.createString(parcel, header);
                            continue;

                        case 8:
                            field8Text = SafeParcelReader.createString(parcel, header);
                            continue;

                        case 9:
                            extensions = SafeParcelReader.createTypedList(parcel, header, SignInOptionsExtension.CREATOR);
                            continue;

                        case 10:
                            field10Text = SafeParcelReader.createString(parcel, header);
                            continue;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order differs from the field ids. Fields 4 to 6 are passed as
                // the three booleans, and field 10 is passed last.
                return new GoogleSignInOptions(versionCode, scopes, account, field4Flag, field5Flag, field6Flag, field7Text, field8Text,
                        GoogleSignInOptions.l(extensions), field10Text);
            }

            case 23: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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

            case 24: {
                final String string25 = parcel.readString();
                // If propagate returns instead of throwing, this branch returns null.
                Object transport = null;

                try {
                    transport = Transport.fromString(string25);
                } catch (final TransportParseException exception) {
                    ExceptionUtils.propagate(exception);
                }

                return transport;
            }

            case 25: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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

            case 26: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                long field3Time = 0L;
                // Absent fields keep these defaults: 1 for fields 1 and 2, 1000 for field 4, 0 for
                // the time and null for the entries.
                int field4Value = 1000;
                int field1Value = 1;
                int field2Value = 1;
                LocationStatusEntry[] statusEntries = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();

                    switch ((char) header) {

                        case 1:
                            field1Value = SafeParcelReader.readInt(parcel, header);
                            continue;

                        case 2:
                            field2Value = SafeParcelReader.readInt(parcel, header);
                            continue;

                        case 3:
                            field3Time = SafeParcelReader.readLong(parcel, header);
                            continue;

                        case 4:
                            field4Value = SafeParcelReader.readInt(parcel, header);
                            continue;

                        case 5:
                            statusEntries = (LocationStatusEntry[]) SafeParcelReader.createTypedArray(parcel, header, LocationStatusEntry.CREATOR);
                            continue;

                        case 6:
                            // read and discarded
                            SafeParcelReader.readBoolean(parcel, header);
                            continue;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 4 is passed first, ahead of fields 1, 2 and 3.
                return new LocationAvailability(field4Value, field1Value, field2Value, field3Time, statusEntries);
            }

            case 27: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                // locations is replaced only when field 1 is present. Otherwise LocationResult.e
                // is passed on.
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

            // Field 1 has no case here, so it is skipped like any unknown id, and unset fields
            // stay null.
            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String type = null;
                byte[] id = null;
                ArrayList transports = null;

                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();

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
                return new CredentialDescriptor(type, id, transports);
            }

        }

    }

    /**
     * The element type for each kind must match what createFromParcel returns for that kind,
     * including the default.
     */
    @Override
    public Object[] newArray(final int n) {

        switch (this.kind) {

            default:
                return new CredentialDescriptor[n];

            case 0:
                return new SavedIntState[n];

            case 1:
                return new ParcelableSavedState[n];

            case 2:
                return new com.google.android.material.badge.BadgeState.State[n];

            case 3:
                return new com.google.android.exoplayer2.metadata.id3.ChapterTocFrame[n];

            case 4:
                return new BundleHolder[n];

            case 5:
                return new NamedBundle[n];

            case 6:
                return new UserDataRecord[n];

            case 7:
                return new ResultData[n];

            case 8:
                return new PlayBuzzBlock[n];

            case 9:
                return new VideoEmbed[n];

            case 10:
                return new ParseResult[n];

            case 11:
                return new ParcelableModel[n];

            case 12:
                return new MediaEntry[n];

            case 13:
                return new ContentElement[n];

            case 14:
                return new ParcelableLongState[n];

            case 15:
                return new EmptyParcelable[n];

            case 16:
                return new ParcelableData[n];

            case 17:
                return new EntryList[n];

            case 18:
                return new SubtitleInfo[n];

            case 19:
                return new TBLPlacementRequest[n];

            case 20:
                return new ItemEntry[n];

            case 21:
                return new ParcelableValue[n];

            case 22:
                return new GoogleSignInOptions[n];

            case 23:
                return new EnabledStateParcel[n];

            case 24:
                return new Transport[n];

            case 25:
                return new FlagValueParcel[n];

            case 26:
                return new LocationAvailability[n];

            case 27:
                return new LongValueParcel[n];

            case 28:
                return new LocationResult[n];

        }
    }

}
