package unnamed;

/**
 * Told when a persisted write finishes: a non-null first argument is the error code, the second
 * its message; both null means success.
 */
public interface WriteCompletionListener {
    void onWriteComplete(String str, String str2);
}
