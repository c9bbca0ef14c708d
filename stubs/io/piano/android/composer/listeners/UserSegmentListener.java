// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.listeners;

import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.events.EventType;
import io.piano.android.composer.model.events.UserSegment;

public interface UserSegmentListener extends EventTypeListener<UserSegment> {
    @Override
    default boolean canProcess(Event<? extends EventType> event) {
        return event.getEventData() instanceof UserSegment;
    }
}
