/*
 * Immutable pair of a count and a duration in microseconds.
 */
package unnamed;

public final class TimedCount {
   public final int count;
   public final long durationMicros;

   public TimedCount(final int count, final long durationMicros) {
      this.count = count;
      this.durationMicros = durationMicros;
   }
}
