package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A substitution of a match (the "sustituciones" of the live feed, CommonHelpers.parseSubstitutions):
 * the player who went off, the one who came on and the match minute. Parcelled in the event's
 * home/away substitution lists.
 */
public class Substitution implements Parcelable {
    public static final Creator<Substitution> CREATOR = new Creator<Substitution>() {

        @Override
        public Substitution createFromParcel(Parcel parcel) {
            Substitution substitution = new Substitution();
            substitution.playerOffId = parcel.readString();
            substitution.playerOffName = parcel.readString();
            substitution.playerOnId = parcel.readString();
            substitution.playerOnName = parcel.readString();
            substitution.matchTime = parcel.readInt();
            return substitution;
        }

        @Override
        public Substitution[] newArray(int size) {
            return new Substitution[size];
        }
    };
    private String playerOffId;
    private String playerOffName;
    private String playerOnId;
    private String playerOnName;
    private int matchTime;

    public String getPlayerOutId() {
        return playerOffId;
    }

    public void setPlayerOffId(String playerOffId) {
        this.playerOffId = playerOffId;
    }

    public String getPlayerOutName() {
        return playerOffName;
    }

    public void setPlayerOffName(String playerOffName) {
        this.playerOffName = playerOffName;
    }

    public String getPlayerInId() {
        return playerOnId;
    }

    public void setPlayerOnId(String playerOnId) {
        this.playerOnId = playerOnId;
    }

    public String getPlayerInName() {
        return playerOnName;
    }

    public void setPlayerOnName(String playerOnName) {
        this.playerOnName = playerOnName;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    /** The minute the player went off: the substitution's minute. */
    public int getPlayerOutTime() {
        return matchTime;
    }

    /** The minute the player came on: the substitution's minute. */
    public int getPlayerInTime() {
        return matchTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(playerOffId);
        parcel.writeString(playerOffName);
        parcel.writeString(playerOnId);
        parcel.writeString(playerOnName);
        parcel.writeInt(matchTime);
    }
}
