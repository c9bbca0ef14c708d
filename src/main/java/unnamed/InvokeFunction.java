/*
 * Adapts a Method to a one-argument Kotlin function and dispatches on kind to one of two
 * TriggersProviderImpl calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.internal.Method;

import java.util.List;

public final class InvokeFunction implements Function1 {
    public final int kind;
    public final Method method;

    public InvokeFunction(int kind, Method method2) {
        this.kind = kind;
        this.method = method2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Method method2 = this.method;
        switch (i) {
            case 0:
                return TriggersProviderImpl.a(method2, obj);
            default:
                // Any kind other than 0 lands here and casts the argument to List, so a non-list
                // argument throws ClassCastException.
                return TriggersProviderImpl.n(method2, (List) obj);
        }
    }
}
