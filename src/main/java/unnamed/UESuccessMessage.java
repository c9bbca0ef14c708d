/*
 * Parcelable value object of four strings, two icons and two texts, with value-based equals and
 * hashCode. writeToParcel writes icon, iconDark, textLogged and textNotLogged in that order, and
 * Creator reads them back in the same order through the constructor, so the two must change
 * together. The setters change field values, which also changes the hashCode of an instance
 * already stored in a hash-based set or map.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UESuccessMessage implements android.os.Parcelable {
    /**
     * CREATOR is the public static field that the Android Parcelable mechanism uses to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<UESuccessMessage> CREATOR = new Creator();

    private String icon;

    private String iconDark;

    private String textLogged;

    private String textNotLogged;

    public UESuccessMessage(String icon, String iconDark, String textLogged, String textNotLogged) {
        this.icon = icon;
        this.iconDark = iconDark;
        this.textLogged = textLogged;
        this.textNotLogged = textNotLogged;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIconDark(String iconDark) {
        this.iconDark = iconDark;
    }

    public final void setTextLogged(String textLogged) {
        this.textLogged = textLogged;
    }

    public final void setTextNotLogged(String textNotLogged) {
        this.textNotLogged = textNotLogged;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null strings are allowed, because Parcel.writeString and readString carry nulls through.
        parcel.writeString(icon);
        parcel.writeString(iconDark);
        parcel.writeString(textLogged);
        parcel.writeString(textNotLogged);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UESuccessMessage)) {
            return false;
        }
        UESuccessMessage otherObject = ((UESuccessMessage) other);
        // Fields are compared one by one with StringUtils3.areEqual, and the comparison stops at
        // the first difference.
        if (!StringUtils3.areEqual(icon, otherObject.icon)) {
            return false;
        }
        if (!StringUtils3.areEqual(iconDark, otherObject.iconDark)) {
            return false;
        }
        if (!StringUtils3.areEqual(textLogged, otherObject.textLogged)) {
            return false;
        }
        if (!StringUtils3.areEqual(textNotLogged, otherObject.textNotLogged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. For example, all four fields null gives 0, and only icon = "a"
        // (hash 97) gives 97 * 31^3 = 2889727.
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (iconDark != null ? iconDark.hashCode() : 0);
        result = 31 * result + (textLogged != null ? textLogged.hashCode() : 0);
        result = 31 * result + (textNotLogged != null ? textNotLogged.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UESuccessMessage(icon=" + icon + ", iconDark=" + iconDark + ", textLogged=" + textLogged + ", textNotLogged=" + textNotLogged + ")";
    }

    public static final class Creator implements Parcelable.Creator<UESuccessMessage> {

        @Override
        public final UESuccessMessage createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four readString calls fill the fields
            // in the order they were written.
            return new UESuccessMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final UESuccessMessage[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel holds an array
            // of these objects.
            return new UESuccessMessage[size];
        }

    }

}
