/*
 * One lambda class serves several suppliers, chosen by variant. Variant 0 fails with a
 * missing-LocalHapticFeedback message, 1 returns Boolean.TRUE, and 2 returns
 * ConfigDefaults2.INSTANCE. The ComposeScope constructor sets variant 3, which invoke does not
 * handle.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class LocalHapticFeedbackSupplier extends Lambda implements ResultSupplier {
    public static final LocalHapticFeedbackSupplier HAPTIC_FEEDBACK = new LocalHapticFeedbackSupplier(0, 0);
    public static final LocalHapticFeedbackSupplier ALWAYS_TRUE = new LocalHapticFeedbackSupplier(0, 1);
    public static final LocalHapticFeedbackSupplier DEFAULT_VALUE = new LocalHapticFeedbackSupplier(0, 2);
    public final int variant;

    /**
     * The scope argument is not stored. Only variant 3 is recorded.
     */
    public LocalHapticFeedbackSupplier(ComposeScope scope) {
        super(0);
        this.variant = 3;
    }

    public LocalHapticFeedbackSupplier(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Failures.illegalState("CompositionLocal LocalHapticFeedback not present");
                throw null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return ConfigDefaults2.INSTANCE;
            // Variant 3 and any other unlisted value land here, and throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }
}
