/*
 * Wraps an object that has getType() and getAccessor() methods, found by reflection, and returns
 * the member and value type those methods produce. Both methods share one static cache in
 * ReflectionCache. Whichever method runs first looks the two methods up on its own target's class,
 * and every later call, on any instance, reuses that pair.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectionAccessor extends MemberAccessorBase {
    public final Object target;

    public ReflectionAccessor(Object target) {
        this.target = target;
    }

    /**
     * Invokes the cached getAccessor on the target and returns the Method it yields. A failed
     * lookup or a null result ends in NoSuchMethodError.
     */
    @Override
    public final Member getMember() {
        try {
            TaggedPair methods = ReflectionCache.recordComponentMethods;
            Object target = this.target;
            Method accessor = null;
            if (methods == null) {
                // Look up getType/getAccessor once and cache them
                Class type = target.getClass();
                try {
                    methods = new TaggedPair(14, type.getMethod("getType", null), type.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    // If either name is missing, both are cached as null. From then on both
                    // methods throw NoSuchMethodError without trying the lookup again.
                    methods = new TaggedPair(14, null, null);
                }
                ReflectionCache.recordComponentMethods = methods;
            }
            Method getAccessor = (Method) methods.second;
            if (getAccessor != null) {
                accessor = (Method) getAccessor.invoke(target, null);
            }
            if (accessor == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same flow as getMember but through getType, wrapping the returned Class in a
     * ClassTypeHandle.
     */
    public final ReflectedType getValueType() {
        try {
            TaggedPair methods = ReflectionCache.recordComponentMethods;
            Object target = this.target;
            Class valueType = null;
            if (methods == null) {
                Class type = target.getClass();
                try {
                    methods = new TaggedPair(14, type.getMethod("getType", null), type.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(14, null, null);
                }
                ReflectionCache.recordComponentMethods = methods;
            }
            Method getType = (Method) methods.first;
            if (getType != null) {
                valueType = (Class) getType.invoke(target, null);
            }
            if (valueType == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            return new ClassTypeHandle(valueType);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged,
        // including an InvocationTargetException from invoke. The RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
