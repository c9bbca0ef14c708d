/*
 * A Runnable that holds a kind code and three untyped arguments, and on run casts the arguments to
 * the types its chosen branch needs. The branches send an end-session call over a binder, resolve
 * and queue an upload URL, acknowledge a received message with a counted request, or fetch an app
 * instance id under consent. The fields are final and set once, so a task instance always repeats
 * the same work. Each branch's casts decide which argument slot must hold which object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class BackgroundTask2 implements Runnable {
    public final int taskKind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Argument order differs from the other constructor: the first parameter lands in arg1, the
     * second in arg2 and the third in arg0, and the boolean is ignored. Calling the wrong
     * constructor silently misroutes every cast in run.
     */
    public BackgroundTask2(Object arg1, Object arg2, Object arg0, int taskKind, boolean unused) {
        this.taskKind = taskKind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
    }

    public BackgroundTask2(int taskKind, Object arg0, Object arg1, Object arg2) {
        this.taskKind = taskKind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Kinds 1 to 3 have their own cases. Every other value, including unlisted ones, runs the
        // default branch.
        switch (this.taskKind) {
            // arg1 must be the ReportSender, arg2 the Bundle and arg0 the ServiceHost binder that
            // is passed to the remote side.
            case 1:
                ReportSender reportSender = (ReportSender) this.arg1;
                Bundle bundle = (Bundle) this.arg2;
                ServiceHost serviceHost = (ServiceHost) this.arg0;

                try {
                    ServiceInterface endSessionClient = (ServiceInterface) reportSender.holder.binder;
                    // With no bound binder the call is skipped and nothing is logged.
                    if (endSessionClient != null) {
                        RemoteBinder remoteBinder = (HsdpServiceProxy) endSessionClient;

                        Parcel parcel = remoteBinder.obtainVersionedParcel();

                        int serviceVersion = HsdpConstants.VERSION;

                        // A 1 ahead of the Bundle follows the AIDL convention that marks a
                        // parcelable as non-null before its contents are written.
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);

                        parcel.writeStrongBinder(serviceHost);

                        remoteBinder.sendOnewayWrapped(parcel, 4);
                    }
                } catch (DeadObjectException e) {
                    // DeadObjectException extends RemoteException, so it must be caught first to
                    // get its own log message.
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                }
                return;
            case 2: {
                UploadStream uploadStream = (UploadStream) this.arg1;
                String relativeUrl = (String) this.arg2;
                UploadCallback uploadCallback = (UploadCallback) this.arg0;

                // Resolution follows java.net.URI rules: with a base path of /api/v2/ and a
                // relative url of items/7 the result path is /api/v2/items/7, while a leading
                // slash in the relative url replaces the base path. The result is also cached on
                // the stream.
                String resolvedUrl = uploadStream.resolvedUrl = URI.create(uploadStream.baseUrl).resolve(relativeUrl).toString();

                uploadStream.pendingUrls.add(resolvedUrl);
                // The callback is handed on through the scheduled task rather than called here.
                uploadStream.scheduleTask(2, 3, new DispatchTask6(12, uploadStream, uploadCallback, false));
                return;
            }
            case 3: {
                CountDownLatch countDownLatch = (CountDownLatch) this.arg0;
                IntentRecord intentRecord = (IntentRecord) this.arg2;
                Intent intent = intentRecord.intent;
                // The id is read from google.message_id first, with message_id as a fallback.
                String str = intent.getStringExtra("google.message_id");
                if (str == null) {
                    str = intent.getStringExtra("message_id");
                }
                final com.google.android.gms.tasks.Task future2;
                // A message with no id, null or empty, gets an already completed task with a null
                // result, so the completion listener below still runs.
                if (TextUtils.isEmpty(str)) {
                    future2 = com.google.android.gms.tasks.Tasks.forResult(null);
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("google.message_id", str);
                    Integer productId = null;
                    // Checking hasExtra first keeps a missing product id out of the extras instead
                    // of storing the default 0.
                    if (intent.hasExtra("google.product_id")) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        extras.putInt("google.product_id", productId);
                    }
                    extras.putBoolean("supports_message_handled", true);
                    MessageCounter messageCounter = MessageCounter.getInstance((Context) this.arg1);
                    int requestId;
                    // The post-increment under the counter's lock gives each request a distinct id
                    // even when several tasks run at once: a counter at 5 hands out 5 and is left
                    // at 6.
                    synchronized (messageCounter) {
                        requestId = messageCounter.nextId++;
                    }
                    future2 = messageCounter.enqueue(new MessageRequest(requestId, 2, extras));
                }
                // Both paths end here, so the listener holding the latch is attached whether or
                // not a request was sent.
                future2.addOnCompleteListener(ExecutorHolder.EXECUTOR, new DialogRef(20, countDownLatch));
                return;
            }

            default: {
                // arg2 is the task to complete, arg0 the consent request and arg1 the record
                // passed to the client.
                DeferredTask deferredTask = (DeferredTask) this.arg2;

                ConsentRequest request = (ConsentRequest) this.arg0;

                MeasurementManager measurementManager = (MeasurementManager) request.measurement;
                String appInstanceId = null;

                try {
                    try {
                        ConsentHolder consentHolder = measurementManager.consentHolder;
                        LogHolder logHolder = measurementManager.logHolder;
                        MeasurementManager.checkNotNull(consentHolder);
                        // Without analytics storage consent the cached and stored instance ids are
                        // cleared and no client call is made; the finally block still completes
                        // with a null id.
                        if (!consentHolder.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementManager.checkLoggerNotNull(logHolder);
                            logHolder.debugLogger.log("Analytics storage consent denied; will not get app instance id");

                            InstanceIdState instanceIdState = measurementManager.instanceIdState;
                            MeasurementManager.checkStateNotNull(instanceIdState);
                            instanceIdState.instanceId.set(null);

                            MeasurementManager.checkNotNull(consentHolder);
                            consentHolder.instanceIdStore.store(null);
                            return;
                        }

                        ConsentClient client = request.client;
                        // A missing client only logs an error and skips markDone.
                        if (client != null) {
                            appInstanceId = client.fetchInstanceId((ExtendedParcelRecord) this.arg1);
                            // A null id from the client leaves the cached and stored values
                            // untouched, but the request is still marked done.
                            if (appInstanceId != null) {
                                InstanceIdState instanceIdState = measurementManager.instanceIdState;
                                MeasurementManager.checkStateNotNull(instanceIdState);
                                instanceIdState.instanceId.set(appInstanceId);

                                MeasurementManager.checkNotNull(consentHolder);
                                consentHolder.instanceIdStore.store(appInstanceId);
                            }
                            request.markDone();
                        } else {
                            MeasurementManager.checkLoggerNotNull(logHolder);
                            logHolder.errorLogger.log("Failed to get app instance id");
                        }
                    } catch (RemoteException e) {
                        LogHolder logHolder = measurementManager.logHolder;
                        MeasurementManager.checkLoggerNotNull(logHolder);
                        logHolder.errorLogger.logWithValue(e, "Failed to get app instance id");
                    }
                } finally {
                    Ack ack = measurementManager.ack;
                    MeasurementManager.checkNotNull(ack);
                    ack.complete(appInstanceId, deferredTask);
                }
            }
        }
    }
}
