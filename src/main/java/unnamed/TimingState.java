/*
 * Mutable record of a start time, an end time and whether timing has finished.
 */
package unnamed;

public final class TimingState {
    public long startMillis;
    public long endMillis;
    public boolean isFinished;
}
