/*
 * Configuration model for push notifications, with fields bound to config keys through
 * @SerializedName and made Parcelable so it can be passed in a Parcel. It holds the feature and
 * manual-handling flags, an API key map keyed by package name, a nested layout section, and the
 * interstitial settings. The layout section nests LayoutSpecificConfigs, which holds a collapsed
 * and an expanded breaking layout, each carrying only a label string id. Each class reads its
 * Parcel fields in the same order its writeToParcel writes them. The static getRequiredFields
 * methods list the keys expected at each level.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationsConfig extends BaseConfig implements Parcelable {
    private static final String PUSH_NOTIFICATIONS_FEATURE_ENABLED = "isPushNotificationsFeatureEnabled";
    private static final String MANUAL_RENDERING_ENABLED = "isManualRenderingEnabled";
    private static final String MANUAL_REPORTING_ENABLED = "isManualReportingEnabled";
    private static final String MANUAL_CLICK_HANDLING_ENABLED = "isManualClickHandlingEnabled";
    private static final String PUSH_NOTIFICATIONS_API_KEY = "pushNotificationsApiKey";
    static final String PUSH_NOTIFICATIONS_LAYOUT = "pushNotificationsLayout";
    private static final String INTERSTITIAL_CONFIG = "interstitial";

    /**
     * The false defaults apply to instances built with the no-argument constructor. The Parcel
     * constructor overwrites all four flags with the values read from the Parcel.
     */
    @SerializedName(PUSH_NOTIFICATIONS_FEATURE_ENABLED)
    private boolean isPushNotificationsEnabled = false;
    @SerializedName(MANUAL_RENDERING_ENABLED)
    private boolean isManualRenderingEnabled = false;
    @SerializedName(MANUAL_REPORTING_ENABLED)
    private boolean isManualReportingEnabled = false;
    @SerializedName(MANUAL_CLICK_HANDLING_ENABLED)
    private boolean isManualClickHandlingEnabled = false;
    @SerializedName(PUSH_NOTIFICATIONS_API_KEY)
    private Map<String, String> pushApiKey = new HashMap<>();
    @SerializedName(PUSH_NOTIFICATIONS_LAYOUT)
    private PushNotificationsLayout pushNotificationsLayout;
    @SerializedName(INTERSTITIAL_CONFIG)
    private InterstitialConfig interstitialConfig;

    public boolean isPushNotificationsFeatureEnabled() {
        return isPushNotificationsEnabled;
    }

    public boolean isManualRenderingEnabled() { return isManualRenderingEnabled; }

    public boolean isManualReportingEnabled() { return isManualReportingEnabled; }

    public boolean isManualClickHandlingEnabled() { return isManualClickHandlingEnabled; }

    /**
     * Looks up the key stored under this app's package name. An empty map returns null before
     * context is used, and a map with no entry for this package also returns null.
     */
    public String getApiKey(Context context) {
        if(pushApiKey.isEmpty()) {
            return null;
        }
        return pushApiKey.get(context.getPackageName());
    }

    /**
     * Returns the field itself, so a caller that changes the map changes this config.
     */
    public Map<String, String> getPushApiKey() {
        return pushApiKey;
    }

    public PushNotificationsLayout getPushNotificationsLayout() {
        return pushNotificationsLayout;
    }

    public InterstitialConfig getInterstitialConfig() {
        return interstitialConfig;
    }

    /**
     * Only the feature flag, the API key map and the layout section are listed. The
     * manual-handling flags and the interstitial settings are not. A new list is built on each
     * call.
     */
    public static ArrayList<String> getRequiredFields(){
        return new ArrayList<>(Arrays.asList(PUSH_NOTIFICATIONS_FEATURE_ENABLED, PUSH_NOTIFICATIONS_API_KEY, PUSH_NOTIFICATIONS_LAYOUT));
    }

    /**
     * The layout section. Its preferred layout string is what BreakingNotificationStyle.resolve
     * reads to choose the breaking notification style.
     */
    public static class PushNotificationsLayout implements Parcelable {
        private static final String APPLICATION_NAME_LABEL = "applicationNameLabel";
        static final String LAYOUT_SPECIFIC_PROPERTIES = "layoutSpecificProperties";
        static final String PREFERRED_NOTIFICATION_LAYOUT = "preferredContentNotificationLayout";

        @SerializedName(APPLICATION_NAME_LABEL)
        private String applicationNameLabel;
        @SerializedName(LAYOUT_SPECIFIC_PROPERTIES)
        private LayoutSpecificConfigs specificConfigs = new LayoutSpecificConfigs();
        @SerializedName(PREFERRED_NOTIFICATION_LAYOUT)
        private String preferredNotificationLayout;

        public String getApplicationNameLabel() {
            return applicationNameLabel;
        }

        public LayoutSpecificConfigs getSpecificConfigs() {
            return specificConfigs;
        }

        public String getPreferredNotificationLayout() {
            return preferredNotificationLayout;
        }

        /**
         * Only layoutSpecificProperties is listed as required at this level.
         */
        public static ArrayList<String> getRequiredFields(){
            return new ArrayList<>(Collections.singletonList(LAYOUT_SPECIFIC_PROPERTIES));
        }

        public PushNotificationsLayout() { }


        public static final Creator<PushNotificationsLayout> CREATOR = new Creator<PushNotificationsLayout>() {
            @Override
            public PushNotificationsLayout createFromParcel(Parcel in) {
                return new PushNotificationsLayout(in);
            }

            @Override
            public PushNotificationsLayout[] newArray(int size) {
                return new PushNotificationsLayout[size];
            }
        };

        /**
         * Reads a string, a Parcelable and a string, in the order writeToParcel writes them.
         * Reordering either side would shift every later field.
         */
        public PushNotificationsLayout(Parcel in) {
            applicationNameLabel = in.readString();
            specificConfigs = in.readParcelable(LayoutSpecificConfigs.class.getClassLoader());
            preferredNotificationLayout = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(applicationNameLabel);
            dest.writeParcelable(specificConfigs, flags);
            dest.writeString(preferredNotificationLayout);
        }
    }

    /**
     * Holds the per-layout settings for the collapsed and expanded breaking notification views.
     * Both fields start as empty instances.
     */
    public static class LayoutSpecificConfigs implements Parcelable {
        static final String LAYOUT_COLLAPSED_BREAKING = "layout_collapsed_breaking";
        static final String LAYOUT_EXPANDED_BREAKING = "layout_expanded_breaking";

        @SerializedName(LAYOUT_COLLAPSED_BREAKING)
        private CollapsedBreaking collapsedBreaking = new CollapsedBreaking();

        @SerializedName(LAYOUT_EXPANDED_BREAKING)
        private ExpandedBreaking expandedBreaking = new ExpandedBreaking();

        public CollapsedBreaking getCollapsedBreaking() {
            return collapsedBreaking;
        }

        public ExpandedBreaking getExpandedBreaking() {
            return expandedBreaking;
        }

        public static ArrayList<String> getRequiredFields(){
            return new ArrayList<>(Arrays.asList(LAYOUT_COLLAPSED_BREAKING, LAYOUT_EXPANDED_BREAKING));
        }

        public LayoutSpecificConfigs() { }

        public static final Creator<LayoutSpecificConfigs> CREATOR = new Creator<LayoutSpecificConfigs>() {
            @Override
            public LayoutSpecificConfigs createFromParcel(Parcel in) {
                return new LayoutSpecificConfigs(in);
            }

            @Override
            public LayoutSpecificConfigs[] newArray(int size) {
                return new LayoutSpecificConfigs[size];
            }
        };

        /**
         * Reads collapsed then expanded, matching the order writeToParcel writes them.
         */
        public LayoutSpecificConfigs(Parcel in) {
            collapsedBreaking = in.readParcelable(CollapsedBreaking.class.getClassLoader());
            expandedBreaking = in.readParcelable(ExpandedBreaking.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(collapsedBreaking, flags);
            dest.writeParcelable(expandedBreaking, flags);
        }

        /**
         * Carries one optional string id for the breaking label in the collapsed view, written and
         * read as a single string.
         */
        public static class CollapsedBreaking implements Parcelable {
            static final String BREAKING_LABEL_STRING_ID = "breakingLabelStringId";

            @SerializedName(BREAKING_LABEL_STRING_ID)
            private String breakingLabelStringId;

            public CollapsedBreaking() { }

            public static final Creator<CollapsedBreaking> CREATOR = new Creator<CollapsedBreaking>() {
                @Override
                public CollapsedBreaking createFromParcel(Parcel in) {
                    return new CollapsedBreaking(in);
                }

                @Override
                public CollapsedBreaking[] newArray(int size) {
                    return new CollapsedBreaking[size];
                }
            };

            public CollapsedBreaking(Parcel in) {
                breakingLabelStringId = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(breakingLabelStringId);
            }

            public String getBreakingLabelStringId() {
                return breakingLabelStringId;
            }
        }

        /**
         * Same shape as CollapsedBreaking, bound to its own key in the parent, for the expanded
         * view.
         */
        public static class ExpandedBreaking implements Parcelable {
            static final String BREAKING_LABEL_STRING_ID = "breakingLabelStringId";

            @SerializedName(BREAKING_LABEL_STRING_ID)
            private String breakingLabelStringId;

            public ExpandedBreaking() { }

            public static final Creator<ExpandedBreaking> CREATOR = new Creator<ExpandedBreaking>() {
                @Override
                public ExpandedBreaking createFromParcel(Parcel in) {
                    return new ExpandedBreaking(in);
                }

                @Override
                public ExpandedBreaking[] newArray(int size) {
                    return new ExpandedBreaking[size];
                }
            };

            public ExpandedBreaking(Parcel in) {
                breakingLabelStringId = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(breakingLabelStringId);
            }

            public String getBreakingLabelStringId() {
                return breakingLabelStringId;
            }
        }
    }

    /**
     * The Parcelable framework uses this creator to rebuild the config from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PushNotificationsConfig> CREATOR = new Parcelable.Creator<PushNotificationsConfig>()
    {
        @Override
        public PushNotificationsConfig createFromParcel(Parcel in)
        {
            return new PushNotificationsConfig(in);
        }

        @Override
        public PushNotificationsConfig[] newArray(int size)
        {
            return new PushNotificationsConfig[size];
        }
    };

    public PushNotificationsConfig() { }

    /**
     * Reads four flag bytes, then the key map, then the layout, then the interstitial config,
     * which is exactly the order writeToParcel writes them. Each flag is true whenever its byte is
     * nonzero.
     */
    public PushNotificationsConfig(Parcel in)
    {
        isPushNotificationsEnabled = in.readByte()!=0;
        isManualRenderingEnabled = in.readByte() != 0;
        isManualReportingEnabled = in.readByte() != 0;
        isManualClickHandlingEnabled = in.readByte() != 0;
        // readMap adds the entries into the map already created by the field initializer instead
        // of replacing it.
        in.readMap(pushApiKey, String.class.getClassLoader());
        pushNotificationsLayout = in.readParcelable(PushNotificationsLayout.class.getClassLoader());
        interstitialConfig = in.readParcelable(InterstitialConfig.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each boolean is written as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor reads back with a nonzero check.
        dest.writeByte((byte) (isPushNotificationsEnabled ? 1 : 0));
        dest.writeByte((byte) (isManualRenderingEnabled ? 1 : 0));
        dest.writeByte((byte) (isManualReportingEnabled ? 1 : 0));
        dest.writeByte((byte) (isManualClickHandlingEnabled ? 1 : 0));
        dest.writeMap(pushApiKey);
        // writeParcelable also accepts null, and readParcelable then returns null, so a config
        // with no layout or interstitial section survives the round trip as null.
        dest.writeParcelable(pushNotificationsLayout, flags);
        dest.writeParcelable(interstitialConfig, flags);
    }
}
