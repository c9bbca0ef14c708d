/*
 * A single Function1 whose behaviour is selected by opcode, with two captured arguments whose
 * types depend on the branch. The branches either register a configuration callback and return a
 * watcher, or register routes on a RouteTable. Others test a value against a list of predicates,
 * compare a read value with a bound, check an inclusive range, or check a case-insensitive prefix,
 * and the default applies and animates a node. Passing the wrong argument types for the chosen
 * opcode throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;
import android.content.Context;

import java.util.List;

public final class ComposedLambda extends Lambda implements Function1 {

    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    public ComposedLambda(int i, Object obj, Object obj2) {
        super(1);
        this.opcode = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0: {
                ContextHost host = (ContextHost) obj;
                Context context = (Context) this.arg1;
                Context applicationContext = context.getApplicationContext();
                ConfigChangeListener callback = (ConfigChangeListener) this.arg2;
                // The callback is registered on the application context, while the returned
                // watcher is built with the original context and the callback.
                applicationContext.registerComponentCallbacks(callback);
                return new ConfigChangeWatcher(context, callback);
            }
            case 1: {
                RouteTable router = (RouteTable) obj;
                String pattern = (String) this.arg1;
                // The array is filled in two stages: slots 0 and 1 before the first register call
                // and slots 2 and 3 before the second. The second pattern therefore gets NOOP,
                // NOOP, PASS, DEFAULT.
                RouteHandler[] vararg = new RouteHandler[4];
                vararg[0] = Handlers.NOOP;
                vararg[1] = Handlers.NOOP;
                // The first pattern is registered with its own one-element NOOP array, not with
                // vararg.
                router.register(pattern, new RouteHandler[]{Handlers.NOOP});

                String pattern2 = (String) this.arg2;
                vararg[2] = Handlers.PASS;
                vararg[3] = Handlers.DEFAULT;
                router.register(pattern2, vararg);

                router.bind(pattern, Handlers.DEFAULT);
                return Unit.INSTANCE;
            }
            case 2: {
                ListResolver comparator = (ListResolver) obj;
                if (comparator == null) {
                    return Boolean.FALSE;
                }
                Object value = comparator.extractPrimary((List) this.arg1);
                if (value == null) {
                    return Boolean.FALSE;
                }

                List predicates = (List) this.arg2;
                // An empty predicate list yields true. Otherwise evaluation stops at the first
                // predicate that returns false.
                boolean allMatch = true;
                for (Function1 predicate : (List<Function1>) predicates) {
                    allMatch = (Boolean) predicate.invoke(value);
                    if (!allMatch) {
                        break;
                    }
                }
                return allMatch;
            }
            case 3: {
                Object value = ((NumberSource) this.arg1).read(obj);
                String limit = ((Bounds) this.arg2).value;
                return StringUtils3.equalsValue(value, limit);
            }
            case 4: {
                Comparable item = (Comparable) obj;
                // Both bounds are inclusive: with arg1 = 5 and arg2 = 10, items 5 and 10 pass and
                // 11 does not.
                return (item.compareTo((Long) this.arg1) >= 0 && item.compareTo((Long) this.arg2) <= 0);
            }
            case 5: {
                String prefix = (String) this.arg1;
                if (prefix == null) {
                    return Boolean.FALSE;
                }
                String raw = ((NumberSource) this.arg2).read(obj);
                Boolean starts = null;
                if (raw != null) {
                    // The true flag makes the match ignore case, so with prefix "ab", "ABc"
                    // passes. A null read result gives false.
                    starts = StringsKt.startsWith(raw, prefix, true);
                }
                if (starts == null) {
                    return Boolean.FALSE;
                }
                return starts;
            }
            default: {
                Builder2 builder = (Builder2) obj;
                Node3 node = (Node3) this.arg1;
                Easing easing = ((Animation) this.arg2).easing;
                builder.apply(node);
                node.animateTo(PackedIntPair.add(0L, node.offset), 0.0f, easing);
                return Unit.INSTANCE;
            }
        }
    }
}
