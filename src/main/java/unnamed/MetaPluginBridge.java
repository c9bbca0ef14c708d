/*
 * Connects a plugin object, reached only through reflection, to the configuration manager. The
 * constructor subscribes to configuration changes and installs a proxy callback on the plugin. It
 * starts the Audience Network init at once when no config is pending, then looks up the plugin's
 * methods by name. When the config arrives, onReady unsubscribes, passes the configuration to the
 * plugin's onConfigReceived and runs init if it has not run yet. On a config error, onError
 * unsubscribes and releases queued units as not ready. flushPendingUnits records readiness and
 * asks each queued unit to fetch content.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.ViewParent;
import android.webkit.WebView;

import com.cyratra.android.TBLClassicUnit;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public final class MetaPluginBridge implements com.cyratra.android.global_components.TBLOnReadyListener {
    /**
     * The log tag is AppHelpers' simple class name, not this class's.
     */
    public static final String TAG = AppHelpers.class.getSimpleName();
    public final AttestationListener callbackHolder;
    public final ConcurrentHashMap unitsById;
    /**
     * Units waiting for readiness; flushPendingUnits drains the queue and calls fetchContent on
     * each unit.
     */
    public final ConcurrentLinkedQueue<TBLClassicUnit> pendingUnits;
    public final Context context;
    public final com.cyratra.android.global_components.configuration.TBLConfigManager host;
    public final Object target;
    /**
     * Null until flushPendingUnits first runs; volatile, so readers on other threads see the
     * latest value.
     */
    public volatile Boolean ready;
    /**
     * Set only when the constructor starts init; onReady checks it so init is not started a second
     * time.
     */
    public boolean initialized;
    public final Method biddingTokenMethod;
    public final Method createLayoutParamsMethod;
    public final Method debugParametersMethod;
    public final Method enableDebugModeMethod;
    public final Method getAppIdMethod;
    public final Method isDebugModeEnabledMethod;
    public final Method isPlacementEnabledMethod;
    public final Method loadBannerMethod;
    public final Method onConfigReceivedMethod;
    public final Method removeUnitMethod;
    public final Method setAppIdMethod;

    public MetaPluginBridge(Object timelineManagementWrapper, Context context, com.cyratra.android.global_components.configuration.TBLConfigManager configLoader) throws NoSuchMethodException {
        this.context = context;
        this.target = timelineManagementWrapper;
        this.host = configLoader;
        this.pendingUnits = new ConcurrentLinkedQueue<>();
        this.unitsById = new ConcurrentHashMap<>();
        this.callbackHolder = new AttestationListener(19);
        // The listener is registered before the isLoading check, so a config that finishes loading
        // in between still reaches onReady().
        configLoader.subscribeToConfigurationChanges(this);
        try {
            // The callback interface is loaded by name, so a missing plugin class only logs an
            // error here instead of failing construction.
            Class<?> callbackClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaPluginCallback");
            // The proxy forwards every callback method to a WebViewInvocationHandler bound to this
            // bridge.
            Object callbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class[]{callbackClass}, new WebViewInvocationHandler(this));
            Method setCallback = timelineManagementWrapper.getClass().getMethod("setTBLMetaPluginCallback", new Class[]{callbackClass});
            if (setCallback != null) {
                setCallback.invoke(timelineManagementWrapper, callbackProxy);
            }
        } catch (Exception error) {
            Logger3.error(TAG, "Failed to setup plugin callback: " + AppHelpers.getErrorMessage(error));
        }
        // With no config loading, the plugin is initialized now. Otherwise onReady() does it once
        // the config arrives. The initialized flag prevents a second init.
        if (!this.host.isWaitingForConfig()) {
            this.initialized = true;
            initAudienceNetwork(this.context);
        }
        // Unlike the callback setup, these lookups are not caught. A missing method throws
        // NoSuchMethodException out of the constructor, after init may already have started, so
        // the plugin must expose every name listed, including the three whose Method objects are
        // not kept.
        Class<?> pluginClass = this.target.getClass();
        pluginClass.getMethod("didAudienceNetworkInitialize");
        this.setAppIdMethod = pluginClass.getMethod("setAudienceNetworkApplicationId", new Class[]{String.class});
        this.biddingTokenMethod = pluginClass.getMethod("getAudienceNetworkBiddingToken", new Class[]{Context.class});
        this.getAppIdMethod = pluginClass.getMethod("getAudienceNetworkApplicationId");
        this.enableDebugModeMethod = pluginClass.getMethod("enableThirdPartyDemandDebugMode");
        this.isDebugModeEnabledMethod = pluginClass.getMethod("isThirdPartyDemandDebugModeEnabled");
        this.debugParametersMethod = pluginClass.getMethod("getThirdPartyDemandDebugParameters", new Class[]{String.class});
        pluginClass.getMethod("getThirdPartyDemandRtbMatchKey");
        pluginClass.getMethod("getThirdPartyDemandRtbTagKey", new Class[]{String.class});
        // Integer.TYPE selects the overload that takes a primitive int.
        this.removeUnitMethod = pluginClass.getMethod("removeUnitFromDemandManager", new Class[]{Integer.TYPE});
        this.loadBannerMethod = pluginClass.getMethod("loadBannerAd", new Class[]{WebView.class, String.class, String.class});
        this.onConfigReceivedMethod = pluginClass.getMethod("onConfigReceived", new Class[]{JSONObject.class});
        this.isPlacementEnabledMethod = pluginClass.getMethod("isThirdPartyEnabledForPlacement", new Class[]{String.class});
        this.createLayoutParamsMethod = pluginClass.getMethod("createWrapContentLayoutParamsBasedOnParentView", new Class[]{ViewParent.class});
    }

    /**
     * Starts Audience Network on the plugin by reflection, passing the context, a proxy init
     * callback handled by ThirdPartyInitHandler and a fixed version string; any reflective failure
     * is logged and swallowed.
     */
    public final void initAudienceNetwork(Context ctx) {
        Object timelineManagementWrapper = this.target;
        try {
            Class<?> callbackClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaDemandInitCallback");
            Object callbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class[]{callbackClass}, new ThirdPartyInitHandler(this));
            timelineManagementWrapper.getClass().getMethod("initAudienceNetwork", new Class[]{Context.class, callbackClass, String.class}).invoke(timelineManagementWrapper, new Object[]{ctx, callbackProxy, "4.1.2"});
        } catch (Exception e2) {
            Logger3.error(TAG, AppHelpers.getErrorMessage(e2));
        }
    }

    /**
     * Stores readiness first, then copies the queue to a list and clears it before iterating, so a
     * unit added while the loop runs waits in the queue for a later flush.
     */
    public final void flushPendingUnits(boolean enabled) {
        this.ready = Boolean.valueOf(enabled);
        Iterable pending = CollectionsKt.toList(this.pendingUnits);
        this.pendingUnits.clear();
        for (TBLClassicUnit unit : (Iterable<TBLClassicUnit>) pending) {
            unit.fetchContent();
        }
    }

    @Override
    public final void onReady() {
        com.cyratra.android.global_components.configuration.TBLConfigManager configLoader = this.host;
        // Unsubscribes first, so later configuration notifications no longer reach this bridge.
        configLoader.unsubscribeFromConfigurationChanges(this);
        try {
            Method method = this.onConfigReceivedMethod;
            if (method != null) {
                // A failure in the plugin's onConfigReceived is only logged and does not block the
                // init below.
                method.invoke(this.target, configLoader.getConfiguration());
            }
        } catch (Exception e2) {
            Logger3.error(TAG, AppHelpers.getErrorMessage(e2));
        }
        // Runs init only if the constructor did not, which happens when a config was pending
        // during construction.
        if (!this.initialized) {
            initAudienceNetwork(this.context);
        }
    }

    @Override
    public final void onError(String message) {
        this.host.unsubscribeFromConfigurationChanges(this);
        // A config error releases every queued unit with readiness false instead of leaving it
        // waiting.
        flushPendingUnits(false);
    }
}
