/*
 * Maps the configured preferred notification layout string to one of three layouts for breaking
 * pushes, using BIG_PICTURE whenever the value is absent or unknown. resolve walks from the push
 * config to its layout section and hands the raw string to fromConfigValue. fromConfigValue trims
 * the string and matches it case-insensitively against the three config constants. The legacy
 * value also resolves to the default, but without logging a warning.
 */
package com.cyratra.android.plus.notifications.push;

import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

/**
 * Which local notification layout to use for breaking pushes.
 * <p>
 * Selected by {@code pushNotificationsLayout.preferredContentNotificationLayout}, one of:
 * {@value #CONFIG_VALUE_BIG_TEXT}, {@value #CONFIG_VALUE_BIG_PICTURE}, {@value #CONFIG_VALUE_BIG_PICTURE_HYBRID}.
 */
enum BreakingNotificationStyle {

    BIG_TEXT,

    BIG_PICTURE,

    BIG_PICTURE_HYBRID;

    static final String CONFIG_VALUE_BIG_TEXT = "bigText";
    static final String CONFIG_VALUE_BIG_PICTURE = "bigPicture";
    static final String CONFIG_VALUE_BIG_PICTURE_HYBRID = "bigPictureHybrid";

    /**
     * Legacy preferred layout value; resolves to {@link #DEFAULT}.
     */
    static final String CONFIG_VALUE_LEGACY_NATIVE = "nativeItemNotificationsLayout";

    /**
     * Default when config is missing or unrecognised.
     */
    static final BreakingNotificationStyle DEFAULT = BIG_PICTURE;

    private static final String TAG = BreakingNotificationStyle.class.getSimpleName();

    /**
     * Null or empty input returns DEFAULT at once. Otherwise the value is trimmed and compared
     * case-insensitively, so " BigText " becomes "BigText" and matches BIG_TEXT. A string of
     * spaces only passes isEmpty, trims to "", matches nothing, logs a warning and returns
     * DEFAULT.
     */
    public static BreakingNotificationStyle fromConfigValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return DEFAULT;
        }
        String trimmed = value.trim();
        if (CONFIG_VALUE_BIG_PICTURE_HYBRID.equalsIgnoreCase(trimmed)) {
            return BIG_PICTURE_HYBRID;
        }
        if (CONFIG_VALUE_BIG_PICTURE.equalsIgnoreCase(trimmed)) {
            return BIG_PICTURE;
        }
        if (CONFIG_VALUE_BIG_TEXT.equalsIgnoreCase(trimmed)) {
            return BIG_TEXT;
        }
        // The legacy value is checked after the three real values and returns DEFAULT without the
        // warning logged below.
        if (CONFIG_VALUE_LEGACY_NATIVE.equalsIgnoreCase(trimmed)) {
            return DEFAULT;
        }
        Logger.w(TAG, "fromConfigValue: unrecognised layout '" + trimmed + "', using " + DEFAULT);
        return DEFAULT;
    }

    /**
     * A null config or a null layout section both return DEFAULT. A layout section that has no
     * preferred value reaches fromConfigValue with null and also returns DEFAULT.
     */
    public static BreakingNotificationStyle resolve(PushNotificationsConfig pushNotificationsConfig) {
        if (pushNotificationsConfig == null) {
            return DEFAULT;
        }
        PushNotificationsConfig.PushNotificationsLayout layout = pushNotificationsConfig.getPushNotificationsLayout();
        if (layout == null) {
            return DEFAULT;
        }
        return fromConfigValue(layout.getPreferredNotificationLayout());
    }
}
