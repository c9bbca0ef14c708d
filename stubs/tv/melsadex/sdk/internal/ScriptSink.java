// Stand-in for a callback interface (shrunk name z0) of the content-recommendation SDK whose internals sit in
// tv.melsadex.sdk.internal; the interface is not in the tree and no registry serves the SDK. Only the member
// that unnamed/DispatchingAdapter, unnamed/ErrorLogger and unnamed/ActionDispatcher implement.
package tv.melsadex.sdk.internal;

/** Receives one string from the SDK (a script to run or a message to report). */
public interface ScriptSink {
    void send(String value);
}
