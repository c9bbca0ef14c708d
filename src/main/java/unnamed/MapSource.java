package unnamed;

/**
 * Receives the failure of an asynchronous task (the failure side of a task's listeners).
 */
public interface MapSource {
    void onFailure(Exception exception);
}
