package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gi.elmundo.main.R;

/**
 * Screen that shows one web page in a WebView under a toolbar. The page comes from the "URL_LOAD"
 * extra; subclasses give the layout and may decorate loadPage (e.g. the toolbar title).
 * MultiModeWebViewClient2 (mode 1) hides the progress view when the page ends or fails, and
 * flags a failed page for reloading.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "URL_LOAD";

    public Toolbar toolbar;
    public WebView webView;
    public boolean needsReload;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.ue_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MultiModeWebViewClient2(1, this));
        String url = getLoadUrl();
        if (url != null && !url.isEmpty()) {
            loadPage(url);
        }
    }

    /**
     * The page to show: the "URL_LOAD" extra, null without one. A screen that takes its page from
     * another extra (AjustesWebViewActivity) overrides it.
     */
    protected String getLoadUrl() {
        return getIntent() != null ? getIntent().getStringExtra(EXTRA_URL) : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page that failed to load is tried again when the screen comes back.
        if (needsReload && webView != null) {
            needsReload = false;
            findViewById(R.id.ue_webview_progress).setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    public void loadPage(String resource) {
        findViewById(R.id.ue_webview_progress).setVisibility(View.VISIBLE);
        webView.loadUrl(resource);
    }
}
