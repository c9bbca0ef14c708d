/*
 * Builds three name-keyed maps from a ClassSource once, at construction. Methods are grouped into
 * lists by name, while fields and components each map a name to a single member. Methods are
 * selected through mapper, a MemberIndexPredicate built over this index, and fields and components
 * through the supplied filter. LinkedHashMap keeps the source order. getAllKeys and
 * getSecondaryKeys filter the source again on each call instead of reading the maps, so they
 * follow the source at call time.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GroupIndex implements MemberIndex {
    public final ClassSource source;
    public final kotlin.jvm.functions.Function1 filter;
    public final MemberIndexPredicate mapper;

    public GroupIndex(ClassSource source, kotlin.jvm.functions.Function1 filter) {
        this.source = source;
        this.filter = filter;
        // mapper has to exist before the method pass below, which filters with it.
        this.mapper = new MemberIndexPredicate(4, this);
        // methods grouped by name
        List methods = source.getMethods();
        FilteredSequence methodSequence = rhd.U(new KindedIterable(0, methods), this.mapper);
        LinkedHashMap grouped = new LinkedHashMap();
        FilteringIterator methodIterator = new FilteringIterator(methodSequence);
        while (methodIterator.hasNext()) {
            Object method = methodIterator.next();
            kv9 name = ((MethodMember) method).getName();
            Object group = grouped.get(name);
            // Example: methods named a, a and b give {a=[first a, second a], b=[b]}, in that
            // order.
            if (group == null) {
                group = new ArrayList();
                grouped.put(name, group);
            }
            ((List) group).add(method);
        }
        this.groupedByKey = grouped;
        // fields by name, a later one replacing an earlier one
        List fields = this.source.getFields();
        FilteredSequence fieldSequence = rhd.U(new KindedIterable(0, fields), this.filter);
        LinkedHashMap byName = new LinkedHashMap();
        FilteringIterator fieldIterator = new FilteringIterator(fieldSequence);
        while (fieldIterator.hasNext()) {
            Object field = fieldIterator.next();
            byName.put(((FieldMember) field).getName(), field);
        }
        this.firstByKey = byName;
        // filtered components by name
        ArrayList components = this.source.getComponents();
        kotlin.jvm.functions.Function1 componentFilter = this.filter;
        ArrayList accepted = new ArrayList();
        for (Object component : components) {
            if ((Boolean) componentFilter.invoke(component)) {
                accepted.add(component);
            }
        }
        // The capacity is sized for the accepted components, with a floor of 16, so that filling
        // the map needs no rehash.
        int capacity = MapCapacity.forSize(CollectionsKt.collectionSizeOrDefault(accepted, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap filtered = new LinkedHashMap(initialCapacity);
        for (Object component : accepted) {
            // If two components share a name, the later one is kept.
            filtered.put(((ComponentMember) component).getName(), component);
        }
        this.filteredByKey = filtered;
    }

    @Override
    public final Set getAllKeys() {
        // Rebuilt from the source on each call, so the names match groupedByKey only while the
        // source and mapper return the same methods.
        FilteredSequence filteredSequence = rhd.U(new KindedIterable(0, this.source.getMethods()), this.mapper);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        FilteringIterator filteringIterator = new FilteringIterator(filteredSequence);
        while (filteringIterator.hasNext()) {
            linkedHashSet.add(((MethodMember) filteringIterator.next()).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final FieldMember getFirstValue(kv9 name) {
        // Returns null when no field has that name.
        return (FieldMember) this.firstByKey.get(name);
    }

    @Override
    public final Set getKeySet() {
        return this.filteredByKey.keySet();
    }

    @Override
    public final Set getSecondaryKeys() {
        FilteredSequence filteredSequence = rhd.U(new KindedIterable(0, this.source.getFields()), this.filter);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        FilteringIterator filteringIterator = new FilteringIterator(filteredSequence);
        while (filteringIterator.hasNext()) {
            linkedHashSet.add(((FieldMember) filteringIterator.next()).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final ComponentMember getLastValue(kv9 name) {
        // Returns null when no accepted component has that name.
        return (ComponentMember) this.filteredByKey.get(name);
    }

    @Override
    public final Collection getAllValues(kv9 name) {
        List list = (List) this.groupedByKey.get(name);
        // An unknown name yields an empty list, never null.
        return list != null ? list : EmptyList.INSTANCE;
    }

    public final LinkedHashMap groupedByKey;
    public final LinkedHashMap firstByKey;
    public final LinkedHashMap filteredByKey;
}
