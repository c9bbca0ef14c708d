package unnamed;

/**
 * Retry timing: from the settings of the attempt that just failed, computes the settings (delay,
 * RPC timeout, counters) of the next attempt.
 */
public interface EventConsumer {

    TimedAttemptSettings computeRetryDelay(TimedAttemptSettings attempt);
}
