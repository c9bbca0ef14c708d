/*
 * Supplies stream-position callbacks: the live variant wraps the Collector given to the
 * constructor, while the on-demand variant asks the player's callback afresh on each call through
 * readStreamPosition.
 */
package com.cyvinex.s2s.streamPositionManager;

import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.s2sagent.StreamPositionCallback;

import unnamed.CollectorStreamPositionCallback;

public class StreamPositionManager {

  private Collector collector;

  public StreamPositionManager(Collector collector) {
    this.collector = collector;
  }

  /**
   * Reads the player's stream position; values below 1000 (including negative ones) are reported as 0.
   */
  public static long readStreamPosition(StreamPositionCallback streamPositionCallback) {
    // The callback result goes through String.valueOf and then parseLong, so a result that is null
    // or not a whole number throws NumberFormatException.
    long streamPositionMillis = Long.parseLong(String.valueOf(streamPositionCallback.onCallback()));
    if (streamPositionMillis < 1000) {
      return 0;
    }
    return streamPositionMillis;
  }

  public IStreamPositionCallback getExtendedStreamPositionCallbackLive() {
    return new CollectorStreamPositionCallback(9, collector);
  }

  public IStreamPositionCallback getExtendedStreamPositionCallbackOnDemand(final StreamPositionCallback streamPositionPlayer) {
    return () -> readStreamPosition(streamPositionPlayer);
  }
}
