package com.cyratra.android.plus.notifications.push.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable data class representing raw push notification information,
 * designed to transfer data in components like Intents.
 */
public class TBPushRawData implements Parcelable {
    /**
     * Text fields default to empty strings, so a default-constructed instance returns no null
     * text.
     */
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private String url = "";

    /**
     * custom_data Payload data sent in the push notification, represented as a map of key-value pairs.
     */
    private Map<String, String> customData = new HashMap<>();

    /**
     * Retrieves the custom data payload from the push notification.
     *
     * @return A {@code Map<String, String>} containing the custom data as key-value pairs.
     */
    public Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Retrieves the description of the push notification.
     *
     * @return the description text of the notification.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Retrieves the URL of the image associated with the push notification.
     *
     * @return the image URL string.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Retrieves the title of the push notification.
     *
     * @return the title string.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Retrieves the URL to which the push notification points.
     *
     * @return the URL string.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Provides a string representation of the object, including all fields.
     *
     * @return the string representation of the object.
     */
    @Override
    public String toString() {
        return "TBPushRawData{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", customData=" + customData.toString() +
                '}';
    }

    /**
     * Describes the contents of the Parcelable object.
     *
     * @return 0, as there are no special objects in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the object's data to the provided Parcel.
     *
     * @param dest The parcel to write the data to.
     * @param flags Flags for parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order and read back in the same order by the Parcel
        // constructor. Adding, removing or reordering a field on one side only shifts every later
        // value.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeMap(customData);
    }

    /**
     * Default constructor for creating an empty {@link TBPushRawData} object.
     */
    public TBPushRawData() {}

    /**
     * Constructor for creating a {@link TBPushRawData} object with specified values.
     *
     * @param title The title of the push notification.
     * @param description The description text of the push notification.
     * @param imageUrl The URL of the image to display in the notification.
     * @param url The URL to open when the notification is clicked.
     * @param customData A map containing custom key-value data for the notification.
     */
    public TBPushRawData(String title, String description, String imageUrl, String url, Map<String, String> customData) {
        // Arguments are stored as given, so a null replaces the empty-string default, and toString
        // then requires customData to be non-null. The map is kept by reference, so later changes
        // by the caller show through getCustomData.
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.customData = customData;
    }

    /**
     * Constructor for recreating the object from a Parcel.
     *
     * @param in The parcel from which to recreate the object.
     */
    private TBPushRawData(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
        // readMap fills an existing map rather than returning one, so a new HashMap is created
        // first. Values are read back with the String class loader.
        this.customData = new HashMap<>();
        in.readMap(this.customData, String.class.getClassLoader());
    }

    /**
     * Creator for generating instances of {@link TBPushRawData} from a {@link Parcel}.
     */
    public static final Creator<TBPushRawData> CREATOR = new Creator<TBPushRawData>() {
        @Override
        public TBPushRawData createFromParcel(Parcel in) {
            // Delegates to the private Parcel constructor, which must read fields in the order
            // writeToParcel writes them.
            return new TBPushRawData(in);
        }

        @Override
        public TBPushRawData[] newArray(int size) {
            return new TBPushRawData[size];
        }
    };
}
