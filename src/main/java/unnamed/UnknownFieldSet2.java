/*
 * Growable list of protobuf unknown fields kept as parallel arrays of wire tags and values; the
 * low three tag bits give the wire type and the rest give the field number. storeField appends
 * while mutable and grows both arrays through ensureCapacity. writeTo walks the entries and writes
 * each by wire type, recursing into nested sets for groups, and getSerializedSize computes and
 * caches the encoded length. equals and hashCode look only at the first count entries, and EMPTY
 * is a shared immutable instance with none.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet2 {
    public static final UnknownFieldSet2 EMPTY = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    public int count;
    /**
     * When false, storeField refuses to append.
     */
    public boolean mutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public static UnknownFieldSet2 newInstance() {
        return new UnknownFieldSet2(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet2(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public final void writeTo(TaggedDelegate taggedDelegate) throws IOException {
        CodedStateBase codedStateBase = (CodedStateBase) taggedDelegate.target;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object obj = this.values[i];
                int fieldNumber = tag >>> 3;
                // Wire types 0, 1, 2, 3 and 5 are handled; any other type, including 4 (end
                // group), is reported and stops writing the remaining entries.
                switch (tag & 7) {
                    case 0:
                        codedStateBase.writeFixed64(fieldNumber, ((Long) obj).longValue());
                        break;
                    case 1:
                        codedStateBase.writeUInt64(fieldNumber, ((Long) obj).longValue());
                        break;
                    case 2:
                        codedStateBase.writeMessage(fieldNumber, (ByteBlob) obj);
                        break;
                    case 3:
                        // The nested set's output is bracketed by calls passing wire types 3
                        // (start group) and 4 (end group) for the same field.
                        codedStateBase.writeFixed32Field(fieldNumber, 3);
                        ((UnknownFieldSet2) obj).writeTo(taggedDelegate);
                        codedStateBase.writeFixed32Field(fieldNumber, 4);
                        break;
                    case 5:
                        codedStateBase.writeUInt32(fieldNumber, ((Integer) obj).intValue());
                        break;
                    default:
                        ErrorReporter3.report(new InvalidProtocolException());
                        return;
                }
            }
        }
    }

    public final int getSerializedSize() {
        // The cached size is returned as is; storeField does not reset memoizedSize, so the value
        // reflects the entries present at the first computation.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int fieldSize;
            // (352 - 9 * leading zeros) >>> 6 is the varint length of a 32-bit value.
            switch (tag & 7) {
                case 0:
                    long longValue = (Long) this.values[i];
                    // Tag size for field 1: 8 has 28 leading zeros, so (352 - 252) >>> 6 = 1 byte.
                    // The 640-based form covers 64-bit values: 300 has 55 leading zeros, so (640 -
                    // 495) >>> 6 = 2 bytes, and 0 gives (640 - 576) >>> 6 = 1.
                    fieldSize = ((352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6)
                            + ((640 - Long.numberOfLeadingZeros(longValue) * 9) >>> 6);
                    break;
                case 1:
                    ((Long) this.values[i]).longValue();
                    // A fixed 64-bit value takes 8 bytes whatever it holds.
                    fieldSize = ((352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6) + 8;
                    break;
                case 2:
                    ByteBlob byteBlob = (ByteBlob) this.values[i];
                    int tagSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6;
                    int length = byteBlob.size();
                    // Length-delimited entry: the tag, a length prefix sized by
                    // SplitUtils.varintBits, then the bytes themselves.
                    fieldSize = tagSize + ((SplitUtils.varintBits(length, 9, 352) >>> 6) + length);
                    break;
                case 3:
                    int groupTagSize = (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6;
                    int groupSize = ((UnknownFieldSet2) this.values[i]).getSerializedSize();
                    // A group has a start tag and an end tag of equal size plus the nested set's
                    // size; these go with the running total to ErrorLogger2.sum, whose result
                    // becomes the new total, and continue skips the shared addition below.
                    size = ErrorLogger2.sum(groupTagSize, groupTagSize, groupSize, size);
                    continue;
                case 5:
                    ((Integer) this.values[i]).intValue();
                    // A fixed 32-bit value takes 4 bytes.
                    fieldSize = ((352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6) + 4;
                    break;
                default:
                    // An unknown wire type is reported and 0 is returned without caching, so a
                    // later call computes the size again.
                    ArgumentChecks.fail(new InvalidProtocolException());
                    return 0;
            }
            size += fieldSize;
        }
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int i, Object obj) {
        // Immutable sets such as EMPTY report an unsupported operation instead of appending.
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tags = this.tags;
            int count = this.count;
            tags[count] = i;
            this.values[count] = obj;
            this.count = count + 1;
            return;
        }
        ErrorReporter3.reportUnsupported();
    }

    public final void ensureCapacity(int i) {
        int[] tags = this.tags;
        // Grows to the larger of 1.5 times count and the requested size, with a floor of 8; for
        // example count 8 needing 9 gives 8 + 4 = 12, and both arrays are copied to that length.
        if (i > tags.length) {
            int grown = this.count;
            grown += grown / 2;
            if (grown >= i) {
                i = grown;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(tags, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet2)) {
            return false;
        }
        UnknownFieldSet2 unknownFieldSet2 = (UnknownFieldSet2) obj;
        // Only the first count slots are compared, so spare capacity and mutability never affect
        // equality; stored values must be non-null because equals is called on them.
        if (this.count == unknownFieldSet2.count) {
            int[] tags = this.tags;
            int[] otherTags = unknownFieldSet2.tags;
            for (int i = 0; i < this.count; i++) {
                if (tags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] values = this.values;
            Object[] otherValues = unknownFieldSet2.values;
            for (int i = 0; i < this.count; i++) {
                if (!values[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // Mixes the count, a 31-based hash of the tags and one of the values, using only the first
        // count entries as equals does.
        int hashCode = count + 527;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int combined = ProtoLists.combine(hashCode, 31, tagsHash, 31);
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + this.values[i].hashCode();
        }
        return combined + valuesHash;
    }
}
