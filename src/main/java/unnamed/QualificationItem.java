package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One coloured position of a standings table, from the menu item's "posiciones_api" entries
 * (MiscUtils.parseMenuItem): the qualification type (for example a competition name), the table
 * position it colours and its light/dark colours. Rank.findColor matches it by type (getId) or by
 * position and reads getColor().
 */
public final class QualificationItem implements Parcelable {
    public static final Parcelable.Creator<QualificationItem> CREATOR = new Parcelable.Creator<QualificationItem>() {
        @Override
        public QualificationItem createFromParcel(Parcel in) {
            QualificationItem item = new QualificationItem();
            item.qualificationType = in.readString();
            item.position = in.readInt();
            item.colors = in.readParcelable(ItemColors.class.getClassLoader());
            return item;
        }

        @Override
        public QualificationItem[] newArray(int size) {
            return new QualificationItem[size];
        }
    };

    public String qualificationType;
    public int position = -1;
    public ItemColors colors;

    public QualificationItem() {
    }

    /** The qualification type; the key Rank.findColor compares with a row label. */
    public String getId() {
        return this.qualificationType;
    }

    public int getPosition() {
        return this.position;
    }

    public ItemColors getColor() {
        return this.colors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qualificationType);
        dest.writeInt(this.position);
        dest.writeParcelable(this.colors, flags);
    }
}
