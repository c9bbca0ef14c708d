/*
 * Supplies a Payload through a single getter that implementers provide.
 */
package unnamed;

public interface RequestSource {
    Payload getPayload();
}
