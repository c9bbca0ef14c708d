// Stand-in for the Google Interactive Media Ads SDK's whole-message form of a bridge message
// (com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgDataWebViewCompat), which no registry serves. Gson fills
// it from a message's JSON (JavaScriptMessageParser.parseCompat): channel name, type, session id, data and id.
package com.google.ads.interactivemedia.v3.impl.data;

/** A bridge message read as one JSON object; the data stays JSON text. */
public class JavaScriptMsgDataWebViewCompat {
    private String name;
    private String type;
    private String sid;
    private String data;
    private String id;

    public String name() {
        return name;
    }

    public String type() {
        return type;
    }

    public String sid() {
        return sid;
    }

    public String data() {
        return data;
    }

    public String id() {
        return id;
    }
}
