/*
 * Kotlin one-argument lambda that chooses one of six behaviours by kind, using the stored target
 * and argument. Kinds 0 and 1 read a boolean or double from a NumberSource and compare it with the
 * argument through StringUtils3. Kind 2 tests a number against a threshold. Kind 3 attaches
 * composed content to a lifecycle, and kind 4 forwards onActivitySaveInstanceState to the input.
 * Any other kind passes the input and three fields of the argument to static method a of the
 * target's class.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import kotlinx.serialization.json.internal.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.Owner;
import kotlin.Unit;

public final class TaggedInvoker extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaggedInvoker(int kind, Object target, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                return StringUtils3.matchesBoolean(((NumberSource) target).getBooleanValue(input), (Boolean) argument);
            case 1:
                return StringUtils3.matchesDouble(((NumberSource) target).getDoubleValue(input), ((QDouble) argument).value);
            case 2:
                Number value = ((NumberSource) target).getNumberValue(input);
                // A null value yields false; both sides go through longValue, so 7.9 against a
                // threshold of 7 compares 7 >= 7 and returns true.
                boolean greaterEqual = false;
                if (value != null) {
                    Number threshold = (Number) argument;
                    greaterEqual = value.longValue() >= threshold.longValue();
                }
                return greaterEqual;
            case 3:
                ResultPair3 event = (ResultPair3) input;
                Composer composer = (Composer) argument;
                CompositionWrapper observer = (CompositionWrapper) target;
                // A disposed observer ignores every event.
                if (!observer.disposed) {
                    Lifecycle2 lifecycle = event.first.getLifecycle();
                    // The latest composer is stored before any lifecycle check, so it is kept even
                    // when no content is set.
                    observer.content = composer;
                    // On the first event the observer only records the lifecycle and registers
                    // itself, returning without setting content.
                    if (observer.lifecycle == null) {
                        observer.lifecycle = lifecycle;
                        lifecycle.addObserver(observer);
                        return unit;
                    }
                    // Later events set content on the owner only when the event's lifecycle is at
                    // least CREATED.
                    if (lifecycle.getCurrentState().isAtLeast(LifecycleState.CREATED)) {
                        Owner owner = observer.owner;
                        WrappedContent v = new WrappedContent(2, observer, composer);
                        owner.setContent(new Composer(1330788943, v, true));
                    }
                }
                return unit;
            case 4:
                ((ActivityCallbacks) input).onActivitySaveInstanceState((Activity) target, (Bundle) argument);
                return unit;
            default:
                ads_mobile_sdk.r1 request = (ads_mobile_sdk.r1) input;
                ads_mobile_sdk.xo2 pref = (ads_mobile_sdk.xo2) target;
                ads_mobile_sdk.dp2 context = (ads_mobile_sdk.dp2) argument;
                String extra = context.b.name();
                String pack = context.c;
                String model = context.a;
                // The target is null-checked before the static call, which does not receive it.
                pref.getClass();
                return ads_mobile_sdk.xo2.a(request, extra, pack, model);
        }
    }
}
