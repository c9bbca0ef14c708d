package io.piano.android.cxense.model;

/**
 * An event queued for the Cxense event API. The merge key groups unsent events that a later event
 * of the same kind may be merged into; the event id is optional and chosen by the caller.
 */
public abstract class Event {
    private final String eventId;
    private final int mergeKey;

    protected Event(String eventId, int mergeKey) {
        this.eventId = eventId;
        this.mergeKey = mergeKey;
    }

    public final String getEventId() {
        return eventId;
    }

    public final int getMergeKey() {
        return mergeKey;
    }
}
