/*
 * Records a versioned change on the owner's handler and then applies it. call checks that the new
 * version is above the handler's stored version, appends a HistoryEntry to the handler's list,
 * folds the key and value into the handler's current source value, stores the new version, and
 * passes a user-sourced merge node to the owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.compose.ui.node.Owner;

public final class AppendAndSaveTask implements Callable {
    public final Owner owner;
    public final Caller key;
    public final long version;
    public final VersionedValue value;

    public AppendAndSaveTask(Owner owner, Caller key, VersionedValue unusedValue, long version, VersionedValue value) {
        this.owner = owner;
        this.key = key;
        this.version = version;
        this.value = value;
    }

    @Override
    public Object call() {
        Owner mp = owner;
        MixedActionHandler handler = mp.handler;
        long newVersion = version;
        // The cast unboxes to long in the comparison, so holder must already hold a Long before
        // the first task runs.
        Long prevVersion = (Long) handler.holder;
        ColorMath.require(newVersion > prevVersion);
        ((ArrayList) handler.extra).add(new HistoryEntry(newVersion, key, value));
        handler.source = ((VersionedValue) handler.source).withEntry(key, value);
        // Stored after the entry and source update, so the next task compares against this
        // version.
        handler.holder = newVersion;
        return mp.apply(new MergeNode(OperationSource.USER, key, value));
    }
}
