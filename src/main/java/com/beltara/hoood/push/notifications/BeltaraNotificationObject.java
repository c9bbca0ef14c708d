/*
 * Holds one notification's sixteen fields with plain getters and setters and moves them between
 * components by writing and reading them in one fixed Parcel order. silent and scheduled are
 * stored as ints, with isSilent and isScheduled as boolean views that are true only for the value
 * 1. toString gives a readable JSON-like dump of most fields.
 */
package com.beltara.hoood.push.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One push notification as parsed from its payload. It travels between the SDK's components as a
 * Parcelable extra ("beltara_object"). All strings start empty; the tracker lists stay null until
 * set.
 */
public class BeltaraNotificationObject implements Parcelable {

    /**
     * Android needs this public static CREATOR to rebuild the object, or an array of it, from a
     * Parcel.
     */
    public static final Parcelable.Creator<BeltaraNotificationObject> CREATOR = new Parcelable.Creator<BeltaraNotificationObject>() {
        @Override
        public BeltaraNotificationObject createFromParcel(Parcel in) {
            return new BeltaraNotificationObject(in);
        }

        @Override
        public BeltaraNotificationObject[] newArray(int size) {
            return new BeltaraNotificationObject[size];
        }
    };

    private String object = "";
    private String title = "";
    private String image = "";
    private String icon = "";
    private String description = "";
    private String actions = "";
    private String url = "";
    /**
     * A null list and an empty one stay distinct: writeStringList(null) reads back through
     * createStringArrayList as null.
     */
    private ArrayList<String> clickTrackerArray;
    private ArrayList<String> impTrackerArray;
    /**
     * Compared with 1 in isSilent, so any other value, 2 included, counts as not silent.
     */
    private int silent;
    private String tag = "";
    private String customData = "";
    private int notificationId;
    private int scheduled;
    private String repeatOnClick = "";
    private String taskId = "";

    public BeltaraNotificationObject() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BeltaraNotificationObject(Parcel in) {
        // A string written as null reads back as null, so after unparceling a field can be null
        // even though it started empty.
        object = in.readString();
        title = in.readString();
        image = in.readString();
        icon = in.readString();
        description = in.readString();
        actions = in.readString();
        url = in.readString();
        clickTrackerArray = in.createStringArrayList();
        impTrackerArray = in.createStringArrayList();
        // Each field must be read with the same type at the same position it was written; one
        // mismatch shifts every field after it.
        silent = in.readInt();
        tag = in.readString();
        customData = in.readString();
        notificationId = in.readInt();
        scheduled = in.readInt();
        repeatOnClick = in.readString();
        taskId = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format; new fields go at the end, on both sides.
        parcel.writeString(object);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeString(icon);
        parcel.writeString(description);
        parcel.writeString(actions);
        parcel.writeString(url);
        // The tracker lists are written whole, with a null list written as null.
        parcel.writeStringList(clickTrackerArray);
        parcel.writeStringList(impTrackerArray);
        parcel.writeInt(silent);
        parcel.writeString(tag);
        parcel.writeString(customData);
        parcel.writeInt(notificationId);
        parcel.writeInt(scheduled);
        parcel.writeString(repeatOnClick);
        parcel.writeString(taskId);
    }

    /** The whole payload, as JSON text. */
    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The action buttons, as JSON array text. */
    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<String> getClickTrackerArray() {
        return clickTrackerArray;
    }

    public void setClickTrackerArray(ArrayList<String> clickTrackerArray) {
        this.clickTrackerArray = clickTrackerArray;
    }

    public ArrayList<String> getImpTrackerArray() {
        return impTrackerArray;
    }

    public void setImpTrackerArray(ArrayList<String> impTrackerArray) {
        this.impTrackerArray = impTrackerArray;
    }

    /** 1 for a silent notification, 0 otherwise. */
    public int getSilent() {
        return silent;
    }

    public void setSilent(int silent) {
        this.silent = silent;
    }

    public boolean isSilent() {
        // e.g. silent = 1 gives true, while 0 or any other value gives false.
        return silent == 1;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /** 1 for a notification the SDK scheduled itself, 0 for a pushed one. */
    public int getScheduled() {
        return scheduled;
    }

    public void setScheduled(int scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isScheduled() {
        return scheduled == 1;
    }

    public String getRepeatOnClick() {
        return repeatOnClick;
    }

    public void setRepeatOnClick(String repeatOnClick) {
        this.repeatOnClick = repeatOnClick;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // Values are inserted as they are, without escaping, so the text is meant to be read
        // rather than parsed. The lists appear in their toString form, such as [a, b] or null.
        // object, customData, notificationId, repeatOnClick and taskId are not printed.
        return "\n{\"title\":\"" + title
                + "\",\n\"description\":\"" + description
                + "\",\n\"image\":\"" + image
                + "\",\n\"icon\":\"" + icon
                + "\",\n\"action\":\"" + actions
                + "\",\n\"url\":\"" + url
                + "\",\n\"imp tracker\":\"" + impTrackerArray
                + "\",\n\"click tracker\":\"" + clickTrackerArray
                + "\",\n\"silent\":\"" + silent
                + "\",\n\"scheduled\":\"" + scheduled
                + "\",\n\"tag\":\"" + tag + "\",\n\"}";
    }
}
