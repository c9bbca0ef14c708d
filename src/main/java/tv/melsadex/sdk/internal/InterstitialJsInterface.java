/*
 * Receives JSON messages posted by the page's JavaScript and routes each recognised key to the
 * host widget. One message may carry several keys; they are handled in the order url, event,
 * errorMsg, settings, bridgeParams. A JSONException at any step stops the rest and is reported
 * through the widget's error reporter. Clicks with a valid URL go straight to handleClick, while
 * other events, and clicks without a valid URL, are posted to the widget's main handler.
 */
package tv.melsadex.sdk.internal;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tv.melsadex.sdk.combinedsdk.adplacement.config.InterstitialWidgetSettings;

import unnamed.AdDispatchTask;
import unnamed.PostRunnable;

public final class InterstitialJsInterface implements BridgeCallback {
    public static final class JsInterfaceMarker {
        private JsInterfaceMarker() {}
    }

    public final InterstitialWidget host;
    /**
     * Always the JsonBridgeParser singleton, which the casts below rely on.
     */
    public final BridgeParser eventParser;

    public InterstitialJsInterface(InterstitialWidget host) {
        JsonBridgeParser eventParser = JsonBridgeParser.INSTANCE;
        this.host = host;
        this.eventParser = eventParser;
    }

    /**
     * The WebView calls this on one of its own threads rather than the main thread, which is why
     * event dispatch is posted to the main handler.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        InterstitialWidget widget = host;
        try {
            final JSONObject json = new JSONObject(message);
            Log.i("InterstitialJSInterface", "postMessage: " + json);

            if (json.has("url")) {
                final BridgeParser.UrlResult urlResult = ((JsonBridgeParser) eventParser).parseUrlResult(json);
                widget.handleClick(urlResult.url, urlResult.orgUrl);
            }

            if (json.has("event")) {
                BridgeParser.EventResult eventResult;
                // An object-valued event goes through parseNamedEvent and any other value through
                // parseEvent; a null result drops the event.
                if (json.optJSONObject("event") != null) {
                    eventResult = ((JsonBridgeParser) eventParser).parseNamedEvent(json);
                } else {
                    eventResult = ((JsonBridgeParser) eventParser).parseEvent(json);
                }

                if (eventResult != null) {
                    final String eventType = eventResult.name;
                    final JSONObject eventData = eventResult.data;

                    if (eventType.equals("click")) {
                        // optString gives an empty string when the key is missing, so such a click
                        // falls through to the posted task.
                        final String clickUrl = eventData.optString("url");
                        if (clickUrl != null && !clickUrl.isEmpty() && URLUtil.isValidUrl(clickUrl)) {
                            widget.handleClick(clickUrl, null);
                        } else {
                            widget.getMainHandler().post(new AdDispatchTask(2, widget, eventType, eventData));
                        }
                    } else {
                        widget.getMainHandler().post(new AdDispatchTask(2, widget, eventType, eventData));
                    }
                }
            }

            if (json.has("errorMsg")) {
                final String errorMessage = ((JsonBridgeParser) eventParser).parseError(json);
                ((OutbrainErrorReporter) widget.getErrorReporter()).reportError(errorMessage);
            }

            if (json.has("settings")) {
                final JSONObject settingsObj = json.optJSONObject("settings");
                if (settingsObj != null) {
                    widget.touchHandler.parseOverride(settingsObj);

                    InterstitialEventDispatcher dispatcher = widget.timeoutTask;
                    InterstitialWidgetSettings settings =
                            InterstitialWidgetSettings.Companion.fromJson(settingsObj);
                    // E.g. a fill timeout of 8 seconds becomes 8000 ms.
                    long timeoutMillis = settings.getFillTimeoutSeconds() * 1000L;
                    PostRunnable timeoutTask = dispatcher.timeoutTask;
                    Handler handler = dispatcher.handler;
                    // The fill timeout is only rescheduled while still waiting for the gate.
                    if (dispatcher.state == InterstitialEventDispatcher.GateState.WAITING_FOR_GATE) {
                        dispatcher.timeoutMillis = timeoutMillis;
                        // Removing before posting restarts the countdown from this message instead
                        // of stacking a second timeout; the new delay is kept in timeoutMillis.
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, dispatcher.timeoutMillis);
                    }
                }
            }

            if (json.has("bridgeParams")) {
                // Stored in a static field, so the latest value is shared by every SfWebView.
                SfWebView.bridgeParams = json.getString("bridgeParams");
            }

        } catch (JSONException e) {
            // Invalid JSON or a failing getter ends the whole message, but keys already handled
            // keep their effect.
            Log.e("InterstitialJSInterface", "Error parsing JS message: " + e.getMessage());
            ((OutbrainErrorReporter) widget.getErrorReporter()).reportError("Bridge: JSON parse error - " + e.getMessage());
        }
    }
}
