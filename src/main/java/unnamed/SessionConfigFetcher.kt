package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/** Class that caches the session configs in memory. */
class SessionConfigFetcher(
  context: ElementContext,
  val clock: TimeProvider,
  val configUpdater: ConfigStore
) {
  val cachedConfig: AtomicReference<SessionConfigs?> = AtomicReference()

  init {
    // The background load lets getConfig usually skip its blocking read.
    createScope(context).launch { cachedConfig.set(configUpdater.read()) }
  }

  /** Returns the current cached config, loading it first if not yet set. */
  fun getConfig(): SessionConfigs {
    val cache: AtomicReference<SessionConfigs?> = cachedConfig
    if (cache.get() == null) {
      val loaded = blockOn(EmptyContext) { configUpdater.read() }
      // The first value stored wins; a concurrent load that loses the race is discarded.
      while (!cache.compareAndSet(null, loaded) && cache.get() == null) {}
    }
    return cache.get()!!
  }

  /**
   * Returns true unless the cached values are set and younger than their cache duration.
   */
  fun canFetch(): Boolean {
    val updatedAt = getConfig().cacheUpdatedTime
    val duration = getConfig().cacheDuration
    if (updatedAt != null && duration != null) {
      // Example: updated at 100, duration 60, so no fetch until the clock reads 160 seconds.
      if (clock.currentTime().seconds - updatedAt < duration) {
        return false
      }
    }
    return true
  }

  suspend fun updateConfig(config: SessionConfigs) {
    // Only IOException is swallowed; other failures reach the caller.
    try {
      configUpdater.update { config }
      cachedConfig.set(config)
    } catch (e: IOException) {
      Log.w("FirebaseSessions", "Failed to update config values: $e")
    }
  }
}
