/*
 * Callback reporting whether an operation succeeded or was cancelled.
 */
package unnamed;

public interface CompletionCallback
{
    void onCancel();
    
    void onSuccess();
}
