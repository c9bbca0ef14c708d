/*
 * One Parcelable.Creator shared by many unrelated types and chosen by kind: createFromParcel
 * decodes the matching type and newArray allocates an array of it. Some kinds delegate to an
 * existing CREATOR or constructor. Others decode SafeParcel layouts (a header, then tagged fields
 * up to an end position), and the rest read plain fields in a fixed order. Any kind not listed,
 * including 0, 1 and 6, falls through to the TelemetryData layout, so the two switches must be
 * changed together.
 */
package unnamed;

import com.ue.projects.framework.uemenu.datatypes.StoriesWidget;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the decoded type and is fixed for the life of the creator.
     */
    public final int kind;

    public TypedParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 2: {
                // Kinds 2, 3, 13, 17 and 23 hand the whole parcel to another creator or
                // constructor.
                return com.google.android.material.datepicker.CalendarConstraints.CREATOR.createFromParcel(in);
            }
            case 3:
                return com.google.android.exoplayer2.metadata.id3.ChapterTocFrame.CREATOR.createFromParcel(in);
            case 4: {
                boolean z = false;
                // readHeader reads the SafeParcel header and returns the position where this
                // object's data ends, and the loop reads fields up to that position.
                int readHeader = SafeParcelReader.readHeader(in);
                while (in.dataPosition() < readHeader) {
                    int readInt = in.readInt();
                    // The char cast keeps the low 16 bits of the field header, which hold the
                    // field id. Only field 1 is read, as a boolean, and other fields are skipped
                    // by their encoded size.
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(in, readInt);
                    } else {
                        z = SafeParcelReader.readBoolean(in, readInt);
                    }
                }
                // Checks that reading stopped exactly at the end position, so a malformed length
                // fails here.
                SafeParcelReader.ensureAtEnd(in, readHeader);
                return new BooleanParcelable2(z);
            }
            case 5: {
                int readHeader2 = SafeParcelReader.readHeader(in);
                String str = null;
                Bundle bundle = null;
                Bundle bundle2 = null;
                String str2 = null;
                String str3 = null;
                ResultReceiver resultReceiver = null;
                while (in.dataPosition() < readHeader2) {
                    int readInt2 = in.readInt();
                    // Fields 1 to 6 fill the request; absent fields stay null and unknown ids are
                    // skipped.
                    switch ((char) readInt2) {
                        case 1:
                            str = SafeParcelReader.createString(in, readInt2);
                            break;
                        case 2:
                            bundle = SafeParcelReader.createBundle(in, readInt2);
                            break;
                        case 3:
                            bundle2 = SafeParcelReader.createBundle(in, readInt2);
                            break;
                        case 4:
                            str2 = SafeParcelReader.createString(in, readInt2);
                            break;
                        case 5:
                            str3 = SafeParcelReader.createString(in, readInt2);
                            break;
                        case 6:
                            resultReceiver = SafeParcelReader.createParcelable(in, readInt2, ResultReceiver.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, readInt2);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, readHeader2);
                return new ParcelableRequest(str, bundle, bundle2, str2, str3, resultReceiver);
            }
            case 7: {
                // Nullable Integer: a flag int comes first, and 0 means null with no value
                // following; flag 1 then 42 gives 42.
                Integer valueOf = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                // The name string is read only after the flagged integer, matching the parcel
                // order.
                return new NamedValueParcelable(in.readString(), valueOf);
            }
            case 8:
                // Java evaluates arguments left to right, so the read order is a nullable int,
                // then two strings; reordering the arguments would misread the parcel.
                return new ParcelableRecord3(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(), in.readString());
            case 9: {
                // display type: 1 = VIDEO, 2 = CHANNEL
                int displayType = 0;
                Integer valueOf = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                String readString = in.readString();
                String readString2 = in.readString();
                String readString3 = in.readString();
                String readString4 = in.readString();
                String typeName = in.readString();
                // A null name is reported through Failures.throwNullPointer. An unrecognized one
                // is logged and leaves displayType at 0.
                if (typeName != null) {
                    if (typeName.equals("VIDEO")) {
                        displayType = 1;
                    } else if (typeName.equals("CHANNEL")) {
                        displayType = 2;
                    } else {
                        Logger7.log("No enum constant com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph.DisplayType."
                                .concat(typeName));
                    }
                } else {
                    Failures.throwNullPointer("Name is null");
                }
                // The rest is read in argument order: four strings, a boolean stored as an int, a
                // string, a flagged nullable Boolean (flag, then value), and two strings.
                return new EmbedData(valueOf, readString, readString2, readString3, readString4, displayType, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), in.readString(), in.readString());
            }
            case 13:
                return new MotionPhotoMetadata(in);
            case 14: {
                // Every string field is preset to empty and every int to 0 before reading, but
                // readString can still store null for a null entry.
                NativeAdData nativeAdData = new NativeAdData(0);
                nativeAdData.sourceName = "";
                nativeAdData.title = "";
                nativeAdData.imageUrl = "";
                nativeAdData.iconUrl = "";
                nativeAdData.description = "";
                nativeAdData.action = "";
                nativeAdData.url = "";
                nativeAdData.tag = "";
                nativeAdData.extraTag = "";
                nativeAdData.extraText = "";
                nativeAdData.extraUrl = "";
                nativeAdData.silent = 0;
                nativeAdData.extraFlag = 0;
                nativeAdData.scheduled = 0;
                // Read order must match the writer exactly: seven strings, two string lists, an
                // int, two strings, two ints, two strings.
                nativeAdData.sourceName = in.readString();
                nativeAdData.title = in.readString();
                nativeAdData.imageUrl = in.readString();
                nativeAdData.iconUrl = in.readString();
                nativeAdData.description = in.readString();
                nativeAdData.action = in.readString();
                nativeAdData.url = in.readString();
                nativeAdData.clickTrackers = in.createStringArrayList();
                nativeAdData.impTrackers = in.createStringArrayList();
                nativeAdData.silent = in.readInt();
                nativeAdData.tag = in.readString();
                nativeAdData.extraTag = in.readString();
                nativeAdData.extraFlag = in.readInt();
                nativeAdData.scheduled = in.readInt();
                nativeAdData.extraText = in.readString();
                nativeAdData.extraUrl = in.readString();
                return nativeAdData;
            }
            case 15: {
                Integer valueOf = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                String readString = in.readString();
                ArrayList list;
                // List presence flag: 0 gives a null list. Otherwise a count follows and is used
                // as the initial capacity.
                if (in.readInt() == 0) {
                    list = null;
                } else {
                    int readInt3 = in.readInt();
                    list = new ArrayList(readInt3);
                    // The loop has no body. Each update call reads into list and returns the next
                    // index, and the loop stops when that index equals the count.
                    for (int i = 0; i != readInt3; i = CommonHelpers2.readParcelableInto(ContentBlock.class, in, list, i, 1)) {
                    }
                }
                return new ContentBlock(valueOf, readString, list);
            }
            case 17:
                return PlaybackStateCompat.CREATOR.createFromParcel(in);
            case 18: {
                Bundle bundle = null;
                int readHeader3 = SafeParcelReader.readHeader(in);
                while (in.dataPosition() < readHeader3) {
                    int readInt4 = in.readInt();
                    // Only field 2 is kept, as a Bundle; with no field 2 the message is built from
                    // a null bundle.
                    if (((char) readInt4) != 2) {
                        SafeParcelReader.skipUnknownField(in, readInt4);
                    } else {
                        bundle = SafeParcelReader.createBundle(in, readInt4);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, readHeader3);
                return new com.google.firebase.messaging.RemoteMessage(bundle);
            }
            case 23:
                return new ListItem(in);
            case 26: {
                String readString2 = in.readString();
                String readString3 = in.readString();
                String readString4 = in.readString();
                String readString5 = in.readString();
                String readString6 = in.readString();
                ArrayList list;
                if (in.readInt() == 0) {
                    list = null;
                } else {
                    int readInt6 = in.readInt();
                    list = new ArrayList(readInt6);
                    // Same count-driven loop as above, here filling the BlockInfo list.
                    for (int i = 0; i != readInt6; i = CommonHelpers2.readParcelableInto(BlockInfo.class, in, list, i, 1)) {
                    }
                }
                // After the five strings and the list come a flagged Integer, a flagged BlockData,
                // a string list, a flagged BlockHeader and two strings. The BlockData flag is
                // tested for 0 and the BlockHeader flag for nonzero, which decode the same way.
                return new BlockInfo(readString2, readString3, readString4, readString5, readString6, list, in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readInt() == 0 ? null : BlockData.CREATOR.createFromParcel(in), in.createStringArrayList(), in.readInt() != 0 ? BlockHeader.CREATOR.createFromParcel(in) : null, in.readString(), in.readString());
            }
            default: {
                // Fallback layout: field 1 is an int and field 2 a typed list, keeping 0 and null
                // when absent.
                int value = 0;
                ArrayList flags = null;
                int readHeader6 = SafeParcelReader.readHeader(in);
                while (in.dataPosition() < readHeader6) {
                    int readInt8 = in.readInt();
                    char c3 = (char) readInt8;
                    // c3 is the field id from the low 16 bits, as in the other SafeParcel cases.
                    if (c3 == 1) {
                        value = SafeParcelReader.readInt(in, readInt8);
                    } else if (c3 != 2) {
                        SafeParcelReader.skipUnknownField(in, readInt8);
                    } else {
                        flags = SafeParcelReader.createTypedList(in, readInt8, com.google.android.gms.common.internal.MethodInvocation.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, readHeader6);
                return new com.google.android.gms.common.internal.TelemetryData(value, flags);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must list the same kinds as createFromParcel, with every other kind allocating
        // TelemetryData arrays.
        switch (this.kind) {
            case 2:
                return new com.google.android.material.datepicker.CalendarConstraints[size];
            case 3:
                return new com.google.android.exoplayer2.metadata.id3.ChapterTocFrame[size];
            case 4:
                return new BooleanParcelable2[size];
            case 5:
                return new ParcelableRequest[size];
            case 7:
                return new NamedValueParcelable[size];
            case 8:
                return new ParcelableRecord3[size];
            case 9:
                return new EmbedData[size];
            case 13:
                return new MotionPhotoMetadata[size];
            case 14:
                return new NativeAdData[size];
            case 15:
                return new ContentBlock[size];
            case 17:
                return new PlaybackStateCompat[size];
            case 18:
                return new com.google.firebase.messaging.RemoteMessage[size];
            case 23:
                return new ListItem[size];
            case 26:
                return new BlockInfo[size];
            default:
                return new com.google.android.gms.common.internal.TelemetryData[size];
        }
    }
}
