/*
 * Single-method contract that computes an adjusted long value from two long inputs.
 */
package unnamed;

public interface TimeAdjuster
{
    long adjustTime(final long p0, final long p1);
}
