/*
 * Dynamic-proxy handler that turns calls on a plugin callback interface into actions on an
 * InterstitialHolder, choosing the action by method name. Initializing, loading, showing and
 * destroying are posted to the holder's handler rather than run on the caller's thread. Only
 * isInterstitialReady and getSdkVersion return values; the other branches return null. Arguments
 * are read by position through stringArg, and each read passes the default given at that call.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TaboolaPluginProxy implements InvocationHandler {
    public final InterstitialHolder plugin;

    public TaboolaPluginProxy(InterstitialHolder plugin) {
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String permission = method.getName();
        // A null method name becomes the empty string, which falls through to the warning branch
        // instead of throwing.
        switch (permission != null ? permission : "") {
            case "ensurePublisherInitialized":
                String publisherId = InterstitialHolder.stringArg(0, "", args);
                Runnable initTask = new SwitchRunnable2(17, publisherId);
                plugin.handler.post(initTask);
                return (Object)null;
            case "loadInterstitial":
                String publisherId2 = InterstitialHolder.stringArg(0, "", args);
                String placementName = InterstitialHolder.stringArg(1, "", args);
                String mode = InterstitialHolder.stringArg(2, "", args);
                String showBatIdParam = InterstitialHolder.stringArg(3, "", args);
                String pageType = InterstitialHolder.stringArg(4, "", args);
                String customSegment = InterstitialHolder.stringArg(5, "", args);
                Object current;
                // The callback is the seventh argument (index 6); a null argument array means
                // there is no callback.
                if (args != null) {
                    current = ArrayUtilsKt.getOrNull(6, args);
                } else {
                    current = null;
                }

                // Without a callback the load is not posted at all; only an error is logged.
                if (current == null) {
                    Logger3.error("lre", "loadInterstitial called without a callback, ignoring request");
                    return (Object)null;
                } else {
                    // All six string arguments and the callback are captured in the task, so later
                    // calls cannot change them.
                    Runnable loadTask = new InterstitialLoadTask(plugin, publisherId2, placementName, mode, showBatIdParam, pageType, customSegment, current);
                    plugin.handler.post(loadTask);
                    return (Object)null;
                }
            case "showInterstitial":
                Runnable showTask = new PostRunnable(15, plugin);
                plugin.handler.post(showTask);
                return (Object)null;
            case "isInterstitialReady":
                // Ready only when the loaded flag is set and an interstitial object exists; the
                // result is returned as a boxed Boolean.
                boolean ready = plugin.loaded && plugin.interstitial != null;
                return ready;
            case "destroyInterstitial":
                Runnable destroyTask = new UpdateProgressRunnable(23, plugin);
                plugin.handler.post(destroyTask);
                return (Object)null;
            case "sendLog":
                String tag = InterstitialHolder.stringArg(0, "lre", args);
                String level = InterstitialHolder.stringArg(1, "VERBOSE", args);
                Object rawMessage = args != null ? ArrayUtilsKt.getOrNull(2, args) : null;
                // A non-String message is treated as absent.
                String msg = rawMessage instanceof String ? (String)rawMessage : null;
                // Null and blank messages are dropped, so an all-whitespace message logs nothing.
                if (msg != null && !StringsKt.isBlank(msg)) {
                    // Level names match case-sensitively; any other value, including the default
                    // "VERBOSE" and lowercase names, logs at verbose.
                    switch (level) {
                        case "ERROR":
                            Logger3.error(tag, msg);
                            break;
                        case "INFO":
                            Logger3.info(tag, msg);
                            break;
                        case "WARN":
                            Logger3.warn(tag, msg);
                            break;
                        case "DEBUG":
                            Logger3.debug(tag, msg);
                            break;
                        default:
                            Logger3.verbose(tag, msg);
                    }
                }

                return (Object)null;
            case "getSdkVersion":
                // A fixed version string is reported whatever the holder's state.
                return "4.1.2";
            default:
                // Unrecognized method names are logged and answered with null.
                Logger3.warn("lre", "Unhandled TaboolaTopOnPluginCallback method: " + method.getName());
                return (Object)null;
        }
    }
}
