/*
 * Serial descriptor for a class's elements: its serial name, kind, type parameters, and for each
 * element a name, child descriptor, annotation list and optional flag. The constructor copies the
 * builder's lists into arrays indexed by element position, builds a name-to-position map for
 * indexOf, and defers the hash code to a lazily computed value. Equality looks at the serial name,
 * the type parameters and each element's child descriptor, not at element names.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerialDescriptorImpl implements Descriptor, KeySource {
    public final String serialName;
    public final AudioFrameUtils kind;
    /**
     * Taken as given rather than from the builder; getName, toString and equals index the arrays
     * with it, so it must not exceed the builder's list sizes.
     */
    public final int elementsCount;
    /**
     * The element names as a set, so a duplicate appears once; getKeys returns this very set.
     */
    public final HashSet uniqueNames;
    public final String[] elementNames;
    public final Descriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map elementIndices;
    public final Descriptor[] typeParameters;
    public final Lazy hashCodeLazy;

    public SerialDescriptorImpl(String serialName, AudioFrameUtils kind, int elementsCount, List typeParameters, Registry2 builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        ArrayList names = builder.names;
        // Sized for the name count through mapCapacity, so adding every name needs no rehash.
        HashSet uniqueNames = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12)));
        CollectionsKt.addAll(uniqueNames, names);
        this.uniqueNames = uniqueNames;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = (Descriptor[]) builder.elements.toArray(new Descriptor[0]);
        this.elementAnnotations = (List[]) builder.defaults.toArray(new List[0]);
        ArrayList flags = builder.flags;
        // Unboxes the builder's Boolean flags in order, so elementOptional[i] is the flag added
        // for element i.
        boolean[] booleans = new boolean[flags.size()];
        int i = 0;
        Iterator it = flags.iterator();
        while (it.hasNext()) {
            booleans[i] = ((Boolean) it.next()).booleanValue();
            i++;
        }
        this.elementOptional = booleans;
        LambdaDispatcher supplier = new LambdaDispatcher(1, elementNames);
        // Pairs each name with its position, so names [x, y] give x→0 and y→1, which indexOf then
        // reads.
        kotlin.collections.IndexingIterable indexedNames = new kotlin.collections.IndexingIterable(supplier::invoke);
        ArrayList indexPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexedNames, 10));
        Iterator it2 = indexedNames.iterator();
        while (true) {
            kotlin.collections.IndexingIterator indexIterator = (kotlin.collections.IndexingIterator) it2;
            if (!indexIterator.hasNext()) {
                break;
            }
            kotlin.collections.IndexedValue indexed = indexIterator.next();
            Object element = indexed.getValue();
            Integer valueOf = indexed.getIndex();
            indexPairs.add(new Pair2(element, valueOf));
        }
        this.elementIndices = MapBuilders.iterableToMap(indexPairs);
        this.typeParameters = (Descriptor[]) typeParameters.toArray(new Descriptor[0]);
        SwitchTask function0 = new SwitchTask(15, this);
        // The hash is computed on the first hashCode call and then reused, as every field it could
        // depend on is final.
        this.hashCodeLazy = kotlin.LazyKt.lazy(function0::invoke);
    }

    @Override
    public final Set getKeys() {
        return uniqueNames;
    }

    @Override
    public final int indexOf(String name) {
        Integer orDefault = (Integer) elementIndices.get(name);
        if (orDefault != null) {
            return orDefault.intValue();
        }
        // A name not in the map gives -3 instead of throwing.
        return -3;
    }

    @Override
    public final int size() {
        return elementsCount;
    }

    @Override
    public final String getName(int value) {
        // Like the other per-element getters, an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return elementNames[value];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SerialDescriptorImpl) {
                Descriptor other = (Descriptor) obj;
                String serialName = other.getSerialName();
                if (this.serialName.equals(serialName)) {
                    SerialDescriptorImpl otherObj = (SerialDescriptorImpl) obj;
                    // Type parameters are compared in order, each by its own equals.
                    if (Arrays.equals(typeParameters, otherObj.typeParameters)) {
                        int size = other.size();
                        int n = elementsCount;
                        if (n != size) {
                            return false;
                        }
                        for (int i = 0; i < n; ++i) {
                            // Elements match by child serial name and kind only, so "P"(x: Int, y:
                            // Int) and "P"(a: Int, b: Int) are equal.
                            if (!StringUtils3.areEqual(this.elementDescriptors[i].getSerialName(), other.getElementDescriptor(i).getSerialName()) || !StringUtils3.areEqual(this.elementDescriptors[i].getKind(), other.getElementDescriptor(i).getKind())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return elementAnnotations[index];
    }

    @Override
    public final Descriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public final List getAnnotations() {
        // Class-level annotations are always empty here, whatever the builder held.
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final int hashCode() {
        return ((Number) hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return elementOptional[index];
    }

    @Override
    public final AudioFrameUtils getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        // serialName(name0: descriptor0Name, name1: descriptor1Name, ...), as kotlinx.serialization prints it.
        StringBuilder sb = new StringBuilder(serialName).append('(');
        for (int i = 0; i < elementsCount; i++) {
            // The separator goes before every element but the first, so an empty descriptor prints
            // as the serial name followed by "()".
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(getName(i)).append(": ").append(getElementDescriptor(i).getSerialName());
        }
        return sb.append(')').toString();
    }
}
