/*
 * Task that, when run, passes an activity record, a screen name and class, and the task's
 * timestamp to the data collection source of the holder given at construction.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class SetCurrentScreenTask extends BaseDataCollection {
    public final ActivityRecord activityInfo;
    public final String screenName;
    public final String screenClass;
    public final SdkHolder scionContext;

    public SetCurrentScreenTask(
            SdkHolder schemaProvider,
            ActivityRecord activityInfo,
            String screenName,
            String screenClass) {
        super(schemaProvider, true);
        this.activityInfo = activityInfo;
        this.screenName = screenName;
        this.screenClass = screenClass;
        // The holder is checked only after super has received it, so a null holder throws here.
        Objects.requireNonNull(schemaProvider);
        this.scionContext = schemaProvider;
    }

    @Override
    public final void execute() {
        DataCollectionSource dataCollectionSource = this.scionContext.dataCollectionSource;
        // Fails with a NullPointerException if the holder has no data collection source when the
        // task runs.
        Preconditions.checkNotNull(dataCollectionSource);
        dataCollectionSource.setCurrentScreenByScionActivityInfo(this.activityInfo, this.screenName, this.screenClass, this.timestamp);
    }
}
