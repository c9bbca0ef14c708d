/*
 * Reads many different Parcelable types through one creator, whose kind is set in the constructor
 * and picks both the reader in createFromParcel and the array type in newArray. Kinds 0, 1, 2, 3,
 * 4, 8, 9, 10, 11, 13, 14, 17, 21 and 25 have their own branch in both switches. Any other kind
 * reads and allocates ExtendedParcelRecord. Both switches list the same kinds, so each object that
 * is built is paired with the array type of its class. Some branches read plain values in a fixed
 * order, others use the SafeParcelReader layout of a size-prefixed object whose fields each carry
 * an id and a size, and kind 21 hands the parcel to the RecyclerView library's own creator.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;


import java.util.ArrayList;
import java.util.List;

public final class ParcelableDispatchCreator
        implements Parcelable.Creator {
    /**
     * Set by the constructor, never changed, and read on every call of both methods.
     */
    public final int kind;

    public ParcelableDispatchCreator(int variant) {
        this.kind = variant;
    }

    /*
     * Reconstructs an instance from a Parcel using a variant-specific parsing path.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        Object result;
        int objectIndex;

        objectIndex = this.kind;
        // result starts null, and kind 0 relies on this when its Intent is absent.
        result = null;
        switch (objectIndex) {
            default: {
                // validateObjectHeader reads the object header and returns the position where the
                // object ends; the loop below reads fields until the parcel reaches that position.
                objectIndex = SafeParcelReader.validateObjectHeader(in);
                // These defaults apply to any field absent from the parcel: the longs are 0, s
                // through s4 are empty strings, b5 and b6 are true, n4 is 100, n5 is
                // Integer.MIN_VALUE widened to long, and everything else is false, 0 or null.
                long v = 0L;
                long v2 = 0L;
                long v3 = 0L;
                long v4 = 0L;
                long v5 = 0L;
                long v6 = 0L;
                long v7 = 0L;
                long v8 = 0L;
                long v9 = 0L;
                long v10 = 0L;
                String s = "";
                String s2 = "";
                String s3 = "";
                String s4 = "";
                boolean b = false;
                int n = 0;
                boolean b2 = false;
                boolean b3 = false;
                int n2 = 0;
                int n3 = 0;
                boolean b4 = false;
                boolean b5 = true;
                boolean b6 = true;
                String s5 = null;
                String s6 = null;
                String s7 = null;
                String s8 = null;
                String s9 = null;
                String s10 = null;
                Boolean b7 = null;
                ArrayList list = null;
                String s11 = null;
                String s12 = null;
                int n4 = 100;
                long n5 = Integer.MIN_VALUE;

                while (in.dataPosition() < objectIndex) {
                    int fieldNum = in.readInt();
                    // The cast to char keeps the low 16 bits of the field header, which hold the
                    // field id, while the rest of the header carries the size used by the readers;
                    // if an id appears twice, the later value overwrites the earlier one.
                    switch ((char) fieldNum) {
                        case 2: {
                            s5 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 3: {
                            s6 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 4: {
                            s7 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 5: {
                            s8 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 6: {
                            v = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 7: {
                            v2 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 8: {
                            s9 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 9: {
                            b5 = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }
                        case 10: {
                            b = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }
                        case 11: {
                            n5 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }

                        case 12: {
                            s10 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 14: {
                            v3 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 15: {
                            n = SafeParcelReader.readInt(in, fieldNum);
                            break;
                        }
                        case 16: {
                            b6 = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }


                        case 18: {
                            b2 = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }

                        case 21: {
                            // A field of size zero means a null Boolean; otherwise a 4-byte int
                            // follows, and any non-zero value reads as true.
                            fieldNum = SafeParcelReader.readSize(in, fieldNum);
                            if (fieldNum != 0) {
                                ParcelUtils.enforceSize(in, fieldNum, 4);
                                b7 = in.readInt() != 0;
                            } else {
                                b7 = null;
                            }
                            break;
                        }
                        case 22: {
                            v4 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 23: {
                            // Reads the field as a list of strings; list stays null when field 23
                            // is absent.
                            list = SafeParcelReader.createStringList(in, fieldNum);
                            break;
                        }
                        case 25: {
                            s = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }

                        case 26: {
                            s2 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }


                        case 27: {
                            s11 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 28: {
                            b3 = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }
                        case 29: {
                            v5 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 30: {
                            n4 = SafeParcelReader.readInt(in, fieldNum);
                            break;
                        }
                        case 31: {
                            s3 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 32: {
                            n2 = SafeParcelReader.readInt(in, fieldNum);
                            break;
                        }
                        case 34: {
                            v6 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 35: {
                            s12 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 36: {
                            s4 = SafeParcelReader.createString(in, fieldNum);
                            break;
                        }
                        case 37: {
                            v7 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 38: {
                            n3 = SafeParcelReader.readInt(in, fieldNum);
                            break;
                        }
                        case 39: {
                            v8 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 40: {
                            v9 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        case 41: {
                            b4 = SafeParcelReader.readBoolean(in, fieldNum);
                            break;
                        }
                        case 42: {
                            v10 = SafeParcelReader.readLong(in, fieldNum);
                            break;
                        }
                        default: {
                            // Ids that have no case, such as 1, 13, 17, 19, 20, 24 and 33, are
                            // skipped using their encoded size.
                            SafeParcelReader.skipUnknownField(in, fieldNum);
                            break;
                        }
                    }
                }
                // ensureAtEnd throws unless the reads stopped exactly at the object's end
                // position.
                SafeParcelReader.ensureAtEnd(in, objectIndex);
                // The arguments follow ascending field id, from 2 to 42 without the skipped ids,
                // 35 in all.
                return new ExtendedParcelRecord(s5, s6, s7, s8, v, v2, s9, b5, b, n5, s10, v3, n, b6, b2, b7, v4, list, s, s2, s11, b3, v5, n4, s3, n2, v6, s12, s4, v7, n3, v8, v9, b4, v10);
            }
            case 0: {
                // The int code comes first, then a presence flag; a zero flag leaves result null,
                // so the record's Intent can be null.
                objectIndex = in.readInt();
                if (in.readInt() != 0) {
                    result = Intent.CREATOR.createFromParcel(in);
                }
                return new IntentWithCode((Intent) result, objectIndex);
            }
            case 1: {
                // The SavedBooleanState constructor reads its own part of the parcel first, and
                // only then is the checked byte read, where non-zero means true.
                result = new SavedBooleanState(in);
                ((SavedBooleanState) result).checked = in.readByte() != 0;
                return result;
            }
            case 2: {
                result = in.readString();
                // getClass() throws NullPointerException when the string was written as null; the
                // string comes before the int on the wire, although the constructor takes the int
                // first.
                result.getClass();
                objectIndex = in.readInt();
                return new StringWithCode(objectIndex, (String) result);
            }
            case 3: {
                // Java evaluates arguments from left to right, so the wire order is int, an int
                // flag read as boolean, string, int, string.
                return new UltimaHoraWidgetBlock(in.readInt(), in.readInt() != 0, in.readString(), in.readInt(), in.readString());
            }
            case 4: {
                // A SafeParcel object whose fields are all skipped: the header is still validated
                // and the end position checked, and the result is a new ParcelableValue built with
                // no data from the parcel.
                objectIndex = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < objectIndex) {
                    int fieldNum = in.readInt();
                    SafeParcelReader.skipUnknownField(in, fieldNum);
                }
                SafeParcelReader.ensureAtEnd(in, objectIndex);
                return new ParcelableValue();
            }
            case 8: {
                // A presence int comes first, where non-zero means an int follows and zero means a
                // null Integer with no int; then come string, int, int, string, string in that
                // order.
                return new ImageTag(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString());
            }
            case 9: {
                // The optional level comes before the string on the wire, although the constructor
                // takes the string first.
                Integer level = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
                return new HeadingBlock(in.readString(), level);
            }
            case 10: {
                // Same layout as kind 9, but built into a TextBlock.
                Integer level = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
                return new TextBlock(in.readString(), level);
            }
            case 11: {
                // The fields are reset before reading; the float and int reads overwrite their
                // values, so only the null in objectValue matters, and only when the flag is not
                // 1.
                result = new FloatIntParcel();
                ((FloatIntParcel) result).floatValue = 0.0f;
                ((FloatIntParcel) result).intValue = 0;
                ((FloatIntParcel) result).objectValue = null;
                ((FloatIntParcel) result).floatValue = in.readFloat();
                ((FloatIntParcel) result).intValue = in.readInt();
                // Only a flag of exactly 1 reads the nested Parcelable, unlike the non-zero tests
                // in the other branches; any other value leaves objectValue null.
                if (in.readInt() == 1) {
                    Object value = in.readParcelable(Object.class.getClassLoader());
                    ((FloatIntParcel) result).objectValue = value;
                }
                return result;
            }
            case 13: {
                // Two strings in write order; kind 14 reads the same pair into a StringPairB.
                return new ParcelableStringPair(in.readString(), in.readString());
            }
            case 14: {
                return new StringPairB(in.readString(), in.readString());
            }
            case 17: {
                // Wire order: three strings, an int, then a last string, each stored straight into
                // the record's fields.
                result = new StringFieldsRecord();
                ((StringFieldsRecord) result).first = in.readString();
                ((StringFieldsRecord) result).second = in.readString();
                ((StringFieldsRecord) result).third = in.readString();
                ((StringFieldsRecord) result).number = in.readInt();
                ((StringFieldsRecord) result).last = in.readString();
                return result;
            }
            case 21: {
                // The layout manager's saved state: anchor positions, span offsets and lookup,
                // the three layout flags and the full-span items, in that order on the wire.
                return androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(in);
            }
            case 25: {
                // Only field id 1, a Bundle, is read, and every other id is skipped; bundle stays
                // null when id 1 is absent.
                objectIndex = SafeParcelReader.validateObjectHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < objectIndex) {
                    int fieldNum_ = in.readInt();
                    switch ((char) fieldNum_) {
                        case 1: {
                            bundle = SafeParcelReader.createBundle(in, fieldNum_);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(in, fieldNum_);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(in, objectIndex);
                // The Bundle, or null, is wrapped as it is.
                return new BundleParcelable(bundle);
            }
        }
    }

    /*
     * Creates a new array of the requested Parcelable type and length.
     */
    @Override
    public final Object[] newArray(int length) {
        // Each listed kind returns the array type of the class its createFromParcel branch builds;
        // any other kind, such as 5, 6 or 7, falls through to ExtendedParcelRecord, which matches
        // that method's default branch.
        switch (this.kind) {
            case 0: {
                return new IntentWithCode[length];
            }
            case 1: {
                return new SavedBooleanState[length];
            }
            case 2: {
                return new StringWithCode[length];
            }
            case 3: {
                return new UltimaHoraWidgetBlock[length];
            }
            case 4: {
                return new ParcelableValue[length];
            }
            case 8: {
                return new ImageTag[length];
            }
            case 9: {
                return new HeadingBlock[length];
            }
            case 10: {
                return new TextBlock[length];
            }
            case 11: {
                return new FloatIntParcel[length];
            }
            case 13: {
                return new ParcelableStringPair[length];
            }
            case 14: {
                return new StringPairB[length];
            }
            case 17: {
                return new StringFieldsRecord[length];
            }
            case 21: {
                return new androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState[length];
            }
            case 25: {
                return new BundleParcelable[length];
            }
        }
        return new ExtendedParcelRecord[length];
    }
}
