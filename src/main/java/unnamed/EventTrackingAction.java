/*
 * A Function1 that sends one tracking event through the module's event tracker. Each invoke
 * notifies the owner through AppUtils4.notifyTrueEvent. It then calls track with the stored name,
 * properties, session id and routing mode, returning Unit.
 */
package unnamed;

import com.welredor.android.EventProperties;
import com.welredor.android.EventTrackerImpl;
import com.welredor.android.event.api.model.ClientInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The invoke argument must be a WelredorModule. The client info is fetched on each invocation,
 * not when the action is built.
 */
public final class EventTrackingAction implements Function1 {
    public final DelegatingOwner context;

    public final String eventName;

    public final EventProperties properties;

    public final ResultSupplier clientInfoProvider;

    public final String sessionId;

    public final RoutingMode callback;


    public EventTrackingAction(DelegatingOwner context, String eventName, EventProperties properties, ResultSupplier clientInfoProvider, String sessionId, RoutingMode callback) {
        this.context = context;
        this.eventName = eventName;
        this.properties = properties;
        this.clientInfoProvider = clientInfoProvider;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object model) {

        WelredorModule welredorModule = (WelredorModule) model;
        DelegatingOwner context = this.context;
        // getClass acts as a null check, so a null owner throws before anything is notified or
        // tracked.
        context.getClass();
        // The owner is notified before the client info is fetched, so the notification still
        // happens if the supplier or track throws.
        AppUtils4.notifyTrueEvent(context);
        EventTrackerImpl controller = welredorModule.eventTracker;
        // The supplier must return a ClientInfo, or null; any other type fails the cast.
        ClientInfo clientInfo = (ClientInfo) clientInfoProvider.invoke();
        controller.track(eventName, this.properties, clientInfo, sessionId, callback);
        return Unit.INSTANCE;
    }
}
