package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The "network-static" section of DeviceSignalCollector (twin: the SDK's
 * TBLDeviceSignalCollector.addNetworkStatic): the SIM operator split into mcc and mnc under "nw".
 * Only kind 18 is built (by the collector's constructor); target is the collector, argument the
 * static JSON being filled.
 */
public final class NetworkStaticRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NetworkStaticRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        DeviceSignalCollector collector = (DeviceSignalCollector) this.target;
        JSONObject signals = (JSONObject) this.argument;
        JSONObject network = new JSONObject();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) collector.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                String simOperator = telephonyManager.getSimOperator();
                // "12345" gives mcc "123" and mnc "45"; operators shorter than five digits are
                // skipped.
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 5) {
                    network.put("mcc", simOperator.substring(0, 3));
                    network.put("mnc", simOperator.substring(3));
                }
            }
        } catch (Exception e) {
            DeviceSignalCollector.logError("network: MCC / MNC", e);
        }
        DeviceSignalCollector.putSection(signals, "nw", network);
    }
}
