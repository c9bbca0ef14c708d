package com.cyratra.android.plus.notifications.push.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyratra.android.plus.common.utils.UrlCleanupUtil;

/**
 * A breaking-news push as it is rendered: title, description, image, click URL, brand and the
 * notification id. Parcelable, so it travels in the notification's intents.
 */
public class BreakingNotificationContent implements Parcelable {

    private final String title;
    private final String description;
    private final String imageUrl;
    private final String url;
    private final String brand;
    private final int id;

    public BreakingNotificationContent(String title, String description, String imageUrl, String url, String brand, int id) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.brand = brand;
        this.id = id;
    }

    protected BreakingNotificationContent(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        brand = in.readString();
        id = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The click URL as the push carried it.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The click URL as the push carried it, tracking part included, for the host app's manual
     * click handling.
     */
    public String getTaboolaUrl() {
        return url;
    }

    /**
     * The publisher URL the click URL leads to, taken out of its tracking wrapper.
     */
    public String getCleanUrl() {
        return UrlCleanupUtil.cleanAndDecodePublisherUrl(url);
    }

    public String getBrand() {
        return brand;
    }

    public int getId() {
        return id;
    }

    public String getIdAsString() {
        return String.valueOf(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(brand);
        dest.writeInt(id);
    }

    public static final Creator<BreakingNotificationContent> CREATOR = new Creator<BreakingNotificationContent>() {
        @Override
        public BreakingNotificationContent createFromParcel(Parcel in) {
            return new BreakingNotificationContent(in);
        }

        @Override
        public BreakingNotificationContent[] newArray(int size) {
            return new BreakingNotificationContent[size];
        }
    };

    @Override
    public String toString() {
        return "BreakingNotificationContent{title='" + title + "', url='" + url + "', brand='" + brand + "', id=" + id + "}";
    }
}
