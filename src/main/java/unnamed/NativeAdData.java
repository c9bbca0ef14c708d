/*
 * Holds one native ad's text, links and tracker URL lists, and moves them between processes as a
 * Parcelable. writeToParcel and CREATOR must handle the sixteen fields in exactly the same order
 * and types, so adding or reordering a field means changing both. toString renders a JSON-like
 * summary of most fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NativeAdData implements Parcelable {
    public static final Parcelable.Creator<NativeAdData> CREATOR = new Parcelable.Creator<NativeAdData>() {
        @Override
        public NativeAdData createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes.
            NativeAdData nativeAdData = new NativeAdData();
            nativeAdData.sourceName = in.readString();
            nativeAdData.title = in.readString();
            nativeAdData.imageUrl = in.readString();
            nativeAdData.iconUrl = in.readString();
            nativeAdData.description = in.readString();
            nativeAdData.action = in.readString();
            nativeAdData.url = in.readString();
            // Click trackers come before impression trackers, matching the write side.
            nativeAdData.clickTrackers = in.createStringArrayList();
            nativeAdData.impTrackers = in.createStringArrayList();
            nativeAdData.silent = in.readInt();
            nativeAdData.tag = in.readString();
            nativeAdData.extraTag = in.readString();
            nativeAdData.extraFlag = in.readInt();
            nativeAdData.scheduled = in.readInt();
            nativeAdData.extraText = in.readString();
            nativeAdData.extraUrl = in.readString();
            return nativeAdData;
        }

        @Override
        public NativeAdData[] newArray(int size) {
            return new NativeAdData[size];
        }
    };
    
    public String sourceName;
    public ArrayList impTrackers;
    public ArrayList clickTrackers;
    public String title;
    public String imageUrl;
    public String iconUrl;
    public String description;
    public String action;
    public String url;
    public int silent;
    public String tag;
    public String extraTag;
    public int extraFlag;
    public int scheduled;
    public String extraText;
    public String extraUrl;
    
    /**
     * Strings start empty and ints start at 0, but both tracker lists stay null until assigned.
     */
    public NativeAdData() {
        this.sourceName = "";
        this.title = "";
        this.imageUrl = "";
        this.iconUrl = "";
        this.description = "";
        this.action = "";
        this.url = "";
        this.tag = "";
        this.extraTag = "";
        this.extraText = "";
        this.extraUrl = "";
        this.silent = 0;
        this.extraFlag = 0;
        this.scheduled = 0;
    }
    
    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }
    
    @Override
    public final String toString() {
        // Only title through tag are included; sourceName, extraTag, extraFlag, extraText and
        // extraUrl are left out. Lists print through ArrayList.toString, for example [a, b],
        // inside the quotes, and a null list prints as null.
        final StringBuilder sb = new StringBuilder("\n{\"title\":\"");
        sb.append(this.title);
        sb.append("\",\n\"description\":\"");
        sb.append(this.description);
        sb.append("\",\n\"image\":\"");
        sb.append(this.imageUrl);
        sb.append("\",\n\"icon\":\"");
        sb.append(this.iconUrl);
        sb.append("\",\n\"action\":\"");
        sb.append(this.action);
        sb.append("\",\n\"url\":\"");
        sb.append(this.url);
        sb.append("\",\n\"imp tracker\":\"");
        sb.append(this.impTrackers);
        sb.append("\",\n\"click tracker\":\"");
        sb.append(this.clickTrackers);
        sb.append("\",\n\"silent\":\"");
        sb.append(this.silent);
        sb.append("\",\n\"scheduled\":\"");
        sb.append(this.scheduled);
        sb.append("\",\n\"tag\":\"");
        return sb.append(this.tag).append("\",\n\"}").toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(this.sourceName);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.description);
        parcel.writeString(this.action);
        parcel.writeString(this.url);
        // A null list is written as a -1 length marker, and createStringArrayList turns that back
        // into null.
        parcel.writeStringList(this.clickTrackers);
        parcel.writeStringList(this.impTrackers);
        parcel.writeInt(this.silent);
        parcel.writeString(this.tag);
        parcel.writeString(this.extraTag);
        parcel.writeInt(this.extraFlag);
        parcel.writeInt(this.scheduled);
        parcel.writeString(this.extraText);
        parcel.writeString(this.extraUrl);
    }

    /**
     * Skips the defaults, so every String and list is null and every int is 0.
     */
    public NativeAdData(int i) {}
}
