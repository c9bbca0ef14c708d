package unnamed;

/**
 * Receives the result of an asynchronous task that completed successfully (see
 * com.google.android.gms.tasks.Task.addOnSuccessListener); the listener casts the result to the type it expects.
 */
public interface SuccessListener extends com.google.android.gms.tasks.OnSuccessListener<Object> {
    void onSuccess(Object result);
}
