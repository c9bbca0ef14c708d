/*
 * Holds a match's home and away lineups plus its tournament id and moves them between Android
 * components as a Parcel; CREATOR rebuilds an instance from the stream that writeToParcel
 * produces.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The two lineups of a match and the id of its tournament. Any of them may be null.
 */
public class LineupData implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling, so renaming or removing it breaks
     * reading.
     */
    public static final Creator<LineupData> CREATOR = new Creator<LineupData>() {
        @Override
        public LineupData createFromParcel(Parcel parcel) {
            return new LineupData(parcel);
        }

        @Override
        public LineupData[] newArray(int size) {
            return new LineupData[size];
        }
    };

    private TeamLineup homeLineup;
    private TeamLineup awayLineup;
    private String tournamentId;

    public LineupData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LineupData(Parcel parcel) {
        // The TeamLineup class loader lets the nested Parcelable be instantiated; a null lineup
        // written by writeParcelable reads back as null.
        this.homeLineup = parcel.readParcelable(TeamLineup.class.getClassLoader());
        this.awayLineup = parcel.readParcelable(TeamLineup.class.getClassLoader());
        this.tournamentId = parcel.readString();
    }

    public TeamLineup getHomeLineup() {
        return this.homeLineup;
    }

    public void setHomeLineup(TeamLineup homeLineup) {
        this.homeLineup = homeLineup;
    }

    public TeamLineup getAwayLineup() {
        return this.awayLineup;
    }

    public void setAwayLineup(TeamLineup awayLineup) {
        this.awayLineup = awayLineup;
    }

    public String getTournamentId() {
        return this.tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the parcel constructor: home, away, then id; changing one side alone
        // shifts every later read.
        dest.writeParcelable(this.homeLineup, flags);
        dest.writeParcelable(this.awayLineup, flags);
        dest.writeString(this.tournamentId);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }
}
