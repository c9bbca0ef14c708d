/*
 * Parcelable creator shared by many types. The kind passed at construction picks which type
 * createFromParcel builds and which array type newArray allocates, and both methods follow the
 * same kind-to-type table. Some kinds hand off to an existing CREATOR, some read values in a fixed
 * order with plain Parcel calls, and some parse a SafeParcelable block whose fields carry their
 * own headers. Any kind not listed falls through to LocationRequest.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ParcelCreator3 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator3(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        boolean sticky = true;
        switch (i) {
            case 1:
                return com.google.android.exoplayer2.metadata.id3.ChapterFrame.CREATOR.createFromParcel(parcel);
            case 2: {
                // readHeader returns the offset where this object's block ends. Each field starts
                // with an int header whose low 16 bits, taken by the char cast, hold the field id.
                // Id 1 is the boolean; any other id is skipped using the size in its header.
                // ensureAtEnd then checks that reading stopped exactly at the block end.
                int end = SafeParcelReader.readHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BooleanParcelable(value);
            }
            case 3: {
                // Same SafeParcel loop: id 1 is the string and id 2 the bundle, and missing fields
                // stay null.
                int end = SafeParcelReader.readHeader(parcel);
                Bundle bundle = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                        }
                    } else {
                        str = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextBundle(str, bundle);
            }
            case 4: {
                // A nullable Integer is written as a presence int followed by the value. The ints
                // 1, 42 give 42, while a leading 0 gives null and the next read is already the
                // string.
                Integer code = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new Ad2(parcel.readString(), code);
            }
            case 5:
                // Same nullable-Integer encoding. It is read before the two strings because Java
                // evaluates arguments left to right, so the order must match the writer's.
                return new DefinitionBlock(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
            case 6:
                // Arguments are read left to right: a nullable Integer, a string, two ints, then
                // two strings.
                return new GraphicItem(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
            case 10: {
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // Throws NullPointerException when the sender was written as null, before the
                // intent and the two ints are read.
                readParcelable.getClass();
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 16:
                return new FloatRecord(parcel.readFloat());
            case 18: {
                int end = SafeParcelReader.readHeader(parcel);
                // Every field is skipped, so the returned entry takes nothing from the parcel.
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableEntry();
            }
            case 21:
                // Two longs, read in constructor-argument order.
                return new TraceTimer(parcel.readLong(), parcel.readLong());
            case 22:
                return AdSlotConfig.CREATOR.createFromParcel(parcel);
            case 23:
                return new FaqItem(parcel.readString(), parcel.readString());
            case 25:
                // Four string lists, read in constructor-argument order.
                return new FourListRecord(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList());
            case 27: {
                // Field ids are 1 for the int code, 2 for the binder, 3 for the ConnectionResult,
                // and 4 and 5 for the two flags. Absent fields keep 0, null or false.
                int end = SafeParcelReader.readHeader(parcel);
                int code = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder iBinder = null;
                com.google.android.gms.common.ConnectionResult result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                result = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                            }
                        } else {
                            iBinder = SafeParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        code = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountAccessRequest(code, iBinder, result, firstFlag, secondFlag);
            }
            default:
                // The GMS LocationRequest this copies; its own creator reads the same fields.
                return LocationRequest.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 1:
                return new com.google.android.exoplayer2.metadata.id3.ChapterFrame[i];
            case 2:
                return new BooleanParcelable[i];
            case 3:
                return new TextBundle[i];
            case 4:
                return new Ad2[i];
            case 5:
                return new DefinitionBlock[i];
            case 6:
                return new GraphicItem[i];
            case 10:
                return new IntentSenderRequest[i];
            case 12:
                return new MediaSessionCompat.Token[i];
            case 16:
                return new FloatRecord[i];
            case 18:
                return new ParcelableEntry[i];
            case 21:
                return new TraceTimer[i];
            case 22:
                return new AdSlotConfig[i];
            case 23:
                return new FaqItem[i];
            case 25:
                return new FourListRecord[i];
            case 27:
                return new AccountAccessRequest[i];
            default:
                return new LocationRequest[i];
        }
    }
}
