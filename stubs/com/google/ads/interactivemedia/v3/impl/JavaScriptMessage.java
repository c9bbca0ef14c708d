// Stand-in for the Google Interactive Media Ads SDK's bridge message type
// (com.google.ads.interactivemedia.v3.impl.JavaScriptMessage), which no registry serves. Only its two nested enums are
// used in the tree: the channel and the type of a message between the SDK's JavaScript and the app. The tree's own copy
// of the message itself is unnamed.ParsedMessage2 (channel, type, sid, data, replyToMessageId).
// The constants are the ones the tree names; JavaScriptMessageParser reads names by Enum.valueOf, so a name the tree
// never names is refused there (the ad SDK is not rebuilt).
package com.google.ads.interactivemedia.v3.impl;

/** A message on the IMA JavaScript bridge; here only its channel and type names. */
public final class JavaScriptMessage {

    private JavaScriptMessage() {
    }

    /** The bridge channel a message travels on (its name is the path of the message URL). */
    public enum MsgChannel {
        adsLoader,
        contentTimeUpdate,
        gestureSignal,
        nativeXhr,
        omid,
        webViewLoaded,
        webViewNavigationDetected
    }

    /** What a message asks for or reports. */
    public enum MsgType {
        contentTimeUpdate,
        discardAdBreak,
        initialized,
        nativeRequest,
        nativeResponse,
        pause,
        resume,
        start,
        streamRequestComplete,
        webViewNavigationDetected
    }
}
