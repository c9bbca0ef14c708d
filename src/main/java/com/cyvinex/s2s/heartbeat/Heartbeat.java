/*
 * Schedules heartbeat callbacks on the Android main thread from a list of configured intervals.
 * start() posts one-shot timeouts at the running sums of the intervals. The last timeout starts a
 * repeat on heartbeatInterval. Every emission goes through buildHeartbeatEvent, which counts it
 * and stops everything once the configured maximum is reached.
 */
package com.cyvinex.s2s.heartbeat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Objects;


public class Heartbeat {

  /**
   * Multiplier that turns configured interval units into Handler delays in milliseconds.
   */
  protected Long milliseconds = 1000L;
  private int heartbeatNumber;
  private Handler heartbeatInterval;
  private Handler[] timeouts = new Handler[0];
  private final IHeartbeatCallback buildHeartbeat;
  private final HeartbeatSettings heartbeatConfig;

  public Heartbeat(IHeartbeatCallback buildHeartbeat, HeartbeatSettings heartbeatConfig) {
    this.heartbeatNumber = 0;
    this.buildHeartbeat = buildHeartbeat;
    this.heartbeatConfig = heartbeatConfig;
  }

  /**
   * Works on t rather than this, and every caller passes this. With a maximum of 3, the callback
   * runs at counts 0, 1 and 2, and the fourth call stops instead.
   */
  public void buildHeartbeatEvent(Heartbeat t) {
    if (t.isMaxHeartbeatReached()) {
      t.stop();
    } else {
      t.heartbeatNumber++;
      t.buildHeartbeat.onCompletion();
    }
  }

  /**
   * Runs the callback and then re-posts itself, so the callback repeats every timeout ms until
   * observeTime finds heartbeatInterval null.
   */
  private void runObserveTime(IHeartbeatCallback callback, Long timeout) {
    callback.onCompletion();
    observeTime(callback, timeout);
  }

  private void runStartHeartbeat() {
    buildHeartbeatEvent(this);
  }

  private void runStartTimeout() {
    buildHeartbeatEvent(this);
  }

  /**
   * Emits one heartbeat at once, then repeats. For example, an interval of 30 fires every 30000
   * ms.
   */
  private void runStartInterval(Long interval) {
    buildHeartbeatEvent(this);
    setInterval(() -> buildHeartbeatEvent(this), milliseconds * interval);
  }

  /**
   * Returns 0 when heartbeats are disabled or the list is empty. The result is in interval units,
   * not milliseconds.
   */
  public Long getMaxHeartbeatInterval() {
    Long max = 0L;
    if (this.isHeartbeatEnabled()) {
      final Long[] intervals = this.heartbeatConfig.interval;
      if (intervals.length > 0) {
        for (Long val : intervals) {
          if (val > max) {
            max = val;
          }
        }
      }
    }
    return max;
  }

  public boolean isHeartbeatActive() {
    return this.heartbeatInterval != null || (this.timeouts != null && this.timeouts.length > 0);
  }

  public boolean isHeartbeatEnabled() {
    return this.heartbeatConfig.enabled;
  }

  /**
   * A maximum of 0 means there is no limit.
   */
  public boolean isMaxHeartbeatReached() {
    return this.heartbeatConfig.maximum != 0 && this.heartbeatNumber >= this.heartbeatConfig.maximum;
  }

  /**
   * This null check ends the repeating chain once stop() has cleared heartbeatInterval.
   */
  public void observeTime(IHeartbeatCallback callback, Long timeout) {
    if(this.heartbeatInterval == null) {
      return;
    }

    this.heartbeatInterval.postDelayed(
      () -> observeTimeCallback(this, callback, timeout),
      timeout
    );
  }

  /**
   * set interval
   *
   * @param callback The called function
   * @param timeout  the milliseconds
   */
  public void setInterval(IHeartbeatCallback callback, Long timeout) {
    this.heartbeatInterval = new Handler(Looper.getMainLooper());
    this.observeTime(callback, timeout);
  }

  /**
   * Each timeout gets its own Handler, which is returned so stop() can reach it. A null callback
   * throws before anything is posted.
   */
  public Handler setTimeout(IHeartbeatCallback callback, Long timeout) {
    Handler handler = new Handler(Looper.getMainLooper());
    Objects.requireNonNull(callback);
    handler.postAtTime(
      callback::onCompletion,
      SystemClock.uptimeMillis() + timeout);
    return handler;
  }

  public static void startHeartbeatEvent(Heartbeat that) {
    that.runStartHeartbeat();
  }

  public static void startTimeoutEvent(Heartbeat that) {
    that.runStartTimeout();
  }

  public static void startIntervalEvent(Heartbeat that, Long interval) {
    that.runStartInterval(interval);
  }

  public static void observeTimeCallback(Heartbeat that, IHeartbeatCallback callback, Long timeout) {
    that.runObserveTime(callback, timeout);
  }

  public void start() {
    this.stop();
    if(this.isHeartbeatEnabled()
      && this.heartbeatConfig.interval.length >= 1
    ) {
      this.heartbeatNumber = 0;
      final Long[] intervals = this.heartbeatConfig.interval.clone();
      final Long lastItem =  intervals[intervals.length - 1];
      Long time = 0L;

      // timeouts is empty after stop(), so this gives a null-filled array of length n+1. Index n-1
      // stays null, and stop() skips null entries.
      Handler[] newTimeouts = Arrays.copyOf(this.timeouts, intervals.length + 1);

      // Delays add up. Intervals [5, 10, 30] give timeouts at 5000 and 15000 ms, and the repeat
      // starts at 45000 ms.
      for (int i = 0; i < intervals.length - 1; i++ ) {
        time += intervals[i];
        newTimeouts[i] = this.setTimeout(() -> startTimeoutEvent(this), this.milliseconds * time);
      }
      time += lastItem;
      newTimeouts[newTimeouts.length - 1] = this.setTimeout(() -> startIntervalEvent(this, lastItem), this.milliseconds * time);
      this.timeouts = newTimeouts;
    }
  }

  /**
   * Nulls heartbeatInterval and empties timeouts, so isHeartbeatActive returns false afterwards.
   */
  public void stop() {
    for(Handler timeout : this.timeouts) {
      if(timeout != null) {
        timeout.removeMessages(0);
      }
    }

    if(this.heartbeatInterval != null) {
      this.heartbeatInterval.removeMessages(0);
      this.heartbeatInterval = null;
    }

    this.timeouts = new Handler[0];
  }
}
