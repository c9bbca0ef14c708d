package unnamed;

/**
 * Told once that the work it waits for has finished.
 */
public interface CompletionListener {
    void onComplete();
}
