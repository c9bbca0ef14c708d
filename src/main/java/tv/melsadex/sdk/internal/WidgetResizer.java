/*
 * Resizes an SfWebView's WebView to a height reported by the bridge plus a bottom padding,
 * converted to pixels with the display density.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import unnamed.StringBuilderHelper;

public final class WidgetResizer implements Runnable {

    public final BridgeInterface widget;
    public final Context context;
    public final float height;

    public WidgetResizer(BridgeInterface widget, Context context, float height) {
        this.widget = widget;
        this.context = context;
        this.height = height;
    }

    @Override
    public void run() {
        String TAG = "SFWebViewWidget";
        SfWebView webViewWidget = widget.sfWebView;
        Context context = this.context;

        float height = this.height;
        float scale = context.getResources().getDisplayMetrics().density;

        // 50 is default value if no fallback
        int fallbackHeight = 50;

        // retrieve height value from delegate related to current widget for fallback
        if (SfWebView.getHeightDelegateWeakReference().get() != null) {
            fallbackHeight = SfWebView.getHeightDelegateWeakReference().get()
                    .bottomPaddingForWidget(widget.widgetId);
            // Logs the delegate's padding together with the widget index.
            Log.i(TAG, new StringBuilder(StringBuilderHelper.withInt(fallbackHeight, "Using delegate - bottomPaddingForWidget: ", ", "))
                    .append(widget.widgetIndex).toString());
        }

        // Once the widget is destroyed, the resize is skipped.
        if (!webViewWidget.destroyed) {
            ViewGroup.LayoutParams params = webViewWidget.webView.getLayoutParams();
            // Padding is added before scaling. For example, 200 + 50 at density 2.0 gives 500 px,
            // and the int cast truncates any fraction.
            params.height = (int) ((height + fallbackHeight) * scale);

            webViewWidget.webView.requestLayout(); // resize webview
        }
    }
}
