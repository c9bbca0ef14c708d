package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ue.projects.framework.uecoreeditorial.utils.MutablePair;
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager;

import java.util.List;

/**
 * WebView client of a Piano template cell. The template never navigates by itself: a link whose
 * id is one of purchaseIds is handed to the listener as a purchase option, the login link as a
 * login request, and anything else is dropped. The listener's onDismiss is its page-finished hook:
 * it runs once the template has loaded, before the WebView is shown.
 */
public class PianoWebViewClient extends WebViewClient {
    public static final String TAG = "PianoCellViewHolder";
    public static final String LOGIN_ACTION_KEY = "inicio_sesion";

    public final PaywallActionListener listener;
    public final AdViewHolder holder;
    public final List<String> purchaseIds;

    public PianoWebViewClient(PaywallActionListener listener, AdViewHolder holder, List<String> purchaseIds) {
        this.listener = listener;
        this.holder = holder;
        this.purchaseIds = purchaseIds;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onDismiss();
        }
        if (holder.recycle != null) {
            holder.recycle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String urlPiano = request.getUrl().toString();
        Log.d(TAG, "URL piano a cargar - " + urlPiano);

        MutablePair result = PianoManager.INSTANCE.getUrlParams(urlPiano);
        String action = result.getFirst();
        String buttonName = result.getSecond();

        // The purchase and the login checks are independent, as in the framework's cell.
        String purchaseId = null;
        if (purchaseIds != null) {
            for (String id : purchaseIds) {
                if (id != null && id.equals(action)) {
                    purchaseId = id;
                }
            }
        }
        if (purchaseId != null && listener != null) {
            listener.onOptionSelected(new PaywallOption(purchaseId, buttonName));
        }
        if (LOGIN_ACTION_KEY.equals(action) && listener != null) {
            listener.onLoginRequested();
        }
        return true;
    }
}
