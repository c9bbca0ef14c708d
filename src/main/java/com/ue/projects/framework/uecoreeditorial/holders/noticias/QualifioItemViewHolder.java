/*
 * Embeds a survey page in a WebView cell. The url is the element's own or, when that is empty, a
 * template filled with the element's id. Each bind sets JavaScript, the viewport, cookies and a
 * WebViewClient whose onPageFinished hides the progress view, then shows the progress view and
 * starts the load. recycleHolder stops any load in progress.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementQualifio;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

/**
 * Qualifio contest (survey) of a detail, shown in a WebView: the element's url or, without one,
 * the survey page of its id. The progress view shows until the page has loaded.
 */
public class QualifioItemViewHolder extends UEViewHolder {

    private static final String TAG = "QualifioItemViewHolder";
    /**
     * String.format fills the %s with element.getId() when the element has no url of its own.
     */
    private static final String QUALIFIO_TEMPLATE_URL = "https://polls.example/20/SURVEY_ID/v1.cfm?id=%s";

    protected WebView webView;
    protected View progressView;

    public QualifioItemViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.ue_cms_item_detail_webview);
        progressView = itemView.findViewById(R.id.progress_loader);
        // setSafeBrowsingEnabled exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webView != null) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderQualifioCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_webview, parent, false);
        return new QualifioItemViewHolder(view);
    }

    public void onBindViewHolder(ElementQualifio element) {
        // A layout without the WebView, or a null element, leaves the cell as it is.
        if (webView == null || element == null) {
            return;
        }
        // Example: an empty url and an id of 123 give the template with 123 in place of %s.
        String url = !TextUtils.isEmpty(element.getUrl()) ? element.getUrl()
                : String.format(QUALIFIO_TEMPLATE_URL, element.getId());
        Log.d(TAG, "onBindViewHolder: url = " + url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport lays the page out at the width of the view.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Blocks insecure http resources on a secure page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are a setting of each WebView, so it takes the view; the accept flag
        // above is global.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // The client is replaced on each bind; its onPageFinished hides the progress view that the
        // block below shows before loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }
        });
        // Shown after the client is set and before loadUrl, so the finish callback can only hide
        // it after it has been made visible.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    @Override
    public void recycleHolder() {
        if (webView != null) {
            // Only the load is stopped; the settings and client stay on the WebView and are set
            // again on the next bind.
            webView.stopLoading();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
