package com.cyvinex.s2s.heartbeat;

/**
 * Called by {@link Heartbeat} each time one of its timers fires.
 */
public interface IHeartbeatCallback {
  void onCompletion();
}
