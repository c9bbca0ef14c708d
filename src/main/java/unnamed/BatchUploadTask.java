/*
 * Runs one of two jobs on the service's data source, picked by the constructor and stored in
 * taskType. Type 0 passes true to the base task and uploads batches for an UploadRequest. Type 1
 * passes false and logs lost-data health information for a Throwable.
 */
package unnamed;


import com.google.common.base.Preconditions;
public final class BatchUploadTask extends ConditionalTask
{

    public BatchUploadTask(AnalyticsService service, UploadRequest request)
    {
        super(service, true);
        taskType = 0;
        payload = request;
        this.service = service;
    }

    public BatchUploadTask(AnalyticsService service, Throwable throwable)
    {
        super(service, false);
        taskType = 1;
        payload = throwable;
        this.service = service;
    }

    @Override
    public final void execute()
    {
        switch(taskType)
        {
        case 0:
            {
                DataCollectionSource source = service.dataSource;
                // If service.dataSource is null when execute runs, Preconditions throws
                // NullPointerException before anything is sent.
                Preconditions.checkNotNull(source);
                UploadRequest request = (UploadRequest)payload;
                source.retrieveAndUploadBatches(new BatchUploadListener(this, request));
                return;
            }

        default:
            {
                DataCollectionSource source = service.dataSource;
                Preconditions.checkNotNull(source);
                Throwable error = (Throwable)payload;
                // The error fills the first wrapped slot at level 5, and the two remaining slots
                // carry wrapped nulls.
                source.logHealthData(5, "Error with data collection. Data lost.", new WrappedValue(error), new WrappedValue(null), new WrappedValue(null));
                return;
            }
        }
    }

    public final Object payload;
    public final int taskType;
    public final AnalyticsService service;
}
