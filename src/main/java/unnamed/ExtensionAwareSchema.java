/*
 * Schema for lite messages made of unknown fields plus, when the default instance is extendable,
 * an extension set. It sizes, hashes, compares and writes the unknown fields. It caches the
 * computed size in the unknown-field set and creates new instances from the stored default
 * instance. hasExtensions is fixed at construction and decides whether extension state takes part
 * in hashing and equality.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ExtensionAwareSchema implements LiteSchema {

    public final boolean hasExtensions;
    public final MessageLiteBase message;

    public ExtensionAwareSchema(FieldParser parser, ExtensionHandler registry, MessageLiteBase defaultInstance) {
        // Decided once from the default instance's type. The extension branches below test this
        // flag.
        this.hasExtensions = defaultInstance instanceof ExtendableLiteMessage;
        this.message = defaultInstance;
    }

    @Override
    public final void clear(Object message) {
        // Turns off the unknown-field set's mutable flag and makes the extension set immutable, so
        // both parts end up frozen.
        MessageBuilderImpl unknownFields = ((LiteMessage) message).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ((ExtendableLiteMessage) message).extensions.makeImmutable();
    }

    @Override
    public final void mergeInto(Object message, Object other) {
        MergeHelper.mergeUnknownFields(message, other);
        if (hasExtensions && !((ExtendableLiteMessage) other).extensions.fields.isEmpty()) {
            ExtendableLiteMessage messageset = (ExtendableLiteMessage) message;

            throw null;
        }
    }

    @Override
    public final boolean isInitialized(Object message) {
        SortedFieldMap fields = ((ExtendableLiteMessage) message).extensions.fields;
        fields.prepare();
        if (fields.entryCount > 0) {
            fields.firstEntry();
            throw null;
        }
        return true;
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        MessageBuilderImpl unknownFields = message.unknownFields;
        int size = unknownFields.memoizedSize;
        // A memoized size of -1 means the size has not been computed. The total is stored back so
        // later calls skip the loop.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFields.count; ++i) {
                // Shifting off the three wire-type bits leaves the field number.
                final int fieldNumber = unknownFields.tags[i] >>> 3;
                MessageSchema3 bytes = (MessageSchema3) unknownFields.values[i];
                // Varint byte counts are taken as (352 - 9 * leadingZeros) >>> 6.
                int itemTagBits = Integer.numberOfLeadingZeros(8) * 9;
                int typeIdTagBits = Integer.numberOfLeadingZeros(16) * 9;
                // Worked example: for field number 1000, numberOfLeadingZeros gives 22, and (352 -
                // 198) >>> 6 = 2 bytes. For the constants 8, 16 and 24 the count is 28 or 27,
                // which gives 1 byte each.
                int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int messageTagBits = Integer.numberOfLeadingZeros(24) * 9;
                int length = bytes.size();
                // The payload's size is its length plus the size of its length prefix, computed
                // through SizeMath.sizeTerm with the same 9 and 352 constants.
                int messageSize = (SizeMath.sizeTerm(length, 9, 352) >>> 6) + length;
                int itemTagSize = 352 - itemTagBits >>> 6;
                // Each entry contributes a message tag, the payload, a type-id tag, the
                // field-number varint and the item tag counted twice, combined with the running
                // size.
                size = IntMath.accumulate(352 - messageTagBits >>> 6, messageSize,
                        (352 - typeIdTagBits >>> 6) + (352 - fieldNumberBits >>> 6) + (itemTagSize + itemTagSize), size);
            }
            unknownFields.memoizedSize = size;
        }

        if (hasExtensions) {
            SortedFieldMap extensions = ((ExtendableLiteMessage) message).extensions.fields;
            extensions.prepare();
            if (extensions.entryCount > 0) {
                extensions.firstEntry();
                throw null;
            }
        }
        return size;
    }

    @Override
    public final void writeTo(Object message, byte[] data, int position, int limit, DecodeState buffer) {
        LiteMessage lite = (LiteMessage) message;
        if (lite.unknownFields == MessageBuilderImpl.DEFAULT_INSTANCE) {
            // The shared default unknown-field set is replaced by a fresh one, so this message
            // gets its own set before anything is written into it.
            lite.unknownFields = MessageBuilderImpl.create();
        }
        ExtendableLiteMessage extensions = (ExtendableLiteMessage) message;

        throw null;
    }

    @Override
    public final int hashCodeOf(LiteMessage message) {
        // The hash starts from the unknown fields. The extension map is mixed in with factor 53
        // only for extendable types.
        int hashCode = message.unknownFields.hashCode();
        if (hasExtensions) {
            hashCode = (53 * hashCode) + ((ExtendableLiteMessage) message).extensions.fields.hashCode();
        }
        return hashCode;
    }

    @Override
    public final boolean equalsOf(LiteMessage message, LiteMessage other) {
        // The unknown fields must match first. Extension sets are compared only when the type is
        // extendable.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        if (hasExtensions) {
            return ((ExtendableLiteMessage) message).extensions.equals(((ExtendableLiteMessage) other).extensions);
        }
        return true;
    }

    @Override
    public final void writeFields(Object message, MultiTypeHandler writer) throws MessageWriteException {
        Iterator iterator = ((ExtendableLiteMessage) message).extensions.iterator();
        // Only when no extension is present are the unknown fields written, each under its field
        // number. MessageSchema3 values are written as bytes and anything else as a message.
        if (!iterator.hasNext()) {
            MessageBuilderImpl messageBuilderImpl = ((LiteMessage) message).unknownFields;
            for (int i = 0; i < messageBuilderImpl.count; ++i) {
                int tag = messageBuilderImpl.tags[i];
                Object value = messageBuilderImpl.values[i];

                FieldOutput w = (FieldOutput) writer.output;
                final int fieldNumber = tag >>> 3;
                if (value instanceof MessageSchema3) {
                    w.writeBytes(fieldNumber, (MessageSchema3) value);
                } else {
                    w.writeMessage(fieldNumber, (MessageLiteBase) value);
                }
            }
            return;
        }

        ((Map.Entry) iterator.next()).getKey().getClass();
        Finalizer.reportUnsupported();
    }

    @Override
    public final void mergeFromStream(Object message, Reader2 input, LiteExtensionRegistry extensionRegistry) {
        MessageChecks.checkMutable(message);
        ExtendableLiteMessage extensions = (ExtendableLiteMessage) message;

        throw null;
    }

    @Override
    public final Object newInstance() {
        MessageLiteBase defaultInstance = this.message;
        // A LiteMessage default yields a fresh mutable instance directly. Any other default
        // supplies its instance through toBuilder.
        if (defaultInstance instanceof LiteMessage) {
            return ((LiteMessage) defaultInstance).newMutableInstance();
        }
        EventBuilder builder = defaultInstance.toBuilder();
        boolean mutable = builder.instance.isMutable();
        LiteMessage instance = builder.instance;
        // An instance that is already immutable is returned as it is. A mutable one is first
        // frozen by its registered schema's clear and by makeImmutable.
        if (!mutable) {
            return instance;
        }

        instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).clear(instance);
        instance.makeImmutable();
        return builder.instance;
    }
}
