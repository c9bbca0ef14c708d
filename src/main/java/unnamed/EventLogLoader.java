package unnamed;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Two unrelated roles share the three fields. apply treats them as store, map and request manager,
 * and call treats them as offer, activity and transaction id.
 */
public final class EventLogLoader implements Mapper4, DidomiCallable {

    public final Object first;

    public final Object second;

    public final Object third;

    public EventLogLoader(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        HashMap map = (HashMap) this.second;
        RequestManager2 requestManager2 = (RequestManager2) this.third;
        ArrayList summaries = (ArrayList) requestManager2.summaries;
        Cursor cursor = (Cursor) obj;
        eventStore.getClass();
        // Columns are read by position: 0 is the grouping key, 1 the reason code, 2 a long stored
        // with the reason.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            LogEventDropped.Reason dropReason = LogEventDropped.Reason.REASON_UNKNOWN;
            // Codes 1 to 6 map to specific reasons. 0 and any other code stay REASON_UNKNOWN, with
            // other codes also logging a warning.
            if (i != 0) {
                if (i == 1) {
                    dropReason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                } else if (i == 2) {
                    dropReason = LogEventDropped.Reason.CACHE_FULL;
                } else if (i == 3) {
                    dropReason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                } else if (i == 4) {
                    dropReason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                } else if (i == 5) {
                    dropReason = LogEventDropped.Reason.INVALID_PAYLOD;
                } else if (i == 6) {
                    dropReason = LogEventDropped.Reason.SERVER_ERROR;
                } else {
                    com.google.android.datatransport.runtime.logging.Logging.w("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i));
                }
            }
            long j = cursor.getLong(2);
            // Rows are grouped by key, and each list keeps the cursor's row order.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(new TimedValue4(j, dropReason));
        }
        // HashMap iteration order is unspecified, so summaries are not ordered by key.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List unmodifiableList = Collections.unmodifiableList((List) entry.getValue());
            int count = EventSummary.count;
            new ArrayList();
            summaries.add(new EventSummary(key, unmodifiableList));
        }
        long now = eventStore.clock.getTime();
        SQLiteDatabase database = eventStore.getDatabase();
        // The state row is read inside a transaction that is always ended, even if the query
        // throws.
        database.beginTransaction();
        UploadState uploadState;
        try {
            String[] selectionArgs = new String[0];
            Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", selectionArgs);
            try {
                stateCursor.moveToNext();
                uploadState = new UploadState(stateCursor.getLong(0), now);
            } finally {
                stateCursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        requestManager2.uploadState = uploadState;
        // Size in bytes is page_count times page_size. For example, 100 pages of 4096 bytes gives
        // 409600.
        long databaseSize = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long maxSize = StoreConfig.DEFAULT.maxStorageSize;
        requestManager2.sizeInfo = new SizeInfo(new LongPair(databaseSize, maxSize));
        requestManager2.label = (String) eventStore.nameSupplier.get();
        return new ResultHolder2((UploadState) requestManager2.uploadState, Collections.unmodifiableList(summaries), (SizeInfo) requestManager2.sizeInfo, (String) requestManager2.label);
    }

    @Override
    public void call() {
        Offer offer = (Offer) this.first;
        BaseActivity baseActivity = (BaseActivity) this.second;
        String transactionId = (String) this.third;
        // Builds and sends the "purchase" event. Entries put later overwrite earlier ones with the
        // same key.
        HashMap<String, Object> itemParams = AnalyticsTracker.buildItemParams(offer);
        HashMap<String, Object> eventParams = new HashMap<>();
        AnalyticsTracker3 primaryTracker = AnalyticsDispatcher.INSTANCE.findFirstTracker();
        if (primaryTracker != null) {
            eventParams = primaryTracker.buildVideoParams(StringUtils3.getScreenName(baseActivity));
        }
        AnalyticsTracker.addConversionParams(eventParams);
        eventParams.putAll(itemParams);
        eventParams.putAll(AnalyticsTracker.productConversionParams);
        eventParams.put("transaction_id", transactionId);
        eventParams.put("be_product_login_conversion", AnalyticsTracker.consentState);
        eventParams.put("affiliation", "Google Store");
        AnalyticsTracker.addOfferParams(baseActivity, offer, eventParams);
        eventParams.put("items", new Parcelable[]{AnalyticsTracker.toBundle(itemParams)});
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(baseActivity);
        String string = "";
        // Without preferences the source stays empty, so "origen" becomes "no pop-up consent".
        if (preferences != null) {
            // The stored source is read once and then removed, so a later purchase does not reuse
            // it.
            string = preferences.getString("pref_purchaseFrom", "");
            preferences.edit().remove("pref_purchaseFrom").apply();
        }
        AnalyticsTracker.addPageParams(baseActivity, string, eventParams);
        eventParams.put("origen", string.contains("pop-up consent") ? "pop-up consent" : "no pop-up consent");
        eventParams.put("consent_policy", "deny");
        AnalyticsTracker.sendAnalyticsEvent(baseActivity, "purchase", eventParams, true);
        // The shared conversion state is reset only after the event has been sent.
        AnalyticsTracker.entryConversion = null;
        AnalyticsTracker.productConversionParams = new HashMap<>();
    }
}
