package unnamed;

/**
 * Receives the failure of an asynchronous task (the failure side of a task's listeners).
 */
public interface MapSource extends com.google.android.gms.tasks.OnFailureListener {
    void onFailure(Exception exception);
}
