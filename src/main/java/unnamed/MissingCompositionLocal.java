/*
 * Supplies defaults for three composition locals, each of which fails when read without a provided
 * value. The variant chooses the reported local: 0 the resource id cache, 1 the focus manager, any
 * other value the URI handler.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class MissingCompositionLocal extends Lambda implements ResultSupplier {
    public static final MissingCompositionLocal RESOURCE_ID_CACHE = new MissingCompositionLocal(0, 0);
    public static final MissingCompositionLocal FOCUS_MANAGER = new MissingCompositionLocal(0, 1);
    public static final MissingCompositionLocal URI_HANDLER = new MissingCompositionLocal(0, 2);
    public final int variant;

    public MissingCompositionLocal(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CompositionLocalErrors.throwMissingLocal("LocalResourceIdCache");
                // If the helper returns, throw null raises NullPointerException, so invoke never
                // yields a value.
                throw null;
            case 1:
                Failures.illegalState("CompositionLocal LocalFocusManager not present");
                throw null;
            default:
                Failures.illegalState("CompositionLocal LocalUriHandler not present");
                throw null;
        }
    }
}
