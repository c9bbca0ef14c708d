/*
 * Runnable that purges old stored tracking events and then, when the network status and consent
 * settings allow, passes unsent page-view events and then unsent conversion events to sendEvents.
 * The stored events come from CxenseEventStore queries on the isSent and type columns. sendEvents
 * applies a per-event send function and turns each outcome into an EventStatus, logging the
 * failures when a debug callback is set. Any exception during a run is caught and logged, so run
 * never throws.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.database.sqlite.SQLiteOpenHelper;

import io.piano.android.cxense.CxApi;
import io.piano.android.cxense.model.ConsentSettings;
import io.piano.android.cxense.model.EventStatus;

import java.util.ArrayList;

import timber.log.Timber;

public final class CxenseEventSender implements Runnable {
    public final NetworkTypeDetector networkStatusProvider;
    public final CallbackSettings cxenseCallbackSettings;
    public final CxensePageViewMapper cxenseRetryPolicy;
    public final UserConsentProvider userConsentProvider;
    public final CxApi api;
    public final CxenseEventStore cxenseSqlHelper;
    public final EventLogger logger;
    public final DebugLogger cxenseEventCallback;

    public CxenseEventSender(CxApi api, CxenseEventStore cxenseSqlHelper, UserConsentProvider userConsentProvider, NetworkTypeDetector networkStatusProvider, EventLogger logger, CxensePageViewMapper cxenseRetryPolicy, UserIdentityProvider userIdentityProvider, CallbackSettings cxenseCallbackSettings, DebugLogger cxenseEventCallback) {
        this.api = api;
        this.cxenseSqlHelper = cxenseSqlHelper;
        this.userConsentProvider = userConsentProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.logger = logger;
        this.cxenseRetryPolicy = cxenseRetryPolicy;
        this.cxenseCallbackSettings = cxenseCallbackSettings;
        this.cxenseEventCallback = cxenseEventCallback;
    }

    /**
     * Each event yields one EventStatus holding its id, its replace hash and the exception the
     * function returned or threw. A null return gives a status with no exception. Errors are
     * logged only when cxenseEventCallback is non-null.
     */
    public final void sendEvents(ArrayList arrayList, EventFunction function) {
        // Starts with a capacity equal to the number of events, since the input is a collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (EventPayload event : (ArrayList<EventPayload>) arrayList) {
            EventStatus status;
            try {
                Exception error = (Exception) function.invoke(event);
                status = new EventStatus(event.eventId, event.replaceByHash, error);
            } catch (Exception e2) {
                status = new EventStatus(event.eventId, event.replaceByHash, e2);
            }
            arrayList2.add(status);
        }
        if (this.cxenseEventCallback != null) {
            ArrayList arrayList3 = new ArrayList();
            for (EventStatus status : (ArrayList<EventStatus>) arrayList2) {
                Exception error = status.getException();
                if (error != null) {
                    arrayList3.add(error);
                }
            }
            for (Exception error : (ArrayList<Exception>) arrayList3) {
                // Timber.tag sets the one-shot tag on every planted tree (a ThreadLocal, this thread
                // only) before the failure is logged.
                Timber.tag("CxenseEventCallback").e(error);
            }
        }
    }

    @Override
    public final void run() {
        UserConsentProvider consentProvider = this.userConsentProvider;
        CxenseEventStore eventStore = this.cxenseSqlHelper;
        try {
            // Throws NullPointerException on a null provider, and the catch below logs it.
            consentProvider.getClass();
            SQLiteOpenHelper openHelper = eventStore.openHelper;
            // Drop events older than seven days.
            String[] args = {String.valueOf(System.currentTimeMillis() - 604800000L)};
            openHelper.getWritableDatabase().delete("event", "time < ?", args);
            // The purge above runs regardless of network and consent. Only a network status of at
            // least 1 lets sending go ahead; otherwise the run ends after the purge.
            if (kotlin.jvm.internal.Intrinsics.compare(this.networkStatusProvider.getNetworkStatus(), 1) >= 0) {
                ConsentSettings consentSettings = consentProvider.consentSettings;
                if (!consentSettings.c() || consentSettings.e()) {
                    // Page views are sent before conversions, and both queries select only rows
                    // not yet marked as sent.
                    sendEvents(eventStore.getEvents("isSent = 0 AND type = ?", null, new String[]{"pgv"}), new DispatchAction(18, this));
                    eventStore.getEvents("isSent = 0 AND type <> ? AND type <> ?", null, new String[]{"pgv", "conversion"});
                    sendEvents(eventStore.getEvents("isSent = 0 AND type = ?", null, new String[]{"conversion"}), new IndexedAction(7, this));
                    return;
                }
            }
            return;
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
    }
}
