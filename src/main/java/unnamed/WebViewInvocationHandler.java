/*
 * Backs a dynamic proxy for a web-view bridge, turning calls by method name into logging, event
 * reports or supply feature events sent through a bridge's web-view manager. invoke() switches on
 * the method name's hash and then confirms with equals, so a colliding name does nothing.
 * Arguments are read by position with getOrNull and type checks, so a short, null or wrongly typed
 * argument list yields defaults instead of throwing. Only a logged sendLog call returns
 * KotlinUnit.INSTANCE; every other path returns null, and failures in the reporting branches are
 * caught and logged under the bridge's tag.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;
import com.cyratra.android.tblweb.TBLWebViewManager;

import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class WebViewInvocationHandler implements InvocationHandler {
    public final MetaPluginBridge bridge;

    public WebViewInvocationHandler(MetaPluginBridge metaPluginBridge) {
        this.bridge = metaPluginBridge;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        MetaPluginBridge metaPluginBridge = bridge;
        // Default log tag for every branch; sendLog may replace it with a caller-supplied tag.
        String taBridgeTag = MetaPluginBridge.TAG;
        String name = method.getName();
        if (name != null) {
            switch (name.hashCode()) {
                case -1062185442:
                    if (name.equals("sendKustoEvent")) {
                        // A missing or non-string message is sent as an empty string; if the
                        // network manager or its handler is absent nothing is sent and no error is
                        // logged.
                        Object msgArg = args != null ? ArrayUtilsKt.getOrNull(0, args) : null;
                        String msg = msgArg instanceof String ? (String) msgArg : null;
                        try {
                            if (msg == null) {
                                msg = "";
                            }
                            TBLNetworkManager tBLNetworkManager = Taboola.getTBLImpl().getNetworkManager();
                            TBLKustoHandler kustoHandler = tBLNetworkManager != null ? tBLNetworkManager.getKustoHandler() : null;
                            if (kustoHandler != null) {
                                kustoHandler.sendEventToKusto(new GeneralEventReport(msg), null);
                                break;
                            }
                        } catch (Exception e) {
                            Logger3.error(taBridgeTag, "Failed to send Kusto event: " + AppHelpers.getStackTraceString(e));
                            break;
                        }
                    }
                    break;
                case 858929531:
                    if (name.equals("sendSupplyFeatureEvent")) {
                        Object hashCodeArg = args != null ? ArrayUtilsKt.getOrNull(0, args) : null;
                        Integer boxedHashCode = hashCodeArg instanceof Integer ? (Integer) hashCodeArg : null;
                        // -1 is the fallback web-view key when the first argument is missing or
                        // not an Integer; the lookup then usually finds no manager and only a
                        // debug line is logged.
                        int hashCode = boxedHashCode != null ? boxedHashCode : -1;
                        Object eventTypeArg = args != null ? ArrayUtilsKt.getOrNull(1, args) : null;
                        String eventType = eventTypeArg instanceof String ? (String) eventTypeArg : null;
                        // The empty-string default keeps the string switch below from throwing on
                        // null; an empty type falls to the default branch.
                        if (eventType == null) {
                            eventType = "";
                        }
                        Object errorMessageArg = args != null ? ArrayUtilsKt.getOrNull(2, args) : null;
                        String errorMessage = errorMessageArg instanceof String ? (String) errorMessageArg : null;
                        Object extraDataArg = args != null ? ArrayUtilsKt.getOrNull(3, args) : null;
                        String extraData = extraDataArg instanceof String ? (String) extraDataArg : null;
                        try {
                            final TBLWebViewManager tBLWebViewManager = metaPluginBridge.unitsById.get(hashCode);
                            if (tBLWebViewManager != null) {
                                // Throws NullPointerException if callbackHolder is null, which the
                                // catch below logs, so no event is sent in that case.
                                metaPluginBridge.callbackHolder.getClass();
                                switch (eventType) {
                                    case "error":
                                        // JSONObject.quote escapes the message so the payload
                                        // stays valid JSON, e.g. a"b becomes "a\"b"; a null
                                        // message is sent as the quoted text "null".
                                        tBLWebViewManager.sendThirdPartyDemandSupplyFeatureEvent("{\"t\":\"Mobile err\", \"em\":" + JSONObject.quote(String.valueOf(errorMessage)) + "}", extraData);
                                        break;
                                    case "meta_sdk_request":
                                        tBLWebViewManager.sendThirdPartyDemandSupplyFeatureEvent("{\"t\":\"Mobile sdk request ad\"}", extraData);
                                        break;
                                    default:
                                        Logger3.error("i76", "sendSupplyFeatureEvent: unknown supplyFeatureEventType: " + eventType);
                                        break;
                                }
                            }
                            if (tBLWebViewManager == null) {
                                Logger3.debug(taBridgeTag, "TBLWebViewManager not found for webViewHashCode: " + hashCode);
                                break;
                            }
                        } catch (Exception e) {
                            Logger3.error(taBridgeTag, "Failed to send supply feature event: " + AppHelpers.getStackTraceString(e));
                            break;
                        }
                    }
                    break;
                case 1979895452:
                    if (name.equals("sendLog")) {
                        Object tagArg = args != null ? ArrayUtilsKt.getOrNull(0, args) : null;
                        String tag = tagArg instanceof String ? (String) tagArg : null;
                        // The tag argument overrides the bridge tag only when it is a string.
                        if (tag != null) {
                            taBridgeTag = tag;
                        }
                        Object levelArg = args != null ? ArrayUtilsKt.getOrNull(1, args) : null;
                        String level = levelArg instanceof String ? (String) levelArg : null;
                        if (level == null) {
                            level = "VERBOSE";
                        }
                        Object msgArg = args != null ? ArrayUtilsKt.getOrNull(2, args) : null;
                        String msg2 = msgArg instanceof String ? (String) msgArg : null;
                        // A missing or blank message logs nothing and the call returns null.
                        if (msg2 == null || StringsKt.isBlank(msg2)) {
                            break;
                        } else {
                            // Level matching is exact and case-sensitive, so "debug" or any
                            // unknown level falls through to verbose logging.
                            switch (level) {
                                case "DEBUG":
                                    Logger3.debug(taBridgeTag, msg2);
                                    return KotlinUnit.INSTANCE;
                                case "ERROR":
                                    Logger3.error(taBridgeTag, msg2);
                                    return KotlinUnit.INSTANCE;
                                case "INFO":
                                    Logger3.info(taBridgeTag, msg2);
                                    return KotlinUnit.INSTANCE;
                                case "WARN":
                                    Logger3.warn(taBridgeTag, msg2);
                                    return KotlinUnit.INSTANCE;
                                default:
                                    break;
                            }
                            Logger3.verbose(taBridgeTag, msg2);
                            return KotlinUnit.INSTANCE;
                        }
                    }
                    break;
            }
            return null;
        }
        return null;
    }
}
