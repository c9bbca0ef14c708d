package unnamed;

/**
 * The Welredor SDK's internal error sink: one message with the Throwable behind it. LoggerAdapter
 * forwards each report to the sink of the running module; callers report failed API calls,
 * identity writes and pipeline steps through it.
 */
public interface AaidSource {
    void log(String message, Throwable error);
}
