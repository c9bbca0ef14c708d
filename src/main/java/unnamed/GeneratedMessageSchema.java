/*
 * Message schema whose equality, hashing, merging and size work only on a message's unknown-field
 * set. getSerializedSize sums, for each stored entry, the varint sizes of the fixed values 8, 16
 * and 24, of the field number and of the value length, plus the value bytes, and caches the total
 * in the field set. newInstance obtains a fresh message from the source through dynamicMethod.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchema {
    public final ValueStrategy defaultInstance;
    public final MessageLiteBase source;

    public GeneratedMessageSchema(ValueStrategy valueStrategy, MessageLiteBase messageLiteBase) {
        this.defaultInstance = valueStrategy;
        this.source = messageLiteBase;
    }

    @Override // unnamed.MessageSchema
    public final ProtoMessage20 newInstance() {
        MessageLiteBase messageLiteBase = this.source;
        if (messageLiteBase instanceof ProtoMessage20) {
            // A ProtoMessage20 source returns the result of dynamicMethod(4) directly.
            return (ProtoMessage20) ((ProtoMessage20) messageLiteBase).dynamicMethod(4);
        }
        MessageBuilder26 builder = (MessageBuilder26) ((ProtoMessage20) messageLiteBase).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        ProtoMessage20 instance = builder.instance;
        // A builder instance that is still mutable is frozen through its registered schema and
        // marked immutable before return; an immutable one is returned as is.
        if (!mutable) {
            return instance;
        }
        instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override // unnamed.MessageSchema
    public final boolean equals(ProtoMessage20 protoMessage20, ProtoMessage20 protoMessage202) {
        return protoMessage20.unknownFields.equals(protoMessage202.unknownFields);
    }

    @Override // unnamed.MessageSchema
    public final void makeImmutable(Object obj) {
        UnknownFieldSet unknownFields = ((ProtoMessage20) obj).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw StringBuilderHelper.castException(obj);
    }

    // Size of the unknown fields when written as message-set items; cached in the field set.
    @Override // unnamed.MessageSchema
    public final int getSerializedSize(ProtoMessage20 protoMessage20) {
        UnknownFieldSet unknownFields = protoMessage20.unknownFields;
        int cachedSize = unknownFields.memoizedSerializedSize;
        // -1 marks an uncomputed size; once stored, later calls return the cached value without
        // walking the entries.
        if (cachedSize == -1) {
            int size = 0;
            for (int index = 0; index < unknownFields.count; index++) {
                // The stored tag holds the field number above three low bits, so tag 42 gives
                // field 5.
                int fieldNumber = unknownFields.tags[index] >>> 3;
                ByteStringValue value = (ByteStringValue) unknownFields.objects[index];
                // (352 - 9 * numberOfLeadingZeros(x)) >>> 6 is the varint byte count of x: for 8,
                // 352 - 252 = 100 gives 1; for 300, 352 - 207 = 145 gives 2; for 0, 352 - 288 = 64
                // gives 1.
                int firstTagBits = Integer.numberOfLeadingZeros(8) * 9;
                int secondTagBits = Integer.numberOfLeadingZeros(16) * 9;
                int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int thirdTagBits = Integer.numberOfLeadingZeros(24) * 9;
                int valueSize = value.size();
                int valueTotal = (VarintSizes.lengthTerm(valueSize, 9, 352) >>> 6) + valueSize;
                // The size for 8 counts twice and the other sizes once each, and IntSums.sum folds
                // them into the running total.
                int firstTagSize = 352 - firstTagBits >>> 6;
                size = IntSums.sum(352 - thirdTagBits >>> 6, valueTotal, (352 - secondTagBits >>> 6) + (352 - fieldNumberBits >>> 6) + (firstTagSize + firstTagSize), size);
            }
            unknownFields.memoizedSerializedSize = size;
            return size;
        }
        return cachedSize;
    }

    @Override // unnamed.MessageSchema
    public final int hashCode(ProtoMessage20 protoMessage20) {
        return protoMessage20.unknownFields.hashCode();
    }

    @Override // unnamed.MessageSchema
    public final void writeTo(Object obj, MessageWriter messageWriter) {
        throw StringBuilderHelper.castException(obj);
    }

    @Override // unnamed.MessageSchema
    public final void mergeFrom(Object obj, Object obj2) {
        SchemaUtil.mergeUnknownFields(obj, obj2);
    }

    @Override // unnamed.MessageSchema
    public final boolean isInitialized(Object obj) {
        throw StringBuilderHelper.castException(obj);
    }

    @Override // unnamed.MessageSchema
    public final void mergeFromReader(Object obj, MessageReader messageReader, ExtensionRegistry extensionRegistry) {
        this.defaultInstance.getClass();
        ValueStrategy.checkExtendable(obj);
        obj.getClass();
        throw new ClassCastException();
    }
}
