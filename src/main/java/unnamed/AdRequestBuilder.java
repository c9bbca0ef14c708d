/*
 * Collects ad request parameters in a builder whose fluent setters return self(), so a subclass
 * supplies the concrete builder type each call hands back. The collections are created once and
 * changed in place; setNeighboringContentUrls clears and refills its set rather than replacing it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AdRequestBuilder {
    public final String adUnitId;
    public String contentId;
    public String contentUrl;
    public final LinkedHashMap customParams;
    public final LinkedHashMap customTargeting;
    public Bundle extras;
    public final HashSet neighboringContentUrls = new HashSet();
    public final LinkedHashSet keywords = new LinkedHashSet();
    public final HashSet blockedCategories = new HashSet();

    public AdRequestBuilder(String str) {
        this.customTargeting = new LinkedHashMap();
        this.extras = new Bundle();
        this.customParams = new LinkedHashMap();
        this.adUnitId = str;
    }

    public final AdRequestBuilder setContentUrl(String str) {
        // An empty URL is reported through Failures.illegalArgument; the null return is reached
        // only if that call returns normally.
        if (str.length() <= 0) {
            Failures.illegalArgument("Content URL must be non-empty.");
            return null;
        }
        this.contentUrl = str;
        return self();
    }

    public final AdRequestBuilder setExtras(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the bundle is deep-copied, so later changes by the caller do not
            // reach this builder; on older releases the caller's bundle itself is stored.
            bundle = bundle.deepCopy();
            bundle.getClass();
        }
        this.extras = bundle;
        return self();
    }

    public final AdRequestBuilder setNeighboringContentUrls(Set set) {
        HashSet hashSet = this.neighboringContentUrls;
        hashSet.clear();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Empty entries are reported and skipped instead of failing the whole call, and
            // duplicates collapse in the set.
            if (str.length() == 0) {
                ads_mobile_sdk.f11.c("Neighboring content URL should not be empty.", null);
            } else {
                hashSet.add(str);
            }
        }
        return self();
    }

    public abstract AdRequestBuilder self();
}
