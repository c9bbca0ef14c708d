package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A NFL American football team of a classification feed. SportsXmlParser2.createTeam picks it from the competition
 * slug; its row carries the same keys as the other team rows (name, rank, played, won, lost,
 * goals_scored, goals_conceded), which TeamModel.updateFromMap reads.
 */
public class FootballTeam2 extends TeamModel implements Parcelable {

    public static final Parcelable.Creator<FootballTeam2> CREATOR = new Parcelable.Creator<FootballTeam2>() {
        @Override
        public FootballTeam2 createFromParcel(Parcel parcel) {
            return new FootballTeam2(parcel);
        }

        @Override
        public FootballTeam2[] newArray(int size) {
            return new FootballTeam2[size];
        }
    };

    public FootballTeam2() {
        super();
    }

    public FootballTeam2(String id, String nombre) {
        super(id, nombre);
    }

    public FootballTeam2(Parcel parcel) {
        super(parcel);
    }
}
