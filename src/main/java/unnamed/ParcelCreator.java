/*
 * Rebuilds app objects from an Android Parcel, with one Parcelable.Creator class serving many
 * types: the int given to the constructor picks which branch of createFromParcel and newArray
 * runs. Each branch reads values in the exact order the matching writer put them in, since a
 * Parcel carries no field names, and nullable values use a leading int marker where zero means
 * null. Most branches read primitives and strings directly, some hand off to another CREATOR or to
 * a constructor that takes the parcel, and one walks Google safe-parcel fields by id. A type code
 * with no branch yields null from createFromParcel and a plain Object array from newArray.
 */
package unnamed;

import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import unnamed.SectionLink;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One instance is made per type code, so this single class can act as the creator for several
 * Parcelable types, and which one it stands for depends only on the code it was built with.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type code that both createFromParcel and newArray switch on; it is final, so an instance
     * keeps the same branch for its whole life.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Local copy of the type code; it shadows the field for the rest of the method.
        int type = this.type;
        // Loop counter used only by the second loop of case 12.
        int i = 0;
        // Shared by cases 6 and 7: it stays null unless the presence marker before the Integer is
        // nonzero.
        Integer num = null;
        switch (type) {
            case 0:
                return new ItemColors(source.readString(), source.readString());
            case 1:
                return new RelatedLink(source.readString(), source.readString(), source.readString());
            case 2:
                // Thirteen strings come first, in the order the MediaItem3 constructor takes them;
                // a wrong count here shifts every later read.
                String readString = source.readString();
                String readString2 = source.readString();
                String readString3 = source.readString();
                String readString4 = source.readString();
                String readString5 = source.readString();
                String readString6 = source.readString();
                String readString7 = source.readString();
                String readString8 = source.readString();
                String readString9 = source.readString();
                String readString10 = source.readString();
                String readString11 = source.readString();
                String readString12 = source.readString();
                String readString13 = source.readString();
                // Read with MediaItem3's class loader; the cast fails with ClassCastException if
                // the parcel holds another Parcelable type at this spot.
                NamedScore namedScore = (NamedScore) source.readParcelable(MediaItem3.class.getClassLoader());
                String readString14 = source.readString();
                // Booleans travel as ints: zero is false, any other value is true.
                boolean flag1 = source.readInt() != 0;
                boolean flag2 = source.readInt() != 0;
                boolean flag3 = source.readInt() != 0;
                boolean flag4 = source.readInt() != 0;
                String readString15 = source.readString();
                ArrayList arrayList = null;
                // Nullable list: a zero marker leaves the list null and reads no count; otherwise
                // a count follows, then that many Tag items, so markers 1 then 2 give a list of
                // two Tags.
                if (source.readInt() != 0) {
                    int readInt = source.readInt();
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException before any element is read.
                    arrayList = new ArrayList(readInt);
                    // The counter moves only through the value readIntoList returns, so all work
                    // happens in the update expression and the loop stops once that value equals
                    // the count.
                    for (int i2 = 0; i2 != readInt; i2 = ParcelUtils2.readIntoList(Tag.CREATOR, source, arrayList, i2, 1)) {
                    }
                }
                ArrayList arrayList2 = null;
                if (source.readInt() != 0) {
                    int readInt2 = source.readInt();
                    arrayList2 = new ArrayList(readInt2);
                    for (int i3 = 0; i3 != readInt2; i3 = ParcelUtils2.readIntoList(Tag.CREATOR, source, arrayList2, i3, 1)) {
                    }
                }
                // Unlike the Tag lists, this list has no separate marker here;
                // createStringArrayList reads its own length and can return null.
                ArrayList createStringArrayList = source.createStringArrayList();
                boolean flag5 = source.readInt() != 0;
                boolean flag6 = source.readInt() != 0;
                ArrayList arrayList3 = null;
                if (source.readInt() != 0) {
                    int readInt3 = source.readInt();
                    arrayList3 = new ArrayList(readInt3);
                    // Same marker-and-count layout as the Tag lists, filled through Signature2's
                    // CREATOR.
                    for (int i4 = 0; i4 != readInt3; i4 = ParcelUtils2.readIntoList(Signature2.CREATOR, source, arrayList3, i4, 1)) {
                    }
                }
                boolean flag7 = source.readInt() != 0;
                String readString16 = source.readString();
                String readString17 = source.readString();
                LinkedHashMap linkedHashMap = null;
                // Each map entry is a string key followed by a Parcelable value, and LinkedHashMap
                // keeps the entries in the order read; a zero marker leaves the map null.
                if (source.readInt() != 0) {
                    int size = source.readInt();
                    linkedHashMap = new LinkedHashMap(size);
                    for (int i5 = 0; i5 != size; i5++) {
                        linkedHashMap.put(source.readString(), source.readParcelable(MediaItem3.class.getClassLoader()));
                    }
                }
                String readString18 = source.readString();
                String readString19 = source.readString();
                ArrayList arrayList4 = null;
                if (source.readInt() != 0) {
                    int readInt4 = source.readInt();
                    arrayList4 = new ArrayList(readInt4);
                    for (int i6 = 0; i6 != readInt4; i6++) {
                        // Each element carries its own marker, so a zero here adds a null entry
                        // while the list length still equals the count.
                        arrayList4.add(source.readInt() == 0 ? null : ContentBlock.CREATOR.createFromParcel(source));
                    }
                }
                // Java evaluates arguments left to right, so the final string list and string are
                // read after the ContentBlock list, matching their place as the last two fields.
                return new MediaItem3(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, namedScore, readString14, flag1, flag2, flag3, flag4, readString15, arrayList, arrayList2, createStringArrayList, flag5, flag6, arrayList3, flag7, readString16, readString17, linkedHashMap, readString18, readString19, arrayList4, source.createStringArrayList(), source.readString());
            case 3:
                return new BinaryFrame(source);
            case 4:
                String readString20 = source.readString();
                String readString21 = source.readString();
                String readString22 = source.readString();
                String readString23 = source.readString();
                String readString24 = source.readString();
                String readString25 = source.readString();
                String readString26 = source.readString();
                String readString27 = source.readString();
                String readString28 = source.readString();
                String readString29 = source.readString();
                // Tri-state flag: a zero marker gives null and consumes one int; otherwise a
                // second int gives the value, so ints 1 then 0 yield Boolean.FALSE.
                Boolean optionalFlag = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() != 0);
                String readString30 = source.readString();
                String readString31 = source.readString();
                String readString32 = source.readString();
                // From here through the map the order mirrors case 2: NamedScore, a string, four
                // flags, a string, two Tag lists, a string list, two flags, signatures, a flag,
                // two strings, then the map; this NamedScore uses NewsItem's class loader.
                NamedScore namedScore2 = (NamedScore) source.readParcelable(NewsItem.class.getClassLoader());
                String readString33 = source.readString();
                boolean flag8 = source.readInt() != 0;
                boolean flag9 = source.readInt() != 0;
                boolean flag10 = source.readInt() != 0;
                boolean flag11 = source.readInt() != 0;
                String readString34 = source.readString();
                ArrayList arrayList5 = null;
                if (source.readInt() != 0) {
                    int readInt5 = source.readInt();
                    arrayList5 = new ArrayList(readInt5);
                    for (int i7 = 0; i7 != readInt5; i7 = ParcelUtils2.readIntoList(Tag.CREATOR, source, arrayList5, i7, 1)) {
                    }
                }
                ArrayList arrayList6 = null;
                if (source.readInt() != 0) {
                    int readInt6 = source.readInt();
                    arrayList6 = new ArrayList(readInt6);
                    for (int i8 = 0; i8 != readInt6; i8 = ParcelUtils2.readIntoList(Tag.CREATOR, source, arrayList6, i8, 1)) {
                    }
                }
                ArrayList createStringArrayList2 = source.createStringArrayList();
                boolean flag12 = source.readInt() != 0;
                boolean flag13 = source.readInt() != 0;
                ArrayList arrayList7 = null;
                if (source.readInt() != 0) {
                    int readInt7 = source.readInt();
                    arrayList7 = new ArrayList(readInt7);
                    for (int i9 = 0; i9 != readInt7; i9 = ParcelUtils2.readIntoList(Signature2.CREATOR, source, arrayList7, i9, 1)) {
                    }
                }
                boolean flag14 = source.readInt() != 0;
                String readString35 = source.readString();
                String readString36 = source.readString();
                LinkedHashMap linkedHashMap2 = null;
                if (source.readInt() != 0) {
                    int size2 = source.readInt();
                    linkedHashMap2 = new LinkedHashMap(size2);
                    for (int i10 = 0; i10 != size2; i10++) {
                        linkedHashMap2.put(source.readString(), source.readParcelable(NewsItem.class.getClassLoader()));
                    }
                }
                String readString37 = source.readString();
                // This Subheadline list has no presence marker: the count is read directly, so the
                // list is built even when empty and is not null.
                int readInt8 = source.readInt();
                ArrayList arrayList9 = new ArrayList(readInt8);
                for (int i11 = 0; i11 != readInt8; i11 = ParcelUtils2.readIntoList(Subheadline.CREATOR, source, arrayList9, i11, 1)) {
                }
                String readString38 = source.readString();
                // Optional pair with a leading marker; when the marker is zero no pair data is
                // read and null is passed.
                ParcelableStringPair stringPair = source.readInt() != 0 ? ParcelableStringPair.CREATOR.createFromParcel(source) : null;
                String readString39 = source.readString();
                boolean flag15 = source.readInt() != 0;
                boolean flag16 = source.readInt() != 0;
                String readString40 = source.readString();
                String readString41 = source.readString();
                return new NewsItem(readString20, readString21, readString22, readString23, readString24, readString25, readString26, readString27, readString28, readString29, optionalFlag, readString30, readString31, readString32, namedScore2, readString33, flag8, flag9, flag10, flag11, readString34, arrayList5, arrayList6, createStringArrayList2, flag12, flag13, arrayList7, flag14, readString35, readString36, linkedHashMap2, readString37, arrayList9, readString38, stringPair, readString39, flag15, flag16, readString40, readString41);
            case 6:
                // Optional Integer: a marker int, then the value only if the marker is nonzero.
                if (source.readInt() != 0) {
                    num = Integer.valueOf(source.readInt());
                }
                // The 22 strings are read in argument order because Java evaluates arguments left
                // to right; reordering the arguments would change which string lands in which
                // field.
                return new CardData(num, source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            case 7:
                if (source.readInt() != 0) {
                    num = Integer.valueOf(source.readInt());
                }
                // Two string lists then a string, read in argument order after the optional
                // Integer.
                return new GlossaryBlock(num, source.createStringArrayList(), source.createStringArrayList(), source.readString());
            case 10:
                // Eight strings, read in constructor argument order.
                return new Signature2(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            case 12:
                // Built empty and then filled field by field; the reads must keep the writer's
                // order: map, item list, two floats, four ints.
                ParcelableState parcelableState = new ParcelableState();
                parcelableState.parcelables = new LinkedHashMap<>();
                // Count of map entries, each an int key then a Circunscripcion; a zero or negative
                // count reads no entries.
                int readInt10 = source.readInt();
                for (int i12 = 0; i12 < readInt10; i12++) {
                    parcelableState.parcelables.put(source.readInt(), (Circunscripcion) source.readParcelable(Circunscripcion.class.getClassLoader()));
                }
                // Count of ScoreRecord items, appended to parcelableState.items, which this branch
                // does not create; the shared counter i is still zero here because no other branch
                // touches it.
                int readInt11 = source.readInt();
                while (i < readInt11) {
                    parcelableState.items.add((ScoreRecord) source.readParcelable(ScoreRecord.class.getClassLoader()));
                    i++;
                }
                // Two floats for the pivot, then four ints for the bounds in left, top, right,
                // bottom order.
                parcelableState.pivotX = source.readFloat();
                parcelableState.pivotY = source.readFloat();
                parcelableState.left = source.readInt();
                parcelableState.top = source.readInt();
                parcelableState.right = source.readInt();
                parcelableState.bottom = source.readInt();
                return parcelableState;
            case 13:
                // The constructor gets the parcel first, so whatever it consumes comes before the
                // value read next.
                IntegerSavedState savedState = new IntegerSavedState(source);
                // readValue reads a type tag before the value and may give null; the cast needs
                // the stored value to be an Integer or null.
                savedState.value = (Integer) source.readValue(IntegerSavedState.class.getClassLoader());
                return savedState;
            case 14:
                // Parcel order is int, flag, three strings, while the constructor takes the
                // strings first and the int last, so the reads are held in locals rather than
                // inlined.
                int readInt12 = source.readInt();
                boolean flag17 = source.readInt() != 0;
                String readString42 = source.readString();
                String readString43 = source.readString();
                String readString44 = source.readString();
                return new PremiumAnnualModule(readString42, readString43, readString44, flag17, readInt12);
            case 19:
                // Sixteen values read in argument order: int, flag, two strings, two ints, a
                // string, two ints, then seven strings.
                return new SectionLink(source.readInt(), source.readInt() != 0, source.readString(), source.readString(), source.readInt(), source.readInt(), source.readString(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            case 20:
                // Both longs come before the int in the parcel. Swapping these reads would mix up
                // the values.
                long readLong2 = source.readLong();
                long readLong3 = source.readLong();
                return new SlowMotionData.Segment(readLong2, readLong3, source.readInt());
            case 22:
                // Hands parsing to the library's own creator for this command type.
                return TimeSignalCommand.CREATOR.createFromParcel(source);
            case 23:
                // Four strings in constructor argument order.
                return new Subheadline(source.readString(), source.readString(), source.readString(), source.readString());
            case 24:
                // Filled by assignment: two ints, then two strings.
                NumberedTextPair textPair = new NumberedTextPair();
                textPair.firstNumber = source.readInt();
                textPair.secondNumber = source.readInt();
                textPair.firstText = source.readString();
                textPair.secondText = source.readString();
                return textPair;
            case 25:
                // Order is float value, string label, int index; a writer with a different order
                // would misalign every field after the first mismatch.
                BarEntry barEntry = new BarEntry();
                barEntry.value = source.readFloat();
                barEntry.label = source.readString();
                barEntry.index = source.readInt();
                return barEntry;
            case 26:
                // Fields are read by id until the end of the object
                int end = SafeParcelReader.validateObjectHeader(source);
                // Defaults kept when a field id does not appear: a null label and a zero index;
                // because the loop dispatches by id, fields 1 and 2 may arrive in either order.
                String str3 = null;
                int i14 = 0;
                while (source.dataPosition() < end) {
                    int readInt13 = source.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id; the full header still goes to the reader calls so they can find the
                    // field size.
                    char c = (char) readInt13;
                    if (c == 1) {
                        // Id 1 carries the int index.
                        i14 = SafeParcelReader.readInt(source, readInt13);
                    } else if (c != 2) {
                        // Any id other than 1 or 2 is skipped, so fields this reader does not know
                        // do not stop parsing.
                        SafeParcelReader.skipUnknownField(source, readInt13);
                    } else {
                        str3 = SafeParcelReader.createString(source, readInt13);
                    }
                }
                // Checks that reading stopped exactly at the object's end position.
                SafeParcelReader.ensureAtEnd(source, end);
                return new IndexedLabel(i14, str3);
            case 27:
                // The account's own creator reads its safe-parcel fields (ids 1 to 12); its
                // constructor is not public.
                return GoogleSignInAccount.CREATOR.createFromParcel(source);
        }
        // Every type this creator is built with has its own case above.
        return null;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the same type that createFromParcel builds for this code.
        switch (this.type) {
            case 0:
                return new ItemColors[i];
            case 1:
                return new RelatedLink[i];
            case 2:
                return new MediaItem3[i];
            case 3:
                return new BinaryFrame[i];
            case 4:
                return new NewsItem[i];
            case 6:
                return new CardData[i];
            case 7:
                return new GlossaryBlock[i];
            case 10:
                return new Signature2[i];
            case 12:
                return new ParcelableState[i];
            case 13:
                return new IntegerSavedState[i];
            case 14:
                return new PremiumAnnualModule[i];
            case 19:
                return new SectionLink[i];
            case 20:
                return new SlowMotionData.Segment[i];
            case 22:
                return new TimeSignalCommand[i];
            case 23:
                return new Subheadline[i];
            case 24:
                return new NumberedTextPair[i];
            case 25:
                return new BarEntry[i];
            case 26:
                return new IndexedLabel[i];
            case 27:
                return new GoogleSignInAccount[i];
            // Codes with no case get an untyped Object array, just as createFromParcel returns
            // null for them.
            default:
                return new Object[i];
        }
    }
}
