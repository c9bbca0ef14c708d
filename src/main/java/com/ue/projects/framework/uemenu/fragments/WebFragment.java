package com.ue.projects.framework.uemenu.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ue.projects.framework.uemenu.R;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

/**
 * Shows the url of the menu item in the "viewitem" argument in a WebView; the progress view of the
 * layout is visible while a page loads.
 */
public class WebFragment extends Fragment {

    protected static final String ARG_MENU_ITEM = "viewitem";

    protected MenuItem menuItem;
    protected WebView mWebView;
    protected View mProgressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        mProgressView = view.findViewById(R.id.ue_web_progress);
        mWebView = view.findViewById(R.id.ue_web_content);
        // A missing item or url gives an empty page.
        String url = menuItem != null && menuItem.getUrl() != null ? menuItem.getUrl() : "";
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }
            }
        });
        mWebView.loadUrl(url);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Stop and blank the page and detach it before destroy(), so a destroyed WebView is
            // never left in the hierarchy.
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        mProgressView = null;
        super.onDestroyView();
    }
}
