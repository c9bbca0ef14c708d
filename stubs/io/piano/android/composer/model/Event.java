// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

import io.piano.android.composer.model.events.EventType;

/**
 * One executed event: where it ran and its data.
 */
public class Event<T extends EventType> {
    private final EventExecutionContext eventExecutionContext;
    private final T eventData;

    public Event(EventExecutionContext eventExecutionContext, T eventData) {
        this.eventExecutionContext = eventExecutionContext;
        this.eventData = eventData;
    }

    public EventExecutionContext getEventExecutionContext() {
        return eventExecutionContext;
    }

    public T getEventData() {
        return eventData;
    }
}
