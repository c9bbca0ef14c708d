/*
 * Builds a JSON object of device signals. The constructor runs the static sections once, each
 * through runSection, and freezes their combined output as a string. Each getSignals call parses a
 * fresh copy of that string and adds the live sections on top, so live values never reach the
 * shared static base. A section that throws only logs an error, and the remaining sections still
 * run. markFirstOfDay keeps a once-per-day flag both in memory under a lock and in
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSignalCollector {
    private static final String TAG = "cne";
    private static final String PREFS_NAME = "tbl_device_signals";
    private static final String PREF_LAST_LAUNCH_DATE = "last_launch_date";
    public final Context context;
    public final String staticSignals;
    public final AppForegroundTracker reporter;
    /**
     * Makes the check and update of lastDayKey atomic, so only one caller per process gets past it
     * for a new day.
     */
    public final Object lock = new Object();
    /**
     * -1 matches no real day key, so the first call after process start always reaches the
     * SharedPreferences check.
     */
    public int lastDayKey = -1;

    public DeviceSignalCollector(Context context, AppForegroundTracker appForegroundTracker) {
        // Keeps the application context instead of the caller's, so a passed Activity is not held
        // by this object.
        this.context = context.getApplicationContext();
        JSONObject staticBase = new JSONObject();
        runSection(new TaskRunner3(12, this, staticBase), "device-tier");
        runSection(new IndexedTaskRunnable(14, this, staticBase), "runtime-static");
        runSection(new SwitchRunnable3(18, this, staticBase), "time-static");
        runSection(new NetworkStaticRunnable(18, this, staticBase), "network-static");
        this.staticSignals = staticBase.toString();
        this.reporter = appForegroundTracker;
    }

    public static void runSection(Runnable runnable, String section) {
        // Catches Exception only; an Error thrown by a section still propagates out of the
        // constructor or getSignals.
        try {
            runnable.run();
        } catch (Exception e) {
            Logger3.error(TAG, StringJoiner2.join("Failed section: ", section, " — ").append(e.getMessage()).toString(), e);
        }
    }

    public static void logError(String what, Exception exc) {
        Logger3.error(TAG, StringJoiner2.join("Failed to read ", what, ": ").append(exc.getMessage()).toString(), exc);
    }

    public static void logSkipped(String what, String reason) {
        Logger3.info(TAG, "signal skipped [" + what + "]: " + reason);
    }

    public static void putSection(JSONObject target, String key, JSONObject section) {
        // Empty sections are dropped, so the output never carries an empty object under a key.
        if (section.length() != 0) {
            try {
                target.put(key, section);
            } catch (JSONException e) {
                logError(key.concat(" (outer put)"), e);
            }
        }
    }

    public final void addRuntimeSignals(JSONObject signals) {
        Context appContext = this.context;
        JSONObject runtime = new JSONObject();
        // getCurrentWebViewPackage exists from API 26 onward; older devices simply omit wv.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
                if (packageInfo != null && !TextUtils.isEmpty(packageInfo.versionName)) {
                    runtime.put("wv", packageInfo.versionName);
                }
            } catch (Exception e) {
                logError("runtime: WebView package version", e);
            }
        }
        try {
            PackageInfo playServicesInfo = appContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (playServicesInfo != null && !TextUtils.isEmpty(playServicesInfo.versionName)) {
                runtime.put("ps", playServicesInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // A missing package is normal here and is logged at info level, not as an error.
            Logger3.info(TAG, "runtime: Play Services package not installed");
        } catch (Exception e) {
            logError("runtime: Play Services version", e);
        }
        try {
            PackageInfo appInfo = TBLSdkDetailsHelper.getPackageInfo(appContext);
            if (appInfo != null) {
                long installAgeMillis = System.currentTimeMillis() - appInfo.firstInstallTime;
                // A negative age, for example when the clock was set back before the install time,
                // is skipped instead of reported.
                if (installAgeMillis >= 0) {
                    // install age in whole days
                    runtime.put("ia", installAgeMillis / 86400000);
                }
            }
        } catch (Exception e) {
            logError("runtime: install age", e);
        }
        putSection(signals, "rt", runtime);
    }

    public final boolean markFirstOfDay(Calendar calendar) {
        // Day of year is at most 366, so year*1000+day is distinct for each calendar day; day 45
        // of year Y gives Y*1000+45.
        int dayKey = (calendar.get(1) * 1000) + calendar.get(6);
        synchronized (this.lock) {
            if (dayKey == this.lastDayKey) {
                return false;
            }
            // Stored before the preferences check, so later calls that day in this process return
            // false without disk access, even when the check below fails.
            this.lastDayKey = dayKey;
        }
        try {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(PREFS_NAME, 0);
            // Calendar months start at zero, hence +1; Locale.US keeps the digits ASCII so the
            // stored string compares reliably.
            String today = String.format(Locale.US, "%04d-%02d-%02d", new Object[]{Integer.valueOf(calendar.get(1)), Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(5))});
            // Covers process restarts: a later launch on the same day finds today's date stored
            // and returns false.
            if (today.equals(sharedPreferences.getString(PREF_LAST_LAUNCH_DATE, (String) null))) {
                return false;
            }
            sharedPreferences.edit().putString(PREF_LAST_LAUNCH_DATE, today).apply();
            return true;
        } catch (Exception e) {
            logError("time: first-of-day (SharedPreferences)", e);
            return false;
        }
    }

    public final JSONObject getSignals() {
        JSONObject signals;
        try {
            signals = new JSONObject(this.staticSignals);
        } catch (JSONException e) {
            logError("getSignals: rebuild static base", e);
            signals = new JSONObject();
        }
        runSection(new DispatchRunnable(18, this, signals), "audio");
        runSection(new DispatchRunnable6(18, this, signals), "memory");
        runSection(new SwitchingRunnable(13, this, signals), "storage");
        runSection(new DispatchRunnable10(16, this, signals), "time-live");
        runSection(new DispatchRunnable9(10, this, signals), "runtime-live");
        runSection(new DispatchRunnable2(14, this, signals), "network-live");
        runSection(new UiSectionRunnable(11, this, signals), "ui");
        runSection(new SessionSectionRunnable(19, this, signals), "session");
        return signals;
    }
}
