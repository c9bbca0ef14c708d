/*
 * Callback for a request status that logs an internal warning and launches follow-up work on the
 * IdentityStore's coroutine scope, using the event name, type, count and timestamp captured at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Date;

public final class ViewStateAction implements Function1 {

    public final IdentityStore holder;
    public final String eventName;
    public final String eventType;
    public final Integer eventCount;
    public final Date timestamp;

    public ViewStateAction(IdentityStore identityStore, String str, String str2, Integer num, Date date) {
        this.holder = identityStore;
        this.eventName = str;
        this.eventType = str2;
        this.eventCount = num;
        this.timestamp = date;
    }

    @Override
    public Object invoke(Object obj) {
        IdentityStore holder = this.holder;
        CoroutineScopeImpl coroutineScopeImpl = holder.coroutineScope;
        // A null status maps to -1, and any other argument must be a RequestStatus. Only the
        // status mapped to 1 takes the persist-failure branch; every other status, null included,
        // logs a notice and launches RefreshSuspend.
        int i2 = obj == null ? -1 : RequestStatusMappings.$EnumSwitchMapping$0[((RequestStatus) obj).ordinal()];

        SessionStore sessionStore = holder.sessionStore;
        String eventName2 = eventName;
        String eventType2 = eventType;
        Integer eventCount2 = eventCount;
        Date date2 = timestamp;
        if (i2 == 1) {
            AppUtils5.logInternalWarning(sessionStore, new PersistIdentityFailure(eventName2, eventType2, eventCount2, date2));
            // The suspend blocks take eventType before eventName, the reverse of the warning
            // objects.
            CoroutineLauncher.launch(coroutineScopeImpl, null, 0, new PersistIdentitySuspend(holder, eventType2, eventName2, eventCount2, date2, null), 3);
        } else {
            AppUtils5.logInternalWarning(sessionStore, new PersistIdentityNotice(eventName2, eventType2, eventCount2, date2));
            CoroutineLauncher.launch(coroutineScopeImpl, null, 0,new RefreshSuspend(holder, eventType2, eventName2, eventCount2, date2, null), 3);
        }
        return UnitResult.INSTANCE;
    }
}
