/*
 * Computes a value lazily through the initializer and caches it behind a volatile SoftReference.
 * The garbage collector may clear the cache under memory pressure, and the next invoke then
 * computes the value again. A non-null initial value seeds the cache, and a null one leaves it
 * empty until the first invoke.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftLazyValue extends kotlin.reflect.jvm.internal.ReflectProperties.Val implements ResultSupplier {
    public volatile SoftReference cachedValue = null;
    public final ResultSupplier initializer;

    public SoftLazyValue(Object initialValue, ResultSupplier initializer) {
        // A null initializer is rejected through Failures.illegalArgument before any field is set.
        if (initializer == null) {
            Failures.illegalArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            throw null;
        }
        this.initializer = initializer;
        if (initialValue != null) {
            this.cachedValue = new SoftReference<>(initialValue);
        }
    }

    @Override
    public final Object invoke() {
        // A computed null is cached as the escaped null marker (ReflectProperties.Val.escape) so
        // it is not recomputed until the reference is cleared.
        SoftReference softReference = this.cachedValue;
        if (softReference != null) {
            Object obj = softReference.get();
            if (obj != null) {
                return unescape(obj);
            }
        }
        // On a miss or a cleared reference the initializer runs again. The raw result is returned,
        // while only its escaped form is stored.
        Object result = this.initializer.invoke();
        this.cachedValue = new SoftReference<>(escape(result));
        return result;
    }
}
