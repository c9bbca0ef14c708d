/*
 * Full-screen in-app browser that loads the URL passed in the "url" extra, with its own close,
 * back and forward buttons in place of the action bar. Each time a page finishes loading, the
 * WebViewClient checks the history and enables or dims each arrow. Links that parse as a
 * java.net.URL stay inside this WebView.
 */
package com.gi.elmundodata;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class InnerWebViewActivity extends SherlockActivity {

    private final static String TAG = InnerWebViewActivity.class.getSimpleName();

    public static final String EXTRAS_KEY_URL = "url";

    private WebView innerWebView;
    private ImageView arrowBack;
    private ImageView arrowForward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inner_webview);

        getSupportActionBar().hide();

        innerWebView = (WebView) findViewById(R.id.innerWebView);
        arrowBack = (ImageView) findViewById(R.id.arrowBack);
        arrowForward = (ImageView) findViewById(R.id.arrowForward);
        ImageView closeWebview = (ImageView) findViewById(R.id.closeWebview);

        closeWebview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both arrows start dimmed at half opacity, 128 of 255, with no click listener until a
        // page finishes.
        arrowBack.setAlpha(128);
        arrowForward.setAlpha(128);


        innerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Checked on every finished load because each navigation changes the history. An
                // arrow that can act becomes fully opaque and clickable; one that cannot is dimmed
                // and loses its listener.
                if (innerWebView.canGoBack()) {

                    arrowBack.setAlpha(255);
                    arrowBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at click time, since the history may have changed
                            // after the page finished.
                            if (innerWebView.canGoBack()) {
                                innerWebView.goBack();
                            }

                        }
                    });
                } else {
                    arrowBack.setAlpha(128);
                    arrowBack.setOnClickListener(null);
                }

                if (innerWebView.canGoForward()) {
                    arrowForward.setAlpha(255);
                    arrowForward.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (innerWebView.canGoForward()) {
                                innerWebView.goForward();
                            }

                        }
                    });
                } else {
                    arrowForward.setAlpha(128);
                    arrowForward.setOnClickListener(null);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL the URL constructor accepts is loaded here and reported as handled by
                // returning true. If the constructor throws MalformedURLException, returning false
                // lets the WebView process the URL itself.
                try {
                    new URL(url);
                    innerWebView.loadUrl(url);
                    return true;
                } catch (MalformedURLException e) {

                }
                return false;
            }
        });

        String url = null;
        if (getIntent() != null && getIntent().getExtras() != null) {

            url = getIntent().getExtras().getString(EXTRAS_KEY_URL);

        }

        // Nothing is loaded when the extra is missing or empty, so the page stays blank.
        if (url != null && !url.equals("")) {
            innerWebView.loadUrl(url);
        }


    }


}
