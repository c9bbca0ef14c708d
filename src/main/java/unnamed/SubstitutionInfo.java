package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The change of a player in a lineup: the other player of the change (id and name), the minute
 * and why it happened.
 */
public class SubstitutionInfo implements Parcelable {
    public static final Parcelable.Creator<SubstitutionInfo> CREATOR = new Parcelable.Creator<SubstitutionInfo>() {
        @Override
        public SubstitutionInfo createFromParcel(Parcel in) {
            return new SubstitutionInfo(in);
        }

        @Override
        public SubstitutionInfo[] newArray(int size) {
            return new SubstitutionInfo[size];
        }
    };

    private String id;
    private String name;
    private String minute;
    private Reason reason;

    public SubstitutionInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a missing reason stays null.
     */
    protected SubstitutionInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        minute = in.readString();
        String reasonName = in.readString();
        reason = reasonName == null ? null : Reason.valueOf(reasonName);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public Reason getReason() {
        return reason;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.minute);
        dest.writeString(this.reason == null ? null : this.reason.name());
    }

    /**
     * Why a player was changed; the label is the feed's text for it.
     */
    public enum Reason {
        TACTICAL("Tactical"),
        INJURY("Injury");

        private final String label;

        Reason(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
