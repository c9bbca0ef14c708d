/*
 * Declares two subscription operations: cancel, and request with a long count.
 */
package unnamed;

public interface StreamSubscription {
    void cancel();

    void request(long n);
}
