/*
 * Supplies one of three values on get(), selected by classId.
 */
package unnamed;


import kotlin.text.StringsKt;
public final class FlagSupplier3 implements Provider4 {
    public final int classId;

    /**
     * The adapter argument is not stored; this constructor always builds the id 0 supplier.
     */
    public FlagSupplier3(MultiRoleAdapter multiRoleAdapter) {
        this.classId = 0;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        if (i == 0) {
            // Compares two fixed strings ignoring case and returns the boxed Boolean.
            return StringsKt.equals("productionNormal", "overlay", true);
        }
        if (i == 1) {
            DispatcherContext dispatcherContext = IoDispatcher2.context;
            return DefaultDispatcher.instance;
        }
        // Any id other than 0 or 1 gets a new instance on every call.
        return new DefaultProvidedValue();
    }

    public FlagSupplier3(int i) {
        this.classId = i;
    }
}
