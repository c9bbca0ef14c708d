package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * A record for a tagged work item with a UUID and a state.
 */
public abstract class TaggedWorkRecord {
    public final UUID uuid;
    public final WorkState state;
    /**
     * The set is stored as given, so later changes to it show through.
     */
    public final Set tags;

    public TaggedWorkRecord(UUID uuid, WorkState state, Set tags) {
        this.uuid = uuid;
        this.state = state;
        this.tags = tags;
    }
}
