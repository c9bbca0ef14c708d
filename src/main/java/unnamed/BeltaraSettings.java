package unnamed;

/**
 * Notification settings of the Beltara push SDK (what the SDK's public API calls
 * BeltaraHoood.Builder.NotificationBuilder). The host app sets them on {@link BeltaraBuilder#settings}
 * before BeltaraHoood.init.
 * <ul>
 *   <li>{@link #enabled}: the app draws its own notification layout (custom RemoteViews through
 *       BeltaraHoood.createCustomNotification); the SDK then does not post its own layout.</li>
 *   <li>{@link #customTrack}: the app reports impressions itself; the SDK fires no impression trackers.</li>
 *   <li>{@link #customActionButtons}: the app handles clicks on the notification and its buttons; the SDK
 *       opens no URL.</li>
 *   <li>{@link #foregroundNotificationRenderEnabled}: pushes are also rendered while the app is in the
 *       foreground.</li>
 * </ul>
 */
public final class BeltaraSettings {

    /** Bit of the constructor's flags: custom layout. */
    public static final int FLAG_CUSTOM_LAYOUT = 1;
    /** Bit of the constructor's flags: custom impression tracking. */
    public static final int FLAG_CUSTOM_TRACK = 2;
    /** Bit of the constructor's flags: custom action buttons. */
    public static final int FLAG_CUSTOM_ACTION_BUTTONS = 4;
    /** Bit of the constructor's flags: render in foreground. */
    public static final int FLAG_FOREGROUND_RENDER = 8;

    public boolean enabled;
    public boolean customTrack;
    public boolean customActionButtons;
    public boolean foregroundNotificationRenderEnabled;

    public BeltaraSettings() {
        this(0);
    }

    /**
     * @param flags initial values as a bit set of the FLAG_ constants; 0 = every option off
     */
    public BeltaraSettings(int flags) {
        this.enabled = (flags & FLAG_CUSTOM_LAYOUT) != 0;
        this.customTrack = (flags & FLAG_CUSTOM_TRACK) != 0;
        this.customActionButtons = (flags & FLAG_CUSTOM_ACTION_BUTTONS) != 0;
        this.foregroundNotificationRenderEnabled = (flags & FLAG_FOREGROUND_RENDER) != 0;
    }

    public boolean isCustomLayout() {
        return enabled;
    }

    public boolean isCustomTrack() {
        return customTrack;
    }

    public boolean isCustomActionButtons() {
        return customActionButtons;
    }

    public boolean isForegroundNotificationRenderEnabled() {
        return foregroundNotificationRenderEnabled;
    }

    public BeltaraSettings setCustomLayout(boolean value) {
        this.enabled = value;
        return this;
    }

    public BeltaraSettings setCustomTrack(boolean value) {
        this.customTrack = value;
        return this;
    }

    public BeltaraSettings setCustomActionButtons(boolean value) {
        this.customActionButtons = value;
        return this;
    }

    public BeltaraSettings setForegroundNotificationRenderEnabled(boolean value) {
        this.foregroundNotificationRenderEnabled = value;
        return this;
    }

    @Override
    public String toString() {
        return "BeltaraSettings{customLayout=" + enabled + ", customTrack=" + customTrack
                + ", customActionButtons=" + customActionButtons
                + ", foregroundNotificationRenderEnabled=" + foregroundNotificationRenderEnabled + "}";
    }
}
