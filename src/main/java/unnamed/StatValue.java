package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One statistic of a team in a match: its name (the label shown, also the type the stat is looked
 * up by, e.g. "remates") and its value as text.
 */
public class StatValue implements Parcelable {
    protected String label;
    protected String value;

    public StatValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Reads in the order writeToParcel writes: label, then value.
     */
    protected StatValue(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Creator<StatValue> CREATOR = new Creator<StatValue>() {
        @Override
        public StatValue createFromParcel(Parcel in) {
            return new StatValue(in);
        }

        @Override
        public StatValue[] newArray(int size) {
            return new StatValue[size];
        }
    };

    public String getLabel() {
        return label;
    }

    /**
     * The stat is identified by its name, so the type is the label.
     */
    public String getType() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatValue)) {
            return false;
        }
        StatValue other = (StatValue) o;
        return TextUtils.equals(label, other.label) && TextUtils.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }
}
