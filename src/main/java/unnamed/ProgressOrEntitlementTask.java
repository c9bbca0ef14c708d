package unnamed;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.work.impl.WorkDatabase;

import com.gi.elmundo.main.R;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import kotlin.Unit;

/**
 * One supplier serving several unrelated tasks. kind picks the task, and first, second and third
 * are cast per case, so a wrong argument type fails with ClassCastException only when invoke runs.
 */
public final class ProgressOrEntitlementTask implements ResultSupplier {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ProgressOrEntitlementTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        String hostName;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ConnectPlan.a((CertificatePinner) first, (Handshake) second, (Address) third);
            case 1:
                return CredentialProviderController.$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI((Executor) first, (ResultCallback16) second, third);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE((Exception) first, (Executor) second, (ResultCallback16) third);
            case 3:
                // Only builds a log message comparing the current segment count with the new set's
                // size; nothing is changed.
                String segmentName = (String) first;
                SyncWorker processor = (SyncWorker) second;
                Set newSegments = (Set) third;
                StringBuilder sb = new StringBuilder("SegmentEventProcessor::setSegmentState(");
                sb.append(segmentName);
                sb.append(") - old size: ");
                sb.append(processor.segments.size());
                sb.append(", new size: ");
                sb.append(newSegments.size());
                return sb.toString();
            case 4:
                Context context = (Context) second;
                // When no portal is set, host stays null and is passed to the format as it is.
                String host = null;
                EntitlementCallback entitlementCallback = (EntitlementCallback) third;
                String userId = ((com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) first).getId();
                String portal = UERegistroManager.getInstance().portal;
                if (portal != null) {
                    int portalIndex;
                    // Only the portal codes "1", "2", "4" and "8" map to a host; any other code
                    // takes the default branch.
                    switch (portal) {
                        case "1":
                            portalIndex = 0;
                            break;
                        case "2":
                            portalIndex = 1;
                            break;
                        case "4":
                            portalIndex = 2;
                            break;
                        case "8":
                            portalIndex = 3;
                            break;
                        default:
                            portalIndex = -1;
                            break;
                    }
                    switch (portalIndex) {
                        case 0:
                            hostName = "portal-one.example";
                            break;
                        case 1:
                            hostName = "portal-two.example";
                            break;
                        case 2:
                            hostName = "portal-three.example";
                            break;
                        case 3:
                            hostName = "portal-four.example";
                            break;
                        default:
                            hostName = "";
                            break;
                    }
                    host = hostName;
                }
                String url = context.getString(R.string.url_check_entitlements, new Object[]{host, userId});
                HttpRequester httpClient = UERegistroManager.getInstance().httpClient;
                DispatchHolder2 callback = new DispatchHolder2(24, context, entitlementCallback, false);
                httpClient.fetch(url, callback);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4 is treated as a progress update.
                WorkProgressUpdaterParams updater = (WorkProgressUpdaterParams) first;
                UUID id = (UUID) second;
                ProgressData progressData = (ProgressData) third;
                String workSpecId = id.toString();
                Logger2 logger = Logger2.getInstance();
                String tag = WorkProgressUpdaterParams.TAG;
                logger.debug(tag, "Updating progress for " + id + " (" + progressData + ")");
                WorkDatabase workDatabase = updater.database;
                // r() runs exactly once on every path: after v() on success, or in the inner
                // finally before the error is rethrown.
                workDatabase.c();
                try {
                    WorkState workState = workDatabase.C().d(workSpecId);
                    // A missing state throws, because progress must be set before the worker
                    // returns its Result.
                    if (workState == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (workState.state == WorkInfoState.RUNNING) {
                        ProgressUpdate progressUpdate = new ProgressUpdate(workSpecId, progressData);
                        VozStateHolder stateHolder = workDatabase.B();
                        DbTransactions.perform(stateHolder.mpcHolder, false, true, new TransactionTask(8, stateHolder, progressUpdate));
                    } else {
                        Logger2 warnLogger = Logger2.getInstance();
                        StringBuilder message = new StringBuilder("Ignoring setProgressAsync(...). WorkSpec (");
                        message.append(workSpecId);
                        message.append(") is not in a RUNNING state.");
                        warnLogger.warn(tag, message.toString());
                    }
                    workDatabase.v();
                } catch (Throwable throwable) {
                    try {
                        Logger2.getInstance().error(tag, "Error updating Worker progress", throwable);
                        // The error is logged and then rethrown unchanged.
                        throw throwable;
                    } finally {
                        workDatabase.r();
                    }
                }
                workDatabase.r();
                return null;
        }
    }
}
