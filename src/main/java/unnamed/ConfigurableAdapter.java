/*
 * Gathers small, unrelated callbacks in one class: WebView JavaScript helpers, a Glide loader
 * factory, a disk cache and lifecycle that keep nothing, media codec queries, a Play services task
 * transform, an SQLite helper factory, a Netty negotiator with no protocols, a graph edge function
 * for Kotlin descriptors and push callbacks. Only build and toString read kind. The static
 * variants are shared instances, each fixed to one kind.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import com.bumptech.glide.load.model.ResourceLoader;

import tv.melsadex.sdk.internal.Placeholder;
import kotlin.collections.CollectionsKt;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ConfigurableAdapter implements io.netty.handler.ssl.JdkApplicationProtocolNegotiator, androidx.compose.runtime.SnapshotMutationPolicy, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.load.model.ModelLoaderFactory,
        com.bumptech.glide.load.engine.cache.DiskCache, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, MediaCodecListProvider, PushCallback, Transformer {

    /**
     * None of the static kinds is 9, so build on any of them takes the StringLoader branch; only
     * fourthVariant has a custom toString.
     */
    public static final ConfigurableAdapter firstVariant = new ConfigurableAdapter(1);
    public static final ConfigurableAdapter secondVariant = new ConfigurableAdapter(2);
    /**
     * Returns the engine unchanged, so wrapping adds no layer; wrapperFactory hands out this one
     * shared lambda.
     */
    public static final io.netty.handler.ssl.JdkApplicationProtocolNegotiator.SslEngineWrapperFactory defaultInstance = (engine, negotiator, isServer) -> engine;
    public static final ConfigurableAdapter thirdVariant = new ConfigurableAdapter(3);
    public static final ConfigurableAdapter fourthVariant = new ConfigurableAdapter(4);
    public static final ConfigurableAdapter fifthVariant = new ConfigurableAdapter(5);
    public static final ConfigurableAdapter sixthVariant = new ConfigurableAdapter(6);
    public static final ConfigurableAdapter variant25 = new ConfigurableAdapter(25);
    public static final ConfigurableAdapter variant26 = new ConfigurableAdapter(26);
    public static final ConfigurableAdapter variant27 = new ConfigurableAdapter(27);
    public static final ConfigurableAdapter variant28 = new ConfigurableAdapter(28);
    public static final ConfigurableAdapter variant29 = new ConfigurableAdapter(29);
    public final int kind;

    public static void evaluateJavascript(WebView webView, String str) {
        // TextUtils.isEmpty is true for both null and "", so either kind of script is skipped, as
        // is a null view.
        if (webView == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(str, null);
            } catch (IllegalStateException e) {
                // When evaluateJavascript throws IllegalStateException, the same script is retried
                // as a javascript: URL.
                webView.loadUrl("javascript: " + str);
            }
        } catch (Exception e2) {
            // Any other exception, including one from the fallback, is swallowed; its message is
            // read and discarded.
            e2.getMessage();
        }
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory topicSubscriber) {
        // Kind 9 yields a ByteBufferFileLoader; every other kind wraps the multi factory's
        // Uri-to-InputStream loader in a StringLoader, so string models load through that Uri
        // loader.
        switch (this.kind) {
            case 9:
                return new com.bumptech.glide.load.model.ByteBufferFileLoader();
            default:
                return new com.bumptech.glide.load.model.StringLoader(topicSubscriber.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public File get(com.bumptech.glide.load.Key cacheKey) {
        // Every lookup misses, and put never calls its writer, so nothing is stored and nothing is
        // served from disk.
        return null;
    }

    @Override
    public void put(com.bumptech.glide.load.Key cacheKey, com.bumptech.glide.load.engine.cache.DiskCache.Writer cacheWriter) {}

    @Override
    public void delete(com.bumptech.glide.load.Key cacheKey) {}

    @Override
    public void clear() {}

    // Builds a guarded call into the OMID JavaScript bridge and runs it on the view's thread.
    public void callJsBridge(WebView webView, String str, Object... objArr) {
        if (webView == null) {
            return;
        }
        // Example: str "init" with arguments "a", 2 and null gives
        // if(window.omidBridge!==undefined){omidBridge.init("a",2,null)}; the guard makes the call
        // do nothing when the page has no bridge.
        StringBuilder append = new StringBuilder(128).append("if(window.omidBridge!==undefined){omidBridge.").append(str).append("(");
        if (objArr.length > 0) {
            for (Object obj : objArr) {
                if (obj == null) {
                    append.append("null");
                } else if (obj instanceof String) {
                    String str3 = obj.toString();
                    // A string starting with { is inserted as a raw object literal, other strings
                    // go in double quotes, and other objects use their toString form.
                    if (str3.startsWith("{")) {
                        append.append(str3);
                    } else {
                        append.append('\"').append(str3).append('\"');
                    }
                } else {
                    append.append(obj);
                }
                append.append(",");
            }
            // Drops the trailing comma; with no arguments this step is skipped and the call stays
            // ().
            append.setLength(append.length() - 1);
        }
        append.append(")}");
        String stringBuilder = append.toString();
        Handler handler = webView.getHandler();
        // A view with no handler falls back to a handler on the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Runs at once when already on the handler's thread and posts otherwise, so the script
        // always runs on that looper.
        if (Looper.myLooper() == handler.getLooper()) {
            evaluateJavascript(webView, stringBuilder);
        } else {
            handler.post(() -> evaluateJavascript(webView, stringBuilder));
        }
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isCodecSupported(String str, String s, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for feature "secure-playback" with MIME type "video/avc"; the capabilities are
        // not consulted.
        return "secure-playback".equals(str) && "video/avc".equals(s);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean supportsCapabilities(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task abstractTask2) {
        // A successful task yields its result as a Bundle. Otherwise the failure is logged at DEBUG
        // when the Rpc tag allows it, reported as SERVICE_NOT_AVAILABLE, and null is returned.
        if (abstractTask2.isSuccessful()) {
            // The result is cast, so a result that is not a Bundle throws ClassCastException.
            return (Bundle) abstractTask2.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(abstractTask2.getException())));
        }
        Assertions.report("SERVICE_NOT_AVAILABLE", abstractTask2.getException());
        return null;
    }

    public Object create() {
        return new Placeholder();
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfig) {
        // Copies the five configuration fields into a new framework helper on every call.
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(helperConfig.context, helperConfig.name, helperConfig.callback,
                helperConfig.useNoBackupDirectory, helperConfig.allowDataLossOnRecovery);
    }

    @Override
    public io.netty.handler.ssl.JdkApplicationProtocolNegotiator.ProtocolSelectorFactory protocolSelectorFactory() {
        // No protocol negotiation is offered: both factory getters throw, protocols is empty and
        // the wrapper factory leaves engines as they are.
        throw new UnsupportedOperationException("Application protocol negotiation unsupported");
    }

    @Override
    public io.netty.handler.ssl.JdkApplicationProtocolNegotiator.ProtocolSelectionListenerFactory protocolListenerFactory() {
        throw new UnsupportedOperationException("Application protocol negotiation unsupported");
    }

    @Override
    public io.netty.handler.ssl.JdkApplicationProtocolNegotiator.SslEngineWrapperFactory wrapperFactory() {
        return defaultInstance;
    }

    @Override
    public boolean equivalent(Object obj, Object obj2) {
        // Compares by reference, so two equal but distinct objects count as different; kind 4
        // names this policy ReferentialEqualityPolicy in toString.
        return obj == obj2;
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        // Edges run from a value parameter to the original of each descriptor it overrides; any
        // other argument throws ClassCastException.
        ValueParameterDescriptor valueParameter = (ValueParameterDescriptor) obj;
        Collection overridden = valueParameter.getOverriddenDescriptors();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(overridden, 10));
        Iterator it = overridden.iterator();
        while (it.hasNext()) {
            arrayList.add(((ValueParameterDescriptor) it.next()).getOriginal());
        }
        return arrayList;
    }

    @Override
    public List protocols() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener lifecycleCallback) {
        // The listener gets onStart at once. No reference is kept, so this class sends it no later
        // events and removeListener has nothing to undo.
        lifecycleCallback.onStart();
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener lifecycleCallback) {}

    @Override
    public void onFailure(Exception e) {
        Objects.toString(e);
        // The string from Objects.toString is discarded; a null exception reaches printStackTrace
        // and throws NullPointerException.
        e.printStackTrace();
    }

    @Override
    public void onResponse(int i, String s) {}

    @Override
    public String toString() {
        // Any kind other than 4 falls back to Object.toString, which gives the class name and hash
        // code.
        switch (this.kind) {
            case 4:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }

    public ConfigurableAdapter(int i) {
        this.kind = i;
    }
}
