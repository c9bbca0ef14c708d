/*
 * Each call fetches the factory from the provider afresh and builds a JSON-encoded transport named
 * FIREBASE_APPQUALITY_SESSION. The event is then sent wrapped in a ProcessEvent at default
 * priority.
 */
package unnamed;

public final class SessionEventPublisher {
    public final AnalyticsProvider transportProvider;

    public SessionEventPublisher(AnalyticsProvider transportFactoryProvider) {
        this.transportProvider = transportFactoryProvider;
    }

    public final void sendSessionEvent(SessionEvent sessionEvent) {
        // The cast requires the provider to return EventTransportFactoryImpl; any other factory
        // type throws ClassCastException.
        EventTransportFactory factory = (EventTransportFactory) this.transportProvider.get();
        TransportEvent transport = ((EventTransportFactoryImpl) factory).create("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new SwitchAdapter(26, this));
        transport.send(new ProcessEvent(sessionEvent, EventPriority.DEFAULT, null), new ScheduleCallback(9));
    }
}
