package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cyratra.androidinternal.monitor.TBSdkFeature;

/**
 * Receives the monitor app's answer to the feature set request (message 232) on the looper's
 * thread and hands the parsed features to the connector (twin: the SDK's SdkApiMonitorHandler).
 * Other messages are ignored, as is a missing, empty or unparsable list.
 */
public final class MonitorMessageHandler extends Handler {
    public MonitorConnector monitor;

    public MonitorMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 232) {
            return;
        }
        try {
            String features = msg.getData().getString("MONITOR_FEATURE_SET_LIST");
            if (!TextUtils.isEmpty(features) && this.monitor != null) {
                this.monitor.setMonitors(TBSdkFeature.parseSdkFeatures(features));
            }
        } catch (Exception e) {
            // The handler thread keeps running on a bad list.
        }
    }
}
