/*
 * Runs one of several unrelated deferred jobs, chosen by the integer kind and fed by the two
 * untyped objects stored with it. Callers build an instance and hand it to an executor or handler;
 * run then casts payload and target to whatever types that kind expects. The cases cover
 * measurement session and consent calls, resetting stored analytics rows, batching and sending
 * queued uploads, traced callback execution, a completion callback under a lock, and finishing a
 * metadata fetch or a first-draw listener. Any kind without its own case, including 6 and 7, runs
 * the upload branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import io.grpc.Status;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the case in run; it must match the types stored in payload and target, or the casts
     * there throw ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public String toString() {
        // No case overrides the text, so every kind prints the default Object representation.
        switch (this.kind) {
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            default: {
                // Here payload is the controller and target the app id whose queued events are
                // bundled and sent.
                final UploadController uploadController = (UploadController) this.payload;
                final String s = (String) this.target;
                final ConfigHolder config = uploadController.config;
                config.ensureInitialized();
                // Only SGTM_CLIENT app ids are processed; for other types the job returns without
                // touching the queue.
                if (config.resolve(s).type == PlatformType.SGTM_CLIENT) {
                    uploadController.getLogger().info.log(s, "[sgtm] bundling and queuing sgtm events on retrieving. appId");
                    // The limit is read per app id; since i < batchSize is tested first,
                    // bundleAndQueue runs at most batchSize times, and with a limit of 0 it never
                    // runs while sendQueued still does.
                    final int batchSize = uploadController.getSettings().getInt(s, EmptyFlagList.BATCH_SIZE);
                    // repeats bundleAndQueue until it returns false or the limit is reached
                    for (int i = 0; i < batchSize && uploadController.bundleAndQueue(0L, s); i++) {
                    }
                    // getClass serves only as a null check on the clock; the time actually passed
                    // comes from System.currentTimeMillis.
                    uploadController.getClock().getClass();
                    uploadController.sendQueued(System.currentTimeMillis(), s);
                }
                return;
            }
            case 16: {
                final AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.target;
                final SessionSender sender = service.a.sender;
                MeasurementManager.requireInitialized(sender);
                final MeasurementManager manager = service.a;
                // A measurementEnabled value that was never set (null) is sent as false.
                final boolean enabled = manager.measurementEnabled != null && manager.measurementEnabled.booleanValue();
                sender.sendBundle((SessionCallback) this.payload, enabled);
                return;
            }
            case 15: {
                final ConsentRequest consentRequest = (ConsentRequest) this.target;
                final MeasurementManager measurementManager = (MeasurementManager) consentRequest.manager;
                final EventRecord service = consentRequest.service;
                // Without a bound service the failure is logged and onMeasurementSent is not
                // called.
                if (service == null) {
                    final ServiceLogger logger = measurementManager.logger;
                    MeasurementManager.checkInitialized(logger);
                    logger.error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    service.send((ExtendedParcelRecord) this.payload);
                    // Runs only after send returned without a RemoteException.
                    consentRequest.onMeasurementSent();
                    return;
                }
                catch (final RemoteException ex) {
                    final ServiceLogger logger2 = measurementManager.logger;
                    MeasurementManager.checkInitialized(logger2);
                    logger2.error.log(ex, "Failed to send measurementEnabled to the service");
                    return;
                }
            }
            case 14: {
                final ConsentRequest consentRequest = ((MeasurementManager) ((SessionRequest) this.payload).manager).getSender();
                final PlatformConfig platformConfig = PlatformConfig.forType(PlatformType.SGTM_CLIENT);
                final AtomicReference reference = (AtomicReference) this.target;
                // Both checks run before buildRecord so the record is built from an open, ready
                // sender.
                consentRequest.ensureOpen();
                consentRequest.ensureReady();
                final ExtendedParcelRecord record = consentRequest.buildRecord(false);
                // The fetch task receives the AtomicReference from target, so the result is
                // written there rather than returned from run.
                consentRequest.runOnService(new ReferenceFetchTask(consentRequest, reference, record, platformConfig));
                return;
            }
            case 13: {
                final SessionCallback sessionCallback = (SessionCallback) this.payload;
                final CodedStateBase request = (SessionRequest) this.target;
                final MeasurementComponent component = ((MeasurementManager) request.manager).component;
                MeasurementManager.checkComponent(component);
                final MeasurementManager manager = (MeasurementManager) component.manager;
                // prefs and prefs2 are the same object read twice; each requireInitialized call
                // guards the use that follows it.
                final Preferences prefs = manager.prefs;
                final Preferences prefs2 = manager.prefs;
                MeasurementManager.requireInitialized(prefs);
                final Long value;
                // The session id is returned only when analytics storage consent is granted, the
                // session has not expired, and the stored id is nonzero; for example a stored id
                // of 0 counts as having no session and yields null.
                if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    final ServiceLogger logger3 = manager.logger;
                    MeasurementManager.checkInitialized(logger3);
                    logger3.debug.log("Analytics storage consent denied; will not get session id");
                    value = null;
                }
                else {
                    MeasurementManager.requireInitialized(prefs2);
                    manager.clock.getClass();
                    if (!prefs2.isSessionExpired(System.currentTimeMillis())) {
                        MeasurementManager.requireInitialized(prefs2);
                        if (prefs2.sessionId.get() != 0L) {
                            MeasurementManager.requireInitialized(prefs2);
                            value = prefs2.sessionId.get();
                        }
                        else {
                            value = null;
                        }
                    }
                    else {
                        value = null;
                    }
                }
                // A known id goes through the sender; otherwise the callback is answered directly
                // with null so the caller is not left waiting.
                if (value != null) {
                    final SessionSender sender = ((MeasurementManager) request.manager).sender;
                    MeasurementManager.requireInitialized(sender);
                    sender.sendSessionId(sessionCallback, value);
                }
                else {
                    try {
                        sessionCallback.onSessionId(null);
                    }
                    catch (final RemoteException ex2) {
                        final ServiceLogger logger4 = ((MeasurementManager) request.manager).logger;
                        MeasurementManager.checkInitialized(logger4);
                        logger4.error.log(ex2, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 12: {
                final ServiceRequest serviceRequest = (ServiceRequest) this.payload;
                final Bundle bundle = (Bundle) this.target;
                try {
                    final HpoaClient client = serviceRequest.client;
                    // A missing client fails with NullPointerException, which the RemoteException
                    // handler below does not catch.
                    if (client == null) {
                        throw new NullPointerException();
                    }
                    final HpoaService service = (HpoaService) client.service;
                    // With no connected service the bundle is dropped silently.
                    if (service != null) {
                        final BaseProxy proxy = (HpoaServiceProxy) service;
                        final Parcel parcel = proxy.obtainData();
                        final int codecVersion = ParcelCodecs.version;
                        // The 1 written before the bundle follows the AIDL convention for a
                        // present Parcelable, so the receiving side reads the bundle that follows;
                        // 3 is the transaction code.
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        proxy.transact(parcel, 3);
                    }
                    return;
                }
                catch (final RemoteException ex4) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.endSession", (Throwable)ex4);
                    return;
                }
            }
            case 11: {
                final UploadController controller = ((UploadHolder) this.target).controller;
                // After clearing, the pending list is copied into a fresh list, so later changes
                // to pendingList do not show in pendingCopy.
                controller.clearPending();
                final ExtendedParcelRecord extendedParcelRecord = (ExtendedParcelRecord) this.payload;
                if (controller.pendingList != null) {
                    (controller.pendingCopy = new ArrayList<>()).addAll(controller.pendingList);
                }
                final UploadDatabase database = controller.database;
                UploadController.requireDatabase(database);
                final MeasurementManager manager2 = (MeasurementManager) database.manager;
                final String[] array = { extendedParcelRecord.appId };
                // The app id must be non-null and non-empty before it is bound as the only
                // argument of every delete.
                MediaUtil.checkNotNull(array[0]);
                MediaUtil.checkNotEmpty(array[0]);
                database.ensureOpen();
                database.ensureWritable();
                try {
                    final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    // Deletes the app's rows from fourteen tables and adds up the counts; for
                    // example 3 event rows plus 2 queue rows and nothing elsewhere give n = 5.
                    final int n = writableDatabase.delete("apps", "app_id=?", array) + writableDatabase.delete("events", "app_id=?", array) + writableDatabase.delete("events_snapshot", "app_id=?", array) + writableDatabase.delete("user_attributes", "app_id=?", array) + writableDatabase.delete("conditional_properties", "app_id=?", array) + writableDatabase.delete("raw_events", "app_id=?", array) + writableDatabase.delete("raw_events_metadata", "app_id=?", array) + writableDatabase.delete("queue", "app_id=?", array) + writableDatabase.delete("audience_filter_values", "app_id=?", array) + writableDatabase.delete("main_event_params", "app_id=?", array) + writableDatabase.delete("default_event_params", "app_id=?", array) + writableDatabase.delete("trigger_uris", "app_id=?", array) + writableDatabase.delete("upload_queue", "app_id=?", array) + writableDatabase.delete("diagnostic_signals", "app_id=?", array);
                    // Nothing is logged when the app had no stored rows.
                    if (n > 0) {
                        final ServiceLogger logger5 = manager2.logger;
                        MeasurementManager.checkInitialized(logger5);
                        logger5.info.log("Reset analytics data. app, records", array[0], n);
                    }
                }
                catch (final SQLiteException ex5) {
                    final ServiceLogger logger6 = manager2.logger;
                    MeasurementManager.checkInitialized(logger6);
                    logger6.error.log("Error resetting analytics data. appId, error", ServiceLogger.sanitizeAppId(array[0]), ex5);
                }
                // Processing the record again happens only for enabled records; a disabled one is
                // left with its data cleared.
                if (extendedParcelRecord.enabled) {
                    controller.process(extendedParcelRecord);
                    return;
                }
                return;
            }
            case 10: {
                final ExecutorDispatcher executorDispatcher = (ExecutorDispatcher) this.target;
                // The callback runs while holding the dispatcher's lock, so it cannot overlap
                // other code synchronized on that lock.
                synchronized (executorDispatcher.lock) {
                    executorDispatcher.callback.onComplete((com.google.android.gms.tasks.Task) this.payload);
                }
                return;
            }
            case 9: {
                // The trace section is named after the string in payload and must be closed on
                // this thread on every path.
                TraceSection.beginSection("Cronet JavaUrlRequest#executeOnExecutor " + (String) this.payload + " running callback");
                final Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                }
                catch (final Throwable ex) {
                    // If the callback throws, the section is still ended; a failure while ending
                    // is attached as suppressed so the callback's exception is the one rethrown.
                    try {
                        Trace.endSection();
                    }
                    catch (final Throwable suppressed) {
                        ex.addSuppressed(suppressed);
                    }
                    throw ex;
                }
                // Reached only when the callback returned normally; the thrown path ends the
                // section in its own handler.
                Trace.endSection();
                return;
            }
            case 8: {
                // Same traced pattern as the case above, for the TaskRunnable in target.
                TraceSection.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + (String) this.payload + " running callback");
                final TaskRunnable taskRunnable = (TaskRunnable) this.target;
                try {
                    taskRunnable.run();
                }
                catch (final Throwable ex) {
                    try {
                        Trace.endSection();
                    }
                    catch (final Throwable suppressed) {
                        ex.addSuppressed(suppressed);
                    }
                    throw ex;
                }
                Trace.endSection();
                return;
            }
            case 5: {
                final MetadataFetcher metadataFetcher = (MetadataFetcher) ((DispatchTask5) this.target).payload;
                // A fetch already marked finished ignores the result, and a null caption list is
                // ignored as well.
                if (!metadataFetcher.finished) {
                    final CaptionList captionList = (CaptionList) this.payload;
                    if (captionList != null) {
                        metadataFetcher.executor.getClass();
                        // The caption list is stored in a shared holder before the listener is
                        // told, so the listener can read it while handling the result.
                        MetadataHolder.INSTANCE.value.set(captionList);
                        metadataFetcher.listener.notifyResult(metadataFetcher.metadata);
                        metadataFetcher.dispatched = true;
                    }
                }
                // Cleared on every path, including a finished fetch or a null result, so a new
                // fetch can be started.
                metadataFetcher.pending = false;
                return;
            }
            case 4: {
                final Tracker instance2;
                final Tracker instance = instance2 = Tracker.getInstance();
                instance.getClass();
                // Called before the tracker flag is set and before the view's observer is changed.
                ResultUtils.ensureMainThread();
                instance2.flag.set(true);
                ((DrawListener) this.target).owner.drawn = true;
                ((DrawListener) this.target).view.getViewTreeObserver().removeOnDrawListener((DrawListener) this.payload);
                ((DrawListener) this.target).owner.pending.clear();
                return;
            }
        }
    }

    /**
     * Stores the three values in the same order as the parameters.
     */
    public DispatchRunnable5(final int kind, final Object payload, final Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always builds the session id job (kind 13); a null request fails here instead of later
     * inside run.
     */
    public DispatchRunnable5(final SessionRequest sessionRequest, final SessionCallback sessionCallback) {
        this.kind = 13;
        this.payload = sessionCallback;
        Objects.requireNonNull(sessionRequest);
        this.target = sessionRequest;
    }

    /**
     * Takes target before payload, the reverse of the three-argument constructor, so callers must
     * pass them in that order.
     */
    public DispatchRunnable5(final int kind, final Object target, final Object payload, final boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
