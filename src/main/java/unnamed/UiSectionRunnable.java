package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.cyratra.android.utils.TBLDarkModeUtil;

import org.json.JSONObject;

/**
 * The "ui" section of DeviceSignalCollector (twin: the SDK's TBLDeviceSignalCollector.addUi):
 * app and system dark mode, orientation, font scale, car mode, rotation lock and notification
 * permission, each probe in its own try. The collector tracks no activity, so the window-mode
 * keys (mw, pip) are left out, as the twin does without one. Only kind 11 is built (by
 * getSignals); target is the collector, argument the signals being filled.
 */
public final class UiSectionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UiSectionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Context context = ((DeviceSignalCollector) this.target).context;
        JSONObject signals = (JSONObject) this.argument;
        JSONObject ui = new JSONObject();
        try {
            ui.put("dm", TBLDarkModeUtil.isDarkMode(context));
        } catch (Exception e) {
            DeviceSignalCollector.logError("ui: dark mode (app effective)", e);
        }
        try {
            // The system-wide setting, which differs from dm when the app forces its own night mode.
            int systemNightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            ui.put("sdm", systemNightMode == Configuration.UI_MODE_NIGHT_YES);
        } catch (Exception e) {
            DeviceSignalCollector.logError("ui: system dark mode", e);
        }
        try {
            Configuration config = context.getResources().getConfiguration();
            if (config != null) {
                // Anything but landscape, undefined included, counts as portrait.
                ui.put("ot", config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
                ui.put("fs", config.fontScale);
                ui.put("cm", (config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_CAR);
            }
        } catch (Exception e) {
            DeviceSignalCollector.logError("ui: orientation / font scale / car mode", e);
        }
        try {
            // A missing setting (default 1) counts as not locked.
            ui.put("al", Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1) == 0);
        } catch (Exception e) {
            DeviceSignalCollector.logError("ui: autorotate locked", e);
        }
        try {
            ui.put("np", NotificationManagerCompat.from(context).areNotificationsEnabled());
        } catch (Exception e) {
            DeviceSignalCollector.logError("ui: notification permission granted", e);
        }
        DeviceSignalCollector.putSection(signals, "ui", ui);
    }
}
