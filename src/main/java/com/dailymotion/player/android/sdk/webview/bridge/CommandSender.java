/*
 * Serializes a BridgeCommand into a javascript: URL that calls window.dmpNativeBridgeSendCommand
 * in the page, and loads it into a weakly held WebView. The command name goes in single quotes.
 * Unless the payload type is empty, one argument chosen by that type follows. Every built call is
 * logged before it is loaded.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.webkit.WebView;

import com.dailymotion.player.android.sdk.PlayerLogger;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import unnamed.Assertions;
import unnamed.StringUtils3;

public final class CommandSender {
    public final String name;
    /**
     * Starts empty; until a WebView is stored here, send only logs.
     */
    public WeakReference webViewRef = new WeakReference(null);

    public CommandSender(String str) {
        this.name = str;
    }

    public final void send(BridgeCommand bridgeCommand) {
        Object obj;
        StringBuilder builder = new StringBuilder("javascript:window.dmpNativeBridgeSendCommand('").append(bridgeCommand.name).append('\'');
        PayloadType payloadType = bridgeCommand.payloadType;
        if (!StringUtils3.areEqual(payloadType, EmptyPayloadType.INSTANCE)) {
            if (StringUtils3.areEqual(payloadType, StringPayloadType.INSTANCE)) {
                String str = bridgeCommand.stringValue;
                // A null string is sent as the JS string "null"; other strings are quoted and
                // escaped, so QualityCommand("hd") gives
                // javascript:window.dmpNativeBridgeSendCommand('quality', "hd").
                obj = str == null ? "\"null\"" : JSONObject.quote(str);
            } else if (StringUtils3.areEqual(payloadType, LongPayloadType.INSTANCE)) {
                // String concatenation turns a null Long, Boolean or Double into the bare word
                // null.
                obj = bridgeCommand.longValue;
            } else if (StringUtils3.areEqual(payloadType, BooleanPayloadType.INSTANCE)) {
                obj = bridgeCommand.booleanValue;
            } else if (StringUtils3.areEqual(payloadType, DoublePayloadType.INSTANCE)) {
                obj = bridgeCommand.doubleValue;
            } else if (StringUtils3.areEqual(payloadType, JsonPayloadType.INSTANCE)) {
                // The JSON text is appended unquoted, so the page receives an object literal.
                obj = bridgeCommand.payload();
            } else {
                // Nothing is logged or sent for a payload type outside the cases above.
                Assertions.noWhenBranchMatched();
                return;
            }
            builder.append(", " + obj);
        }
        String sb = builder.append(")").toString();
        PlayerLogger.log("[" + this.name + "] Sending js command: " + sb);
        WebView webView = (WebView) this.webViewRef.get();
        // If the WebView has been collected, the command is dropped after logging.
        if (webView != null) {
            webView.loadUrl(sb);
        }
    }
}
