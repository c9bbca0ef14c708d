package unnamed;

import java.util.HashMap;

/**
 * Collects the child changes of one update, at most one per child key: a removal followed by an
 * addition becomes a change, an addition followed by a removal cancels out, and so on. Change
 * types: 1 removed, 2 added, 4 changed.
 */
public final class ChangeAccumulator {
    public final HashMap<NodeType, ConfigChange> changes = new HashMap<>();

    public final void add(ConfigChange change) {
        int type = change.changeType;
        NodeType key = change.reason;
        Decryptor.check("Only child changes supported for tracking", type == 1 || type == 2 || type == 4);
        Decryptor.checkState(!key.isPriorityChildName());
        ConfigChange previous = this.changes.get(key);
        if (previous == null) {
            this.changes.put(key, change);
            return;
        }
        int previousType = previous.changeType;
        if (type == 2 && previousType == 1) {
            this.changes.put(key, new ConfigChange(4, change.before, key, previous.before));
        } else if (type == 1 && previousType == 2) {
            this.changes.remove(key);
        } else if (type == 1 && previousType == 4) {
            this.changes.put(key, new ConfigChange(1, previous.after, key, null));
        } else if (type == 4 && previousType == 2) {
            this.changes.put(key, new ConfigChange(2, change.before, key, null));
        } else if (type == 4 && previousType == 4) {
            this.changes.put(key, new ConfigChange(4, change.before, key, previous.after));
        } else {
            throw new IllegalStateException("Illegal combination of changes: " + change + " occurred after " + previous);
        }
    }
}
