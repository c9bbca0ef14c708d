/*
 * Two-argument Kotlin function that casts both arguments to ValueSource3 and passes them, with the
 * stored owner and entry list, to AdCallback.combine, returning its result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class CombinedInvoker extends Lambda implements Function2 {
    public final DispatchOwner owner;
    public final List entries;

    public CombinedInvoker(DispatchOwner owner, List collection) {
        super(2);
        this.owner = owner;
        this.entries = collection;
    }

    @Override
    public final Object invoke(Object call, Object callSite) {
        return AdCallback.combine(this.owner, (ValueSource3) call, (ValueSource3) callSite, this.entries);
    }
}
