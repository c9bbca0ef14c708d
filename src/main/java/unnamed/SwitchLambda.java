/*
 * One-argument Kotlin lambda whose behaviour is picked by kind, using two captured values.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CancellationException;

public final class SwitchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 2 casts the argument to Throwable but uses only the captured values: it emits
            // second through first and returns Unit.
            case 2:
                Throwable th2 = (Throwable) obj;
                ((Emitter) first).emit((Event3) second);
                break;
            // Every other kind acts as a predicate: it reads a string from the argument through
            // first and returns whether it equals second, or false when the read gives null.
            default:
                Object json = obj;
                String text = ((NumberSource) first).readString(json);
                if (text != null) {
                    return text.equals((String) second);
                }
                return Boolean.FALSE;
        }
        return unit;
    }
}
