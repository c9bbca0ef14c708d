/*
 * Packs several unrelated one-argument callbacks into one class. kind chooses the behaviour, and
 * first and second hold that case's captured values. The cases cover looking up a classifier by
 * name in a deserialized member scope, checking forward focus, adding nodes with packed values to
 * a builder, and signalling a store when a file name matches. The rest check predicates over a
 * resolved value, compare converted values, drain an animator's value into a callback, and
 * unregister a sensor listener.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiCaseFunction2 extends kotlin.jvm.internal.Lambda implements Function1 {

    public final Object first;
    public final Object second;
    public final int kind;

    public MultiCaseFunction2(int i, Object obj1, Object obj2) {
        super(1);
        // kind is fixed at construction and picks the branch on every invoke; values outside 0 to
        // 6 take the default branch.
        this.kind = i;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            // Returns the enum entry class of the deserialized class in second with this name, or
            // null when the class has no such entry.
            case 0:
                Name annotation = (Name) obj;
                ClassDescriptor context = (ClassDescriptor) obj2;
                return context.getUnsubstitutedMemberScope().getContributedClassifier(annotation, NoLookupLocation.FROM_DESERIALIZATION);
            case 1:
                // first is the view the search must not climb past, and second is the expected
                // focus target. The result is true when the next-forward-focus view that is found
                // equals second.
                View view = (View) obj;
                View view2 = (View) obj3;
                FocusDirection direction = new FocusDirection(view.getNextFocusForwardId());
                View nextFocus = null;
                View skipped = null;
                // Search upwards through the parents until a match is found or the root view is reached.
                while (true) {
                    View found = ViewSearch.findDescendant(view, direction, skipped);
                    // A miss climbs one level and passes the child just searched as skipped.
                    // Reaching first, or a parent that is not a View, ends the search with
                    // nextFocus still null.
                    if (found == null && view != view2) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof View) {
                            skipped = view;
                            view = (View) parent;
                            continue;
                        }
                    } else {
                        nextFocus = found;
                    }
                    return nextFocus == obj2;
                }
            case 2:
                Builder2 builder = (Builder2) obj;
                // Selects entries from the list in first by the config key in second; a null
                // selection adds nothing.
                ArrayList x = Lists.select((List) obj3, ((Config2) obj2).key);
                if (x != null) {
                    int size = x.size();
                    for (int i = 0; i < size; i++) {
                        Pair2 pair = (Pair2) x.get(i);
                        Node3 node = (Node3) pair.first;
                        ResultSupplier supplier = (ResultSupplier) pair.second;
                        long j = 0;
                        // A pair without a supplier is added with packed value 0.
                        if (supplier != null) {
                            j = ((PackedIntPair) supplier.invoke()).packedValue;
                        }
                        Builder2.add(builder, node, j);
                    }
                }
                return unit;
            case 3:
                String str = (String) obj;
                if (StringUtils3.equalStrings(str, ((File) obj3).getName())) {
                    Store store = (Store) obj2;
                    Object result = store.offer(unit);
                    // offer either succeeds or returns Failure2. On Failure2, the Unit is sent
                    // again through SuspendTask3 under Blocking.runBlocking, which blocks this
                    // thread for it.
                    if (!(result instanceof Failure2)) {
                        Unit sent = (Unit) result;
                    } else {
                        SuspendTask3 task = new SuspendTask3(store, unit, null, 1);
                        Object received = ((Success) Blocking.runBlocking(EmptyContext.INSTANCE, task)).value;
                    }
                }
                return unit;
            case 4:
                ListResolver module = (ListResolver) obj;
                if (module != null) {
                    Object k = module.resolve((List) obj3);
                    if (k != null) {
                        // Returns true as soon as one predicate in second accepts the resolved
                        // value. An empty predicate list, a null module or a null resolution all
                        // give false.
                        Iterator it = ((List) obj2).iterator();
                        boolean z2 = false;
                        while (it.hasNext()) {
                            z2 = ((Boolean) ((Function1) it.next()).invoke(k)).booleanValue();
                            if (z2) {
                                break;
                            }
                        }
                        return Boolean.valueOf(z2);
                    }
                }
                return Boolean.FALSE;

            case 5:
                // Converts the input with first and compares it with the token value in second;
                // areEqual decides the result.
                Object str2 = ((NumberSource) obj3).convert(obj);
                Object str3 = ((Token) obj2).value;
                return StringUtils3.areEqual(str2, str3);
            case 6:
                ((Number) obj).longValue();
                ZeroAnimator animator = (ZeroAnimator) obj3;
                float value = animator.value;
                // The value is reset to 0 before the callback runs, so the callback receives the
                // old value while the animator already reads 0.
                animator.value = 0.0F;
                ((Function1) obj2).invoke((Float) value);
                return unit;
            default:
                // The Throwable argument is ignored. The listener in second is unregistered only
                // when the sensor manager held by first is non-null.
                Throwable cause = (Throwable) obj;
                SensorManager sensorManager = (SensorManager) ((ads_mobile_sdk.cf2) obj3).c;
                if (sensorManager != null) {
                    sensorManager.unregisterListener((ads_mobile_sdk.yr1) obj2);
                }
                return unit;

        }
    }
}
