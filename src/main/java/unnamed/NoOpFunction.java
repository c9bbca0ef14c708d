/*
 * Shared three-argument function that ignores its arguments and always returns null.
 */
package unnamed;

public final class NoOpFunction implements kotlin.jvm.functions.Function3 {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
