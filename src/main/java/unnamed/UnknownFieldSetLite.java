/*
 * Growable store of raw protobuf fields, kept as parallel tags and values arrays. The low three
 * bits of each tag give the wire type and the remaining bits give the field number. storeField
 * appends only while the set is mutable, and getSerializedSize sums per-type sizes once and caches
 * the total. writeTo emits each field by its wire type and recurses into nested groups. equals and
 * hashCode compare count, tags and values in order.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.Arrays;
import com.google.protobuf.InvalidProtocolBufferException;

public final class UnknownFieldSetLite {
    /**
     * Shared empty, immutable instance; storeField on it goes to ErrorReporter3.fail.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it on its first complete
     * pass.
     */
    public int memoizedSize = -1;
    /**
     * Number of slots in use; tags and values can be longer than this.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newMutableInstance() {
        // Mutable instances start with room for 8 fields.
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final void ensureCapacity(int capacity) {
        int[] tags = this.tags;
        if (capacity > tags.length) {
            int count = this.count;
            // Grows to 1.5 times count when that covers the request, otherwise to exactly the
            // request, and never below 8. For example, count 8 with capacity 9 gives 4+8 = 12
            // slots; count 2 with capacity 3 gives 3, which is raised to 8.
            int grown = count / 2 + count;
            if (grown >= capacity) {
                capacity = grown;
            }

            if (capacity < 8) {
                capacity = 8;
            }

            // Both arrays are resized together so that each index stays paired.
            this.tags = Arrays.copyOf(tags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    public final int getSerializedSize() {
        int result = this.memoizedSize;
        if (result != -1) {
            return result;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // For example, tag 26 (binary 11010) gives field 3 and wire type 2, a length-delimited
            // ByteString.
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0: {
                    long value = (Long) this.values[index];
                    int tagSize = CodedStateBase.computeTagSize(fieldNumber);
                    size += CodedStateBase.computeUInt64SizeNoTag(value) + tagSize;
                    break;
                }
                case 1: {
                    ((Long) this.values[index]).longValue();
                    // Wire type 1 is a fixed 8-byte value, so only the tag size varies; the
                    // unboxing still requires a Long.
                    size += CodedStateBase.computeTagSize(fieldNumber) + 8;
                    break;
                }
                case 2: {
                    size += CodedStateBase.computeBytesSize(fieldNumber, (ByteString) this.values[index]);
                    break;
                }
                case 3: {
                    // A group has a start tag and an end tag, so twice the tag size is added to
                    // the nested set's own size.
                    int tagSize = CodedStateBase.computeTagSize(fieldNumber) * 2;
                    size += ((UnknownFieldSetLite) this.values[index]).getSerializedSize() + tagSize;
                    break;
                }
                case 5: {
                    ((Integer) this.values[index]).intValue();
                    // Wire type 5 is a fixed 4-byte value.
                    size += CodedStateBase.computeTagSize(fieldNumber) + 4;
                    break;
                }
                default: {
                    // Wire types 4, 6 and 7 are reported as failures, and 0 is returned without
                    // being cached.
                    ArgumentChecks.fail(InvalidProtocolBufferException.create());
                    return 0;
                }
            }
        }

        // Cached so that later calls return at once.
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int field, Object value) {
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            this.tags[this.count] = field;
            this.values[this.count] = value;
            ++this.count;
            return;
        }

        // Appending to an immutable set goes to ErrorReporter3.fail instead.
        ErrorReporter3.fail();
    }

    public final void writeTo(MultiRoleAdapter writer) throws IOException {
        CodedStateBase output = (CodedStateBase) writer.state;
        if (this.count == 0) {
            return;
        }

        for (int index = 0; index < this.count; ++index) {
            int tag = this.tags[index];
            Object value = this.values[index];
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0: {
                    output.writeFixed64Tag(fieldNumber, (Long) value);
                    break;
                }
                case 1: {
                    output.writeSInt64(fieldNumber, (Long) value);
                    break;
                }
                case 2: {
                    output.writeByteStringWithTag(fieldNumber, (ByteString) value);
                    break;
                }
                case 3: {
                    // The nested set is written between markers built from the field number with 3
                    // and 4, the protobuf start-group and end-group wire types.
                    output.writeSFixed32NoTag(fieldNumber, 3);
                    ((UnknownFieldSetLite) value).writeTo(writer);
                    output.writeSFixed32NoTag(fieldNumber, 4);
                    break;
                }
                case 5: {
                    output.writeSInt32(fieldNumber, (Integer) value);
                    break;
                }
                default: {
                    // An unsupported wire type is reported and writing stops, leaving the fields
                    // before it already written.
                    ErrorReporter3.report(InvalidProtocolBufferException.create());
                    return;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof UnknownFieldSetLite)) {
            return false;
        }

        UnknownFieldSetLite that = (UnknownFieldSetLite) other;
        if (this.count != that.count) {
            return false;
        }

        // Only the first count entries are compared, so unused capacity is ignored.
        int[] otherTags = that.tags;
        for (int index = 0; index < this.count; ++index) {
            if (this.tags[index] != otherTags[index]) {
                return false;
            }
        }

        Object[] otherValues = that.values;
        for (int index = 0; index < this.count; ++index) {
            // Values are compared with equals, so nested sets are compared recursively.
            if (!this.values[index].equals(otherValues[index])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines count, tags and values in the same order that equals checks them, so equal sets
        // hash alike; an empty set gives (527*31 + 17)*31 + 17 = 506991.
        int result = (this.count + 527) * 31;
        int tagsHash = 17;
        for (int index = 0; index < this.count; ++index) {
            tagsHash = tagsHash * 31 + this.tags[index];
        }

        int valuesHash = 17;
        for (int index = 0; index < this.count; ++index) {
            valuesHash = valuesHash * 31 + this.values[index].hashCode();
        }

        return (result + tagsHash) * 31 + valuesHash;
    }
}
