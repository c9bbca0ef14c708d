/*
 * Declares a callback that takes two byte arrays together in a single call.
 */
package unnamed;

public interface BytePairConsumer {
    void accept(byte[] first, byte[] second);
}
