package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Holds counters for an image-loading cache and builds StatsSnapshot copies of them. The
 * constructor starts a "Picasso-Stats" HandlerThread, and a CodecMessageHandler on its looper
 * receives this object. createSnapshot reads the cache's current and maximum size along with the
 * counters. No method here updates the counters.
 */
public final class PicassoStats {
  public final MultiRoleAdapter cache;
  public final CodecMessageHandler handler;
  public long cacheHits;
  public long cacheMisses;
  public long totalDownloadSize;
  public long totalOriginalBitmapSize;
  public long totalTransformedBitmapSize;
  public long averageDownloadSize;
  public long averageOriginalBitmapSize;
  public long averageTransformedBitmapSize;
  public int downloadCount;
  public int originalBitmapCount;
  public int transformedBitmapCount;

  public PicassoStats(MultiRoleAdapter cache) {
    this.cache = cache;
    HandlerThread statsThread = new HandlerThread("Picasso-Stats", 10);
    statsThread.start();
    Looper looper = statsThread.getLooper();
    StringBuilder builder = CacheKeyBuilder.SHARED_BUILDER;
    Handler keepAliveHandler = new DelayedLooperHandler(looper);
    // An empty message is posted to a DelayedLooperHandler on the new looper and is delivered
    // after one second.
    keepAliveHandler.sendMessageDelayed(keepAliveHandler.obtainMessage(), 1000L);
    this.handler = new CodecMessageHandler(statsThread.getLooper(), this);
  }

  public final com.squareup.picasso.StatsSnapshot createSnapshot() {
    MultiRoleAdapter cache = this.cache;
    // The cache target must be a SizeWeightedCache. The snapshot records the current time in
    // milliseconds.
    return new com.squareup.picasso.StatsSnapshot(((SizeWeightedCache) cache.target).maxSize(), ((SizeWeightedCache) cache.target).size(), this.cacheHits, this.cacheMisses, this.totalDownloadSize, this.totalOriginalBitmapSize, this.totalTransformedBitmapSize, this.averageDownloadSize, this.averageOriginalBitmapSize, this.averageTransformedBitmapSize, this.downloadCount, this.originalBitmapCount, this.transformedBitmapCount, System.currentTimeMillis());
  }
}
