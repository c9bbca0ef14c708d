/*
 * Builds and sends one "purchase" analytics event for an offer bought in an activity. The base map
 * holds the first tracker's default tags, or stays empty when there is no tracker. Conversion,
 * item, product-conversion, offer and page parameters are added to it, along with fixed keys. A
 * one-shot "pref_purchaseFrom" preference is read and cleared. After sending, the shared
 * conversion state on AnalyticsTracker is reset, so the next purchase starts clean.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * call treats the three fields as offer, activity and transaction id.
 */
public final class EventLogLoader implements DidomiCallable {

    public final Object first;

    public final Object second;

    public final Object third;

    public EventLogLoader(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void call() {
        ProductItem offer = (ProductItem) this.first;
        BaseActivity baseActivity = (BaseActivity) this.second;
        String transactionId = (String) this.third;
        HashMap<String, Object> itemParams = AnalyticsTracker.buildItemParams(offer);
        HashMap<String, Object> eventParams = new HashMap<>();
        AnalyticsTracker3 primaryTracker = AnalyticsDispatcher.INSTANCE.findFirstTracker();
        if (primaryTracker != null) {
            // Replaces the empty map, so tracker tags form the base and later puts can overwrite
            // them.
            eventParams = primaryTracker.buildDefaultVideoTags(AnalyticsDispatcher.getAppVersion(baseActivity));
        }
        AnalyticsTracker.addConversionParams(eventParams);
        // The order matters because putAll overwrites equal keys: item params override conversion
        // params, and productConversionParams override both.
        eventParams.putAll(itemParams);
        eventParams.putAll(AnalyticsTracker.productConversionParams);
        eventParams.put("transaction_id", transactionId);
        eventParams.put("be_product_login_conversion", AnalyticsTracker.consentState);
        eventParams.put("affiliation", "Google Store");
        AnalyticsTracker.addOfferParams(baseActivity, offer, eventParams);
        // "items" is a one-element Parcelable array holding the item params converted to a bundle.
        eventParams.put("items", new Parcelable[]{AnalyticsTracker.toBundle(itemParams)});
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(baseActivity);
        String string = "";
        if (preferences != null) {
            string = preferences.getString("pref_purchaseFrom", "");
            // The value is removed right after reading, so it applies to this purchase only. With
            // null preferences, the string stays empty.
            preferences.edit().remove("pref_purchaseFrom").apply();
        }
        AnalyticsTracker.addPageParams(baseActivity, string, eventParams);
        // A purchaseFrom value containing "pop-up consent" anywhere gives "pop-up consent". Any
        // other value, including the empty string, gives "no pop-up consent".
        eventParams.put("origen", string.contains("pop-up consent") ? "pop-up consent" : "no pop-up consent");
        eventParams.put("consent_policy", "deny");
        AnalyticsTracker.sendAnalyticsEvent(baseActivity, "purchase", eventParams, true);
        // Clears the entry and the product parameters, so they are not merged into a later
        // purchase event at the line that adds productConversionParams.
        AnalyticsTracker.entryConversion = null;
        AnalyticsTracker.productConversionParams = new HashMap<>();
    }
}
