package unnamed;

/**
 * Told that the operation it follows was cancelled.
 */
public interface CancelListener {
    void onCancel();
}
