/*
 * Fills ad-request targeting from a Bundle or from a map of string lists, runs work on the main
 * thread, and sets a content-URL custom attribute on Amazon's AdRegistration. Both copy methods
 * write into the builder's customTargeting map, so a key written later replaces an earlier value
 * with the same name. runOnMainThread shares one main-looper Handler, created on first use from a
 * background thread.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AdRequestUtils {
    public static void copyBundleToParams(AdRequestBuilder params, Bundle bundle) {
        params.setExtras(bundle);
        Iterator<String> it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next != null) {
                // getString returns null for a value that is not a String, so such extras stay in
                // the extras but add no targeting key.
                String value = bundle.getString(next);
                if (value != null) {
                    params.customTargeting.put(next, value);
                }
            }
        }
    }

    public static final void copyMapToParams(AdRequestBuilder params, Map map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            // Each list is joined with commas, no prefix or suffix, and no length limit (-1); for
            // example ["a","b"] becomes "a,b". A key that is not a String or a value that is not a
            // List throws ClassCastException.
            params.customTargeting.put(str, CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
        }
    }

    public static final void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns. Elsewhere it is only queued,
        // so callers must not assume it has run.
        if (StringUtils3.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            ((Handler) lazyMainHandler.getValue()).post(runnable);
        }
    }

    // Falls back to the configured default URL when none is given
    public static final void setContentUrl(String url, String tag) {
        Object fallback = null;
        String contentUrl;
        if (url != null) {
            contentUrl = StringsKt.trim((CharSequence) url).toString();
        } else {
            contentUrl = null;
        }
        boolean isEmpty = true;
        // A null url, or one that trims to empty, falls back to the trimmed config value
        // amazon_default_content_url.
        if (contentUrl == null || contentUrl.length() == 0) {
            String configured = AdUnitConfigStore.getInstance().getConfigValue("amazon_default_content_url");
            if (configured != null) {
                fallback = StringsKt.trim((CharSequence) configured).toString();
            }
            contentUrl = (String) fallback;
        }
        if (contentUrl != null) {
            if (contentUrl.length() != 0) {
                isEmpty = false;
            }
        }
        // With no non-empty URL from either source, addCustomAttribute is not called, so no
        // earlier contentURL value is replaced.
        if (isEmpty) {
            Log.d(tag, "Amazon ContentUrl: el hueco no trae URL y no hay config.amazon_default_content_url; se mantiene el anterior");
        } else {
            AdRegistration.addCustomAttribute("contentURL", contentUrl);
            Log.d(tag, "Amazon ContentUrl ".concat(contentUrl));
        }
    }

    public static final Lazy lazyMainHandler;

    static {
        // The Handler is built on the first getValue, which happens only in runOnMainThread's
        // off-main-thread branch.
        lazyMainHandler = kotlin.LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    }
}
