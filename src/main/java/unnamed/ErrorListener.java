package unnamed;

/**
 * Told when an embedded web page cannot be shown, with the message to show in its place
 * (GamesStatsFragment shows it in its error text on the main thread).
 */
public interface ErrorListener {

    void showError(String message);
}
