// Stand-in for the Didomi consent SDK (io.didomi.sdk.exceptions.DidomiNotReadyException), which no registry serves.
package io.didomi.sdk.exceptions;

/** Thrown by the SDK when it is called before it is ready. */
public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready. Call this method after the onReady event has fired.");
    }

    public DidomiNotReadyException(String message) {
        super(message);
    }
}
