package unnamed;


import kotlin.jvm.internal.Lambda;
/**
 * Provides one fixed result per variant, chosen by the index given at construction; the six
 * constants cover variants 0 to 5.
 */
public final class SentinelSupplier extends Lambda implements Provider {
    public static final SentinelSupplier TRUE_VALUE = new SentinelSupplier(0, 0);
    public static final SentinelSupplier LOCAL_AUTOFILL = new SentinelSupplier(0, 1);
    public static final SentinelSupplier NULL_VALUE = new SentinelSupplier(0, 2);
    public static final SentinelSupplier FRESH_VALUE = new SentinelSupplier(0, 3);
    public static final SentinelSupplier SHARED_VALUE = new SentinelSupplier(0, 4);
    public static final SentinelSupplier DEFAULT_NULL = new SentinelSupplier(0, 5);
    public final int index;

    public SentinelSupplier(int i, int variant) {
        // Passes the first argument to Lambda as its arity; every constant uses 0.
        super(i);
        this.index = variant;
    }

    @Override
    public Object invoke() {
        int variant = this.index;
        switch (variant) {
            case 0:
                return true;
            case 1:
                // missingLocal is expected to throw; the throw only ends the case
                LocalErrors.missingLocal("LocalAutofillManager");
                throw null;
            case 2:
                return null;
            case 3:
                // A new instance on each call, unlike variant 4, which returns one shared
                // instance.
                return new FreshValue();
            case 4:
                return SharedValue.INSTANCE;
            // Variant 5 and any index outside 0 to 5 return null.
            default:
                return null;
        }
    }
}
