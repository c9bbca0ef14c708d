/*
 * Holds the interstitial ad settings, whose fields are bound to the keys given in their
 * SerializedName annotations, and carries them between Android components as a Parcelable. The
 * getters for daily limit, click frequency and minimum gap replace absent or out-of-range values
 * with defaults of 3, 2 and 3600. They keep the sentinel values that InterstitialFrequencyCapper
 * reads: -1 means no cap, and a daily limit of 0 blocks every show. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, with a presence byte before each
 * nullable Integer.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;

public class InterstitialConfig extends BaseConfig implements Parcelable {
    private static final String CLICK_FREQUENCY = "clickFrequency";
    private static final String DAILY_LIMIT = "dailyLimit";
    /**
     * The getters return the literals 2, 3 and 3600 rather than these constants, so changing a
     * constant here does not change what the getters return.
     */
    static final int DEFAULT_CLICK_FREQUENCY = 2;
    static final int DEFAULT_DAILY_LIMIT = 3;
    static final int DEFAULT_MIN_SECONDS_BETWEEN_SHOWS = 3600;
    private static final String FULL_SCREEN_LAYOUT = "fullScreenLayout";
    private static final String INTERSTITIAL_ENABLED = "interstitialEnabled";
    private static final String MIN_SECONDS_BETWEEN_SHOWS = "minSecondsBetweenShows";
    private static final String PLACEMENT_NAME = "placementName";
    private static final String PRESENT_SPONSORED_LABEL = "presentSponsoredLabel";
    /**
     * Parcelable requires this creator; it rebuilds an instance through the Parcel constructor,
     * which reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<InterstitialConfig> CREATOR = new Parcelable.Creator<InterstitialConfig>() {
        @Override
        public InterstitialConfig createFromParcel(Parcel in) {
            return new InterstitialConfig(in);
        }

        @Override
        public InterstitialConfig[] newArray(int size) {
            return new InterstitialConfig[size];
        }
    };
    @SerializedName("interstitialEnabled")
    private boolean interstitialEnabled = false;
    @SerializedName("placementName")
    private String placementName = "";
    @SerializedName("fullScreenLayout")
    private boolean fullScreenLayout = false;
    @SerializedName("presentSponsoredLabel")
    private boolean presentSponsoredLabel = true;
    @SerializedName("dailyLimit")
    private Integer dailyLimit;
    @SerializedName("minSecondsBetweenShows")
    private Integer minSecondsBetweenShows;
    @SerializedName("clickFrequency")
    private Integer clickFrequency;

    public InterstitialConfig() {
    }

    public InterstitialConfig(Parcel in) {
        interstitialEnabled = in.readByte() != 0;
        placementName = in.readString();
        // A flag byte of 0 means writeToParcel saw null, so no int follows and the field stays
        // null.
        dailyLimit = in.readByte() != 0 ? in.readInt() : null;
        minSecondsBetweenShows = in.readByte() != 0 ? in.readInt() : null;
        clickFrequency = in.readByte() != 0 ? in.readInt() : null;
        fullScreenLayout = in.readByte() != 0;
        // When no bytes remain after the fullScreenLayout byte, this falls back to true, the same
        // as the field initializer.
        presentSponsoredLabel = in.dataAvail() > 0 ? in.readByte() != 0 : true;
    }

    public int getClickFrequency() {
        if (this.clickFrequency == null) {
            return 2;
        }
        // -1 is kept as the every-click sentinel, and any other value of 0 or below becomes 2. For
        // example, 0 gives 2, -1 gives -1 and 5 gives 5.
        if ((this.clickFrequency.intValue() != -1) && (this.clickFrequency.intValue() <= 0)) {
            return 2;
        }
        return this.clickFrequency.intValue();
    }

    public int getDailyLimit() {
        if (this.dailyLimit == null) {
            return 3;
        }
        // 0 (block all) and -1 (no cap) pass through, other negatives such as -4 become 3, and
        // positive limits are returned unchanged.
        if ((this.dailyLimit.intValue() != 0) && (this.dailyLimit.intValue() != -1) && (this.dailyLimit.intValue() <= 0)) {
            return 3;
        }
        return this.dailyLimit.intValue();
    }

    public int getMinSecondsBetweenShows() {
        if (this.minSecondsBetweenShows == null) {
            return 3600;
        }
        // Only negatives fall back to 3600; 0 is returned as is, and the capper treats it as no
        // required gap.
        if (this.minSecondsBetweenShows.intValue() < 0) {
            return 3600;
        }
        return this.minSecondsBetweenShows.intValue();
    }

    public String getPlacementName() {
        return this.placementName;
    }

    public boolean isFullScreenLayout() {
        return this.fullScreenLayout;
    }

    public boolean isInterstitialEnabled() {
        return this.interstitialEnabled;
    }

    public boolean isPresentSponsoredLabel() {
        return this.presentSponsoredLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 for true and 0 for false, and the Parcel constructor
        // decodes any nonzero byte as true.
        dest.writeByte((byte) (this.interstitialEnabled ? 1 : 0));
        dest.writeString(this.placementName);
        dest.writeByte((byte) (this.dailyLimit != null ? 1 : 0));
        if (this.dailyLimit != null) {
            dest.writeInt(this.dailyLimit.intValue());
        }
        dest.writeByte((byte) (this.minSecondsBetweenShows != null ? 1 : 0));
        if (this.minSecondsBetweenShows != null) {
            dest.writeInt(this.minSecondsBetweenShows.intValue());
        }
        dest.writeByte((byte) (this.clickFrequency != null ? 1 : 0));
        if (this.clickFrequency != null) {
            dest.writeInt(this.clickFrequency.intValue());
        }
        dest.writeByte((byte) (this.fullScreenLayout ? 1 : 0));
        dest.writeByte((byte) (this.presentSponsoredLabel ? 1 : 0));
    }
}
