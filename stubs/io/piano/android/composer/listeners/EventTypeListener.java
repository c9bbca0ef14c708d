// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.listeners;

import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.events.EventType;

/**
 * Receives the events of one type that an experience executes.
 */
public interface EventTypeListener<T extends EventType> {
    void onExecuted(Event<T> event);

    /**
     * Whether the event's data is of the type this listener takes.
     */
    boolean canProcess(Event<? extends EventType> event);
}
