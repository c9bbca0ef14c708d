/*
 * Reads one tagged field and passes its value to abstract put methods, recursing into groups with
 * a fresh builder from newGroupBuilder. Subclasses decide how values are stored and how builderFor
 * turns a finished group builder into the stored value.
 */
package unnamed;

public abstract class FieldParser {
    public final boolean parseField(int depth, Reader2 reader, Object obj) {
        FieldInfo fieldInfo = (FieldInfo) reader.info;
        int tag = reader.tag;
        // The low three bits of the tag are the wire type and the rest is the field number. For
        // example, tag 26 gives field 3 with wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.consume(0);
            putVarLong(fieldInfo.getVarint64(), fieldNumber, obj);
            return true;
        }
        if (wireType == 1) {
            reader.consume(1);
            putFixedLong(fieldInfo.getFixed64(), fieldNumber, obj);
            return true;
        }
        if (wireType == 2) {
            reader.consume(2);
            putMessage(obj, fieldNumber, fieldInfo.getMessageSchema());
            return true;
        }
        if (wireType == 3) {
            MessageBuilderImpl groupBuilder = newGroupBuilder();
            // A group opened by field 3 must close with tag (3 << 3) | 4 = 28.
            int groupEndTag = (fieldNumber << 3) | 4;
            int nextDepth = depth + 1;
            // Nesting is capped at 100 levels. Reaching the cap reports a failure instead of
            // recursing further.
            if (nextDepth >= 100) {
                PrebidSdkHelper.parseFailure("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
            // Reads nested fields into the group builder until readTag returns Integer.MAX_VALUE
            // or a nested call returns false, which an end-group tag does at nonzero depth.
            // reader.tag then holds the tag that stopped the loop.
            while (reader.readTag() != Integer.MAX_VALUE && parseField(nextDepth, reader, groupBuilder)) {
            }
            if (groupEndTag != reader.tag) {
                PrebidSdkHelper.parseFailure("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            putGroup(fieldNumber, obj, builderFor(groupBuilder));
            return true;
        }
        if (wireType != 4) {
            if (wireType != 5) {
                TaskDispatcher2.invalidWireType();
                return false;
            }
            reader.consume(5);
            putFixedInt(fieldNumber, fieldInfo.getFixed32(), obj);
            return true;
        }
        // An end-group tag is accepted only inside a group, where returning false ends the
        // caller's loop. At depth 0 it is reported as a mismatch.
        if (depth != 0) {
            return false;
        }
        PrebidSdkHelper.parseFailure("Protocol message end-group tag did not match expected tag.");
        return false;
    }

    public abstract MessageBuilderImpl builderFor(Object obj);

    public abstract void putFixedInt(int fieldNumber, int value, Object obj);

    public abstract void putFixedLong(long value, int fieldNumber, Object obj);

    public abstract void putGroup(int fieldNumber, Object obj, Object obj2);

    public abstract void putMessage(Object obj, int fieldNumber, MessageSchema3 messageSchema3);

    public abstract void putVarLong(long value, int fieldNumber, Object obj);

    public abstract MessageBuilderImpl newGroupBuilder();
}
