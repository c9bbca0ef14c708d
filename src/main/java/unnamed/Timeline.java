/*
 * Declares a nested time axis that converts values to, from and between timelines.
 */
package unnamed;

public interface Timeline {
  long getDuration();

  Timeline getParent();

  boolean isRoot();

  long convertToReference(long value);

  long measureTo(Timeline other, long value);

  Range createRange(Timeline other, boolean clip);

  long convertFromReference(long value);
}
