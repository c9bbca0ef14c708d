// Stand-in for the Google Interactive Media Ads SDK's generic bridge message data
// (com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgData), which no registry serves. JavaScriptMessageParser
// reads a message whose channel and type have no data class of their own into it; the tree's closure reads none of its
// values (the SDK is not rebuilt).
package com.google.ads.interactivemedia.v3.impl.data;

/** Data of a bridge message of no more specific kind. */
public class JavaScriptMsgData {
}
