/*
 * The five untyped fields take different meanings depending on the constructor used, and each
 * method casts them to the types its own constructor stored, so a method called on an object built
 * by another constructor would not match those casts. The Context constructor serves createLoader,
 * which fills any null part and assembles an ImageLoader. The no-argument constructor serves
 * runPending. The constructor taking a TblRecommendationsFetcher serves the advertising id
 * callbacks, which forward the stored request once the device id is known or unavailable.
 */
package unnamed;

import tv.melsadex.sdk.internal.HttpClientProvider;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Handler;
import android.os.StatFs;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.android.tblnative.TBLRecommendationsRequest;

import java.io.File;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RecommendationsLoader implements TBLAdvertisingIdInfo.AdvertisingIdCallback {
    public final Object context;
    public Object executor;
    public Object cache;
    public Object fetcher;
    public Object httpClient;

    public RecommendationsLoader() {
        this.context = new Object();
        this.executor = new AtomicCounter(0);
        this.cache = new ObjectList();
        this.fetcher = new ObjectList();
    }

    public RecommendationsLoader(Context context) {
        if (context == null) {
            Failures.throwNullPointer("Context must not be null.");
            throw new NullPointerException();
        }
        // Only the application context is kept, so the object does not hold on to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
    }

    public ImageLoader createLoader() {
        Context context = (Context) this.context;
        // Each part is created only while its field is null, so values set before the call are
        // kept and a second call reuses them.
        if (this.httpClient == null) {
            StringBuilder sharedBuilder = CacheKeyBuilder.SHARED_BUILDER;
            File cacheDir = context.getApplicationContext().getCacheDir();
            File cacheFolder = new File(cacheDir, "picasso-cache");
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs();
            }
            // Disk cache takes 2% of the volume, kept between 5 MB and 50 MB.
            long size = 5242880L;
            try {
                StatFs statFs = new StatFs(cacheFolder.getAbsolutePath());
                size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
            } catch (IllegalArgumentException ignored) {
            }
            // A 64 GB volume gives about 1.28 GB, clamped down to 50 MB; a 100 MB volume gives 2
            // MB, raised to 5 MB; if StatFs rejects the path, the 5 MB start value is kept.
            long maxSize = Math.max(Math.min(size, 52428800L), 5242880L);
            this.httpClient = new HttpDownloader(new OkHttpClient.Builder().cache(new Cache(cacheFolder, maxSize)).build());
        }
        if (this.cache == null) {
            this.cache = new MultiRoleAdapter(context);
        }
        if (this.executor == null) {
            // The pool has three core and three maximum threads with zero keep-alive; the priority
            // queue has no comparator, so waiting tasks are ordered by their natural ordering.
            this.executor = new WorkerPool(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new WorkerFactory());
        }
        if (this.fetcher == null) {
            this.fetcher = Annotations.EMPTY;
        }
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.cache;
        PicassoStats picassoStats = new PicassoStats(multiRoleAdapter);
        return new ImageLoader(context, new ImageDispatcher(context, (WorkerPool) this.executor, ImageLoader.DEFAULT_HANDLER, (HttpDownloader) this.httpClient, (MultiRoleAdapter) this.cache, picassoStats), (MultiRoleAdapter) this.cache, (Annotations) this.fetcher, picassoStats);
    }

    public void runPending(Function1 action) {
        // The swap, the generation bump and the drain all happen under the lock on context, which
        // here is a plain Object.
        synchronized (this.context) {
            // Swap the pending and spare lists, then drain the previously pending one.
            ObjectList pending = (ObjectList) this.cache;
            this.cache = (ObjectList) this.fetcher;
            this.fetcher = pending;
            // Advance the 4-bit generation held in bits 27-30, clearing all other bits.
            AtomicCounter atomicCounter = (AtomicCounter) this.executor;
            int current = atomicCounter.get();
            // Generation 1 in 0x08000005 becomes 0x10000000, and generation 15 wraps to 0; the
            // compare-and-set retries if another thread changed the value in between.
            while (!atomicCounter.compareAndSet(current, (((current >>> 27) & 0xf) + 1 & 0xf) << 27)) {
                current = atomicCounter.get();
            }
            int size = pending.size;
            for (int index = 0; index < size; index++) {
                // Items run in list order while the lock is held; if action throws, later items
                // are skipped and the list is not cleared.
                action.invoke(pending.get(index));
            }
            // Clearing leaves the drained list empty so it can serve as the spare on the next
            // swap.
            pending.clear();
        }
    }

    public RecommendationsLoader(GeoInfoProvider geoInfoProvider, HttpClientProvider httpClientProvider, ExecutorSource executorSource, ConfigSource2 configSource, ConfigStore2 configStore) {
        this.context = geoInfoProvider;
        this.httpClient = httpClientProvider;
        this.executor = executorSource;
        this.cache = configSource;
        this.fetcher = configStore;
    }

    public RecommendationsLoader(TblRecommendationsFetcher recommendationsFetcher, TBLRecommendationsRequest request, TBLRecommendationRequestCallback callback, TBLNativeUnit nativeUnit, Handler handler) {
        this.fetcher = recommendationsFetcher;
        this.context = request;
        this.httpClient = callback;
        this.executor = nativeUnit;
        this.cache = handler;
    }

    @Override // com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo$AdvertisingIdCallback
    public void onIdRetrieved(String deviceId) {
        TBLRecommendationsRequest request = (TBLRecommendationsRequest) this.context;
        // Sets the device id on the request before fetching; onIdUnavailable sends the same
        // request without it.
        request.setDeviceId(deviceId);
        ((TblRecommendationsFetcher) this.fetcher).fetchRecommendations(request, (TBLRecommendationRequestCallback) this.httpClient, (TBLNativeUnit) this.executor, (Handler) this.cache);
    }

    @Override // com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo$AdvertisingIdCallback
    public void onIdUnavailable() {
        ((TblRecommendationsFetcher) this.fetcher).fetchRecommendations((TBLRecommendationsRequest) this.context, (TBLRecommendationRequestCallback) this.httpClient, (TBLNativeUnit) this.executor, (Handler) this.cache);
    }
}
