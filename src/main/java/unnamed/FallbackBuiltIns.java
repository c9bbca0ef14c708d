/*
 * Singleton built-ins object named FallbackBuiltIns, created once in the static initializer. Its
 * declaration filter is the shared value gs8.i.
 */
package unnamed;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final FallbackBuiltIns INSTANCE;

    public FallbackBuiltIns(BuiltInsName demangledName) {
        super(demangledName);
    }

    @Override
    public final c4b getDeclarationFilter() {
        return gs8.i;
    }

    static {
        FallbackBuiltIns instance = new FallbackBuiltIns(new BuiltInsName("FallbackBuiltIns"));
        // initialize runs before the instance is published, so INSTANCE is never seen
        // uninitialized.
        instance.initialize();
        INSTANCE = instance;
    }
}
