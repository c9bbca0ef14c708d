/*
 * A three-argument suspend lambda that maps a consent flag and a list of content flags to a sync
 * mode. Each invoke builds a fresh instance carrying the arguments, then runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;

public final class PagePermissionSuspend extends ArityFunction implements kotlin.jvm.functions.Function3 {
    public boolean consentGranted;
    public List flags;

    public PagePermissionSuspend(int i, CoroutineContinuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the continuation, so every call gets its own state instead of
        // reusing this instance.
        PagePermissionSuspend pagePermissionSuspend = new PagePermissionSuspend(3, (CoroutineContinuation) obj3);
        pagePermissionSuspend.consentGranted = ((Boolean) obj).booleanValue();
        pagePermissionSuspend.flags = (List) obj2;
        return pagePermissionSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result is a failure, its exception is rethrown.
        ResultKt.throwOnFailure(obj);
        // Returns DISABLED only when consent is granted and the flags include PAGE; every other
        // combination returns ENABLED.
        return (this.consentGranted && this.flags.contains(ContentFlag.PAGE)) ? SyncMode.DISABLED : SyncMode.ENABLED;
    }
}
