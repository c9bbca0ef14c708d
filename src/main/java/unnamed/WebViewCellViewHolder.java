/*
 * Shows web content for one list cell in a WebView, with a progress view while loading and an
 * error view with a retry button. setupWebView configures the WebView, installs touch, chrome and
 * page clients, and then calls loadContent, which loads either the item's URL or its inline HTML.
 * lastUrl and lastHtml record what is showing, so a rebind with an empty url argument skips
 * reloading the same content. When autoHeight is on, startHeightAdjustment resets the height
 * bookkeeping and measureAndApplyHeight asks the page for its height in JavaScript, handing the
 * answer to HeightMeasureCallback.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gi.elmundo.main.R;

import java.nio.charset.StandardCharsets;

public class WebViewCellViewHolder extends BaseViewHolder4
{
    /**
     * The reuse path in loadContent sets one of lastUrl and lastHtml and clears the other.
     */
    public String lastHtml;
    public String lastUrl;
    public final WebView recycle;
    public final ViewGroup errorView;
    public final View progressView;

    public AppDataManager contentItem;
    public String cachedText;
    public boolean hasError;
    public boolean autoHeight;
    /**
     * Height bookkeeping for auto height; startHeightAdjustment resets both heights to -1 and both
     * counters to 0.
     */
    public int appliedHeight = -1;
    public int pendingHeight = -1;
    public int adjustTicks;
    public int adjustCount;
    public boolean loaded;


    /**
     * Binds without a click listener and with auto height off; name is passed on as the url
     * argument.
     */
    public void bind(CMSCell contentItem, String name)
    {
        setupWebView(contentItem, name, null, false);
    }

    public WebViewCellViewHolder(View itemView)
    {
        super(itemView);

        // Any of these lookups may return null, which is why every later use checks for it.
        recycle = itemView.findViewById(R.id.ue_cms_item_detail_webview);
        errorView = itemView.findViewById(R.id.webview_error);
        progressView = itemView.findViewById(R.id.progress_loader);
    }

    @Override
    public void clear()
    {
        // Turns auto height off, so a reused holder does not measure until setupWebView enables it
        // again.
        autoHeight = false;
        // Child views are removed only while the WebView is attached to a ViewGroup parent.
        if ((recycle != null ? recycle.getParent() : null) instanceof ViewGroup && recycle != null)
        {
            recycle.removeAllViews();
        }
    }

    public final void setupWebView(CMSCell contentItem, String url, ItemClickListener2 clickListener, boolean autoHeight)
    {
        this.autoHeight = autoHeight;
        // Height is reset to WRAP_CONTENT on setup, replacing any fixed height left on the layout
        // params.
        if (recycle != null && recycle.getLayoutParams() != null)
        {
            recycle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (recycle != null)
        {
            recycle.requestLayout();
        }

        if (recycle != null && recycle.getSettings() != null)
        {
            // JavaScript must be on for evaluateJavascript in measureAndApplyHeight to return the
            // page height.
            recycle.getSettings().setJavaScriptEnabled(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setAllowFileAccess(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setDomStorageEnabled(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setLoadWithOverviewMode(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setLoadsImagesAutomatically(true);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setDefaultTextEncodingName("UTF-8");
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setUseWideViewPort(false);
        }
        if (recycle != null)
        {
            recycle.setHorizontalScrollBarEnabled(true);
        }
        if (recycle != null)
        {
            recycle.setVerticalScrollBarEnabled(false);
        }
        if (recycle != null)
        {
            recycle.setScrollContainer(false);
        }

        // Keep this WebView out of content capture
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            if (recycle != null)
            {
                recycle.setContentCaptureSession(null);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (recycle != null)
            {
                recycle.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
            }
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setGeolocationEnabled(false);
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            if (recycle != null && recycle.getSettings() != null)
            {
                recycle.getSettings().setSafeBrowsingEnabled(false);
            }
        }
        if (recycle != null && recycle.getSettings() != null)
        {
            recycle.getSettings().setDomStorageEnabled(true);
        }

        // The retry button is looked up inside the error view, so without an error view there is
        // no retry.
        View retryBtn = errorView != null ? errorView.findViewById(R.id.webview_error_retry_btn) : null;

        if (retryBtn != null)
        {
            // Retry runs again with the same item and url; the last url is forgotten first so the
            // same-url check in loadContent does not skip the reload.
            retryBtn.setOnClickListener(v -> {
                lastUrl = null;
                loadContent(contentItem, url);
            });
        }

        // Fresh mutable touch coordinates for each setup, shared with the touch listener.
        SerializableFloat y = new SerializableFloat();
        SerializableFloat x = new SerializableFloat();

        if (recycle != null)
        {
            recycle.setOnTouchListener(new ScrollDirectionTouchListener(y, x));
        }

        // getContext() must be an Activity here, or this cast throws ClassCastException.
        UEWebChromeClient chromeClient = new UEWebChromeClient((Activity)getContext(), null);

        if (recycle != null)
        {
            recycle.setWebChromeClient(chromeClient);
        }

        if (recycle != null)
        {
            // A new page client on each setup carries the current autoHeight flag and click
            // listener along with this holder.
            recycle.setWebViewClient(new WebViewCellClient(autoHeight, this, clickListener));
        }

        // Loading comes last so that the settings and clients above are in place for the first
        // page.
        loadContent(contentItem, url);
    }

    public final void loadContent(CMSCell contentItem, String url)
    {
        // Items that are not WebItem load nothing and leave view visibility unchanged.
        if (contentItem instanceof WebItem)
        {
            // A null url is treated as empty, which is the path that compares against the last
            // loaded content.
            if (url == null)
            {
                url = "";
            }

            // Empty url is the reuse path. It uses item.url when present and item.html otherwise,
            // and does nothing when that matches what was last loaded. For example, the first bind
            // of URL A finds lastUrl null, shows progress, loads A and stores it; binding A again
            // changes nothing.
            if (url.length() == 0)
            {
                WebItem item = ((WebItem)contentItem);

                // Progress is shown and the error hidden only when new content is about to load.
                if (TextUtils.isEmpty(item.url) ? !StringUtils3.areEqual(item.html, lastHtml) : !StringUtils3.areEqual(item.url, lastUrl))
                {
                    if (errorView != null)
                    {
                        errorView.setVisibility(View.GONE);
                    }
                    if (progressView != null)
                    {
                        progressView.setVisibility(View.VISIBLE);
                    }
                }

                String url2 = "";
                if (!TextUtils.isEmpty(item.url))
                {
                    if (!StringUtils3.areEqual(item.url, lastUrl))
                    {
                        if (item.url != null)
                        {
                            url2 = item.url;
                            if ((url2 != null) && (recycle != null))
                            {
                                recycle.loadUrl(url2);
                            }
                        }
                        // Recorded here with lastHtml cleared, so switching to an HTML item later
                        // counts as new content.
                        lastUrl = item.url;
                        lastHtml = null;
                    }
                }
                else
                {
                    if (!StringUtils3.areEqual(item.html, lastHtml))
                    {
                        String html = item.html;
                        if (html != null)
                        {
                            if (recycle != null)
                            {
                                // Base64 encoding keeps characters such as # and % in the markup
                                // from being read as URL syntax by loadData.
                                recycle.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
                            }
                            // Inline HTML is shown at once; for a URL, the WebView's visibility is
                            // left unchanged here.
                            if (progressView != null)
                            {
                                progressView.setVisibility(View.GONE);
                            }
                            if (recycle != null)
                            {
                                recycle.setVisibility(View.VISIBLE);
                            }
                        }
                        // Recorded even when html is null, so a null html after real content
                        // clears lastHtml without loading anything.
                        lastHtml = item.html;
                        lastUrl = null;
                    }
                }
            }
            else
            {
                // Non-empty url: there is no check against lastUrl or lastHtml, neither is
                // updated, and progress is shown before loading.
                if (errorView != null)
                {
                    errorView.setVisibility(View.GONE);
                }
                if (progressView != null)
                {
                    progressView.setVisibility(View.VISIBLE);
                }
                WebItem item = (WebItem)contentItem;
                String url2 = "";
                if (!TextUtils.isEmpty(item.url))
                {
                    url2 = item.url;
                    if ((url2 != null) && (recycle != null))
                    {
                        recycle.loadUrl(url2);
                    }
                }
                else
                {
                    String html = item.html;
                    if (html != null)
                    {
                        if (recycle != null)
                        {
                            // The url argument becomes the base URL, so relative links in the HTML
                            // resolve against it.
                            recycle.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                        }
                        if (progressView != null)
                        {
                            progressView.setVisibility(View.GONE);
                        }
                        if (recycle != null)
                        {
                            recycle.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    public final void showWebView()
    {
        if (progressView != null)
        {
            progressView.setVisibility(View.GONE);
        }
        // This reduces to an error view existing and not being GONE; in that case the WebView
        // stays as it is, so a shown error is not covered.
        if (errorView != null && (errorView == null || errorView.getVisibility() != View.GONE))
        {
            return;
        }
        if (recycle != null)
        {
            recycle.setVisibility(View.VISIBLE);
        }
    }

    public final void startHeightAdjustment()
    {
        MiscUtil.logDebug("startHeightAdjustment() ejecutado ", lastUrl, "WebViewCellViewHolder");
        // The heights go back to -1 and the counters to 0 before a fresh measurement, which is not
        // forced.
        appliedHeight = -1;
        pendingHeight = -1;
        adjustTicks = 0;
        adjustCount = 0;
        measureAndApplyHeight(false);
    }

    public final void measureAndApplyHeight(final boolean forceApply)
    {
        // Does nothing unless setupWebView turned autoHeight on, so clear() stops further
        // measuring.
        if (!autoHeight)
        {
            return;
        }
        Log.d("WebViewCellViewHolder", "measureAndApplyHeight(forceApply=" + forceApply + ") ejecutado");
        if (recycle != null)
        {
            // The script returns the larger of the body and root element scroll heights, and the
            // WebView delivers that number asynchronously to HeightMeasureCallback along with
            // forceApply.
            recycle.evaluateJavascript("(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();", new HeightMeasureCallback(this, forceApply));
        }
    }
}
