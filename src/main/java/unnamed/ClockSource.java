/*
 * Supplies a current time reading as a long nanosecond count.
 */
package unnamed;

public interface ClockSource {
    long currentNanos();
}
