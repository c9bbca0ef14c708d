/*
 * Delivers one queued event when run: if the sender has no service client the event is dropped
 * with an error log, otherwise it is sent and the sender is notified.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class EventSendTask implements Runnable {
    public final ExtendedParcelRecord payload;
    public final boolean useNullExtras;
    public final EventExtras extras;
    public final ConsentRequest sender;

    public EventSendTask(ConsentRequest sender, ExtendedParcelRecord payload, boolean useNullExtras, EventExtras extras) {
        this.payload = payload;
        this.useNullExtras = useNullExtras;
        this.extras = extras;
        this.sender = sender;
    }

    @Override
    public final void run() {
        ConsentRequest request = this.sender;
        ConsentClient client = request.serviceClient;
        if (client == null) {
            EventLogger logger = ((MeasurementManager) request.owner).logger;
            MeasurementManager.checkInitialized(logger);
            logger.errorLog.log("Discarding data. Failed to send event to service");
        } else {
            // useNullExtras sends null in place of the stored extras; onEventSent runs only after
            // sendEvent returns without throwing.
            request.sendEvent(client, this.useNullExtras ? null : this.extras, this.payload);
            request.onEventSent();
        }
    }
}
