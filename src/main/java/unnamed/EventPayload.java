package unnamed;

/**
 * One stored Cxense event as it waits to be sent: its type ("pgv", "conversion"), id, JSON data,
 * customer key, random value, time, merge key (priority) and sending state. Events with the same
 * merge key that are still unsent can be merged by an {@link EventProcessor}.
 */
public final class EventPayload {
    public final String eventType;
    public final String eventId;
    public final String json;
    public final String ckp;
    public final String rnd;
    public final long timestamp;
    public final Long persistentTimestamp;
    public final int priority;
    public final Long expiresAt;
    public final boolean replaceByHash;

    public EventPayload(String eventType, String eventId, String data, String ckp, String rnd, long timestamp,
                        Long persistentTimestamp, int priority, Long expiresAt, boolean replaceByHash) {
        this.eventType = eventType;
        this.eventId = eventId;
        this.json = data;
        this.ckp = ckp;
        this.rnd = rnd;
        this.timestamp = timestamp;
        this.persistentTimestamp = persistentTimestamp;
        this.priority = priority;
        this.expiresAt = expiresAt;
        this.replaceByHash = replaceByHash;
    }

    /**
     * Each set bit of mask leaves the matching argument at its default: bit 3 no customer key,
     * bit 4 no random value, bit 5 the current time, bits 6 and 8 no extra timestamps, bit 9 not
     * replaced by hash.
     */
    public EventPayload(String eventType, String eventId, String data, String ckp, String rnd, long timestamp,
                        int priority, int mask) {
        this(eventType, eventId, data, (mask & 8) != 0 ? null : ckp, (mask & 16) != 0 ? null : rnd,
                (mask & 32) != 0 ? System.currentTimeMillis() : timestamp, null, priority, null, false);
    }
}
