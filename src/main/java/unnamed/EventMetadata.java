package unnamed;

import java.util.Map;

/**
 * Immutable record of a session id, a timestamp and a map of custom string keys, with equality
 * over all three fields.
 */
public final class EventMetadata
{
    public final String sessionId;
    public final Map<String, String> additionalCustomKeys;
    public final long timestamp;

    public EventMetadata(String sessionId, long timestamp, Map<String, String> additionalCustomKeys)
    {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    /**
     * sessionId must be non-null here and in hashCode, since both call methods on it directly. The
     * maps are compared through StringUtils3.equalMaps.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof EventMetadata))
        {
            return false;
        }
        EventMetadata that = (EventMetadata) o;
        return sessionId.equals(that.sessionId) && timestamp == that.timestamp && StringUtils3.equalMaps(additionalCustomKeys, that.additionalCustomKeys);
    }

    @Override
    public int hashCode()
    {
        int result = StringBuilderHelper.combine(sessionId.hashCode() * 31, timestamp, 31);
        // Adds the map's own hashCode to the combined hash of the id and timestamp.
        result += additionalCustomKeys.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return "EventMetadata(" +
                "sessionId=" + sessionId +
                ", timestamp=" + timestamp +
                ", additionalCustomKeys=" + additionalCustomKeys + ")";
    }

}
