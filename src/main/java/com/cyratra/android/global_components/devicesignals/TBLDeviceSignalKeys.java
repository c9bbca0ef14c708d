/*
 * Defines the short string constants for a compact device-signal JSON layout: KEY_* names for
 * sections, short field keys used inside those sections, and fixed value strings for enumerated
 * signals. TBLDeviceSignalMappers returns the HDR, interruption-filter, audio-route, thermal and
 * data-saver strings from here, so changing a value here changes what those mappers emit. The
 * private constructor and package-private fields keep use inside the devicesignals package.
 */
package com.cyratra.android.global_components.devicesignals;

/**
 * JSON key constants and value strings used for device signals.
 *
 * <p>Key namespace prefixes group signals for readability:</p>
 * <ul>
 *   <li>{@code dv} device, {@code dp} display, {@code mm} memory, {@code sg} storage</li>
 *   <li>{@code ui} UI preferences, {@code ax} accessibility</li>
 *   <li>{@code au} audio, {@code bt} battery</li>
 *   <li>{@code nw} network, {@code rt} runtime, {@code ss} session</li>
 * </ul>
 */
final class TBLDeviceSignalKeys {

    /**
     * Private and empty so this constant holder is never instantiated; every member is static.
     */
    private TBLDeviceSignalKeys() {
    }

    // Section group keys
    static final String KEY_DEVICE = "dv";
    /**
     * Each KEY_* string differs from the others, including KEY_FORM_FACTOR and KEY_TIME declared
     * further down.
     */
    static final String KEY_DISPLAY = "dp";
    static final String KEY_MEMORY = "mm";
    static final String KEY_STORAGE = "sg";
    static final String KEY_UI = "ui";
    static final String KEY_ACCESSIBILITY = "ax";
    static final String KEY_AUDIO = "au";
    static final String KEY_BATTERY = "bt";
    static final String KEY_NETWORK = "nw";
    static final String KEY_RUNTIME = "rt";
    static final String KEY_SESSION = "ss";
    static final String KEY_THERMAL = "th";
    static final String KEY_FOLDABLE = "fd";

    // Device
    static final String DV_CPU_CORES = "cc";
    static final String DV_RAM_CLASS = "rc";
    static final String DV_IS_LOW_RAM = "lr";
    static final String DV_ABIS = "ab";

    // Display
    static final String DP_DENSITY_DPI = "dd";
    static final String DP_BRIGHTNESS = "br";
    static final String DP_REFRESH_RATE_HZ = "rr";
    static final String DP_HDR_TYPES = "ht";

    // Memory
    static final String MM_AVAIL_KB = "av";
    static final String MM_LOW_MEMORY = "lm";

    // Storage
    static final String SG_FREE_BYTES = "fb";

    // UI
    static final String UI_DARK_MODE = "dm";
    static final String UI_SYSTEM_DARK_MODE = "sdm";
    static final String UI_ORIENTATION = "ot";
    static final String UI_FONT_SCALE = "fs";
    static final String UI_PIP = "pip";
    static final String UI_CAR_MODE = "cm";
    static final String UI_MULTI_WINDOW = "mw";
    static final String UI_AUTOROTATE_LOCKED = "al";
    static final String UI_NOTIF_PERM_GRANTED = "np";

    // Accessibility
    static final String AX_ENABLED = "en";
    static final String AX_HIGH_CONTRAST = "hc";
    static final String AX_COLOR_INVERSION = "ci";

    // Audio
    static final String AU_RINGER_MODE = "rm";
    static final String AU_RINGER_FILTER = "rf";
    static final String AU_VOLUME_MUSIC_PCT = "vp";
    static final String AU_OUTPUT_ROUTE = "or";

    // Battery
    static final String BT_POWER_SAVE = "pv";
    static final String BT_CHARGING = "ch";
    static final String BT_LEVEL_PCT = "lp";

    // Foldable
    static final String FD_IS_FOLDABLE_DEVICE = "ifd";

    // Form factor
    static final String KEY_FORM_FACTOR = "ff";

    // Network
    static final String NW_MCC = "mcc";
    static final String NW_MNC = "mnc";
    static final String NW_ROAMING = "ro";
    static final String NW_DATA_SAVER = "ds";
    static final String NW_VPN = "vpn";
    static final String NW_BANDWIDTH_KBPS = "bw";

