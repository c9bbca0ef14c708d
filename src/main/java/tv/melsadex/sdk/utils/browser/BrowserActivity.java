package tv.melsadex.sdk.utils.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher4;
import unnamed.ClickDispatcher6;
import unnamed.ClickHandler;
import unnamed.ClickHandler10;
import unnamed.ViewClickHandler;

/**
 * In-app browser of the SDK: a toolbar (close, back, reload, copy link, open in the external
 * browser) above a WebView that shows the URL of the starting intent (extra "url"). The toolbar
 * actions live in the click dispatchers, which read the WebView through the field webView.
 */
public final class BrowserActivity extends Activity {
    public static final Companion Companion = new Companion();

    public static final String EXTRA_URL = "url";

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        addButton(toolbar, android.R.drawable.ic_menu_close_clear_cancel, new ClickDispatcher4(0, this));
        addButton(toolbar, android.R.drawable.ic_media_previous, new ClickHandler10(1, this));
        addButton(toolbar, android.R.drawable.ic_menu_rotate, new ClickDispatcher6(1, this));
        addButton(toolbar, android.R.drawable.ic_menu_share, new ViewClickHandler(3, this));
        addButton(toolbar, android.R.drawable.ic_menu_view, new ClickHandler(2, this));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.webView = webView;
        setContentView(root);
        String url = getIntent() != null ? getIntent().getStringExtra(EXTRA_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void addButton(LinearLayout toolbar, int icon, View.OnClickListener listener) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(icon);
        button.setOnClickListener(listener);
        toolbar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Kotlin-style companion of the activity (holds no state). */
    public static final class Companion {
    }
}
