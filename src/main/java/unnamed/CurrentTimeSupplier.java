/*
 * Shared Function0 that returns System.currentTimeMillis() boxed as a Long. The constructor
 * arguments name that method and its JVM signature, where J means long.
 */
package unnamed;

public final class CurrentTimeSupplier extends FunctionReference2 implements kotlin.jvm.functions.Function0 {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeSupplier(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    @Override // unnamed.ApiRequest
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
