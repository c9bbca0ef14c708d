/*
 * Carries one stories bar's configuration as immutable fields, on top of the list position and
 * ad-count flag inherited from ListEntry, and makes it Parcelable. writeToParcel writes the
 * parent's part and then the bar's fields; CREATOR reads them back in that same order into the
 * public constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The stories bar of a front page (the menu's "widget_stories", MiscUtils.parseMenuItem): its
 * position, whether it counts as an item for ad slots, and the bar's account, end points and
 * timings. storiesKey is the bar id ("id_barra"); HomeWidgetCell keys its cached bar on it.
 */
public class StoriesWidget extends ListEntry {
    public static final Parcelable.Creator<StoriesWidget> CREATOR = new Parcelable.Creator<StoriesWidget>() {
        @Override
        public StoriesWidget createFromParcel(Parcel in) {
            // Reads must match the write order exactly: an int for position, then an int whose
            // nonzero value means countForDfp is true, then six strings. After those come
            // sceneTime, sceneAdTime and userPercentage as ints, then eventApiDomain and
            // providerUrl. A new field needs its read inserted here at the point where its write
            // goes.
            return new StoriesWidget(in.readInt(), in.readInt() != 0, in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                    in.readInt(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public StoriesWidget[] newArray(int size) {
            return new StoriesWidget[size];
        }
    };

    public final String apiKey;
    public final String accountId;
    public final String storiesKey;
    public final String barEndPoint;
    public final String sceneEndPoint;
    public final String domain;
    public final int sceneTime;
    public final int sceneAdTime;
    public final int userPercentage;
    public final String eventApiDomain;
    public final String providerUrl;

    public StoriesWidget(int position, boolean countForDfp, String apiKey, String accountId, String storiesKey,
            String barEndPoint, String sceneEndPoint, String domain, int sceneTime, int sceneAdTime,
            int userPercentage, String eventApiDomain, String providerUrl) {
        super(position, countForDfp);
        this.apiKey = apiKey;
        this.accountId = accountId;
        this.storiesKey = storiesKey;
        this.barEndPoint = barEndPoint;
        this.sceneEndPoint = sceneEndPoint;
        this.domain = domain;
        this.sceneTime = sceneTime;
        this.sceneAdTime = sceneAdTime;
        this.userPercentage = userPercentage;
        this.eventApiDomain = eventApiDomain;
        this.providerUrl = providerUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because createFromParcel reads position and the flag before
        // anything else; moving this call would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.apiKey);
        dest.writeString(this.accountId);
        dest.writeString(this.storiesKey);
        dest.writeString(this.barEndPoint);
        dest.writeString(this.sceneEndPoint);
        dest.writeString(this.domain);
        dest.writeInt(this.sceneTime);
        dest.writeInt(this.sceneAdTime);
        dest.writeInt(this.userPercentage);
        dest.writeString(this.eventApiDomain);
        dest.writeString(this.providerUrl);
    }
}
