package unnamed;

import com.beltara.hoood.BeltaraHoood;

/**
 * The shared configuration of the Beltara push SDK, returned by BeltaraHoood.getBuilder()
 * (the SDK's BeltaraHoood.Builder). Remote config may override analyticsEnabled / pushEnabled
 * (BeltaraHoood.setBuilderFromSdk); the notification settings only apply when customSettings is set.
 */
public final class BeltaraBuilder {

    /** Beltara analytics (session / activity tracking) on; on by default. */
    public boolean analyticsEnabled = true;
    /** Push (token registration, tracking, rendering) on; on by default. */
    public boolean pushEnabled = true;
    /** The app supplies its own notification settings ({@link #settings}). */
    public boolean customSettings;
    /** The app's notification settings; used only while {@link #customSettings} is set. */
    public BeltaraSettings settings;
    /** The SDK instance, set by BeltaraHoood.setContextProvider (null before a context was given). */
    public BeltaraHoood instance;

    public BeltaraBuilder() {
        this.instance = BeltaraHoood.getInstance();
    }

    /**
     * @return the app's notification settings, or null when the app did not ask for custom settings
     *         (callers then use the SDK's default behaviour)
     */
    public BeltaraSettings getNotificationBuilder() {
        return customSettings ? settings : null;
    }

    public BeltaraBuilder setNotificationBuilder(BeltaraSettings notificationSettings) {
        this.settings = notificationSettings;
        this.customSettings = notificationSettings != null;
        return this;
    }

    public BeltaraBuilder setAnalyticsEnabled(boolean enabled) {
        this.analyticsEnabled = enabled;
        return this;
    }

    public BeltaraBuilder setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
        return this;
    }

    /** @return the SDK instance, the one held here or else the current one */
    public BeltaraHoood getInstance() {
        return instance != null ? instance : BeltaraHoood.getInstance();
    }
}
