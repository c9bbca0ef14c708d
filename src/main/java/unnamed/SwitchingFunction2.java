/*
 * Function1 whose behavior is fixed by kind at construction. Kind 0 returns a SimpleType from a
 * supplier held in the payload; any other kind disposes the payload.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import io.reactivex.disposables.Disposable;

/** Applies one of two functions, chosen by kind. */
public final class SwitchingFunction2 implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Object payload;

    public SwitchingFunction2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object param) {
        int which = this.kind;
        Object payload = this.payload;
        switch (which) {
            case 0:
                Defaults5 type = (Defaults5) param;
                LazySupplier recorderFactory = (LazySupplier) payload;
                // getClass works as a null check, so a null argument throws before the supplier
                // runs.
                type.getClass();
                // The supplier runs on every call, and its result must be a SimpleType or the cast
                // throws.
                return (SimpleType) ((SupplierHolder) recorderFactory.payload).supplier.invoke();
            default:
                Throwable throwable = (Throwable) param;
                ((Disposable) payload).dispose();
                // The payload must be a Disposable here; it is disposed, and xzf.a is returned.
                return xzf.a;
        }
    }
}
