/*
 * Default-value suppliers for composition locals: kinds 0 and 1 fail at once because no value was
 * provided, while any other kind yields null.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class DefaultLocalValue extends Lambda implements ResultSupplier {
    /**
     * All three shared instances pass arity 0 to Lambda; only kind differs.
     */
    public static final DefaultLocalValue contextDefault = new DefaultLocalValue(0, 0);
    public static final DefaultLocalValue clipboardDefault = new DefaultLocalValue(0, 1);
    public static final DefaultLocalValue nullDefault = new DefaultLocalValue(0, 2);
    public final int kind;

    public DefaultLocalValue(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CompositionLocalErrors.throwMissingLocal("LocalContext");
                // The throw null ends the case for the compiler; it raises a NullPointerException
                // only if the call above returns.
                throw null;
            case 1:
                Failures.illegalState("CompositionLocal LocalClipboardManager not present");
                throw null;
            default:
                return null;
        }
    }
}
