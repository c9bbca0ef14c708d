/*
 * Function whose call behaviour depends on the kind fixed at construction. Kind 0 closes the
 * receiver and returns Unit. Kind 1 returns the holder's value. Any other kind completes the sink
 * exceptionally with the first list argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class KindedFunction extends BaseFunction {
    public final int kind;

    public KindedFunction(String name, String signature, List parameters, ConstantType type, int method) {
        super(name, signature, parameters, type);
        this.kind = method;
    }

    @Override
    public final Object call(ScriptObject obj, List list) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind == 0) {
            CloseableResource resource = (CloseableResource) obj;
            resource.close();
            return unit;
        } else if (kind == 1) {
            ValueHolder holder = (ValueHolder) obj;
            return holder.getValue();
        } else {
            ContinuationSink continuationSink = (ContinuationSink) obj;
            Object argument = list.get(0);
            // getClass throws NullPointerException for a null argument before the sink is touched.
            // An empty list fails on get(0), and a non-Throwable fails the cast.
            argument.getClass();
            continuationSink.completeExceptionally((Throwable) argument);
            return unit;
        }
    }
}
