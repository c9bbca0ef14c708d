package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.cyratra.android.tblweb.TBLWebViewManager;

import java.util.HashMap;

/**
 * One Runnable for several jobs chosen by taskType. The three Object fields hold that job's
 * arguments and are cast per case, so the arguments must match the type.
 */
public final class TaskRunner implements Runnable {
    public final int taskType;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    public TaskRunner(int i, Object obj, Object obj2, Object obj3) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Selects task type 0 with all arguments null. firstArg, secondArg and thirdArg must be set
     * before run is called.
     */
    public TaskRunner() {
        this.taskType = 0;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                Object result = null;
                // Any exception from call is swallowed and null is posted instead, so the receiver
                // sees null both on failure and for a null result.
                try {
                    result = ((Computation) this.firstArg).call();
                } catch (Exception e) {
                }
                ResultReceiverHandler receiver = (ResultReceiverHandler) this.secondArg;
                ((Handler) this.thirdArg).post(new DispatchTask2(7, receiver, result));
                return;
            }
            case 2:
                TBLWebViewManager webViewManager = (TBLWebViewManager) this.thirdArg;
                // With no dispatcher the request is dropped without logging. Otherwise the bundle
                // carries the placement id, sdk type and placement name along with the manager's
                // messenger.
                RequestDispatcher dispatcher = TBLWebViewManager.e(webViewManager).b;
                if (dispatcher != null) {
                    String placementId = (String) this.firstArg;
                    String sdkType = webViewManager.getSdkType();
                    String placementName = (String) this.secondArg;
                    Messenger messenger = TBLWebViewManager.g(webViewManager);
                    Bundle bundle = MiscUtil.makeBundle("PLACEMENT_ID_BUNDLE_KEY", placementId, "PLACEMENT_TYPE_BUNDLE_KEY", sdkType);
                    bundle.putString("PLACEMENT_NAME_BUNDLE_KEY", placementName);
                    dispatcher.sendMessage(131, bundle, messenger);
                    return;
                }
                return;
            case 3:
                SessionController.process((SessionController) this.firstArg, (Request) this.secondArg, (Response) this.thirdArg);
                return;
            default:
                // Every other taskType lands here and applies a client upload outcome to a queued
                // upload_queue row.
                UploadContext context = (UploadContext) this.firstArg;
                String appId = ((ExtendedParcelRecord) this.secondArg).appId;
                UploadJob job = (UploadJob) this.thirdArg;
                UploadController controller = context.controller;
                controller.checkInitialized();
                MediaUtil.checkNotNull(appId);
                HashMap hashMap = controller.backoffMap;
                controller.getSession().verify();
                controller.ensureActive();
                UploadDatabase database = controller.database;
                UploadController.checkDatabase(database);
                long j = job.rowId;
                long signalRowId = job.signalRowId;
                database.checkState();
                database.checkWritable();
                UploadBatch uploadBatch = null;
                Cursor query = null;
                try {
                    // Reads at most one row by rowid. A query error is logged and then treated the
                    // same as a missing row.
                    query = database.getWritableDatabase().query("upload_queue", new String[]{"rowid", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowid=?", new String[]{String.valueOf(j)}, null, null, null, "1");
                    if (query.moveToFirst()) {
                        String string = query.getString(1);
                        MediaUtil.checkNotNull(string);
                        uploadBatch = database.readBatch(j, string, query.getBlob(2), query.getString(3), query.getString(4), query.getInt(5), query.getInt(6), query.getLong(7), query.getLong(8), query.getLong(9));
                    }
                } catch (SQLiteException e2) {
                    ServiceLogger logger = ((MeasurementManager) database.measurementManager).logger;
                    MeasurementManager.ensureLogger(logger);
                    logger.error.log("Error when querying MeasurementBatch from upload_queue. rowId", j, e2);
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                // A missing row ends the task with only a warning, and no retry count changes.
                if (uploadBatch == null) {
                    controller.getLogger().warning.log("[sgtm] Queued batch doesn't exist. appId, rowId", appId, j);
                    return;
                }
                String str2 = uploadBatch.destination;
                int i = job.outcome;
                // Outcome 1 clears backoff for the destination and deletes the queued row. If
                // signalRowId > 0, it also moves the linked row forward.
                if (i == 1) {
                    if (hashMap.containsKey(str2)) {
                        hashMap.remove(str2);
                    }
                    UploadDatabase database2 = controller.database;
                    UploadController.checkDatabase(database2);
                    Long valueOf = j;
                    database2.deleteRow(valueOf);
                    controller.getLogger().info.log("[sgtm] queued batch deleted after successful client upload. appId, rowId", appId, valueOf);
                    if (signalRowId > 0) {
                        UploadDatabase database3 = controller.database;
                        UploadController.checkDatabase(database3);
                        MeasurementManager measurementManager = (MeasurementManager) database3.measurementManager;
                        database3.checkState();
                        database3.checkWritable();
                        Long valueOf2 = signalRowId;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("upload_type", 1);
                        measurementManager.clock.getClass();
                        contentValues.put("creation_timestamp", System.currentTimeMillis());
                        try {
                            // Only a row for this appId still at upload_type 4 changes, to type 1
                            // with a new creation_timestamp. An update count other than 1 is only
                            // warned about, while an SQLiteException is rethrown.
                            if (database3.getWritableDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1) {
                                ServiceLogger logger3 = measurementManager.logger;
                                MeasurementManager.ensureLogger(logger3);
                                logger3.warning.log("Google Signal pending batch not updated. appId, rowId", appId, valueOf2);
                            }
                        } catch (SQLiteException e3) {
                            ServiceLogger logger4 = measurementManager.logger;
                            MeasurementManager.ensureLogger(logger4);
                            logger4.error.logWithDetails("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e3);
                            throw e3;
                        }
                        controller.getLogger().info.log("[sgtm] queued Google Signal batch updated. appId, signalRowId", appId, Long.valueOf(signalRowId));
                        controller.markActive(appId);
                        return;
                    }
                    return;
                }
                // Outcome 3 creates backoff state for the destination on the first failure. Later
                // failures bump the count and recompute nextRetry. The delay is logged in whole
                // seconds, so 90,500 ms ahead logs 90.
                if (i == 3) {
                    BackoffState backoffState = (BackoffState) hashMap.get(str2);
                    if (backoffState == null) {
                        backoffState = new BackoffState(controller);
                        hashMap.put(str2, backoffState);
                    } else {
                        backoffState.count++;
                        backoffState.nextRetry = backoffState.computeNextRetry();
                    }
                    controller.getClock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long j4 = backoffState.nextRetry;
                    controller.getLogger().info.logWithDetails("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, str2, Long.valueOf((j4 - currentTimeMillis) / 1000));
                }
                // Every outcome other than 1, including 3, increments the row's retry count.
                UploadDatabase database4 = controller.database;
                UploadController.checkDatabase(database4);
                Long valueOf3 = job.rowId;
                database4.incrementRetry(valueOf3);
                controller.getLogger().info.log("[sgtm] increased batch retry count after failed client upload. appId, rowId", appId, valueOf3);
                return;
        }
    }

    /**
     * Used for task type 2. The argument order differs from the fields: the manager goes into
     * thirdArg, str into firstArg (placement id) and str2 into secondArg (placement name).
     */
    public TaskRunner(TBLWebViewManager tBLWebViewManager, String str, String str2) {
        this.taskType = 2;
        this.thirdArg = tBLWebViewManager;
        this.firstArg = str;
        this.secondArg = str2;
    }
}
