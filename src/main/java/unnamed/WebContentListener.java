package unnamed;

/**
 * Host of a game web page (JuegoActivity): told when the page content is ready, when the page
 * sends a message to the app, and when the content was refreshed.
 */
public interface WebContentListener {
    void onContentReady();

    void onWebMessage(String message);

    void onContentRefreshed();
}
