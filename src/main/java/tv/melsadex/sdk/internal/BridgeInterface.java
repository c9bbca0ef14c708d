package tv.melsadex.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JavaScript bridge of an SfWebView ("ReactNativeWebView"): routes the page's JSON messages.
 * height resizes the web view (WidgetResizer) and tells the widget; url is a click (organic clicks
 * are reported, then opened by the click listener); event goes to the events listener; errorMsg is
 * logged; bridgeParams is kept for the next widget URLs. Everything reaches the widget on the main
 * thread.
 */
public final class BridgeInterface implements BridgeCallback {
    public final SfWebView sfWebView;
    public final Context context;
    public final SfWidgetConfig settings;
    public final JsonBridgeParser parser;
    public final String widgetId;
    public final int widgetIndex;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeInterface(SfWebView sfWebView, Context context, SfWidgetConfig settings, JsonBridgeParser parser) {
        this.sfWebView = sfWebView;
        this.context = context;
        this.settings = settings;
        this.parser = parser;
        this.widgetId = settings.widgetId;
        this.widgetIndex = sfWebView.widgetIndex;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("height")) {
                float height = (float) json.optDouble("height", 0d);
                mainHandler.post(new WidgetResizer(this, context, height));
                mainHandler.post(() -> {
                    try {
                        sfWebView.onHeightChanged((int) height);
                    } catch (JSONException e) {
                        Log.e("SFWebViewWidget", "height change: " + e.getMessage());
                    }
                });
            }
            if (json.has("url")) {
                BridgeParser.UrlResult click = parser.parseUrlResult(json);
                if (click.orgUrl != null) {
                    String orgUrl = click.orgUrl;
                    // The report is a blocking request, so it runs off the main thread.
                    new Thread(() -> OrganicClickReporter.instance.reportOrganicClick(click.url,
                            error -> Log.e("SFWebViewWidget", error))).start();
                    mainHandler.post(() -> {
                        if (sfWebView.clickListener != null) {
                            sfWebView.clickListener.onOrganicClick(orgUrl);
                        }
                    });
                } else {
                    mainHandler.post(() -> sfWebView.onRecClick(context, click.url));
                }
            }
            if (json.has("event")) {
                BridgeParser.EventResult event = json.optJSONObject("event") != null
                        ? parser.parseNamedEvent(json) : parser.parseEvent(json);
                WidgetEventListener listener = sfWebView.eventsListener;
                if (event != null && listener != null) {
                    mainHandler.post(() -> listener.onWidgetEvent(event.name, event.data));
                }
            }
            if (json.has("errorMsg")) {
                Log.e("SFWebViewWidget", parser.parseError(json));
            }
            if (json.has("bridgeParams")) {
                SfWebView.bridgeParams = json.getString("bridgeParams");
            }
        } catch (JSONException e) {
            Log.e("SFWebViewWidget", "Error parsing JS message: " + e.getMessage());
        }
    }
}
