package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One tracked event of the event pipeline (BoundFunction case 6 rebuilds the published batch with
 * the user/session and merged segments; LambdaDispatcher2 logs the names; EventPropertiesCollector.kt
 * forwards only these). Only the members its users read.
 */
public final class TrackedEvent {
    public final long id;
    public final String userId;
    public final String name;
    public final Date time;
    public final String sessionId;
    public final String visitId;
    public final List segments;
    public final Map properties;
    public final String origin;

    public TrackedEvent(long id, String userId, String name, Date time, String sessionId, String visitId, List segments, Map properties, String origin) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.time = time;
        this.sessionId = sessionId;
        this.visitId = visitId;
        this.segments = segments;
        this.properties = properties;
        this.origin = origin;
    }
}
