/*
 * Mutable record of sync activity, trackers, retries and start time.
 */
package unnamed;

public final class SyncState {
  public boolean active;
  public SampleRateTracker current;
  public SampleRateTracker pending;
  public int retryCount;
  public long startTime;
}
