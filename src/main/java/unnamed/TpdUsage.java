package unnamed;

import java.util.Date;
import java.util.Map;

/**
 * One row of the SDK's tpd_usage table: the row id, when the third-party-data segments were used,
 * the user they belong to and the segments themselves (name to value). DatabaseQueryAction kind 4
 * reads the latest row of a user into it.
 */
public final class TpdUsage {
    public final long id;
    public final Date time;
    public final String userId;
    public final Map tpdSegments;

    public TpdUsage(long id, Date time, String userId, Map tpdSegments) {
        this.id = id;
        this.time = time;
        this.userId = userId;
        this.tpdSegments = tpdSegments;
    }
}
