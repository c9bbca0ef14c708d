/*
 * Answers scope queries from one descriptor list that is loaded lazily and cached: the constructor
 * wraps a loader built from jClass in Reader3, and each query calls invoke() on it. Function and
 * variable lookups filter that list by member type and exact name. Classifier lookups return the
 * whole list when the kind filter accepts KindFilter.n.b, and an empty list otherwise. A static
 * handle for the allDescriptors property is built reflectively once per class load.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.List;

public abstract class DescriptorScope extends PermissionsBase {
    public static final PropertyHandle[] delegatedProperties;
    public final OwnerDescriptor jClass;
    public final Reader3 descriptorsCache;

    static {
        ReflectionBridge reflection = ReflectionHolder.a;
        ClassHandle owner = reflection.b(DescriptorScope.class);
        // The single entry describes the getAllDescriptors() getter that returns a List.
        delegatedProperties = new PropertyHandle[]{reflection.g(new PropertyRefAdapter(owner, "allDescriptors", "getAllDescriptors()Ljava/util/List;"))};
    }

    public DescriptorScope(BuiltInsName builtInsName, OwnerDescriptor jClass) {
        this.jClass = jClass;
        SwitchCallable2 loader = new SwitchCallable2(3, jClass);
        this.descriptorsCache = new Reader3(builtInsName, loader);
    }

    @Override
    public final Collection getContributedFunctions(Name annotation2, int n) {
        PropertyHandle property = delegatedProperties[0];
        Iterable iterable = (List) this.descriptorsCache.invoke();
        ViewState collection = new ViewState();
        for (Object object : iterable) {
            // Keeps NamedMember entries whose name matches the requested one; results keep the
            // cached list's order.
            if (object instanceof NamedMember && StringUtils3.isSameName(((NamedMember) object).getName(), annotation2)) {
                collection.add(object);
            }
        }
        return collection;
    }

    @Override
    public final Collection getContributedVariables(Name annotation2, int n) {
        PropertyHandle property = delegatedProperties[0];
        Iterable iterable = (List) this.descriptorsCache.invoke();
        ViewState collection = new ViewState();
        for (Object object : iterable) {
            // Same filter as getContributedFunctions, but it keeps qrd entries.
            if (object instanceof qrd && StringUtils3.isSameName(((qrd) object).getName(), annotation2)) {
                collection.add(object);
            }
        }
        return collection;
    }

    @Override
    public final Collection getContributedClassifiers(KindFilter kindFilter, kotlin.jvm.functions.Function1 function1) {
        // Whenever the filter includes KindFilter.n.b, the whole cached list is returned without
        // any filtering by name.
        if (!kindFilter.a(KindFilter.n.b)) {
            return EmptyList3.a;
        }
        PropertyHandle property = delegatedProperties[0];
        return (List) this.descriptorsCache.invoke();
    }

    public abstract List h();
}
