/*
 * Does all its work in a static initializer that runs once when the class loads: it calls
 * SetFactory.of and TypeRef.named, then builds a SuppressWarnings annotation that holds one value
 * entry.
 */
package unnamed;

import java.util.List;

public final class AnnotationRegistry extends ExtensionBase {
    static {
        SetFactory.of(Override.class.getCanonicalName(), "com.google.auto.value.extension.memoized.Memoized");
        TypeRef.named("com".concat(".google.errorprone.annotations.concurrent"), "LazyInit");
        TypeRef type = TypeRef.of(SuppressWarnings.class);
        AnnotationBuilder builder = new AnnotationBuilder(type);
        CodeFragment member = CodeFragment.of("$S", "Immutable");
        IndexedFunction mappingFunction = new IndexedFunction(0);
        // Fetches the list under value, or creates it through the mapping function, before the
        // member is added.
        List values = (List)builder.members.computeIfAbsent("value", mappingFunction);
        values.add(member);
        builder.build();
    }
}
