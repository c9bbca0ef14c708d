package com.cyratra.android.global_components.devicesignals;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.cyratra.android.utils.TBLDarkModeUtil;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLPermissionUtils;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and reads device signals enabled for the current session.
 *
 * <p>A single request-level snapshot is composed of four tiers:
 * <ol>
 *   <li><b>Static base</b> - stable device info, serialized once at construction
 *       into {@link #mCachedStaticJson} and rebuilt via {@link #rebuildStaticBase()}.
 *       Each {@link #getSignals()} call gets a fresh {@link JSONObject}, rather than
 *       returning a shared instance that callers could accidentally mutate.</li>
 *   <li><b>Live dynamic</b> - battery, audio, memory, and other signals that
 *       change within a session, collected via {@code add*()} methods.</li>
 *   <li><b>Merge dynamic sections into static base</b> - {@code add*()} methods that overlap
 *       with static-base sections ({@code dp}, {@code tm}, {@code nw}, {@code rt}) merge into
 *       the existing object rather than creating a new one, so the final snapshot contains
 *       one consolidated {@code display}, {@code time}, etc.</li>
 *   <li><b>Session</b> - request metadata collected at the very end of assembly,
 *       after all other dimension groups are written.</li>
 * </ol>
 *
 * <p>Call {@link #getSignals()} once per outbound request.</p>
 */
public class TBLDeviceSignalCollector {

    private static final String TAG = TBLDeviceSignalCollector.class.getSimpleName();

    /** RAM at or above this value is reported as {@code "high"}; below as {@code "medium"}. */
    private static final long RAM_MEDIUM_THRESHOLD_BYTES = 4L * 1024 * 1024 * 1024; // 4 GB

    /**
     * Smallest-screen-width threshold (dp) at which a device is treated as a tablet.
     * Matches the {@code sw600dp} resource qualifier.
     */
    private static final int TABLET_MIN_SW_DP = 600;

    /** Package name of Google Play Services. */
    private static final String PACKAGE_GOOGLE_PLAY_SERVICES = "com.google.android.gms";

    /**
     * This file name and the key on the next line are persisted on the device. Renaming either one
     * loses the stored date, and the next first-of-day check will report true.
     */
    private static final String PREF_FILE_NAME = "tbl_device_signals";
    private static final String PREF_KEY_LAST_LAUNCH_DATE = "last_launch_date";

    /** ISO-style date format used to persist last-launch-date in SharedPreferences. */
    private static final String DATE_FORMAT_YYYY_MM_DD = "%04d-%02d-%02d";

    /** Day-stamp combines {@code year * 1000 + dayOfYear}; the multiplier avoids collisions across years. */
    private static final int DAY_STAMP_YEAR_MULTIPLIER = 1000;

    /** Length of the mobile country code (MCC) prefix of the SIM operator string. */
    private static final int MCC_LENGTH = 3;
    /** Minimum length of the SIM operator string for MCC + MNC to be parseable. */
    private static final int MIN_SIM_OPERATOR_LENGTH = 5;

    /** {@link Settings.Secure} key for the color-inversion accessibility setting. */
    private static final String SETTING_A11Y_COLOR_INVERSION = "accessibility_display_inversion_enabled";

    /** {@link Settings.Secure} key for the high-text-contrast accessibility setting. */
    private static final String SETTING_A11Y_HIGH_CONTRAST = "high_text_contrast_enabled";

    private final Context mAppContext;

    /**
     * Static device profile serialized once in the constructor.
     * The static-base layer ({@code dd}, {@code wv}, {@code ab}, and
     * other stable values in the {@code dv/dp/rt/tm/nw} groups) is held for the
     * lifetime of this collector.
     */
    private final String mCachedStaticJson;

    /**
     * May be null. In that case ss, mw and pip are never produced.
     */
    @Nullable private final TBLDeviceSignalLifecycle mLifecycle;

    /** First-of-day dedup: last observed day-stamp ({@code year*1000 + dayOfYear}). Mutated under {@link #mFodLock}. */
    private int mResolvedFodDayStamp = -1;
    /**
     * Guards mResolvedFodDayStamp only. The preferences read and write are done outside it.
     */
    private final Object mFodLock = new Object();

    /**
     * Creates a new collector bound to the given context.
     *
     * <p>Performs the one-time collection of all static device signals and caches the
     * resulting JSON. Subsequent live-signal collection (battery, audio, memory, etc.)
     * is deferred to {@link #getSignals()}.
     *
     * @param context  host app context; stored as {@link Context#getApplicationContext()}
     *                 to avoid Activity leaks
     * @param lifecycle provider for foreground session and current Activity, or {@code null}
     */
    public TBLDeviceSignalCollector(@NonNull Context context,
                                    @Nullable TBLDeviceSignalLifecycle lifecycle) {
        // The context must be assigned before readStaticSignals runs on the next line, because
        // every static probe reads mAppContext.
        mAppContext = context.getApplicationContext();
        // The static base is serialized once here, so everything collected in readStaticSignals is
        // frozen for the collector's lifetime. That includes the timezone offset, the 24-hour
        // flag, MCC/MNC and install age in days. A timezone or daylight-saving change after
        // construction is not reflected in tz. This call runs before mLifecycle is assigned, so
        // static sections must not read mLifecycle.
        mCachedStaticJson = readStaticSignals().toString();
        mLifecycle = lifecycle;
    }

    /**
     * Collects all enabled device signals.
     *
     * <p>Builds the static base from the cached snapshot and then adds live-signal groups.
     * Each group runs inside {@link #runSectionSafely(String, Runnable)}, so a failure in any one
     * group does not cascade into others.
     *
     * @return the signals object, or an empty object
     */
    @NonNull
    public JSONObject getSignals() {
        // Static sections must come first. The live dp, tm, rt and nw sections look up and extend
        // the objects created there, so each group ends up as a single merged object.
        JSONObject out = rebuildStaticBase();

        //Live-Session
        runSectionSafely("battery", () -> addBattery(out));
        runSectionSafely("audio", () -> addAudio(out));
        runSectionSafely("memory", () -> addMemory(out));
        runSectionSafely("storage", () -> addStorage(out));
        runSectionSafely("thermal", () -> addThermal(out));
        runSectionSafely("accessibility", () -> addAccessibility(out));

        //Live-Cold
        runSectionSafely("time-live", () -> addTimeLive(out));
        runSectionSafely("runtime-live", () -> addRuntimeLive(out));
        runSectionSafely("network-live", () -> addNetworkLive(out));
        runSectionSafely("display-live", () -> addDisplayLive(out));
        runSectionSafely("ui", () -> addUi(out));

        //Session
        runSectionSafely("session", () -> addSession(out));

        return out;
    }

    /**
     * Runs the static signal-collection initializer sequence and returns its result.
     *
     * <p>Each helper is wrapped in {@link #runSectionSafely(String, Runnable)} so a failure in one
     * group cannot cascade. The returned object holds values that do not change within a
     * session (form factor, device tier, WebView package, Play Services version, install
     * age, timezone, 24-hour format, MCC/MNC, foldable capability).
     *
     * <p>This method runs in the constructor only. Call sites should use
     * {@link #rebuildStaticBase()} to receive a fresh deep copy.
     *
     * @return a non-null static-signals object, or an empty object if every group failed
     */
    @NonNull
    private JSONObject readStaticSignals() {
        JSONObject out = new JSONObject();

        //Enums
        runSectionSafely("form-factor", () -> addFormFactor(out));

        //Statics
        runSectionSafely("device-tier", () -> addDeviceTier(out));
        runSectionSafely("display-static", () -> addDisplayStatic(out));
        runSectionSafely("runtime-static", () -> addRuntimeStatic(out));
        runSectionSafely("time-static", () -> addTimeStatic(out));
        runSectionSafely("network-static", () -> addNetworkStatic(out));

        //Foldables
        runSectionSafely("foldable", () -> addFoldable(out));

        return out;
    }

    // -----------------------------------------------------------------------
    // Enums
    // -----------------------------------------------------------------------

    /**
     * Adds the {@code ff} form-factor field to the static base object.
     *
     * <p>Detection order:
     * <ol>
     *   <li><b>Feature-first:</b> {@link PackageManager#hasSystemFeature(String)} reads
     *       {@code FEATURE_LEANBACK} (TV) and {@code FEATURE_AUTOMOTIVE} (auto) from
     *       the system-feature set.</li>
     *   <li><b>UI-mode fallback:</b> if neither feature is declared or the query threw,
     *       {@link UiModeManager#getCurrentModeType()} provides the runtime hint (TV / car).</li>
     *   <li><b>Smallest-width fallback:</b> otherwise fall back to
     *       {@link Configuration#smallestScreenWidthDp} {@code >= 600} to split phone from
     *       tablet, defaulting to {@code "phone"} below the threshold.</li>
     * </ol>
     *
     * <p>If every layer fails the value is {@code "unknown"}.
     */
    private void addFormFactor(@NonNull JSONObject out) {
        String key = "ff";
        String value = resolveFormFactor();
        try {
            out.put(key, value);
        } catch (JSONException ex) {
            logFieldFailure("form factor: writing final value", ex);
        }
    }

    /**
     * Resolves the form-factor string by applying the detection cascade documented on
     * {@link #addFormFactor(JSONObject)}. Returns one of:
     * {@code "tv"} / {@code "auto"} / {@code "tablet"} / {@code "phone"} / {@code "unknown"}.
     */
    @NonNull
    private String resolveFormFactor() {
        // The order matters. A declared TV or automotive feature wins over the UI mode, and the UI
        // mode wins over the screen width. "unknown" is reached only when all three layers return
        // null, which in practice means reading Resources threw.
        String fromFeature = formFactorFromSystemFeature();
        if (fromFeature != null) return fromFeature;

        String fromUiMode = formFactorFromUiMode();
        if (fromUiMode != null) return fromUiMode;

        String fromSmallestWidth = formFactorFromSmallestWidth();
        if (fromSmallestWidth != null) return fromSmallestWidth;

        return "unknown";
    }

    /**
     * Layer 1. System-feature flags.
     *
     * @return {@code "tv"} / {@code "auto"} when the feature is declared,
     *         {@code null} otherwise (so the caller can fall through to the next layer).
     */
    @Nullable
    private String formFactorFromSystemFeature() {
        try {
            PackageManager pm = mAppContext.getPackageManager();
            if (pm == null) return null;

            if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                return "tv";
            }
            if (pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                return "auto";
            }
        } catch (Exception ex) {
            logFieldFailure("form factor: PackageManager.hasSystemFeature", ex);
        }
        return null;
    }

    /**
     * Layer 2. Runtime UI-mode fallback for TV / car hosts that did not declare the
     * matching feature flag.
     *
     * @return {@code "tv"} / {@code "auto"} when {@link UiModeManager#getCurrentModeType()}
     *         matches, {@code null} otherwise (including when {@link UiModeManager} is not
     *         registered or throws).
     */
    @Nullable
    private String formFactorFromUiMode() {
        try {
            // Reached only when neither feature flag is declared or the feature query threw.
            UiModeManager uiModeManager = (UiModeManager) mAppContext.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager == null) return null;

            int mode = uiModeManager.getCurrentModeType();
            if (mode == Configuration.UI_MODE_TYPE_TELEVISION) {
                return "tv";
            }
            if (mode == Configuration.UI_MODE_TYPE_CAR) {
                return "auto";
            }
        } catch (Exception ex) {
            logFieldFailure("form factor: UiModeManager fallback", ex);
        }
        return null;
    }

    /**
     * Layer 3. Smallest-width fallback. Splits phone from tablet on
     * {@link Configuration#smallestScreenWidthDp} {@code >= } {@link #TABLET_MIN_SW_DP}
     * (the same {@code sw600dp} qualifier used by Android layout pickers).
     *
     * @return {@code "tablet"} or {@code "phone"}; {@code null} only if
     *         {@link android.content.res.Resources} is not available or throws.
     */
    @Nullable
    private String formFactorFromSmallestWidth() {
        try {
            Configuration config = mAppContext.getResources().getConfiguration();
            // For example, a smallest width of 411 dp gives "phone" and 800 dp gives "tablet". An
            // undefined smallest width (0) also falls on the "phone" side.
            return config.smallestScreenWidthDp >= TABLET_MIN_SW_DP
                    ? "tablet"
                    : "phone";
        } catch (Exception ex) {
            logFieldFailure("form factor: smallestScreenWidthDp fallback", ex);
            return null;
        }
    }

    // -----------------------------------------------------------------------
    // Static
    // -----------------------------------------------------------------------

    /**
     * Adds the {@code dv} device-tier sub-object (RAM low flag, RAM class, CPU core
     * count, ABI list) to {@code out}.
     *
     * <p>Each field is independently wrapped in error handling so a missing
     * {@link ActivityManager} or a per-field exception never blocks the remaining fields,
     * and the sub-object is only attached to {@code out} via {@link #putIfNotEmpty} when at least
     * one field was written.
     *
     * @param out the parent object that will receive the {@code dv} sub-object
     */
    private void addDeviceTier(@NonNull JSONObject out) {
        JSONObject tier = new JSONObject();

        long totalMemBytes = 0L;
        ActivityManager am = (ActivityManager) mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                String keyLowRam = "lr";
                // lr is written before getMemoryInfo. If the memory read throws, lr stays in dv
                // while totalMemBytes remains 0.
                tier.put(keyLowRam, am.isLowRamDevice());

                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                totalMemBytes = mi.totalMem;
            } catch (Exception ex) {
                logFieldFailure("device: isLowRamDevice / totalMem", ex);
            }
        } else {
            logSignalSkipped("dv.lr/rc", "ActivityManager unavailable");
        }

        // RAM class is derived from the same ActivityManager handle. classifyRam() handles null itself.
        String ramClass = classifyRam(am, totalMemBytes);

        if (ramClass != null) {
            try {
                tier.put("rc", ramClass);
            } catch (JSONException ex) {
                logFieldFailure("device: RAM class", ex);
            }
        }

        try {
            int cores = Runtime.getRuntime().availableProcessors();
            if (cores > 0) {
                String keyCpuCores = "cc";
                tier.put(keyCpuCores, cores);
            }
        } catch (Exception ex) {
            logFieldFailure("device: CPU core count", ex);
        }

        try {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null && abis.length > 0) {
                JSONArray arr = new JSONArray();
                for (String abi : abis) arr.put(abi);

                String keyAbis = "ab";
                tier.put(keyAbis, arr);
            }
        } catch (Exception ex) {
            logFieldFailure("device: supported ABIs", ex);
        }

        putIfNotEmpty(out, "dv", tier);
    }

    /**
     * Classifies device RAM as {@code "low"}, {@code "medium"}, or {@code "high"}.
     *
     * <p>Combines two signals:
     * <ul>
     *   <li>{@link ActivityManager#isLowRamDevice()} → {@code "low"} (platform's own classifier)</li>
     *   <li>{@code totalMemBytes >= }{@link #RAM_MEDIUM_THRESHOLD_BYTES} → {@code "high"},
     *       otherwise {@code "medium"} (threshold is 4 GB).</li>
     * </ul>
     *
     * @param am            an already-obtained {@link ActivityManager}, or {@code null}
     * @param totalMemBytes total physical RAM in bytes from {@link ActivityManager.MemoryInfo#totalMem}
     * @return the RAM class string, or {@code null} if {@code am} is unavailable or the
     *         total memory is unknown
     */
    @Nullable
    private String classifyRam(@Nullable ActivityManager am, long totalMemBytes) {
        if (am == null) return null;

        try {
            if (am.isLowRamDevice()) {
                return "low";
            }
        } catch (Exception ex) {
            logFieldFailure("device: RAM class isLowRamDevice check", ex);
        }

        // A value of 0 means total memory was never read: either getMemoryInfo threw in
        // addDeviceTier or the ActivityManager was missing. In that case rc is omitted unless the
        // device already classified as low.
        if (totalMemBytes == 0L) return null;

        // Comparison is against 4 GiB, that is 4,294,967,296 bytes. For example, a totalMem of
        // 3,900,000,000 bytes gives "medium", and 6,000,000,000 bytes gives "high".
        return totalMemBytes >= RAM_MEDIUM_THRESHOLD_BYTES
                ? "high"
                : "medium";
    }

    /**
     * Adds the static display hardware sub-object to {@code out} under key {@code dp}.
     *
     * <p>Reads density DPI, refresh rate and supported HDR types from the default display.
     *
     * <p><b>Refresh rate source.</b> The refresh rate of the display's current
     * {@link Display.Mode} is preferred; {@link Display#getRefreshRate()} is used only when
     * no mode is reported. {@link #addDisplayLive(JSONObject)} reports per-request brightness.
     */
    private void addDisplayStatic(@NonNull JSONObject out) {
        JSONObject dp = new JSONObject();

        try {
            DisplayMetrics dm = mAppContext.getResources().getDisplayMetrics();
            if (dm != null && dm.densityDpi > 0) {
                String keyDd = "dd";
                dp.put(keyDd, dm.densityDpi);
            }
        } catch (Exception ex) {
            logFieldFailure("display: density DPI", ex);
        }

        Display display = getDefaultDisplay();
        if (display != null) {
            try {
                float refreshRate;
                // The current mode's rate is preferred. The plain display rate is used only when
                // no mode is returned.
                Display.Mode mode = display.getMode();
                if (mode != null) {
                    refreshRate = mode.getRefreshRate();
                } else {
                    refreshRate = display.getRefreshRate();
                }

                if (refreshRate > 0f) {
                    String keyRr = "rr";
                    // Round to 1 decimal place, e.g. 119.999... becomes 120.0.
                    float rounded = Math.round(refreshRate * 10f) / 10f;
                    dp.put(keyRr, rounded);
                }
            } catch (Exception ex) {
                logFieldFailure("display: refresh rate", ex);
            }

            // ht: array of supported HDR format names.
            // Omitted entirely if the device declares no HDR capability.
            try {
                Display.HdrCapabilities hdrCaps = display.getHdrCapabilities();
                if (hdrCaps != null) {
                    int[] types = hdrCaps.getSupportedHdrTypes();
                    // An empty or null type list omits ht entirely rather than sending an empty
                    // array.
                    if (types != null && types.length > 0) {
                        JSONArray arr = new JSONArray();
                        for (int type : types) {
                            arr.put(TBLDeviceSignalMappers.hdrTypeName(type));
                        }
                        String keyHt = "ht";
                        dp.put(keyHt, arr);
                    }
                }
            } catch (Exception ex) {
                logFieldFailure("display: HDR capabilities", ex);
            }
        }

        putIfNotEmpty(out, "dp", dp);
    }

    /**
     * Adds the {@code rt} runtime sub-object fields (WebView version, Play Services version,
     * install age in days) to {@code out}.
     *
     * <p>Each probe is independent and contributes zero fields on failure rather than
     * cascading. The sub-object is only attached to {@code out} via {@link #putIfNotEmpty}
     * when at least one field was written.
     *
     * @param out the parent object that will receive the {@code rt} sub-object
     */
    private void addRuntimeStatic(@NonNull JSONObject out) {
        JSONObject rt = new JSONObject();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                PackageInfo wvPkg = WebView.getCurrentWebViewPackage();
                if (wvPkg != null && !TextUtils.isEmpty(wvPkg.versionName)) {
                    String keyWv = "wv";
                    rt.put(keyWv, wvPkg.versionName);
                }
            } catch (Exception ex) {
                logFieldFailure("runtime: WebView package version", ex);
            }
        }

        // A missing Play Services package is an expected case and is logged at debug level rather
        // than as an error.
        try {
            PackageInfo gmsPkg = mAppContext.getPackageManager()
                    .getPackageInfo(PACKAGE_GOOGLE_PLAY_SERVICES, 0);
            if (gmsPkg != null && !TextUtils.isEmpty(gmsPkg.versionName)) {
                String keyPs = "ps";
                rt.put(keyPs, gmsPkg.versionName);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            TBLLogger.d(TAG, "runtime: Play Services package not installed");
        } catch (Exception ex) {
            logFieldFailure("runtime: Play Services version", ex);
        }

        try {
            PackageInfo appInfo = TBLSdkDetailsHelper.getPackageInfo(mAppContext);
            if (appInfo != null) {
                long nowMs = System.currentTimeMillis();
                long firstInstallMs = appInfo.firstInstallTime;
                // This guard keeps the age from going negative when the wall clock is behind the
                // install time. toDays truncates, so 36 hours of age reports 1.
                if (nowMs >= firstInstallMs) {
                    String keyIa = "ia";
                    rt.put(keyIa, TimeUnit.MILLISECONDS.toDays(nowMs - firstInstallMs));
                }
            }
        } catch (Exception ex) {
            logFieldFailure("runtime: install age", ex);
        }

        putIfNotEmpty(out, "rt", rt);
    }

    /**
     * Adds the {@code tm} time sub-object fields (timezone offset, 24-hour format) to
     * {@code out}.
     *
     * <p>Each probe is wrapped independently and logs on failure. The sub-object is only
     * attached to {@code out} via {@link #putIfNotEmpty} when at least one field was
     * written.
     *
     * @param out the parent object that will receive the {@code tm} sub-object
     */
    private void addTimeStatic(@NonNull JSONObject out) {
        //Time
        JSONObject tm = new JSONObject();

        try {
            TimeZone tz = TimeZone.getDefault();
            if (tz != null) {
                // getOffset at the current instant includes daylight saving. For example, +5:30 is
                // 19,800,000 ms, which becomes 330 minutes. The cast to int is exact because
                // offsets stay well within a day.
                long offsetMinutes = TimeUnit.MILLISECONDS.toMinutes(tz.getOffset(System.currentTimeMillis()));
                String keyTz = "tz";
                tm.put(keyTz, (int) offsetMinutes);
            }
        } catch (Exception ex) {
            logFieldFailure("time: timezone offset", ex);
        }

        try {
            String keyH24 = "h24";
            tm.put(keyH24, DateFormat.is24HourFormat(mAppContext));
        } catch (Exception ex) {
            logFieldFailure("time: 24-hour format flag", ex);
        }

        putIfNotEmpty(out, "tm", tm);
    }

    /**
     * Adds the static {@code nw} sub-object fields ({@code mcc} and {@code mnc}) to {@code out}.
     *
     * <p>Parses {@link TelephonyManager#getSimOperator()} to extract MCC (first {@link #MCC_LENGTH}
     * digits) and MNC (remaining digits).
     *
     * <p>The {@code nw} sub-object is only attached to {@code out} via {@link #putIfNotEmpty}
     * when at least one field was written.
     *
     * @param out the parent object that will receive the {@code nw} sub-object
     */
    private void addNetworkStatic(@NonNull JSONObject out) {
        // Network
        JSONObject nw = new JSONObject();

        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String simOperator = tm.getSimOperator();
                // The operator string is split by position. For example, "12345" gives mcc "123"
                // and mnc "45", and "123456" gives mnc "456". Strings shorter than five characters
                // are skipped entirely.
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= MIN_SIM_OPERATOR_LENGTH) {
                    nw.put("mcc", simOperator.substring(0, MCC_LENGTH));
                    nw.put("mnc", simOperator.substring(MCC_LENGTH));
                }
            }
        } catch (Exception ex) {
            logFieldFailure("network: MCC / MNC", ex);
        }

        putIfNotEmpty(out, "nw", nw);
    }

    /**
     * Adds the static {@code fd} foldable sub-object to {@code out}.
     *
     * <p>Probes {@link android.content.pm.PackageManager#FEATURE_SENSOR_HINGE_ANGLE}, which a
     * device declares when it has a hinge-angle sensor.
     *
     * <p>Requires API 30 (Android 11), where the constant was introduced.
     * On older platforms the field is omitted entirely.
     *
     * <p>Failure leaves the field out
     * rather than reporting a default.
     *
     * @param out the parent object that will receive the {@code fd} sub-object
     */
    private void addFoldable(@NonNull JSONObject out) {
        // 30 is the API level where FEATURE_SENSOR_HINGE_ANGLE exists.
        if (Build.VERSION.SDK_INT < 30) {
            logSignalSkipped("fd", "requires API 30+");
            return;
        }

        try {
            PackageManager pm = mAppContext.getPackageManager();
            if (pm == null) {
                logSignalSkipped("fd", "PackageManager unavailable");
                return;
            }
            boolean isFoldable = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
            // When this point is reached, fd always holds ifd, and a device without a hinge-angle
            // sensor reports false. Below API 30, or without a PackageManager, fd is absent.
            JSONObject fold = new JSONObject();
            fold.put("ifd", isFoldable);
            out.put("fd", fold);
        } catch (Exception ex) {
            logFieldFailure("foldable: hasSystemFeature hinge angle", ex);
        }
    }

    // -----------------------------------------------------------------------
    // Live - applied to cached static snapshot
    // -----------------------------------------------------------------------

    /**
     * Adds per-request display signals to the {@code dp} sub-object in {@code out}.
     *
     * <p>Reads screen brightness live from the OS at the time of the outbound call so that the
     * value reflects the current state, not a stale static cache. Merges into an
     * existing {@code dp} sub-object if the static section ran first, or creates one if absent.
     *
     * <p>{@link android.provider.Settings.System#SCREEN_BRIGHTNESS} may not be defined on all
     * devices - handled below.
     *
     * @param out the parent object; may already carry a {@code dp} key from
     *            {@link #addDisplayStatic(JSONObject)}
     */
    private void addDisplayLive(@NonNull JSONObject out) {
        // This extends the dp object from the static base when one exists. When the static display
        // section wrote nothing, a new dp is created here and attached only if brightness was
        // read.
        JSONObject dp = out.optJSONObject("dp");
        if (dp == null) dp = new JSONObject();

        try {
            int brightness = Settings.System.getInt(mAppContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (brightness >= 0) {
                dp.put("br", brightness);
            }
        } catch (Settings.SettingNotFoundException ex) {
            TBLLogger.d(TAG, "display: SCREEN_BRIGHTNESS setting not defined on this device");
        } catch (Exception ex) {
            logFieldFailure("display: screen brightness", ex);
        }

        putIfNotEmpty(out, "dp", dp);
    }

    /**
     * Adds the {@code bt} battery sub-object fields (level percentage, charging state,
     * power-save mode) to {@code out}.
     *
     * <p>Each field is independent. Level and charging state come from one {@link BatteryManager}
     * handle; power-save mode comes from {@link PowerManager}. Failures on one leave the others
     * intact. The sub-object is only attached when at least one field was written.
     *
     * @param out the parent object that will receive the {@code bt} sub-object
     */
    private void addBattery(@NonNull JSONObject out) {
        JSONObject bt = new JSONObject();

        // Level (%) and charging state come from the same BatteryManager handle.
        try {
            BatteryManager bm = (BatteryManager) mAppContext.getSystemService(Context.BATTERY_SERVICE);
            if (bm != null) {
                // Values outside [0, 100] include what the property returns when capacity is
                // unsupported, so lp is left out in that case.
                int level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // Discard values outside [0, 100].
                if (level >= 0 && level <= 100) {
                    String keyLp = "lp";
                    bt.put(keyLp, level);
                }

                // Charging when the status is STATUS_CHARGING or STATUS_FULL.
                // BATTERY_PROPERTY_STATUS is API 26+; gate the read accordingly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int status = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL;
                    String keyCh = "ch";
                    bt.put(keyCh, isCharging);
                }
            } else {
                logSignalSkipped("bt.lp/ch", "BatteryManager unavailable");
            }
        } catch (Exception ex) {
            logFieldFailure("battery: level / charging state", ex);
        }

        try {
            PowerManager pm = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                String keyPv = "pv";
                bt.put(keyPv, pm.isPowerSaveMode());
            }
        } catch (Exception ex) {
            logFieldFailure("battery: power-save mode", ex);
        }

        putIfNotEmpty(out, "bt", bt);
    }

    /**
     * Adds the {@code au} audio sub-object fields (media volume percent, output route,
     * ringer mode, interruption filter) to {@code out}.
     *
     * <p>The {@link AudioManager} fields and the interruption filter are wrapped separately,
     * so a failure in one does not cascade. A device reporting {@code maxVolume = 0} leaves
     * {@code vp} unset.
     *
     * @param out the parent object that will receive the {@code au} sub-object
     */
    private void addAudio(@NonNull JSONObject out) {
        JSONObject au = new JSONObject();

        try {
            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int stream = AudioManager.STREAM_MUSIC;
                int max = am.getStreamMaxVolume(stream);
                int current = am.getStreamVolume(stream);
                if (max > 0) {
                    // For example, a current volume of 7 with a maximum of 15 gives 700 / 15 =
                    // 46.67, which rounds to 47. The max > 0 check avoids dividing by zero.
                    au.put("vp",
                            (int) Math.round((double) current * 100.0 / (double) max));
                }

                au.put("or", TBLDeviceSignalMappers.currentAudioOutputRoute(am));

                int ringerMode = am.getRingerMode();
                // Only the three known ringer modes are mapped. Any other value leaves rm absent
                // rather than reporting a default.
                switch (ringerMode) {
                    case AudioManager.RINGER_MODE_SILENT:
                        au.put("rm", "silent");
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        au.put("rm", "vibrate");
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        au.put("rm", "normal");
                        break;
                    default:
                        break;
                }
            } else {
                logSignalSkipped("au", "AudioManager unavailable");
            }
        } catch (Exception ex) {
            logFieldFailure("audio: volume / output route / ringer mode", ex);
        }

        try {
            NotificationManager nm = (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                int filter = nm.getCurrentInterruptionFilter();
                String filterName = TBLDeviceSignalMappers.interruptionFilterName(filter);
                au.put("rf", filterName);
            }
        } catch (Exception ex) {
            logFieldFailure("audio: interruption filter", ex);
        }

        putIfNotEmpty(out, "au", au);
    }

    /**
     * Adds the {@code mm} memory sub-object fields (available RAM in KB, low-memory flag)
     * to {@code out}.
     *
     * <p>{@link ActivityManager#getMemoryInfo(ActivityManager.MemoryInfo)} is the only call
     * needed: {@code mi.availMem} (wire {@code av}) is in bytes and divided by 1024 here to
     * ship as KB, and {@code mi.lowMemory} (wire {@code lm}) is read straight from the same struct.
     * The whole group is guarded so a missing {@link ActivityManager} or
     * an exception degrades the section to a single log line.
     *
     * @param out the parent object that will receive the {@code mm} sub-object
     */
    private void addMemory(@NonNull JSONObject out) {
        try {
            ActivityManager am = (ActivityManager) mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                logSignalSkipped("mm", "ActivityManager unavailable");
                return;
            }

            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            JSONObject mm = new JSONObject();

            // mi.availMem is in bytes; shipped as KB.
            String keyAv = "av";
            // Integer division truncates. For example, 3,221,225,472 bytes ships as 3,145,728 KB.
            // This differs from sg.fb, which ships in bytes.
            mm.put(keyAv, mi.availMem / 1024L);
            String keyLm = "lm";
            mm.put(keyLm, mi.lowMemory);
            // mm is attached only after both fields are written, so any failure in this group
            // leaves mm absent rather than partial.
            out.put("mm", mm);
        } catch (Exception ex) {
            logFieldFailure("memory: available bytes / low-memory flag", ex);
        }
    }

    /**
     * Adds the {@code sg} storage sub-object fields (available bytes on internal data
     * partition) to {@code out}.
     *
     * <p>Runs entirely off {@link StatFs}, used to report how much space is still available
     * on the internal data partition. The group is guarded so a failure degrades the
     * section to a single log line.
     *
     * @param out the parent object that will receive the {@code sg} sub-object
     */
    private void addStorage(@NonNull JSONObject out) {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

            JSONObject sg = new JSONObject();

            // Internal data partition only. Not read per volume.
            String keyFb = "fb";
            // Unlike mm.av, this value is in bytes, not KB.
            sg.put(keyFb, stat.getAvailableBytes());

            // No empty check is needed here because sg always holds fb when this line is reached.
            out.put("sg", sg);
        } catch (Exception ex) {
            logFieldFailure("storage: free bytes", ex);
        }
    }

    /**
     * Adds the {@code th} thermal-throttling state to {@code out}.
     *
     * <p>The signal is a leaf: the {@code th} key is added directly to the outer envelope.
     * It requires API 29+ ({@link PowerManager#getCurrentThermalStatus()}).
     *
     * @param out the parent object that will receive the {@code th} field
     */
    private void addThermal(@NonNull JSONObject out) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            logSignalSkipped("th", "requires API 29+");
            return;
        }

        try {
            PowerManager pm = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                int status = pm.getCurrentThermalStatus();
                out.put("th", TBLDeviceSignalMappers.thermalStatusName(status));
            } else {
                logSignalSkipped("th", "PowerManager unavailable");
            }
        } catch (Exception ex) {
            logFieldFailure("thermal state", ex);
        }
    }

    /**
     * Adds the {@code ax} accessibility sub-object fields (accessibility enabled flag,
     * color-inversion preference, high-text-contrast preference) to {@code out}.
     *
     * <p>Sub-object pattern matches the rest of the envelope: one sub-object holds every
     * accessibility field, with each probe contributing zero or one entry before the
     * whole block is attached via {@link #putIfNotEmpty}.
     *
     * <p>Sources:
     * <ul>
     *   <li>{@code ax.en} → {@link AccessibilityManager#isEnabled()}.</li>
     *   <li>{@code ax.ci} → {@link #SETTING_A11Y_COLOR_INVERSION}.</li>
     *   <li>{@code ax.hc} → {@link #SETTING_A11Y_HIGH_CONTRAST}.</li>
     * </ul>
     *
     * <p>Each {@link Settings.Secure#getInt} read is wrapped separately; a missing setting
     * reads as {@code false}.
     *
     * @param out the parent object that will receive the {@code ax} sub-object
     */
    private void addAccessibility(@NonNull JSONObject out) {
        JSONObject ax = new JSONObject();

        try {
            AccessibilityManager am = (AccessibilityManager) mAppContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am != null) {
                String keyEn = "en";
                ax.put(keyEn, am.isEnabled());
            } else {
                logSignalSkipped("ax.en", "AccessibilityManager unavailable");
            }
        } catch (Exception ex) {
            logFieldFailure("accessibility: enabled", ex);
        }

        try {
            // The default of 0 means a missing setting reads as false instead of throwing.
            boolean ci = Settings.Secure.getInt(
                    mAppContext.getContentResolver(),
                    SETTING_A11Y_COLOR_INVERSION,
                    0) == 1;
            String keyCi = "ci";
            ax.put(keyCi, ci);
        } catch (Exception ex) {
            logFieldFailure("accessibility: color-inversion enabled", ex);
        }

        try {
            boolean hc = Settings.Secure.getInt(
                    mAppContext.getContentResolver(),
                    SETTING_A11Y_HIGH_CONTRAST,
                    0) == 1;
            String keyHc = "hc";
            ax.put(keyHc, hc);
        } catch (Exception ex) {
            logFieldFailure("accessibility: high-text-contrast enabled", ex);
        }

        putIfNotEmpty(out, "ax", ax);
    }

    // -----------------------------------------------------------------------
    // Time — not static, hour/dayOfWeek must reflect request time,
    //         firstOfDay state changes daily and must not be cached
    // -----------------------------------------------------------------------

    /**
     * Adds per-request time signals to the {@code tm} sub-object in {@code out}.
     *
     * <p>Reads hour-of-day, day-of-week, and first-of-day state at the time of the outbound
     * call so the values reflect the actual request moment. Merges into an existing {@code tm}
     * sub-object if the static section ran first (containing {@code tz} and {@code h24}), or
     * creates one if absent.
     *
     * <p>Hour and day-of-week are derived from the same {@link java.util.Calendar} instance
     * to guarantee consistency. For example, a midnight request maps to hour = 0 and the
     * correct day-of-week for that same moment. Two separate Calendar instances could produce
     * mismatches.
     *
     * <p><b>First-of-day:</b> true only when this is the first call of the current calendar
     * day.
     *
     * @param out the parent object; may already carry a {@code tm} key from
     *            {@link #addTimeStatic(JSONObject)}
     */
    private void addTimeLive(@NonNull JSONObject out) {
        // This extends the static tm (tz and h24) when present. hr, dw and fod share one Calendar
        // so they describe the same instant.
        JSONObject tm = out.optJSONObject("tm");
        if (tm == null) tm = new JSONObject();

        try {
            Calendar cal = Calendar.getInstance();
            // HOUR_OF_DAY is 0–23.
            String keyHr = "hr";
            tm.put(keyHr, cal.get(Calendar.HOUR_OF_DAY));

            // DAY_OF_WEEK: SUNDAY=1 through SATURDAY=7.
            String keyDw = "dw";
            tm.put(keyDw, cal.get(Calendar.DAY_OF_WEEK));

            String keyFod = "fod";
            tm.put(keyFod, isFirstLaunchOfDay(cal));
        } catch (Exception ex) {
            logFieldFailure("time: hour / day-of-week / first-of-day", ex);
        }

        putIfNotEmpty(out, "tm", tm);
    }

    /**
     * Returns {@code true} when this is the first call of the current calendar day and
     * stamps it accordingly.
     *
     * <p>An in-memory day-stamp ({@code year * DAY_STAMP_YEAR_MULTIPLIER + dayOfYear})
     * short-circuits repeated calls on the same day; otherwise the date, formatted as
     * {@code YYYY-MM-DD}, is compared with the last one persisted in
     * {@link android.content.SharedPreferences}.
     *
     * @param cal a calendar anchored at the request time
     * @return {@code true} on the first call of the day, {@code false} on subsequent calls
     *         (or on internal failure).
     */
    private boolean isFirstLaunchOfDay(@NonNull Calendar cal) {
        // Combine year+dayOfYear so day 1 of a new year never equals day N of
        // the previous year.
        int dayStamp = cal.get(Calendar.YEAR) * DAY_STAMP_YEAR_MULTIPLIER + cal.get(Calendar.DAY_OF_YEAR);
        // The lock covers only the in-memory day-stamp. Per collector and per day, exactly one
        // caller gets past this block and goes on to consult SharedPreferences. Every other caller
        // that day gets false straight away.
        synchronized (mFodLock) {
            // The day-stamp uses year * 1000 + day-of-year. For example, day 1 of year Y gives
            // Y*1000 + 1, while day 365 of the year before gives Y*1000 - 635, so the two never
            // collide.
            if (dayStamp == mResolvedFodDayStamp) return false;
            // The stamp is recorded before the persisted date is checked. So even when
            // computeFirstLaunchOfDay fails or returns false, later calls on the same day return
            // false without reading preferences again.
            mResolvedFodDayStamp = dayStamp;
        }
        // This runs outside the lock. A new collector starts with a stamp of -1 and therefore
        // always reaches this point once per day. The persisted date is what keeps the answer
        // false after the first collector of the day has already stamped it.
        return computeFirstLaunchOfDay(cal);
    }

    private boolean computeFirstLaunchOfDay(@NonNull Calendar cal) {
        try {
            SharedPreferences prefs = mAppContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            // Calendar.MONTH is zero-based, hence the +1. Locale.US keeps the digits ASCII
            // whatever the device locale is, so the stored string compares equal across locale
            // changes. Values are zero-padded, so month 3 and day 7 become "03" and "07".
            String todayKey = String.format(Locale.US, DATE_FORMAT_YYYY_MM_DD,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            String storedDate = prefs.getString(PREF_KEY_LAST_LAUNCH_DATE, null);
            // A null stored value (first run, or a cleared preferences file) never equals
            // todayKey, so that case reports true and stores today's key.
            if (!todayKey.equals(storedDate)) {
                // true means the stored date changed.
                prefs.edit().putString(PREF_KEY_LAST_LAUNCH_DATE, todayKey).apply();
                return true;
            }
        } catch (Exception ex) {
            logFieldFailure("time: first-of-day (SharedPreferences)", ex);
        }

        return false;
    }

    // -----------------------------------------------------------------------
    // Runtime, merges uptime into the existing rt sub-object
    // -----------------------------------------------------------------------

    /**
     * Adds per-request runtime signals to the {@code rt} sub-object in {@code out}.
     *
     * <p>Adds the {@code up} field (milliseconds since device boot, from
     * {@link SystemClock#elapsedRealtime()}). Merges into an existing {@code rt}
     * sub-object if the static section ran first, or creates one if absent.
     *
     * @param out the parent object; may already carry a {@code rt} key from
     *            {@link #addRuntimeStatic(JSONObject)}
     */
    private void addRuntimeLive(@NonNull JSONObject out) {
        // This extends the static rt (wv, ps, ia) when present. up is elapsedRealtime, so it
        // includes time spent in deep sleep since boot.
        JSONObject rt = out.optJSONObject("rt");
        if (rt == null) rt = new JSONObject();

        try {
            String keyUp = "up";
            rt.put(keyUp, SystemClock.elapsedRealtime());
        } catch (Exception ex) {
            logFieldFailure("runtime: elapsed real-time uptime", ex);
        }

        putIfNotEmpty(out, "rt", rt);
    }

    // -----------------------------------------------------------------------
    // Network
    // -----------------------------------------------------------------------

    /**
     * Adds per-request network signals to the {@code nw} sub-object in {@code out}.
     *
     * <ul>
     *   <li>{@code nw.ro} (roaming) - read via {@link TelephonyManager}.</li>
     *   <li>{@code nw.vpn}, {@code nw.bw}, {@code nw.ds} - gated on
     *       {@code android.permission.ACCESS_NETWORK_STATE}. If the permission is not granted
     *       the skip is logged and the fields are absent.</li>
     * </ul>
     *
     * <p>Merges into an existing {@code nw} sub-object if the static section ran first, or
     * creates one if absent.
     *
     * @param out the parent object; may already carry a {@code nw} key from
     *            {@link #addNetworkStatic(JSONObject)}
     */
    private void addNetworkLive(@NonNull JSONObject out) {
        // This extends the static nw (mcc and mnc) when present. Roaming and capability fields are
        // added to the same object.
        JSONObject nw = out.optJSONObject("nw");
        // If static MCC/MNC produced nothing, this new object is attached only when at least one
        // live network field is written.
        if (nw == null) nw = new JSONObject();

        // The permission is checked on every call rather than cached, so nw.caps follows the
        // current grant state.
        boolean hasAnsPermission = TBLPermissionUtils.isPermissionGranted(mAppContext, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Capability reads happen only when ACCESS_NETWORK_STATE is granted and the API level is
        // 23 or higher. The branches below log which of the two conditions was missing, and
        // nw.vpn, nw.bw and nw.ds are all absent in either case.
        if (hasAnsPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addNetworkCapabilitySignals(nw);
        } else if (!hasAnsPermission) {
            logSignalSkipped("nw.caps", "ACCESS_NETWORK_STATE not granted by host app");
        } else {
            logSignalSkipped("nw.caps", "requires API 23+");
        }

        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String keyRo = "ro";
                nw.put(keyRo, tm.isNetworkRoaming());
            }
        } catch (Exception ex) {
            logFieldFailure("network: roaming flag", ex);
        }

        putIfNotEmpty(out, "nw", nw);
    }

    /**
     * Reads network capability fields and writes them onto {@code nw}.
     *
     * <p>Wrapped in its own try/catch so a failure here does not impact the rest of the
     * envelope, and the {@code android.permission.ACCESS_NETWORK_STATE} gate is applied by
     * the caller.
     *
     * @param nw         the {@code nw} sub-object being built by the caller
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addNetworkCapabilitySignals(@NonNull JSONObject nw) {
        try {
            ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                logSignalSkipped("nw.caps", "ConnectivityManager unavailable");
                return;
            }

            // With no active network, vpn and bw are omitted. Data Saver state is still read and
            // written below.
            Network active = cm.getActiveNetwork();

            if (active != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(active);
                if (caps != null) {
                    // VPN
                    String keyVpn = "vpn";
                    nw.put(keyVpn, caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));

                    // Downstream bandwidth, only when reported.
                    int kbps = caps.getLinkDownstreamBandwidthKbps();
                    // A bandwidth of 0 or less is treated as not reported, and bw is left out
                    // rather than sent as zero.
                    if (kbps > 0) {
                        String keyBw = "bw";
                        nw.put(keyBw, kbps);
                    }
                }
            }

            // Data Saver state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int status = cm.getRestrictBackgroundStatus();
                String keyDs = "ds";
                // On API 24+ ds is written whenever the ConnectivityManager exists, independent of
                // whether an active network was found.
                nw.put(keyDs, TBLDeviceSignalMappers.dataSaverStatusName(status));
            } else {
                logSignalSkipped("nw.ds", "requires API 24+");
            }
        } catch (Exception ex) {
            logFieldFailure("network: VPN transport / bandwidth / data saver", ex);
        }
    }

    // -----------------------------------------------------------------------
    // UI - system + nightMode
    // -----------------------------------------------------------------------

    /**
     * Adds per-request UI signals to the {@code ui} sub-object in {@code out}.
     *
     * <ul>
     *   <li>{@code dm} - app effective dark mode via {@link TBLDarkModeUtil#isDarkMode(android.content.Context)}</li>
     *   <li>{@code sdm} - system dark mode read from the system resources' uiMode bit.</li>
     *   <li>{@code ot} - orientation: {@code portrait} or {@code landscape}.</li>
     *   <li>{@code cm} - car-mode flag from the app configuration's UI mode type.</li>
     *   <li>{@code np} - whether notifications are enabled for the app.</li>
     *   <li>{@code mw} - multi-window mode of the current activity.</li>
     *   <li>{@code pip} - picture-in-picture mode (API 26+).</li>
     *   <li>{@code fs} - Font scale factor: read from {@link Configuration#fontScale}.</li>
     *   <li>{@code al} - autorotation lock: inverse of the system
     *       {@code Settings.System.accelerometer_rotation} setting.</li>
     * </ul>
     *
     * @param out the parent object that will receive the {@code ui} sub-object
     */
    private void addUi(@NonNull JSONObject out) {
        // ui is attached only if at least one of its probes succeeded.
        String keyUi = "ui";
        JSONObject ui = new JSONObject();

        // App-level dark mode
        try {
            String keyDm = "dm";
            ui.put(keyDm, TBLDarkModeUtil.isDarkMode(mAppContext));
        } catch (Exception ex) {
            logFieldFailure("ui: dark mode (app effective)", ex);
        }

        // System dark mode
        try {
            // This reads the system-wide configuration, not the app's. sdm can therefore differ
            // from dm when the app forces its own night mode.
            int systemNightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            String keySdm = "sdm";
            ui.put(keySdm, systemNightMode == Configuration.UI_MODE_NIGHT_YES);
        } catch (Exception ex) {
            logFieldFailure("ui: system dark mode", ex);
        }

        // Orientation, font scale and car mode read from the same app Configuration instance.
        try {
            Configuration config = mAppContext.getResources().getConfiguration();
            if (config != null) {
                String keyOt = "ot";
                // Any orientation other than landscape, including undefined, is reported as
                // "portrait".
                ui.put(keyOt, config.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? "landscape"
                        : "portrait");

                String keyFs = "fs";
                ui.put(keyFs, config.fontScale);

                // Only the UI-mode type bits are compared, so the night-mode bits in the same
                // field do not affect cm.
                int carMask = config.uiMode & Configuration.UI_MODE_TYPE_MASK;
                String keyCm = "cm";
                ui.put(keyCm, carMask == Configuration.UI_MODE_TYPE_CAR);
            }
        } catch (Exception ex) {
            logFieldFailure("ui: orientation / font scale / car mode", ex);
        }

        // Auto-rotation lock
        try {
            // The default of 1 means a missing setting is reported as not locked.
            int accelerometerRotation = Settings.System.getInt(mAppContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            String keyAl = "al";
            ui.put(keyAl, accelerometerRotation == 0);
        } catch (Exception ex) {
            logFieldFailure("ui: autorotate locked", ex);
        }

        // Notification permission and multi-window state
        try {
            NotificationManagerCompat nmc = NotificationManagerCompat.from(mAppContext);
            String keyNp = "np";
            ui.put(keyNp, nmc.areNotificationsEnabled());
        } catch (Exception ex) {
            logFieldFailure("ui: notification permission granted", ex);
        }

        // mw and pip are written into the same ui object before the empty check below, so they
        // alone are enough to attach ui.
        addWindowModeSignals(ui);

        putIfNotEmpty(out, keyUi, ui);
    }

    /**
     * Adds {@code mw} and {@code pip} to {@code ui} when an activity reference is available
     *
     * <p>Both keys are read inside the same {@code current != null && !current.isDestroyed()}
     * gate. When there is no valid activity reference, neither key is added. {@code pip} is
     * additionally gated by {@code Build.VERSION.SDK_INT >= 26}.
     */
    private void addWindowModeSignals(@NonNull JSONObject ui) {
        Activity current = getCurrentActivity();
        // Both window-mode reads are skipped for a missing or destroyed activity, so mw and pip
        // are absent rather than reported as false.
        if (current != null && !current.isDestroyed()) {
            try {
                String keyMw = "mw";
                ui.put(keyMw, current.isInMultiWindowMode());
            } catch (Exception ex) {
                logFieldFailure("ui: multi-window mode", ex);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    String keyPip = "pip";
                    ui.put(keyPip, current.isInPictureInPictureMode());
                } catch (Exception ex) {
                    logFieldFailure("ui: picture-in-picture mode", ex);
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // Session
    // -----------------------------------------------------------------------

    /**
     * Adds request metadata to the {@code ss} sub-object in {@code out} (the
     * terminal dimension of the assembly sequence).
     *
     * <ul>
     *   <li>{@code ss.dur} - foreground session duration in milliseconds.</li>
     *   <li>{@code ss.rc}  - request count, incremented on each call.</li>
     * </ul>
     *
     * <p>Skipped entirely when no lifecycle provider is set.
     *
     * @param out the parent object that will receive the {@code ss} sub-object.
     */
    private void addSession(@NonNull JSONObject out) {
        // Without a lifecycle provider, ss is never written and the request count is not advanced.
        if (mLifecycle == null) return;

        JSONObject ss = new JSONObject();

        try {
            String keyDur = "dur";
            // If reading the duration throws, rc is not read, so its count is not incremented for
            // this call.
            ss.put(keyDur, mLifecycle.getForegroundSessionDurationMs());

            String keyRc = "rc";
            ss.put(keyRc, mLifecycle.getAndIncrementRequestCount());
        } catch (Exception ex) {
            logFieldFailure("session: duration / request-count", ex);
        }

        putIfNotEmpty(out, "ss", ss);
    }

    /** Returns the tracked current activity, or {@code null} when none is tracked. */
    @Nullable
    Activity getCurrentActivity() {
        // Returns null when no lifecycle provider was supplied. Window-mode signals are then
        // skipped.
        if (mLifecycle != null) return mLifecycle.getCurrentActivity();
        return null;
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    /**
     * Returns the application's default {@link Display}, preferring
     * {@link Context#getDisplay()} on API 30+ and falling back to
     * {@link WindowManager#getDefaultDisplay()} otherwise.
     *
     * <p>{@link UnsupportedOperationException} thrown by contexts without an associated
     * display also falls back to {@link WindowManager}.
     */
    @Nullable
    private Display getDefaultDisplay() {
        try {
            // On API 30+ the display is taken from the context. An application context with no
            // display throws UnsupportedOperationException, which falls through to the
            // WindowManager path below. Below API 30 the WindowManager path is the only one used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return mAppContext.getDisplay();
            }
        } catch (UnsupportedOperationException ex) {
            TBLLogger.d(TAG, "getDisplay() unsupported on this context, falling back to WindowManager");
        } catch (Exception ex) {
            logFieldFailure("display: getDisplay()", ex);
        }

        try {
            WindowManager wm = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
            return wm != null ? wm.getDefaultDisplay() : null;
        } catch (Exception ex) {
            logFieldFailure("display: WindowManager fallback", ex);
        }
        return null;
    }

    /** Adds {@code section} under {@code key} only if it contains at least one entry. */
    private void putIfNotEmpty(@NonNull JSONObject out, @NonNull String key, @NonNull JSONObject section) {
        // Empty sections are dropped, so a group whose every probe failed or was skipped is absent
        // from the output rather than present as an empty object. Re-putting a merged object that
        // is already under the same key just replaces it with itself.
        if (section.length() == 0) return;
        try {
            out.put(key, section);
        } catch (JSONException ex) {
            logFieldFailure(key + " (outer put)", ex);
        }
    }

    /**
     * Parsing the cached string yields a new object tree on every call. This matters because the
     * live sections merge into the dp, tm, rt and nw objects they find in it. If one shared
     * instance were returned instead, brightness, hour, uptime, roaming and similar values would
     * pile up on it across calls and leak into the static base.
     */
    private JSONObject rebuildStaticBase() {
        try {
            return new JSONObject(mCachedStaticJson);
        } catch (JSONException ex) {
            // Use the logFieldFailure helper so the
            // log lands in the same format as every other signal failure. JSONException is
            // an Exception, so the helper's signature accepts it directly.
            logFieldFailure("getSignals: rebuild static base", ex);
            // An empty base still lets every live section run. The output then simply lacks the
            // static fields.
            return new JSONObject();
        }
    }

    // region Logs

    private void logFieldFailure(@NonNull String fieldOrContext, @NonNull Exception ex) {
        TBLLogger.e(TAG, "Failed to read " + fieldOrContext + ": " + ex.getMessage(), ex);
    }

    /**
     * Logs a one-line DEBUG entry explaining why a signal was skipped (typically because
     * a prerequisite - OS version, permission, or an unavailable system service - was not
     * satisfied). Not an error: the key is simply absent; this line is just for
     * local-log traceability.
     */
    private void logSignalSkipped(@NonNull String signal, @NonNull String reason) {
        TBLLogger.d(TAG, "signal skipped [" + signal + "]: " + reason);
    }

    // endregion

    // region Safe-group scaffolding

    /**
     * Runs one signal-collection group ({@code addDeviceTier}, {@code addDisplayStatic}, …) within a
     * try/catch so any exception is logged and swallowed,
     * leaving the remaining groups free to run.
     *
     * @param groupName human-readable name used in the log line
     * @param runnable  the group body to execute
     */
    private void runSectionSafely(@NonNull String groupName, @NonNull Runnable runnable) {
        try {
            // Only Exception is caught. An Error thrown inside a section still propagates to the
            // caller of getSignals.
            runnable.run();
        } catch (Exception ex) {
            TBLLogger.e(TAG, "Failed section: " + groupName + " — " + ex.getMessage(), ex);
        }
    }

    // endregion Safe-group scaffolding
}
