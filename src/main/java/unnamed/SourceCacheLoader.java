/*
 * Looks up each cache key's file in the disk cache and starts a fetch on the first model loader
 * that can build a usable load for it, then forwards the fetcher's data or failure to the
 * FetcherCallback. startNextLoad keeps its place across calls through sourceIndex, loadIndex and
 * modelLoaders, and activeLoadData holds the load that the callbacks and cancel refer to.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class SourceCacheLoader implements LoadGenerator, Callback2 {

    public int sourceIndex;
    public final List cacheKeys;
    public final LoadContext options;
    public final FetcherCallback callback;
    public int loadIndex;
    public CacheKey currentKey;
    public File cacheFile;
    public List modelLoaders;
    public volatile LoadTask activeLoadData;

    public SourceCacheLoader(List cacheKeys, LoadContext options, FetcherCallback callback) {
        // Starts at -1 so the first increment in startNextLoad selects key 0.
        sourceIndex = -1;
        this.cacheKeys = cacheKeys;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onDataReady(Object data) {
        // Expects a fetch to have been started, since activeLoadData is dereferenced here.
        callback.onFetcherReady(currentKey, data, activeLoadData.fetcher, 3, currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFetcherFailed(currentKey, e, activeLoadData.fetcher, 3);
    }

    @Override
    public boolean startNextLoad() {
        while (true) {
            List list = modelLoaders;
            // With no loaders left for the current file, move to the next key; a key with no
            // cached file leaves loadIndex at the old list's end, so the loop advances again.
            if (list == null || loadIndex >= list.size()) {
                sourceIndex++;
                if (sourceIndex >= cacheKeys.size()) {
                    return false;
                }
                CacheKey cacheKey = (CacheKey) cacheKeys.get(sourceIndex);
                CacheFileKey fileKey = new CacheFileKey(cacheKey, options.signature);
                File file = options.diskCacheProvider.getDiskCache().get(fileKey);
                cacheFile = file;
                if (file != null) {
                    currentKey = cacheKey;
                    modelLoaders = options.registryHolder.getRegistry().getModelLoaders(file);
                    loadIndex = 0;
                }
            } else {
                activeLoadData = null;
                boolean started = false;
                while (!started && loadIndex < modelLoaders.size()) {
                    List loaders = modelLoaders;
                    int index = loadIndex;
                    loadIndex = index + 1;
                    ViewDelegate modelLoader = (ViewDelegate) loaders.get(index);
                    File file = cacheFile;
                    LoadContext loadContext = this.options;
                    activeLoadData = modelLoader.buildLoad(file, loadContext.width, loadContext.height, loadContext.loadOptions);
                    // A load counts only when it was built and a load path exists for its
                    // fetcher's data class; otherwise the next loader is tried.
                    if (activeLoadData != null && options.getLoadPath(activeLoadData.fetcher.getDataClass()) != null) {
                        activeLoadData.fetcher.loadData(options.priority, this);
                        started = true;
                    }
                }
                return started;
            }
        }
    }

    @Override
    public void cancel() {
        LoadTask loadData = activeLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
}
