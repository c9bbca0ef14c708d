/*
 * Holds a named table whose slots start as serialized byte arrays and are decoded on first access.
 * The decoded object replaces the bytes in the shared atomic array, so later reads return it
 * directly. The leading byte picks the format: 1 for a full rule set with standard and wall offset
 * histories, 2 for a single offset transition, 3 for one transition rule. toString reports the
 * name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class LazyValueTable {
    public final AtomicReferenceArray objects;
    public final String name;
    public final String[] strings;
    public final short[] indices;

    public LazyValueTable(String name, String[] strings, short[] indices, AtomicReferenceArray objects) {
        this.objects = objects;
        this.name = name;
        this.strings = strings;
        this.indices = indices;
    }

    public final ResolverBase readObject(short index) throws IOException {
        AtomicReferenceArray objects = this.objects;
        // A slot holds either raw bytes that are not yet decoded or an already decoded object. A
        // decoded object skips the branch and is only cast.
        Object value = objects.get(index);
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
            byte type = stream.readByte();
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        // Any leading byte other than 1, 2 or 3 is rejected as a corrupt stream.
                        throw new StreamCorruptedException("Unknown serialized type");
                    }

                    value = TransitionRule.read(stream);
                } else {
                    long epochSecond = PackedTimeSerializable.readTimestamp(stream);
                    ZoneOffsetValue before = PackedTimeSerializable.readDateTime(stream);
                    ZoneOffsetValue after = PackedTimeSerializable.readDateTime(stream);
                    // A transition between equal offsets is reported through
                    // Failures.illegalArgument. Null is returned only if that call returns
                    // normally, and the slot then keeps its bytes.
                    if (before.equals(after)) {
                        Failures.illegalArgument("Offsets must not be equal");
                        return null;
                    }

                    value = new OffsetTransition(epochSecond, before, after);
                }
            } else {
                int count = stream.readInt();
                long[] standardTransitions = new long[count];

                int i;
                for (i = 0; i < count; i++) {
                    standardTransitions[i] = PackedTimeSerializable.readTimestamp(stream);
                }

                // There is one more offset than transitions, since each transition is a boundary.
                // For example, 2 transitions give 3 offsets: before the first, between them, and
                // after the last.
                ZoneOffsetValue[] standardOffsets = new ZoneOffsetValue[count + 1];

                for (i = 0; i < count + 1; i++) {
                    standardOffsets[i] = PackedTimeSerializable.readDateTime(stream);
                }

                count = stream.readInt();
                long[] savingsTransitions = new long[count];

                for (int j = 0; j < count; j++) {
                    savingsTransitions[j] = PackedTimeSerializable.readTimestamp(stream);
                }

                ZoneOffsetValue[] wallOffsets = new ZoneOffsetValue[count + 1];

                for (count = 0; count < wallOffsets.length; count++) {
                    wallOffsets[count] = PackedTimeSerializable.readDateTime(stream);
                }

                // The rule count is a signed byte, so a stored value above 127 reads as negative
                // and the array allocation throws NegativeArraySizeException.
                byte ruleCount = stream.readByte();
                TransitionRule[] rules = new TransitionRule[ruleCount];

                for (int k = 0; k < ruleCount; k++) {
                    rules[k] = TransitionRule.read(stream);
                }

                value = new StandardRules(standardTransitions, standardOffsets, savingsTransitions, wallOffsets, rules);
            }

            // Concurrent callers may each decode the same slot; the unconditional set means the
            // last write wins.
            objects.set(index, value);
        }

        return (ResolverBase) value;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
