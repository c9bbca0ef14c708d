/*
 * Holds protobuf field values in a SmallSortedMap and can freeze them. makeImmutable first freezes
 * any LazyMessage values, then wraps the map's overflow parts as unmodifiable and sets both
 * immutable flags. The static writeField encodes one tagged value onto a CodedOutputStream,
 * picking the wire encoding by the FieldType ordinal. equals and hashCode both come from the map
 * alone.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    /**
     * Always 0.
     */
    public static final int DEFAULT_FLAG;

    static {
        new FieldSet(0);
        DEFAULT_FLAG = 0;
    }

    /**
     * Once true, makeImmutable returns at once, so repeat calls are cheap.
     */
    public boolean isImmutable;
    public final SmallSortedMap fields;

    /**
     * Starts from an empty map and freezes it. The second makeImmutable call returns early because
     * the flag is already set.
     */
    public FieldSet(int i) {
        SmallSortedMap map = SmallSortedMap.emptyMap();
        this.fields = map;
        this.makeImmutable();
        this.makeImmutable();
    }

    public static void writeField(CodedOutputStream codedOutputStream, FieldType fieldType, int fieldNumber, Object obj) throws IOException {
        // Group values are not length-prefixed: the message sits between a start tag of wire type
        // 3 and an end tag of wire type 4 for the same field number.
        if (fieldType == FieldType.GROUP) {
            MessageLite messageLite = (MessageLite) obj;
            codedOutputStream.writeTag(fieldNumber, 3);
            messageLite.writeTo(codedOutputStream);
            codedOutputStream.writeTag(fieldNumber, 4);
            return;
        }
        // Every other kind writes one tag made from fieldNumber and the type's wireType, then a
        // payload with no tag of its own.
        codedOutputStream.writeTag(fieldNumber, fieldType.wireType);
        int ordinal = fieldType.ordinal();
        switch (ordinal) {
            case 0:
                // The raw IEEE bits are written, so NaN payloads keep their exact bits.
                codedOutputStream.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                codedOutputStream.writeFixed32NoTag(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
            case 3:
                // Ordinals 2 and 3 share the unsigned varint encoding of the long value.
                codedOutputStream.writeUInt64NoTag(((Long) obj).longValue());
                return;
            case 4:
                codedOutputStream.writeInt32NoTag(((Integer) obj).intValue());
                return;
            case 5:
                codedOutputStream.writeFixed64NoTag(((Long) obj).longValue());
                return;
            case 6:
                codedOutputStream.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            case 7:
                // A boolean is written as a single raw byte, 1 or 0.
                codedOutputStream.writeRawByte((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
                return;
            case 8:
                // String-like values may be either a ByteString3 or a java String; anything else
                // fails the String cast.
                if (obj instanceof ByteString3) {
                    codedOutputStream.writeBytesNoTag((ByteString3) obj);
                    return;
                }
                codedOutputStream.writeStringNoTag((String) obj);
                return;
            case 9:
                ((MessageLite) obj).writeTo(codedOutputStream);
                return;
            case 10:
                MessageLite messageLite2 = (MessageLite) obj;
                // Length-delimited message: its serialized size goes first as a varint, then the
                // message bytes.
                codedOutputStream.writeUInt32NoTag(((LazyMessage) messageLite2).getSerializedSize(null));
                messageLite2.writeTo(codedOutputStream);
                return;
            case 11:
                if (obj instanceof ByteString3) {
                    codedOutputStream.writeBytesNoTag((ByteString3) obj);
                    return;
                }
                // Raw byte arrays get the same varint length prefix before their bytes.
                byte[] bArr3 = (byte[]) obj;
                int length2 = bArr3.length;
                codedOutputStream.writeUInt32NoTag(length2);
                codedOutputStream.writeRawBytes(bArr3, 0, length2);
                return;
            case 12:
                codedOutputStream.writeUInt32NoTag(((Integer) obj).intValue());
                return;
            case 13:
                codedOutputStream.writeInt32NoTag(((Integer) obj).intValue());
                return;
            case 14:
                codedOutputStream.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            case 15:
                codedOutputStream.writeFixed64NoTag(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // ZigZag mapping, so small negative numbers stay short as varints. For -3, (-3 >>
                // 31) is -1 and (-3 << 1) is -6, and -1 ^ -6 gives 5; for 3 the result is 6.
                codedOutputStream.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                // The same ZigZag mapping for 64-bit values, using an arithmetic shift by 63.
                codedOutputStream.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }

    @Override
    public final Object clone() {
        // The copy starts as a new, mutable FieldSet with an empty map. It is returned unchanged
        // when the source has no entries in either the array part or the overflow part.
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap smallSortedMap = this.fields;
        if (smallSortedMap.entryList.size() <= 0) {
            Iterator iterator = smallSortedMap.getOverflowEntrySet().iterator();
            if (!iterator.hasNext()) {
                return fieldSet;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            ThreadLocalFactory.fail();
            return null;
        }
        Map.Entry arrayEntryAt = smallSortedMap.getArrayEntryAt(0);
        if (arrayEntryAt.getKey() == null) {
            arrayEntryAt.getValue();
            throw null;
        }
        ThreadLocalFactory.fail();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Equality depends only on the stored fields, not on isImmutable, so a frozen and an
        // unfrozen set with the same entries are equal.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SmallSortedMap smallSortedMap = this.fields;
        int size = smallSortedMap.entryList.size();
        // Only array-part entries are scanned here; each LazyMessage value is frozen through its
        // class's schema and then marked immutable.
        for (int i = 0; i < size; i++) {
            Map.Entry arrayEntryAt = smallSortedMap.getArrayEntryAt(i);
            if (arrayEntryAt.getValue() instanceof LazyMessage) {
                LazyMessage lazyMessage = (LazyMessage) arrayEntryAt.getValue();
                lazyMessage.getClass();
                SchemaRegistry.INSTANCE.schemaFor(lazyMessage.getClass()).makeImmutable(lazyMessage);
                lazyMessage.markImmutable();
            }
        }
        // A map that is not yet frozen and still has an entry in either part goes to
        // ThreadLocalFactory.fail() and returns before either flag is set.
        if (!smallSortedMap.isImmutable) {
            if (smallSortedMap.entryList.size() > 0) {
                smallSortedMap.getArrayEntryAt(0).getKey().getClass();
                ThreadLocalFactory.fail();
                return;
            }
            Iterator iterator = smallSortedMap.getOverflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                ThreadLocalFactory.fail();
                return;
            }
        }
        if (!smallSortedMap.isImmutable) {
            // Empty overflow maps are swapped for the shared EMPTY_MAP, and others are wrapped
            // unmodifiable, so later writes through them throw UnsupportedOperationException.
            smallSortedMap.overflowMap = smallSortedMap.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.overflowMap);
            smallSortedMap.descendingOverflowMap = smallSortedMap.descendingOverflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.descendingOverflowMap);
            smallSortedMap.isImmutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Unlike the int constructor, this leaves the set mutable: isImmutable keeps its default of
     * false.
     */
    public FieldSet() {
        SmallSortedMap map = SmallSortedMap.emptyMap();
        this.fields = map;
    }
}
