package unnamed;

/**
 * Callback interface with start and stop hooks and a report hook that takes a timestamp string and
 * a message string.
 */
public interface ReportListener {
    void onStart();

    void onReport(String timestamp, String message);

    void onStop();
}
