/*
 * Handles the HTTP outcome of sending one event. Success only logs, while failure logs the error
 * and puts the pending event back on its dispatcher's queue so it can be sent again.
 */
package unnamed;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.eventsmanager.EventQueue;

public final class EventSendCallback implements HttpManager.NetworkResponse {
    public final EventReadyListener onEventReady;

    public EventSendCallback(EventReadyListener listener) {
        this.onEventReady = listener;
    }

    @Override // com.cyratra.lightnetwork.protocols.http.HttpManager.NetworkResponse
    public final void onError(HttpError error) {
        Logger3.log("eventsmanager", "TaboolaMobileEvent | extendedSend()| error: " + error.toString());
        TBLEvent[] events = new TBLEvent[1];
        // The listener is cast to Event2 and its dispatcher to EventsDispatcher; a listener of any
        // other type throws ClassCastException.
        Event2 callback = (Event2) this.onEventReady;
        Logger3.log("ine", "Failed sending event, adding back to queue.");
        EventQueue queue = ((EventsDispatcher) callback.dispatcher).queue;
        // The single pending event fills the one-element array built above, which is then handed
        // back to the queue.
        events[0] = (TBLEvent) callback.pendingEvent;
        queue.addEvents(events);
    }

    @Override // com.cyratra.lightnetwork.protocols.http.HttpManager.NetworkResponse
    public final void onResponse(HttpResponse response) {
        Logger3.log("ine", "Event sent successfully.");
    }
}
