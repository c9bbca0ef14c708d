/*
 * Shows a TikTok embed inside a RecyclerView cell by fetching embed JSON for the element's id,
 * then loading the returned HTML into a WebView. A bind detaches nothing but re-attaches the
 * WebView to mWebViewParent if recycleHolder removed it, then builds the request URL and waits for
 * the network callback. The callback configures the WebView, installs a chrome client that records
 * fullscreen state, and installs a WebViewClient that opens links externally, hides the progress
 * view when the page finishes, and watches intercepted requests for video events. mIntentToPlay,
 * mFullscreen and tiktokVideoUrl are shared between those callbacks and the event logging.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTiktok;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class TiktokViewHolder extends UEViewHolder {

    protected WebView mWebView;

    protected View mContainer;

    protected View mProgressView;

    /**
     * The WebView's place in the layout: recycleHolder takes the WebView out of it and the bind
     * puts it back.
     */
    protected ViewGroup mWebViewParent;

    /**
     * Last intercepted request URL that starts on a video host and has an m3u8 extension; only
     * read when logging video events.
     */
    protected String tiktokVideoUrl;

    /**
     * Set by an "intent_to_play" request and cleared by the next "play", so that play can be
     * reported as "play" rather than "resume".
     */
    protected boolean mIntentToPlay;

    /**
     * Updated by the UEWebChromeClient listener; only read when logging video events.
     */
    protected boolean mFullscreen;

    public TiktokViewHolder(View v) {
        super(v);
        mWebView = (WebView) v.findViewById(R.id.ue_cms_item_detail_webview);
        mProgressView = v.findViewById(R.id.progress_loader);
        mContainer = v.findViewById(R.id.container);
        // Captured once here, while the inflated layout still holds the WebView, so later binds
        // can re-attach it after recycleHolder has removed it.
        mWebViewParent = (ViewGroup) mWebView.getParent();
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        // removeAllViews clears every child of the WebView's current parent, not only the WebView;
        // the next bind finds getParent() null and re-adds it.
        if (mWebView != null && mWebView.getParent() != null) {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTiktokCell(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TiktokViewHolder(inflater.inflate(R.layout.ue_cell_web_tiktok, parent, false));
    }

    public void onBindViewHolderTiktokCell(int position, CMSCell data) {
        onBindViewHolderWebViewCell(data);
    }

    /**
     * The cast throws ClassCastException for any cell that is not an ElementTiktok. The WebView
     * stays configured and loaded only after the string request succeeds; on an error or bad JSON
     * only the progress view is hidden.
     */
    public void onBindViewHolderWebViewCell(CMSCell data) {
        ElementTiktok element = (ElementTiktok) data;
        if (mWebView.getParent() == null) {
            mWebViewParent.addView(mWebView);
        }
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The embed URL resource is formatted with the element id and the device screen width in
        // pixels, taken from the system display metrics rather than the view's width.
        String cleanUrl = getContext().getString(R.string.url_embed_tiktok, element.getId(), screenWidth);
        if (Utils.isDarkTheme(getContext())) {
            itemView.setBackgroundResource(R.color.ue_primary_dark);
            // Appended as an extra query parameter, so the resource URL must already contain a
            // query string for this to form a valid parameter.
            cleanUrl = cleanUrl + "&theme=dark";
        }
        UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(cleanUrl, false, new ConnectionsInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    jsonobject.optString("url");
                    String html = jsonobject.optString("html");
                    String provider_url = jsonobject.optString("provider_url");
                    ElementWebView webViewModel = new ElementWebView(null, html);
                    mWebView.setWebChromeClient(new WebChromeClient());
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    mWebView.getSettings().setDomStorageEnabled(true);
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                    mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    mWebView.getSettings().setUseWideViewPort(false);
                    mWebView.setHorizontalScrollBarEnabled(false);
                    mWebView.setVerticalScrollBarEnabled(false);
                    mWebView.setScrollContainer(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mWebView.setContentCaptureSession(null);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        mWebView.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
                    }
                    mWebView.getSettings().setGeolocationEnabled(false);
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    // Only ACTION_MOVE is consumed; down and up events still reach the WebView, so
                    // taps on the embed keep working while drags do not scroll it.
                    mWebView.setOnTouchListener((v, event) -> {
                        // Touch move events are consumed so the webview does not handle them
                        return event.getAction() == MotionEvent.ACTION_MOVE;
                    });

                    // The cast assumes the holder's context is an Activity; the listener only
                    // mirrors the fullscreen flag into mFullscreen.
                    UEWebChromeClient client = new UEWebChromeClient((Activity) getContext(), new UEVideoFullscreenListener() {
                        @Override
                        public void setVideoFullscreen(boolean isFullscreen) {
                            mFullscreen = isFullscreen;
                        }
                    });

                    mWebView.setWebChromeClient(client);

                    mWebView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap icon) {
                            super.onPageStarted(view, url, icon);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            String url = request.getUrl().toString();
                            if (!TextUtils.isEmpty(url) && getContext() instanceof Activity) {
                                Utils.openExternally((Activity) getContext(), url);
                            }
                            return true;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                            String url = request.getUrl().toString();
                            // The URL is percent-decoded first so JSON-like parameters such as
                            // "action":"play" appear as plain text for getParamFromTwitterUrl to
                            // find.
                            url = decode(url);
                            Log.d("TiktokViewHolder", "shouldInterceptRequest: " + url);
                            if (url.startsWith("https://video.") && Utils.isExtension(url, "m3u8")) {
                                tiktokVideoUrl = url;
                            }
                            String action = getParamFromTwitterUrl(url, "action");
                            boolean isVideoAction = TextUtils.equals(getParamFromTwitterUrl(url, "component"), "video");
                            // Example: "intent_to_play" sets mIntentToPlay and, being invalid, is
                            // only logged; a following "play" reports "play" and clears the flag;
                            // a later "play" with no intent reports "resume"; "pause" is reported
                            // as is.
                            if (isVideoAction && !TextUtils.isEmpty(action)) {
                                if (action.equals("intent_to_play")) {
                                    mIntentToPlay = true;
                                }
                                if (isValidAction(action)) {
                                    boolean isPlayAction = action.equals("play");
                                    if (isPlayAction) {
                                        onVideoTiktokEvent(!mIntentToPlay ? "resume" : "play");
                                        mIntentToPlay = false;
                                    } else {
                                        onVideoTiktokEvent(action);
                                    }
                                } else {
                                    Log.d("TiktokViewHolder", "shouldInterceptRequest - action: " + action);
                                }
                            }
                            // Returning the default response lets every request load normally;
                            // this method only observes traffic.
                            return super.shouldInterceptRequest(view, request);
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // The progress view is hidden and the WebView shown only here or on
                            // failure, so a page that never finishes leaves the loader visible.
                            Log.d("TiktokVH", "onPageFinished: " + url);
                            if (mProgressView != null) {
                                mProgressView.setVisibility(View.GONE);
                            }
                            mWebView.setVisibility(View.VISIBLE);
                            if (Utils.isDarkTheme(getContext())) {
                                // Dark theme paints the page body black to match the dark cell
                                // background set during the bind.
                                view.evaluateJavascript("document.body.style.backgroundColor = '#000000';", null);
                            }
                        }
                    });

                    loadWebview(webViewModel, provider_url);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mProgressView != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onVideoTiktokEvent(String action) {
        Log.d("TiktokViewHolder", "onVideoTiktokEvent - event: " + action + " - fullscreen: " + mFullscreen + " - videoUrl: " + tiktokVideoUrl);
    }

    /**
     * Only "play" and "pause" count; other actions reaching this check are logged and otherwise
     * ignored.
     */
    protected boolean isValidAction(String action) {
        return action.equals("play") || action.equals("pause");
    }


    /**
     * Falls back to the undecoded value when the input holds a malformed percent sequence.
     */
    private String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return value;
        }
    }


    /**
     * Looks for the text "param":" and returns everything after it up to the next double quote;
     * returns an empty string when the pattern is not found.
     */
    private String getParamFromTwitterUrl(String url, String param) {
        String pattern = "\"" + param + "\":\"";
        int index = url.indexOf(pattern);
        if (index > 0) {
            int urlStartIndex = index + pattern.length();
            url = url.substring(urlStartIndex);
            return url.split("\"")[0];
        }
        return "";
    }


    /**
     * A non-empty content URL is loaded directly; otherwise the HTML is loaded with provider_url
     * as base so relative references in the embed resolve against the provider.
     */
    protected void loadWebview(ElementWebView webViewModel, String provider_url) {
        if (!TextUtils.isEmpty(webViewModel.getContentUrl())) {
            mWebView.loadUrl(webViewModel.getContentUrl());
        } else {
            mWebView.loadDataWithBaseURL(provider_url, webViewModel.getContentHtml(), "text/html", "utf-8", null);
        }
    }

}
