/*
 * Keeps a night-mode flag for a WebView, set and cleared by incoming parsed messages.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewStateListener implements WebEventListener {
    public final WebView webView;
    public boolean nightMode;
    public AaidStatusTracker pendingState;

    public WebViewStateListener(WebView webView) {
        this.webView = webView;
        this.nightMode = false;
    }

    @Override
    public final void onEvent(ParsedMessage2 parsedMessage) {
        // Matches on the enum ordinal: 60 sets the flag, 61 clears it and anything else leaves it
        // alone, so reordering the enum changes which events match.
        switch (parsedMessage.type.ordinal()) {
            case 60:
                nightMode = true;
                return;
            case 61:
                nightMode = false;
                return;
            default:
                return;
        }
    }
}
