package unnamed;

import android.os.SystemClock;

/** Implementation of a {@link CommonUtils2} based on the monotonic elapsed realtime of {@link SystemClock}. */
public final class ElapsedRealtimeClock extends CommonUtils2 {

  /**
   * Unaffected by wall-clock changes, so only differences between readings carry meaning.
   */
  @Override
  public final long readLong() {
    // nanoseconds since boot, including time spent in sleep
    return SystemClock.elapsedRealtimeNanos();
  }
}
