/*
 * Mutable state for one web view: loaded and failed flags, both false at construction, kept with
 * the controller and web view manager it was created with.
 */
package unnamed;

import com.cyratra.android.tblweb.TBLWebViewManager;

public final class WebViewState {
    public boolean loaded;
    public boolean failed;
    public final AdWebController config;
    public final TBLWebViewManager webViewManager;

    public WebViewState(AdWebController config, TBLWebViewManager webViewManager) {
        this.config = config;
        this.webViewManager = webViewManager;
    }
}
