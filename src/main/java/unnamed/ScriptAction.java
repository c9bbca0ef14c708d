package unnamed;

import tv.melsadex.sdk.internal.BridgeWidget;
import tv.melsadex.sdk.internal.ScriptSink;

/**
 * Script sink of a bridge widget (kind 16, the only kind built): each script runs in the widget's
 * WebView on the main thread, unless the widget is destroyed by then.
 */
public final class ScriptAction implements ScriptSink {
    public final int kind;
    public final BridgeWidget widget;

    public ScriptAction(int kind, BridgeWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void send(String script) {
        BridgeWidget widget = this.widget;
        widget.getMainHandler().post(() -> {
            if (!widget.destroyed) {
                widget.getWebView().evaluateJavascript(script, null);
            }
        });
    }
}
