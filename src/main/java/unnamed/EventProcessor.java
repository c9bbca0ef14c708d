/*
 * Abstract contract for handling Event objects: report support, build a new EventPayload, and
 * merge an event into an existing payload.
 */
package unnamed;

import io.piano.android.cxense.model.Event;

import java.io.IOException;

public abstract class EventProcessor {


    public abstract boolean isSupported(Event event);

    public abstract EventPayload createPayload(Event event);

    public abstract EventPayload applyEvent(EventPayload payload, Event event) throws IOException;

}
