package unnamed;

/**
 * Receives the result of an asynchronous task that completed successfully (see
 * AbstractTask2.addOnSuccessListener); the listener casts the result to the type it expects.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
