/*
 * Broadcast receiver that does one of two unrelated jobs, chosen by kind. Kind 0 treats target as
 * a MeasurementManager and reacts to the batches-available action. Any other kind treats target as
 * a proxy listener and refreshes its proxy settings on proxy-change broadcasts. Broadcasts that do
 * not fit the chosen job are dropped, and only the measurement path logs an error for them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.chromium.net.ProxyChangeListener;

public final class ConfigChangeReceiver extends BroadcastReceiver {
    /**
     * 0 selects the measurement path and every other value selects the proxy path; target must be
     * of the type that path casts to.
     */
    public final int kind;
    public final Object target;

    public ConfigChangeReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MeasurementManager measurementManager = (MeasurementManager) obj;
                // A null intent, a null action and an unknown action each log their own error and
                // return before anything is posted.
                if (intent == null) {
                    ServiceLogger logger = measurementManager.logger;
                    MeasurementManager.checkInitialized(logger);
                    logger.errors.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    ServiceLogger logger2 = measurementManager.logger;
                    MeasurementManager.checkInitialized(logger2);
                    logger2.errors.log("App receiver called with null action");
                    return;
                }
                if (!action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    ServiceLogger logger3 = measurementManager.logger;
                    MeasurementManager.checkInitialized(logger3);
                    logger3.errors.log("App receiver called with unknown action");
                    return;
                }
                ServiceLogger logger4 = measurementManager.logger;
                MeasurementManager.checkInitialized(logger4);
                logger4.info.log("[sgtm] App Receiver notified batches are available");
                AppContainer container = measurementManager.container;
                MeasurementManager.checkInitialized(container);
                // The work is posted to the container rather than run inside onReceive, and this
                // receiver is passed into the task.
                container.post(new DispatchTask7(20, this));
                return;
            default:
                if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                    ((ProxyChangeListener) obj).updateProxyConfigFromConnectivityManager(intent);
                    return;
                }
                return;
        }
    }
}
