/*
 * Static helpers for WebView: adding and removing web message listeners through a per-WebView
 * provider wrapper, and finding the WebView package info. When the cache feature is supported,
 * wrappers are kept in a weak map keyed by WebView, so an entry can be dropped once its WebView is
 * no longer reachable. Otherwise each call creates a new wrapper.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WebViewSupport {
    public static final WeakHashMap providerCache;

    static {
        Uri.parse("*");
        Uri.parse("");
        providerCache = new WeakHashMap<>();
    }

    /**
     * Throws the unsupported-feature exception when the listener feature is unavailable; otherwise
     * the origin set is copied to an array and the callback is wrapped before registering.
     */
    public static void addWebMessageListener(WebView webview, String str, Set set, WebMessageCallback callback) {
        if (FeatureFlags2.WEB_MESSAGE_LISTENER.isSupported()) {
            getProvider(webview).boundaryInterface.addWebMessageListener(str, (String[]) set.toArray(new String[0]), new MessageListenerAdapter(new TaggedDelegate(15, callback)));
            return;
        }
        throw FeatureFlags2.unsupported();
    }

    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflective static call into WebViewFactory; any lookup or invocation failure surfaces as
        // one of the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }

    public static ProviderWrapper getProvider(WebView webview) {
        if (FeatureFlags2.PROVIDER_CACHE.isSupported()) {
            WeakHashMap weakHashMap = providerCache;
            ProviderWrapper provider = (ProviderWrapper) weakHashMap.get(webview);
            if (provider == null) {
                provider = new ProviderWrapper(WebkitCompatFactory.factory.createWebView(webview));
                weakHashMap.put(webview, provider);
            }
            return provider;
        }
        return new ProviderWrapper(WebkitCompatFactory.factory.createWebView(webview));
    }

    public static PackageInfo getWebViewPackageInfo() {
        // API 26 and later use the platform helper; older releases use reflection and return null
        // if it fails.
        if (Build.VERSION.SDK_INT >= 26) {
            return PlatformHelper.getCurrentWebViewPackageInfo();
        }
        try {
            return getLoadedPackageInfo();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
            return null;
        }
    }

    /**
     * Uses the same feature check as adding; the listener is removed by the same name string it
     * was added with.
     */
    public static void removeWebMessageListener(WebView webview, String str) {
        if (FeatureFlags2.WEB_MESSAGE_LISTENER.isSupported()) {
            getProvider(webview).boundaryInterface.removeWebMessageListener(str);
            return;
        }
        throw FeatureFlags2.unsupported();
    }
}
