/*
 * Cancellable job exposing a value and a resolve method that takes a continuation.
 */
package unnamed;

public interface ValueProvider4 extends CancellableJob {
    Object getValue();
    Object resolve(ContinuationImpl continuationImpl);
}
