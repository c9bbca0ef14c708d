/*
 * Immutable value pairing a WebView with a state listener. It is compared by the view's equals and
 * by the listener's identity.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewInitComponent {
    public final WebView webView;
    public final WebViewStateListener omidInitializer;

    public WebViewInitComponent(WebView webView, WebViewStateListener webViewStateListener) {
        this.webView = webView;
        this.omidInitializer = webViewStateListener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WebViewInitComponent) {
            WebViewInitComponent webViewInitComponent = (WebViewInitComponent) obj;
            // Comparing the listener by identity still agrees with hashCode, since the same object
            // always hashes the same.
            return this.webView.equals(webViewInitComponent.webView) && this.omidInitializer == webViewInitComponent.omidInitializer;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constructor checks neither field, so a null field makes hashCode and toString throw
        // NullPointerException.
        return ((this.webView.hashCode() ^ 1000003) * 1000003) ^ this.omidInitializer.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = this.webView.toString();
        String valueOf2 = this.omidInitializer.toString();
        // 57 is the length of the two fixed labels (39 + 18) and 1 covers the closing brace, so
        // the builder never has to grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 57 + valueOf2.length() + 1);
        StringBuilderHelper.appendAll(sb, "JavaScriptWebViewInitComponent{webView=", valueOf, ", omidInitializer=", valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
