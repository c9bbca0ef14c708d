package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A NHL ice hockey team of a classification feed. SportsXmlParser2.createTeam picks it from the competition
 * slug; its row carries the same keys as the other team rows (name, rank, played, won, lost,
 * goals_scored, goals_conceded), which TeamModel.updateFromMap reads.
 */
public class HockeyTeam extends TeamModel implements Parcelable {

    public static final Parcelable.Creator<HockeyTeam> CREATOR = new Parcelable.Creator<HockeyTeam>() {
        @Override
        public HockeyTeam createFromParcel(Parcel parcel) {
            return new HockeyTeam(parcel);
        }

        @Override
        public HockeyTeam[] newArray(int size) {
            return new HockeyTeam[size];
        }
    };

    public HockeyTeam() {
        super();
    }

    public HockeyTeam(String id, String nombre) {
        super(id, nombre);
    }

    public HockeyTeam(Parcel parcel) {
        super(parcel);
    }
}
