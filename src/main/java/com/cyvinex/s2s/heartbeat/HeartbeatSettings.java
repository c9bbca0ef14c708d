package com.cyvinex.s2s.heartbeat;

/**
 * Heartbeat configuration. Interval values are in seconds; a maximum of 0 means no limit on the
 * number of heartbeat events.
 */
public class HeartbeatSettings {
  public final boolean enabled;
  public final Long[] interval;
  public final int maximum;

  public HeartbeatSettings(boolean enabled, Long[] interval, int maximum) {
    this.enabled = enabled;
    this.interval = interval != null ? interval : new Long[0];
    this.maximum = maximum;
  }
}
