package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public final class MainBridge {
    public final Context context;
    public final MainListener listener;

    public MainBridge(Context context, MainListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public final boolean isPremium() {
        boolean premium = Utils.checkIsPremiumUser(this.context);
        Log.d("MainBridge", "Solicitud isPremium - " + premium);
        return premium;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        Log.d("MainBridge", "Received event: " + message);
        boolean isShowLogin = "showLogin".equals(message);
        Context context = this.context;
        MainListener listener = this.listener;
        MainListener mainListener = null;
        // The explicit listener wins; otherwise the context is used if it implements the listener.
        if (isShowLogin) {
            if (listener != null) {
                listener.showLogin();
                return;
            }
            if (context instanceof MainListener) {
                mainListener = (MainListener) context;
            }
            if (mainListener != null) {
                mainListener.showLogin();
                return;
            }
        } else if ("showRegister".equals(message)) {
            if (listener != null) {
                listener.showRegister();
                return;
            }
            if (context instanceof MainListener) {
                mainListener = (MainListener) context;
            }
            if (mainListener != null) {
                mainListener.showRegister();
                return;
            }
        } else if ("displayLoginAlert".equals(message)) {
            if (listener != null) {
                listener.showLoginAlert();
                return;
            }
            if (context instanceof MainListener) {
                mainListener = (MainListener) context;
            }
            if (mainListener != null) {
                mainListener.showLoginAlert();
                return;
            }
        } else if ("displayPaywall".equals(message)) {
            if (listener != null) {
                listener.showPaywall();
                return;
            }
            if (context instanceof MainListener) {
                mainListener = (MainListener) context;
            }
            if (mainListener != null) {
                mainListener.showPaywall();
                return;
            }
        } else if (message != null && EscapeUtils.startsWithPrefix(message, "{", false) || message != null && EscapeUtils.startsWithPrefix(message, "[", false)) {
            if (listener != null) {
                listener.handleMessage(message);
                return;
            }
            if (context instanceof MainListener) {
                mainListener = (MainListener) context;
            }
            if (mainListener != null) {
                mainListener.handleMessage(message);
            }
        }
    }
}
