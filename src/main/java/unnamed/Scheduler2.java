package unnamed;

/**
 * Scheduler to post a runnable for execution after a given delay.
 */
public interface Scheduler2 {

    /**
     * The delay is in milliseconds.
     */
    void postDelayed(final Runnable runnable, final long delayMilis);

    /**
     * Cancels every runnable posted through this scheduler that has not yet run.
     */
    void cancelAll();

}
