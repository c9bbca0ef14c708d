/*
 * Shows a survey in a WebView inside a list cell. bindCell formats the item's id into a fixed URL,
 * sets the JavaScript, viewport, cookie and mixed-content options, shows the progress view and
 * loads the page. shouldOverrideUrlLoading keeps pages on the survey host inside the WebView and
 * opens other URLs with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gi.elmundo.main.R;

import java.util.Arrays;

/**
 * View holder showing a Qualifio survey CMS item in a WebView.
 */
public final class QualifioCmsItemViewHolder extends BaseViewHolder4 {
    /**
     * The %s placeholder takes the item's survey id.
     */
    private static final String QUALIFIO_TEMPLATE_URL = "https://polls.example/20/SURVEY_ID/v1.cfm?id=%s";
    private static final String QUALIFIO_HOST = "polls.example";
    private static final String QUALIFIO_TAG = "QualifioCMSItemVH";
    public final WebView webView;
    public final View progressView;

    @Override
    public final void clear() {
        // do nothing
    }

    public QualifioCmsItemViewHolder(View itemView) {
        super(itemView);

        //Initialize Qualifio content
        webView = (WebView) itemView.findViewById(R.id.ue_cms_item_detail_webview);
        progressView = itemView.findViewById(R.id.progress_loader);
        // This WebSettings call exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setSafeBrowsingEnabled(false);
            }
        }

    }

    public final void bindCell(QualifioBlock item) {

        // Wrapping the id in a one-element array makes it the single format argument.
        String url = String.format(QUALIFIO_TEMPLATE_URL, Arrays.copyOf(new Object[]{item.qualifioId}, 1));
        Log.d(QUALIFIO_TAG, "onBindViewHolderQualifioCell: url = ".concat(url));

        // Set-up the WebView parameters
        WebSettings settings;
        if (webView != null) {
            settings = webView.getSettings();
        } else {
            settings = null;
        }
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }
        if (webView != null) {
            webView.setWebViewClient(new WebViewClientAdapter(1, this));
        }
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        if (settings != null) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // Load the url
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returning false lets the WebView load the URL itself; returning true means the app has
     * handled it.
     */
    public final boolean shouldOverrideUrlLoading(String url) {
        Log.d(QUALIFIO_TAG, "shouldOverrideUrlLoading:".concat(url));
        String host = Uri.parse(url).getHost();

        // A URL whose host matches the survey host stays in the WebView.
        if (StringUtils3.areEqual(host, QUALIFIO_HOST)) {
            return false;
        } else {

            // An empty URL is consumed without opening anything.
            if (!TextUtils.isEmpty(url)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.getContext().startActivity(browserIntent);
            }
            return true;
        }
    }
}
