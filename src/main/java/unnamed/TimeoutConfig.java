/*
 * Holds a timeout, a period and a TimeUnit in final fields; nothing here checks or converts them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
  public final long timeout;
  public final long period;
  public final TimeUnit timeUnit;

  public TimeoutConfig(long timeout, long period, TimeUnit timeUnit) {
    this.timeout = timeout;
    this.period = period;
    this.timeUnit = timeUnit;
  }
}
