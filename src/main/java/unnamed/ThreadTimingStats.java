/*
 * Mutable holder for task timings, UI task timings and a total time in milliseconds.
 */
package unnamed;

public final class ThreadTimingStats {
  public final TimingSamples taskTimings = new TimingSamples();

  public final TimingSamples uiTaskTimings = new TimingSamples();
  public long totalTimeMillis;
}
