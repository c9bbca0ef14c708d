package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.utils.TBLSharedPrefUtil;
import com.cyratra.androidinternal.utils.MonitorUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The zero-implementation override that the monitor (analyzer) app sent, kept in memory and in the
 * preferences (MonitorConnector.setMonitors stores or clears it), as the named
 * TBLAnalyzerZeroImplStore of the config manager.
 */
public final class AnalyzerZeroImplStore {
    public final Context context;
    /** The override as a JSONObject; null while none is set. */
    public volatile Object zeroImplFeatures;

    /**
     * Without the monitor app a stored override is wiped; with it, a stored override is read back
     * (text that is not valid JSON is ignored).
     */
    public AnalyzerZeroImplStore(Context context) {
        this.context = context;
        if (!MonitorUtils.isSdkMonitorInstalled(context)) {
            TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(context, null);
            return;
        }
        String stored = TBLSharedPrefUtil.getZeroImplAnalyzerOverride(context);
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            this.zeroImplFeatures = new JSONObject(stored);
        } catch (JSONException e) {
            Logger3.warn("TBLAnalyzerZeroImplStore", "analyzer override in prefs was invalid JSON, ignoring: " + e.getMessage());
        }
    }
}
