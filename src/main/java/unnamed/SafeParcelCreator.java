/*
 * Rebuilds safe-parcelable objects from a Parcel, and the kind given to the constructor picks
 * which of three layouts createFromParcel reads and which array type newArray allocates. Each of
 * the three layout branches first reads the object header to learn where the object's data ends.
 * It then loops over field headers, sends each known field id to its typed reader and passes over
 * any other id. Before building the object it checks that reading stopped exactly at that end. A
 * field that is absent from the parcel keeps its default of false, 0 or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator of several safe-parcelable types, chosen by kind; each kind reads the fields its type's
 * writeToParcel writes (same field ids), and skips unknown ones:
 * kind 12 BooleanParcelable4 (1 flag), kind 24 PayloadParcel (1 start, 2 end, 3 enabled, 7 extras, 8 tag),
 * kind 29 ParcelableItems (1 code, 2 typed list; the gms TelemetryData layout, whose list holds
 * MethodInvocation entries).
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator, so createFromParcel and newArray always work on the same
     * type.
     */
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the data position just past this object, and every loop below runs
        // until the parcel reaches it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.kind) {
            case 12: {
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = SafeParcelReader.readHeader(parcel);
                    // The header carries both the field id and the field's size, so
                    // skipUnknownField can jump over a field it does not read without misreading
                    // the fields after it.
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if the reads did not finish exactly at end, for example when a field's
                // size disagrees with what its reader consumed.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BooleanParcelable4(flag);
            }
            case 24: {
                // These defaults are what the PayloadParcel gets for any of fields 1, 2, 3, 7 or 8
                // that the parcel lacks.
                long start = 0;
                long stop = 0;
                boolean enabled = false;
                Bundle extras = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    final int header = SafeParcelReader.readHeader(parcel);
                    // Ids 4 to 6, like any other id not listed, reach the default case and are
                    // skipped.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            start = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            stop = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            tag = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PayloadParcel(start, stop, enabled, extras, tag);
            }
            case 29: {
                int code = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    final int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Each element is read with MethodInvocation.CREATOR; items stays null
                            // when field 2 is absent, not an empty list.
                            items = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableItems(code, items);
            }
            default:
                // Kind 7 (UsageInfo) waits for UsageInfo's DocumentId type.
                throw new IllegalStateException("SafeParcelCreator kind " + this.kind + " not written yet");
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must cover the same kinds as createFromParcel so that typed arrays match the objects it
        // builds.
        switch (this.kind) {
            case 12:
                return new BooleanParcelable4[size];
            case 24:
                return new PayloadParcel[size];
            case 29:
                return new ParcelableItems[size];
            default:
                throw new IllegalStateException("SafeParcelCreator kind " + this.kind + " not written yet");
        }
    }
}
