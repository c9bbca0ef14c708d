/*
 * Bridge object for a WebView: page scripts can ask whether the user is premium and can post
 * string messages, which are routed to navigation or notification callbacks. Each recognised
 * message goes to the explicit listener if one was given, otherwise to the context if it
 * implements the listener interface. If neither is available, the message is dropped.
 */
package unnamed;

import com.gi.elmundo.main.fragments.web.MainBridgeInterface;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public final class MainBridge {
    /**
     * Used to check premium status and, when it implements MainBridgeInterface, as the fallback
     * receiver.
     */
    public final Context context;
    /**
     * May be null, in which case the context serves as the fallback receiver.
     */
    public final MainBridgeInterface listener;

    public MainBridge(Context context, MainBridgeInterface listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Annotated for WebView exposure so that scripts can call it by name. The result is logged
     * before it is returned.
     */
    @JavascriptInterface
    public final boolean isPremium() {
        boolean premium = Utils.checkIsPremiumUser(this.context);
        Log.d("MainBridge", "Solicitud isPremium - " + premium);
        return premium;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        Log.d("MainBridge", "Received event: " + message);
        // Matching is exact and case-sensitive. Only four fixed words and JSON-looking text are
        // handled; anything else is ignored.
        boolean isShowLogin = "showLogin".equals(message);
        Context context = this.context;
        MainBridgeInterface listener = this.listener;
        MainBridgeInterface mainListener = null;
        // The explicit listener wins; otherwise the context is used if it implements the listener.
        if (isShowLogin) {
            if (listener != null) {
                listener.navigateToLogin();
                return;
            }
            if (context instanceof MainBridgeInterface) {
                mainListener = (MainBridgeInterface) context;
            }
            if (mainListener != null) {
                mainListener.navigateToLogin();
                return;
            }
        } else if ("showRegister".equals(message)) {
            if (listener != null) {
                listener.navigateToRegister();
                return;
            }
            if (context instanceof MainBridgeInterface) {
                mainListener = (MainBridgeInterface) context;
            }
            if (mainListener != null) {
                mainListener.navigateToRegister();
                return;
            }
        } else if ("displayLoginAlert".equals(message)) {
            if (listener != null) {
                listener.loginAlertDisplayed();
                return;
            }
            if (context instanceof MainBridgeInterface) {
                mainListener = (MainBridgeInterface) context;
            }
            if (mainListener != null) {
                mainListener.loginAlertDisplayed();
                return;
            }
        } else if ("displayPaywall".equals(message)) {
            if (listener != null) {
                listener.paywallDisplayed();
                return;
            }
            if (context instanceof MainBridgeInterface) {
                mainListener = (MainBridgeInterface) context;
            }
            if (mainListener != null) {
                mainListener.paywallDisplayed();
                return;
            }
        } else if (message != null && kotlin.text.StringsKt.startsWith(message, "{", false) || message != null && kotlin.text.StringsKt.startsWith(message, "[", false)) {
            if (listener != null) {
                listener.jsonMessage(message);
                return;
            }
            if (context instanceof MainBridgeInterface) {
                mainListener = (MainBridgeInterface) context;
            }
            if (mainListener != null) {
                mainListener.jsonMessage(message);
            }
        }
    }
}
