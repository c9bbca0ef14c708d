/*
 * Supplies the collection hooks of CollectionSerializerBase for LinkedHashSet, so decoded elements
 * keep insertion order and duplicates collapse.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LinkedHashSetSerializer extends CollectionSerializerBase {
    public final LinkedHashSetDescriptor itemSerializer;

    public LinkedHashSetSerializer(ConstantType type) {
        super(type);
        // The descriptor is built once from the element type's descriptor and returned by
        // getSerializer.
        this.itemSerializer = new LinkedHashSetDescriptor(type.getDescriptor());
    }

    @Override
    public final Descriptor getSerializer() {
        return this.itemSerializer;
    }

    @Override // unnamed.CollectionSerializerBase
    public final Object createEmpty() {
        return new LinkedHashSet();
    }

    @Override // unnamed.CollectionSerializerBase
    public final int sizeOf(Object obj) {
        return ((LinkedHashSet) obj).size();
    }

    @Override // unnamed.CollectionSerializerBase
    public final Object toSet(Object obj) {
        // Returns the same set object; no copy is made.
        return (LinkedHashSet) obj;
    }

    /**
     * addElement ignores the index; adding an element equal to one already present leaves the set
     * unchanged.
     */
    @Override // unnamed.CollectionSerializerBase
    public final void addElement(int i, Object obj, Object obj2) {
        ((LinkedHashSet) obj).add(obj2);
    }

    @Override // unnamed.CollectionSerializerBase
    public final Object readFinalized(Object obj) {
        throw null;
    }
}
