/*
 * Maps page URLs to UrlElement settings using a URL list stored as JSON under data_url in the
 * url_pref shared preferences. getUrlMap parses that JSON into the urlMap cache, and
 * getSettingsForUrl looks up a URL reduced to protocol, host and path. findSettingsForUrl asks
 * UrlSettingsHolder.defaultInstance for an exact match, then the longest prefix key. When no
 * usable map exists, loadUrlData requests the data from the current edition's parser URL if one is
 * set.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlInfo;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlJSON;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UrlSettingsResolver {
    public static final Lazy gson = kotlin.LazyKt.lazy(new ConstantFactory(1)::invoke);
    /**
     * Cache from URL to UrlElement built by getUrlMap; a null or empty cache is rebuilt on the
     * next call.
     */
    public HashMap urlMap;

    /**
     * Returns null for a null or empty url. Otherwise it returns an exact match or the settings of
     * the longest key that prefixes url.
     */
    public static UrlElement findSettingsForUrl(Activity activity, String url) {
        UrlElement urlSettings = null;
        if (url == null || url.length() == 0) {
            return null;
        }
        UrlElement settings = UrlSettingsHolder.defaultInstance.getSettingsForUrl(activity, url);
        if (settings != null) {
            return settings;
        }
        Map map = UrlSettingsHolder.defaultInstance.getUrlMap(activity);
        if (map == null) {
            return settings;
        }
        String bestKey = null;
        for (String key : (Set<String>) ((HashMap) map).keySet()) {
            // Keys ending in .es or .es/ are never chosen. E.g. keys /news and /news/sport both
            // prefix /news/sport/1, and the longer one wins.
            if (!(StringsKt.endsWith(key, ".es", false) || StringsKt.endsWith(key, ".es/", false)) && StringsKt.startsWith(url, key, false) && (bestKey == null || key.length() > bestKey.length())) {
                bestKey = key;
            }
        }
        if (bestKey != null) {
            urlSettings = (UrlElement) ((HashMap) map).get(bestKey);
        }
        return urlSettings;
    }

    public final Map getUrlMap(Context context) {
        if (context == null) {
            return null;
        }
        HashMap hashMap = this.urlMap;
        // An empty cache is re-parsed on each call. If the stored JSON is empty, urlMap stays as
        // it was, null or empty.
        if (hashMap == null || hashMap.isEmpty()) {
            String string = context.getSharedPreferences("url_pref", Context.MODE_PRIVATE).getString("data_url", "");
            if (!TextUtils.isEmpty(string)) {
                UrlJSON urlDataResponse = new Gson().fromJson(string, UrlJSON.class);
                // A fresh map replaces the cache; a URL listed twice keeps the later entry's info.
                this.urlMap = new HashMap<>();
                Iterator it = urlDataResponse.getUrls().iterator();
                while (it.hasNext()) {
                    UrlInfo urlEntry = (UrlInfo) it.next();
                    this.urlMap.put(urlEntry.getUrl(), urlEntry.getInfo());
                }
            }
        }
        return this.urlMap;
    }

    /**
     * Before the exact-key lookup, url is rebuilt from protocol, host and path, so any port, query
     * or fragment is dropped.
     */
    public final UrlElement getSettingsForUrl(Context context, String url) {
        if (url != null && url.length() != 0 && context != null) {
            try {
                URL parsed = new URL(url);
                url = parsed.getProtocol() + "://" + parsed.getHost() + parsed.getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Map map = getUrlMap(context);
            if (!(map == null || ((HashMap) map).isEmpty())) {
                return (UrlElement) ((HashMap) map).get(url);
            }
            // With no usable map, a data load is started and this call returns null.
            loadUrlData(context);
        }
        return null;
    }

    /**
     * Reads the stored JSON directly rather than the cache and compares each entry by exact
     * equality after cutting the query.
     */
    public final boolean hasSettingsForUrl(Context context, String url) {
        UrlElement urlSettings = null;
        if (url == null || url.length() == 0) {
            return false;
        }
        String string = context.getSharedPreferences("url_pref", Context.MODE_PRIVATE).getString("data_url", "");
        if (TextUtils.isEmpty(string)) {
            loadUrlData(context);
        } else {
            UrlJSON urlDataResponse = new Gson().fromJson(string, UrlJSON.class);
            if (urlDataResponse != null) {
                int i = 0;
                while (true) {
                    if (i >= urlDataResponse.getUrls().size()) {
                        break;
                    }
                    UrlInfo urlEntry = urlDataResponse.getUrls().get(i);
                    if (urlEntry != null) {
                        String entryUrl = urlEntry.getUrl();
                        // Text from the last ? onward is removed once; later iterations find no ?
                        // and leave url unchanged.
                        if (url.lastIndexOf("?") != -1) {
                            url = url.substring(0, url.lastIndexOf("?"));
                        }
                        // A match whose info is null stops the scan but leaves urlSettings null,
                        // so the result is false.
                        if (url.equals(entryUrl)) {
                            urlSettings = urlEntry.getInfo();
                            break;
                        }
                    }
                    i++;
                }
            }
        }
        if (urlSettings != null) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing until MasterManager is ready. It then loads from preferences and requests the
     * current edition's parser URL when that is non-empty.
     */
    public final void loadUrlData(Context context) {
        String dataUrl = null;
        if (!MasterManager.isReady()) {
            return;
        }
        MasterManager.loadFromPreferences(context);
        if (!TextUtils.isEmpty(MasterManager.getCurrentEdition().getParserUrl())) {
            MasterManager.loadFromPreferences(context);
            dataUrl = MasterManager.getCurrentEdition().getParserUrl();
        }
        // memory barrier before reading the shared holder
        synchronized (ServiceLocator3.lock) {
        }
        // The navigator is fetched even with no URL. A request carries a PushNotificationHandler
        // bound to this resolver and context.
        AppNavigator navigator = ServiceLocator3.INSTANCE.getConnectionsDataInterface();
        if (dataUrl != null) {
            navigator.request(dataUrl, true, new PushNotificationHandler(this, context));
        }
    }
}
