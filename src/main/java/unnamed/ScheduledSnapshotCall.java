/*
 * Callable that, when run, inserts one snapshot row built from a key, an attribute map and the
 * owner clock's current time, and returns the list the insert task produces.
 */
package unnamed;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScheduledSnapshotCall implements Callable {
    public final PipelineComponents owner;
    public final SdkConfiguration config;
    public final String key;
    public final LinkedHashMap attributes;

    public ScheduledSnapshotCall(PipelineComponents pipelineComponents, SdkConfiguration sdkConfiguration, String str, LinkedHashMap linkedHashMap) {
        this.owner = pipelineComponents;
        this.config = sdkConfiguration;
        this.key = str;
        this.attributes = linkedHashMap;
    }

    @Override
    public final Object call() {
        PipelineComponents owner = this.owner;
        SnapshotDao dao = owner.snapshotDao;
        int configValue = this.config.p;
        // The timestamp is taken when call runs, not when this object is built.
        SnapshotEntity entity = new SnapshotEntity(0L, (Date) owner.clock.invoke(), this.key, this.attributes);
        // config.p is handed unchanged to the insert task, which runs through the snapshot DAO's
        // database.
        return (List) DatabaseUtils.execute(dao.database, false, true, new SnapshotInsertTask(dao, configValue, entity));
    }
}
