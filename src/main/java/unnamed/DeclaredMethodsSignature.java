/*
 * Captures a class's declared methods in an order fixed at construction and joins them into a
 * constructor-style descriptor. Arrays with more than one method are sorted with MultiComparator
 * kind 2. describe wraps the joined method descriptors, with no separator, between "<init>(" and
 * ")V".
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class DeclaredMethodsSignature extends ClientFactoryBase {

    public final List<Method> methods;

    public DeclaredMethodsSignature(Class<?> cls) {
        Method[] methods = cls.getDeclaredMethods();
        MultiComparator comparator = new MultiComparator(2);
        // An empty array skips the copy, and zero or one method is left unsorted.
        if (methods.length == 0 || ((methods = (Method[]) Arrays.copyOf(methods, methods.length)).length <= 1)) {
        } else {
            Arrays.sort(methods, comparator);
        }
        this.methods = Arrays.asList(methods);
    }

    @Override
    public final String describe() {
        LambdaFunctionHolder keyExtractor = LambdaFunctionHolder.DESCRIPTOR;
        return CollectionsKt.joinToString((Iterable) this.methods, (CharSequence) "", (CharSequence) "<init>(", (CharSequence) ")V", -1, "...", (LambdaFunctionHolder) keyExtractor);
    }
}
