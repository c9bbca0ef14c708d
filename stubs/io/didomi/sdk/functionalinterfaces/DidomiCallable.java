// Stand-in for the Didomi consent SDK (io.didomi.sdk.functionalinterfaces.DidomiCallable), which no registry serves.
package io.didomi.sdk.functionalinterfaces;

/** A task that Didomi.onReady runs once the SDK is ready. */
public interface DidomiCallable {
    void call() throws Exception;
}
