/*
 * Encodes and decodes a map as a flat run of alternating key and value elements, using keyType for
 * keys and valueType for values. serialize writes the key of entry n at index 2n and its value at
 * 2n+1. readElement is called with a key's index and requires the decoder to report the very next
 * index for the value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MapFieldCodec extends CollectionCodec {

    /**
     * Serializers used for every key and for every value respectively.
     */
    public final ConstantType keyType;
    public final ConstantType valueType;

    public MapFieldCodec(ConstantType keyType, ConstantType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        collectionSize(value);
        StructureEncoder collectionEncoder = encoder.beginCollection(this.getDescriptor());
        Iterator it = collectionIterator(value);
        // i advances by two per entry. Example: iterating {a=1, b=2} writes a at 0, 1 at 1, b at 2
        // and 2 at 3.
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value1 = entry.getValue();
            ElementDescriptor descriptor = this.getDescriptor();
            StructureEncoder elementEncoder = collectionEncoder;
            int nextIndex = i + 1;
            elementEncoder.encodeElement(descriptor, i, (ConstantType) keyType, key);
            ElementDescriptor descriptor2 = this.getDescriptor();
            elementEncoder.encodeElement(descriptor2, nextIndex, (ConstantType) valueType, value1);
            i = nextIndex + 1;
            collectionEncoder = elementEncoder;
        }
        // The collection begun above is closed even when the map is empty.
        collectionEncoder.endStructure();
    }

    @Override
    public final void readElement(StructureDecoder decoder, int index, Object value) {
        Map map = (Map) value;
        // The key is decoded without a previous value. A key that appears twice overwrites the
        // earlier entry at put.
        Object keyFieldValue = decoder.decodeElement(this.getDescriptor(), index, (ConstantType) this.keyType, null);
        int valueIndex = decoder.decodeElementIndex(this.getDescriptor());
        if (valueIndex == index + 1) {
            ElementDescriptor descriptor2 = this.getDescriptor();

            Object valueFieldValue;
            Object oldValue;
            // When the key is already present and the value kind is not FixedSizeCache, the
            // existing value is passed to decodeElement as the previous value. In every other case
            // the value is decoded from null.
            if (map.containsKey(keyFieldValue) && !(this.valueType.getDescriptor().getKind() instanceof FixedSizeCache)) {
                oldValue = ViewUtils3.valueFor(keyFieldValue, map);
                valueFieldValue = decoder.decodeElement(descriptor2, valueIndex, (ConstantType) this.valueType, oldValue);
            } else {
                valueFieldValue = decoder.decodeElement(descriptor2, valueIndex, (ConstantType) this.valueType, null);
            }

            map.put(keyFieldValue, valueFieldValue);

            return;
        }
        // Any value index other than index + 1 breaks the key-then-value pairing and is rejected.
        Failures.illegalArgument(MessageFormats.formatIndices(
                "Value must follow key in a map, index for key: ", index,
                valueIndex, ", returned index for value: "));
    }
}
