package io.piano.android.cxense.model;

/**
 * The outcome of sending one event: its id, whether it was sent, and the error when it failed.
 */
public final class EventStatus {
    private final String eventId;
    private final boolean isSent;
    private final Exception exception;

    public EventStatus(String eventId, boolean isSent, Exception exception) {
        this.eventId = eventId;
        this.isSent = isSent;
        this.exception = exception;
    }

    public final String getEventId() {
        return eventId;
    }

    public final boolean isSent() {
        return isSent;
    }

    public final Exception getException() {
        return exception;
    }
}