    // Runtime
    static final String RT_UPTIME_MS = "up";
    static final String RT_PLAY_SERVICES = "ps";
    static final String RT_WEBVIEW_VERSION = "wv";
    static final String RT_INSTALL_AGE_DAYS = "ia";

    // Time (own section, no group prefix)
    static final String KEY_TIME = "tm";
    static final String TM_TZ_OFFSET_MINUTES = "tz";
    static final String TM_DAY_OF_WEEK = "dw";
    static final String TM_HOUR = "hr";
    static final String TM_IS_24H = "h24";
    static final String TM_FIRST_OF_DAY = "fod";

    // Session
    static final String SS_DURATION_MS = "dur";
    /**
     * Equals DV_RAM_CLASS ("rc"); field keys repeat across sections, so the key string alone does
     * not identify the signal.
     */
    static final String SS_REQUEST_COUNT = "rc";

    // Enum value strings
    static final String FF_PHONE = "phone";
    static final String FF_TABLET = "tablet";
    static final String FF_TV = "tv";
    static final String FF_AUTO = "auto";
    /**
     * "unknown" is also the value of FILTER_UNKNOWN, THERMAL_UNKNOWN and DATA_SAVER_UNKNOWN, so
     * the fallback string alone does not tell which signal produced it.
     */
    static final String FF_UNKNOWN = "unknown";

    static final String RC_LOW = "low";
    static final String RC_MEDIUM = "medium";
    static final String RC_HIGH = "high";

    static final String HDR_10 = "hdr10";
    static final String HDR_10_PLUS = "hdr10_plus";
    static final String HDR_HLG = "hlg";
    static final String HDR_DOLBY_VISION = "dolby_vision";
    /**
     * hdrTypeName appends the raw int to this prefix for any type it does not map, so an input of
     * 99 yields "unknown_99"; below API 29 (Q) HDR10+ also falls through to this prefix.
     */
    static final String HDR_UNKNOWN_PREFIX = "unknown_";

    static final String ORIENTATION_PORTRAIT = "portrait";
    static final String ORIENTATION_LANDSCAPE = "landscape";

    static final String RINGER_SILENT = "silent";
    static final String RINGER_VIBRATE = "vibrate";
    static final String RINGER_NORMAL = "normal";

    /**
     * interruptionFilterName maps only the four filter constants it checks to these; any other int
     * gives "unknown".
     */
    static final String FILTER_ALL = "all";
    static final String FILTER_PRIORITY = "priority";
    static final String FILTER_NONE = "none";
    static final String FILTER_ALARMS = "alarms";
    static final String FILTER_UNKNOWN = "unknown";

    /**
     * currentAudioOutputRoute picks by fixed priority (wired headphones, wired headset, A2DP, SCO,
     * LE, USB, car, else speaker), so outputs holding both a USB device and an A2DP device yield
     * "bt_a2dp".
     */
    static final String ROUTE_SPEAKER = "speaker";
    static final String ROUTE_WIRED_HEADPHONES = "wired_headphones";
    static final String ROUTE_WIRED_HEADSET = "wired_headset";
    static final String ROUTE_BT_A2DP = "bt_a2dp";
    static final String ROUTE_BT_SCO = "bt_sco";
    static final String ROUTE_BT_LE = "bt_le";
    static final String ROUTE_USB = "usb";
    static final String ROUTE_CAR = "car";

    /**
     * thermalStatusName maps THERMAL_STATUS_NONE through SHUTDOWN to these; "none" here is the
     * same string as FILTER_NONE.
     */
    static final String THERMAL_NONE = "none";
    static final String THERMAL_LIGHT = "light";
    static final String THERMAL_MODERATE = "moderate";
    static final String THERMAL_SEVERE = "severe";
    static final String THERMAL_CRITICAL = "critical";
    static final String THERMAL_EMERGENCY = "emergency";
    static final String THERMAL_SHUTDOWN = "shutdown";
    static final String THERMAL_UNKNOWN = "unknown";

    /**
     * dataSaverStatusName maps the three RESTRICT_BACKGROUND_STATUS_* constants to enabled,
     * disabled and whitelisted; any other int gives "unknown".
     */
    static final String DATA_SAVER_ENABLED = "enabled";
    static final String DATA_SAVER_DISABLED = "disabled";
    static final String DATA_SAVER_WHITELISTED = "whitelisted";
    static final String DATA_SAVER_UNKNOWN = "unknown";
}
