/*
 * WebViewClient whose behaviour depends on mode. For mode 1 it lets the WebView load URLs itself
 * and drives a BaseWebViewActivity's progress view and reload flag. For any other mode each
 * overridden method defers to the WebViewClient default.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gi.elmundo.main.R;

/**
 * Mode picks both the behaviour and the target type: 1 a BaseWebViewActivity,
 * 2 an ads_mobile_sdk.v31. Methods not switched on a mode use the default WebViewClient behaviour.
 */
public final class MultiModeWebViewClient2 extends WebViewClient {
    /**
     * Selects the branch in every override, and only 1 has its own handling.
     */
    public final int mode;
    /**
     * Cast to BaseWebViewActivity only in the mode 1 branches, so for mode 1 it must be that type
     * or a ClassCastException follows.
     */
    public final Object target;

    public MultiModeWebViewClient2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                // Once the page finishes, mode 1 hides the ue_webview_progress view.
                super.onPageFinished(view, url);
                ((BaseWebViewActivity) target).findViewById(R.id.ue_webview_progress).setVisibility(View.GONE);
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                // Returning false lets the WebView load the URL itself rather than the app
                // handling it.
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                request.getUrl().toString();
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) target;
                baseWebViewActivity.findViewById(R.id.ue_webview_progress).setVisibility(View.GONE);
                // After an error, mode 1 hides the progress view as on a finished page and sets
                // needsReload on the activity. The default WebViewClient error handling is not run
                // in this mode.
                baseWebViewActivity.needsReload = true;
                return;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }
}
