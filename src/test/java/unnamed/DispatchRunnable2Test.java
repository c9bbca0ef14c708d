/*
 * Builds a CxenseEventQueue whose dispatcher holds one stored payload and one processor that
 * accepts every event. It then runs a kind-7 DispatchRunnable2 on a single event and checks that
 * the stored list still has one entry, whose json came from applyEvent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.piano.android.cxense.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Cxense dispatch (kind 7): an event whose merge key matches an unsent stored state is merged
 * into that state rather than stored again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchRunnable2Test {

    @Test
    public void mergesAnEventIntoTheStoredStateWithItsMergeKey() {
        CxenseEventQueue queue = new CxenseEventQueue(Runnable::run, () -> { });
        // The seeded payload has json "first" and a timestamp one second in the past.
        queue.dispatcher.stored.add(new EventPayload("pgv", "a", "first", null, null,
                System.currentTimeMillis() - 1000, 3, 0));
        queue.dispatcher.processors.add(new EventProcessor() {
            @Override
            public boolean isSupported(Event event) {
                return true;
            }

            @Override
            public EventPayload createPayload(Event event) {
                // If the event were stored as a new payload, the list would hold two entries or
                // read "fresh", and the assertions would fail.
                return new EventPayload("pgv", "b", "fresh", null, null, 0, 3, 32);
            }

            @Override
            public EventPayload applyEvent(EventPayload payload, Event event) {
                // Keeps the stored payload's id and timestamp and writes "merged", the value that
                // marks the merge path.
                return new EventPayload("pgv", payload.eventId, "merged", null, null, payload.timestamp, 3, 0);
            }
        });

        // run is called directly on the test thread, so the stored list can be checked as soon as
        // it returns.
        new DispatchRunnable2(7, queue, new Event[]{new Event(null, 3) { }}).run();

        assertEquals(1, queue.dispatcher.stored.size());
        assertEquals("merged", ((EventPayload) queue.dispatcher.stored.get(0)).json);
    }
}
