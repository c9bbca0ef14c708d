/*
 * Kind selects the branch in invoke. Kind 0 loads the first DataSource4 provider through
 * ServiceLoader, kind 1 reports a missing CompositionLocal, kinds 2 and 3 return fixed values, and
 * any other kind builds a new PackedIntPair from 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import java.util.ServiceLoader;

/**
 * Each constant returns one fixed result chosen by kind. Every constant passes arity 0 to
 * Lambda.
 */
public final class SwitchSupplier6 extends Lambda implements ResultSupplier {
    public static final SwitchSupplier6 BUILT_INS_LOADER = new SwitchSupplier6(0, 0);
    public static final SwitchSupplier6 UNSUPPORTED_OPERATION = new SwitchSupplier6(0, 1);
    public static final SwitchSupplier6 FALSE_VALUE = new SwitchSupplier6(0, 2);
    public static final SwitchSupplier6 OBJECT_CLASS = new SwitchSupplier6(0, 3);
    public static final SwitchSupplier6 EMPTY_FRAME = new SwitchSupplier6(0, 4);
    public final int kind;

    /**
     * Arity goes to Lambda, while kind alone decides what invoke returns.
     */
    public SwitchSupplier6(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DataSource4 result;
                ServiceLoader load;
                String errorMessage;
                // Providers are found with DataSource4's own class loader, and firstOrNull gives
                // null when none is listed, which leads to the error below.
                load = ServiceLoader.load(DataSource4.class, DataSource4.class.getClassLoader());
                result = (DataSource4) CollectionsKt.firstOrNull(load);
                if (result != null) {
                    return result;
                }
                errorMessage = "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager";
                // The return after throwIllegalState exists only so the method compiles.
                SwitchAdapter.throwIllegalState(errorMessage);
                return null;
            case 1:
                Failures.illegalState("CompositionLocal LocalAutofillTree not present");
                // If illegalState ever returned, throw null would raise NullPointerException
                // instead.
                throw null;
            case 2:
                return Boolean.FALSE;
            case 3:
                return Object.class;
            default:
                // Each call builds a new PackedIntPair rather than sharing one.
                return new PackedIntPair(0L);
        }
    }
}
