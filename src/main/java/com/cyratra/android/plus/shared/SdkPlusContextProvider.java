/*
 * Bootstraps the SDK when Android creates this content provider. It stores the application context
 * and runs the global init, then builds monitor state. Next it constructs the network manager,
 * controller and SdkPlusCore, and publishes them through SharedBridgeInternal. When the SDK
 * Monitor is installed, the monitor step also reads a stored feature-set JSON, binds to the
 * monitor service and asks for a fresh feature set. One MonitorLocalState object is shared by the
 * network manager, the core and the monitor reply handler.
 */
package com.cyratra.android.plus.shared;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cyratra.android.monitor.FeatureSetParser;
import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.monitor.MonitorMessageHandler;
import com.cyratra.android.plus.common.network.SdkPlusNetworkManager;
import com.cyratra.android.plus.common.network.handlers.ConfigHandler;
import com.cyratra.android.plus.core.CoreController;
import com.cyratra.android.plus.core.SdkPlusCore;
import com.cyratra.android.plus.core.SharedBridgeInternal;
import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.SdkCore;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MonitorUtils;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import java.util.HashMap;

import unnamed.MonitorLocalStorage;

@Keep
public class SdkPlusContextProvider extends ContentProvider {
    private static final String TAG = SdkPlusContextProvider.class.getSimpleName();

    /**
     * Obtained in the constructor so it is ready before onCreate stores the context in it.
     */
    TaboolaContextManager mTaboolaContextManager;

    public SdkPlusContextProvider() {
        mTaboolaContextManager = TaboolaContextManager.getInstance();
    }

    @Override
    public boolean onCreate() {
        final Context appContext = getContext();

        // The context is stored and the global init runs before the null check below, so both also
        // happen when the context is null.
        mTaboolaContextManager.setApplicationContext(appContext);

        Taboola.internalGlobalInit(appContext);

        if (appContext != null) {
            Logger.setLogLevel(5);

            // Initializing monitor
            final MonitorLocalState state = new MonitorLocalState();

            // Any exception during monitor setup is swallowed so that core construction below
            // still runs. In that case state keeps only the fields assigned before the failure.
            try {
                final MonitorLocalStorage storage = new MonitorLocalStorage(appContext, "monitor_local_storage");
                state.storage = storage;

                // Check if SDK Monitor is installed
                if (MonitorUtils.isSdkMonitorInstalled(appContext)) {
                    // Set Logger to active state for SdkMonitor
                    Logger.setSdkMonitorLevelActive();

                    final String featuresJson = storage.getString("tb_features");

                    // Try to extract feature set
                    HashMap features = null;
                    // A missing or empty stored value skips parsing and leaves features null.
                    if (!TextUtils.isEmpty(featuresJson)) {
                        // On failure the features remain null
                        try {
                            features = FeatureSetParser.parse(featuresJson, false);
                        } catch (Throwable e) {
                            Logger.e("MonitorLocalStorage", "getSdkFeatures fail [" + e.getMessage() + "]", e);
                        }
                    }

                    state.features = features;

                    // Bind to the service
                    final MonitorManager monitorMng = MonitorManager.getInstance(SdkDetailsHelper.getApplicationName(appContext));
                    state.monitorManager = monitorMng;

                    // The reply to the feature-set request goes to a Messenger wrapping a
                    // MonitorMessageHandler built on this same state, so the result is handled
                    // against the object the core also holds.
                    monitorMng.bindService(appContext);
                    Logger.setSdkMonitorManager(monitorMng);
                    // Request an async update of current monitor state
                    monitorMng.sendGetFeatureSet(new Messenger(new MonitorMessageHandler(state)), null);
                }

            } catch (Exception ignore) { }

            SdkCore sdkCore = new SdkCore();

            // The HTTP manager comes from a newly created SdkCore, and that same SdkCore instance
            // is handed to SdkPlusCore below.
            SdkPlusNetworkManager networkManager = new SdkPlusNetworkManager(sdkCore.getSdkNetworkManager().getHttpManager(), state,
                    new ConfigHandler());
            CoreController coreController = new CoreController();

            SdkPlusCore sdkPlusCore = new SdkPlusCore(appContext, sdkCore, coreController, networkManager, state);
            CoreProvider coreProvider = new CoreProvider(appContext);

            // CoreProvider.getSdkPlusCore reads the core back from SharedBridgeInternal. A call
            // before the next line runs would see whatever was held there earlier.
            SharedBridgeInternal.setCoreProvider(coreProvider);
            SharedBridgeInternal.setSdkPlusCore(sdkPlusCore);

            return true;
        } else {
            Log.e(TAG, "Application context is null");
            // The load is reported as failed, although the context and global init above have
            // already been applied.
            return false;
        }
    }

    /**
     * The provider is used only for its onCreate hook and serves no data. Query, getType and
     * insert return null, while delete and update report zero rows.
     */
    @Nullable
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
