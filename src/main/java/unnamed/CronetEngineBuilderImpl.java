/*
 * Collects engine settings through the fluent ICronetEngineBuilder methods into fields of
 * CronetEngineBuilderBase, and build() turns them into a CronetUrlRequestContext. Most setters
 * return this for chaining. Three setters accept their argument and ignore it, and setStoragePath
 * rejects a path that is not an existing directory. Static state records whether the Cronet API
 * classes share a class loader with this builder, and keeps the first id handed out by
 * getLogCronetInitializationRef.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.ProxyOptions;
import org.chromium.net.VersionSafeProxyOptions;
import org.chromium.net.impl.CronetUrlRequestContext;

public class CronetEngineBuilderImpl extends CronetEngineBuilderBase {
    public static final CronetSource CRONET_SOURCE;
    /**
     * Process-wide and shared by all builders; it stays 0 until the first
     * getLogCronetInitializationRef call stores an id.
     */
    public static final AtomicLong cronetInitRef = new AtomicLong(0);

    static {
        ClassLoader cronetEngineBuilderBaseClassLoader = CronetEngineBuilderBase.class.getClassLoader();
        // When ExperimentalCronetEngine and the base builder come from the same class loader, the
        // source is CRONET_SOURCE_STATICALLY_LINKED, otherwise CRONET_SOURCE_PLAY_SERVICES.
        CRONET_SOURCE = ExperimentalCronetEngine.class.getClassLoader().equals(cronetEngineBuilderBaseClassLoader) ? CronetSource.CRONET_SOURCE_STATICALLY_LINKED : CronetSource.CRONET_SOURCE_PLAY_SERVICES;
    }

    public CronetEngineBuilderImpl(Context context, CronetSource cronetSource) {
        super(context, cronetSource);
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder addPublicKeyPins(String str, Set set, boolean z, Date date) {
        addPublicKeyPinsInternal(str, set, z, date);
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder addQuicHint(String str, int i, int i2) {
        // The host moves from first to last argument when handed to addQuicHintInternal.
        addQuicHintInternal(i, i2, str);
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ExperimentalCronetEngine build() {
        // The start time is taken before the default user agent is built, so that work counts
        // toward the time given to the context.
        long uptimeMillis = SystemClock.uptimeMillis();
        // An unset user agent is filled with the default only at build time; a value from
        // setUserAgent made before build is kept.
        if (this.userAgent == null) {
            this.userAgent = getDefaultUserAgent();
        }
        return new CronetUrlRequestContext(this, uptimeMillis);
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableBrotli(boolean z) {
        this.brotliEnabled = z;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableHttp2(boolean z) {
        this.http2Enabled = z;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableHttpCache(int i, long j) {
        enableHttpCacheInternal(i, j);
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableNetworkQualityEstimator(boolean z) {
        this.networkQualityEstimatorEnabled = z;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean z) {
        this.pinningBypassForLocalTrustAnchors = z;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableQuic(boolean z) {
        this.quicEnabled = z;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder enableSdch(boolean z) {
        // The flag is accepted and ignored, as are the arguments of setLibraryLoader and
        // setThreadPriority.
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final long getLogCronetInitializationRef() {
        long id = idGenerator.nextId();
        AtomicLong atomicLong = cronetInitRef;
        // A fresh id is drawn on every call, but compareAndSet stores it only while the ref is
        // still 0. Example: the first call draws 7 and returns 7, and a later call draws 8 but
        // still returns 7.
        atomicLong.compareAndSet(0, id);
        return atomicLong.get();
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setExperimentalOptions(String str) {
        this.experimentalOptions = str;
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader libraryLoader) {
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setProxyOptionsV2(ProxyOptions proxyOptions) {
        // The options are wrapped in VersionSafeProxyOptions before being stored.
        this.proxyOptions = new VersionSafeProxyOptions(proxyOptions);
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setStoragePath(String str) {
        // A missing path or a path naming a plain file fails this check.
        if (new File(str).isDirectory()) {
            this.storagePath = str;
        } else {
            Failures.illegalArgument("Storage path must be set to existing directory");
            return null;
        }
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setThreadPriority(int i) {
        return this;
    }

    @Override // org.chromium.net.ICronetEngineBuilder
    public final ICronetEngineBuilder setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }
}
