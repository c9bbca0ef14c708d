/*
 * Holds one command for the web player: its name, a payload type choosing what gets sent, and up
 * to four optional typed values. payload() returns empty text unless a subclass builds JSON.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public abstract class BridgeCommand {
    public final Boolean booleanValue;
    public final Double doubleValue;
    public final Long longValue;
    public final String name;
    public final PayloadType payloadType;
    public final String stringValue;

    // Bits set in i make the matching optional value fall back to null
    public BridgeCommand(String str, PayloadType payloadType, String str2, Long l, Double d, Boolean bool, int i) {
        // Example: mask 56 is 8+16+32, so the string survives while the long, double and boolean
        // become null; mask 60 adds 4 and clears the string as well.
        str2 = (i & 4) != 0 ? null : str2;
        l = (i & 8) != 0 ? null : l;
        d = (i & 16) != 0 ? null : d;
        bool = (i & 32) != 0 ? null : bool;
        this.name = str;
        this.payloadType = payloadType;
        this.stringValue = str2;
        this.longValue = l;
        this.doubleValue = d;
        this.booleanValue = bool;
    }

    public String payload() {
        return "";
    }
}
