package com.cyratra.android.global_components.devicesignals;

import android.app.NotificationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import com.cyratra.android.utils.TBLLogger;

/**
 * Int-to-name mappers that translate Android SDK enum constants into stable string values.
 * Every method is a static, stateless lookup.
 */
final class TBLDeviceSignalMappers {

    /**
     * Log tag used when route detection fails.
     */
    private static final String TAG = "TBLDeviceSignalMappers";

    private TBLDeviceSignalMappers() {
    }

    /**
     * Returns a stable lowercase string for the given {@code Display.HdrCapabilities HDR_TYPE_*}
     * constant. Unknown / newer HDR types map to {@code unknown_<int>}.
     *
     * @param hdrType one of {@code Display.HdrCapabilities.HDR_TYPE_*}
     * @return lowercase HDR type name, or {@code unknown_<int>} for unknown values
     */
    static String hdrTypeName(int hdrType) {
        if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
            return TBLDeviceSignalKeys.HDR_DOLBY_VISION;
        }
        if (hdrType == Display.HdrCapabilities.HDR_TYPE_HDR10) {
            return TBLDeviceSignalKeys.HDR_10;
        }
        if (hdrType == Display.HdrCapabilities.HDR_TYPE_HLG) {
            return TBLDeviceSignalKeys.HDR_HLG;
        }
        // HDR_TYPE_HDR10_PLUS exists only from API 29. On older devices that value falls through
        // to "unknown_<n>".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && hdrType == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
            return TBLDeviceSignalKeys.HDR_10_PLUS;
        }
        // New or unlisted HDR types are still reported, with their number, instead of being
        // dropped.
        return TBLDeviceSignalKeys.HDR_UNKNOWN_PREFIX + hdrType;
    }

    /**
     * Returns a stable lowercase string for the given
     * {@code NotificationManager.INTERRUPTION_FILTER_*} constant.
     *
     * @param filter one of {@code INTERRUPTION_FILTER_*}
     * @return lowercase filter name, or {@code "unknown"} for unmapped values
     */
    static String interruptionFilterName(int filter) {
        // Any constant not listed here, including ones added in later SDKs, maps to "unknown"
        // instead of throwing.
        switch (filter) {
            case NotificationManager.INTERRUPTION_FILTER_ALL:
                return TBLDeviceSignalKeys.FILTER_ALL;
            case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                return TBLDeviceSignalKeys.FILTER_PRIORITY;
            case NotificationManager.INTERRUPTION_FILTER_NONE:
                return TBLDeviceSignalKeys.FILTER_NONE;
            case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                return TBLDeviceSignalKeys.FILTER_ALARMS;
            default:
                return TBLDeviceSignalKeys.FILTER_UNKNOWN;
        }
    }

    /**
     * Inspects active output devices to determine the current audio output route.
     *
     * @param audioManager the audio manager used to query output devices
     * @return stable lowercase route name; defaults to {@code "speaker"} when nothing is detected
     */
    static String currentAudioOutputRoute(AudioManager audioManager) {
        try {
            // Guard against a null or empty device list.
            AudioDeviceInfo[] outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            // A null or empty device list is treated as the built-in speaker.
            if (outputs == null || outputs.length == 0) {
                return TBLDeviceSignalKeys.ROUTE_SPEAKER;
            }
            // All flags are collected before any is chosen, so the result does not depend on the
            // order getDevices returns.
            boolean hasUsb = false;
            boolean hasBtA2dp = false;
            boolean hasBtSco = false;
            boolean hasBtLe = false;
            boolean hasWiredHeadphones = false;
            boolean hasWiredHeadset = false;
            boolean hasCar = false;
            for (AudioDeviceInfo d : outputs) {
                switch (d.getType()) {
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                        hasWiredHeadphones = true;
                        break;
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                        hasWiredHeadset = true;
                        break;
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                        hasBtA2dp = true;
                        break;
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                        hasBtSco = true;
                        break;
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                    case AudioDeviceInfo.TYPE_USB_DEVICE:
                    case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                        hasUsb = true;
                        break;
                    // A bus device is reported as a car route.
                    case AudioDeviceInfo.TYPE_BUS:
                        hasCar = true;
                        break;
                    default:
                        // The BLE device types exist only from API 31, so they are checked here
                        // behind a version guard rather than as case labels.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (d.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET
                                    || d.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                                hasBtLe = true;
                            }
                        }
                }
            }
            // Priority order: wired headphones, wired headset, A2DP, SCO, BLE, USB, car, then
            // speaker. For example, wired headphones plus A2DP yields "wired_headphones".
            if (hasWiredHeadphones) {
                return TBLDeviceSignalKeys.ROUTE_WIRED_HEADPHONES;
            }
            if (hasWiredHeadset) {
                return TBLDeviceSignalKeys.ROUTE_WIRED_HEADSET;
            }
            if (hasBtA2dp) {
                return TBLDeviceSignalKeys.ROUTE_BT_A2DP;
            }
            if (hasBtSco) {
                return TBLDeviceSignalKeys.ROUTE_BT_SCO;
            }
            if (hasBtLe) {
                return TBLDeviceSignalKeys.ROUTE_BT_LE;
            }
            if (hasUsb) {
                return TBLDeviceSignalKeys.ROUTE_USB;
            }
            if (hasCar) {
                return TBLDeviceSignalKeys.ROUTE_CAR;
            }
            // This covers devices with only a built-in speaker or unrecognized types.
            return TBLDeviceSignalKeys.ROUTE_SPEAKER;
        } catch (Exception e) {
            // Any exception, including a null audioManager, falls back to "speaker" so the signal
            // is never missing.
            TBLLogger.e(TAG, "currentAudioOutputRoute failed: " + e.getMessage(), e);
            return TBLDeviceSignalKeys.ROUTE_SPEAKER;
        }
    }

    /**
     * Returns a stable lowercase string for the given {@code PowerManager.THERMAL_STATUS_*} constant.
     *
     * @param thermalStatus one of {@code PowerManager.THERMAL_STATUS_*}
     * @return lowercase thermal-status name, or {@code "unknown"} for unmapped values
     */
    static String thermalStatusName(int thermalStatus) {
        // Values outside NONE..SHUTDOWN map to "unknown".
        switch (thermalStatus) {
            case PowerManager.THERMAL_STATUS_NONE:
                return TBLDeviceSignalKeys.THERMAL_NONE;
            case PowerManager.THERMAL_STATUS_LIGHT:
                return TBLDeviceSignalKeys.THERMAL_LIGHT;
            case PowerManager.THERMAL_STATUS_MODERATE:
                return TBLDeviceSignalKeys.THERMAL_MODERATE;
            case PowerManager.THERMAL_STATUS_SEVERE:
                return TBLDeviceSignalKeys.THERMAL_SEVERE;
            case PowerManager.THERMAL_STATUS_CRITICAL:
                return TBLDeviceSignalKeys.THERMAL_CRITICAL;
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                return TBLDeviceSignalKeys.THERMAL_EMERGENCY;
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                return TBLDeviceSignalKeys.THERMAL_SHUTDOWN;
            default:
                return TBLDeviceSignalKeys.THERMAL_UNKNOWN;
        }
    }

    /**
     * Returns a stable lowercase string for the given {@code ConnectivityManager.RESTRICT_BACKGROUND_STATUS_*} constant.
     *
     * @param dataSaverStatus one of {@code ConnectivityManager.RESTRICT_BACKGROUND_STATUS_*}
     * @return lowercase data-saver state name, or {@code "unknown"} for unmapped values
     */
    static String dataSaverStatusName(int dataSaverStatus) {
        // Only the three documented statuses are named; anything else is reported as "unknown".
        switch (dataSaverStatus) {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                return TBLDeviceSignalKeys.DATA_SAVER_DISABLED;
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                return TBLDeviceSignalKeys.DATA_SAVER_WHITELISTED;
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                return TBLDeviceSignalKeys.DATA_SAVER_ENABLED;
            default:
                return TBLDeviceSignalKeys.DATA_SAVER_UNKNOWN;
        }
    }
}
