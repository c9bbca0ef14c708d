/*
 * Worker-thread task that takes the next queued client batch, logs it, records the time, and sends
 * a batches-available intent to the app the batch belongs to. Whether or not a batch was found, it
 * ends by asking the controller to schedule the next batch.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

public final class SgtmBatchesAvailableTask extends BaseTask {
    public final UploadController appMeasurement;

    public SgtmBatchesAvailableTask(UploadController appMeasurement, TaskExecutor executor) {
        super(executor);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        UploadController measurement = appMeasurement;
        measurement.getScheduler().assertOnWorkerThread();
        UploadDatabase database = measurement.database;
        UploadController.checkDatabase(database);
        // With limit 1, only the first matching record is fetched, so at most one app is notified
        // per run.
        List<BatchRecord> records = database.queryBatches(null, IntListParcelable.fromItems(BatchType.SGTM_CLIENT), 1);
        if (!records.isEmpty()) {
            BatchRecord record = records.get(0);
            String packageName = record.packageName;
            LoggerWrapper log = measurement.getLogger();
            log.info.log(packageName, "[sgtm] Processing next sGTM batch for app");
            Config config = measurement.getConfig();
            // Fails with NullPointerException if no config is available.
            config.getClass();
            measurement.lastBatchTimeMs = SystemClock.elapsedRealtime();
            Intent intent = new Intent();
            intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            // setPackage limits the intent to the batch's own app.
            intent.setPackage(packageName);
            ContextHolder contextProvider = measurement.contextHolder;
            UploadController.startService(contextProvider.context, intent);
        }
        measurement.scheduleNextBatch();
    }
}
