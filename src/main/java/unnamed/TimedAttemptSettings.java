/*
 * An immutable value that holds one retry attempt's timing: the global retry settings, three
 * durations, two attempt counters, and the first attempt's start time in nanoseconds. equals
 * compares every field. hashCode mixes them in the same order, and toString lists them all.
 */
package unnamed;

import com.google.api.gax.retrying.RetrySettings;
import org.threeten.bp.Duration;

public final class TimedAttemptSettings {
  public final RetrySettings globalSettings;
  public final Duration retryDelay;
  public final Duration rpcTimeout;
  public final Duration randomizedRetryDelay;
  public final int attemptCount;
  public final int overallAttemptCount;
  public final long firstAttemptStartTimeNanos;

  /**
   * equals and hashCode call methods on the four reference fields, so they must be non-null.
   */
  public TimedAttemptSettings(
      RetrySettings globalSettings,
      Duration retryDelay,
      Duration rpcTimeout,
      Duration randomizedRetryDelay,
      int attemptCount,
      int overallAttemptCount,
      long firstAttemptStartTimeNanos) {
    this.globalSettings = globalSettings;
    this.retryDelay = retryDelay;
    this.rpcTimeout = rpcTimeout;
    this.randomizedRetryDelay = randomizedRetryDelay;
    this.attemptCount = attemptCount;
    this.overallAttemptCount = overallAttemptCount;
    this.firstAttemptStartTimeNanos = firstAttemptStartTimeNanos;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two instances are equal only when every field matches. Durations and settings are compared
    // with equals, and the numbers with ==.
    if (o instanceof TimedAttemptSettings) {
      TimedAttemptSettings that = (TimedAttemptSettings) o;
      if (globalSettings.equals(that.globalSettings)
          && retryDelay.equals(that.retryDelay)
          && rpcTimeout.equals(that.rpcTimeout)
          && randomizedRetryDelay.equals(that.randomizedRetryDelay)
          && attemptCount == that.attemptCount
          && overallAttemptCount == that.overallAttemptCount
          && firstAttemptStartTimeNanos == that.firstAttemptStartTimeNanos) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running hash by 1000003 and xors in the next field. int overflow
    // simply wraps.
    int h = ((((((globalSettings.hashCode() ^ 0xf4243) * 1000003 ^ retryDelay.hashCode()) * 1000003
        ^ rpcTimeout.hashCode()) * 1000003 ^ randomizedRetryDelay.hashCode()) * 1000003
        ^ attemptCount) * 1000003 ^ overallAttemptCount) * 1000003;
    long nanos = this.firstAttemptStartTimeNanos;
    // Folds the long into the hash by xoring its upper and lower 32 bits. For example,
    // 0x1_0000_0002 gives 1 ^ 2 = 3.
    return (int) (nanos >>> 32 ^ nanos) ^ h;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("TimedAttemptSettings{globalSettings=").append(globalSettings)
        .append(", retryDelay=").append(retryDelay).append(", rpcTimeout=").append(rpcTimeout)
        .append(", randomizedRetryDelay=").append(randomizedRetryDelay)
        .append(", attemptCount=").append(attemptCount)
        .append(", overallAttemptCount=").append(overallAttemptCount)
        .append(", firstAttemptStartTimeNanos=");
    return CommonHelpers2.appendLongAndString(firstAttemptStartTimeNanos, "}", builder);
  }
}
