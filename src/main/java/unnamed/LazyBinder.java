/*
 * Defers one of two jobs to a zero-argument call, with the mode fixed at construction choosing how
 * the three stored objects are cast and used. Mode 0 builds a group filter result from a list, a
 * string and a JSON object. Any other mode binds a view into a slot through binder.b, unless
 * binder.f is true, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import java.util.List;

public final class LazyBinder extends Lambda implements ResultSupplier {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public LazyBinder(int mode, Object primary, Object secondary, Object tertiary) {
        // Arity 0 marks this Kotlin lambda as taking no arguments.
        super(0);
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                return new GroupFilterResult(AppHelpers.buildGroupFilter(
                        null,
                        (List) primary,
                        (String) secondary,
                        (kotlinx.serialization.json.JsonObject) tertiary,
                        JsonDefaults.singletonSix
                ));
            default:
                ads_mobile_sdk.ba binder = (ads_mobile_sdk.ba) primary;
                android.view.View container = (android.view.View) secondary;
                ads_mobile_sdk.ty0 slot = (ads_mobile_sdk.ty0) tertiary;
                // When binder.f is true the binding is skipped, yet Unit is still returned.
                if (!binder.f) {
                    binder.b.a(container, slot);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
