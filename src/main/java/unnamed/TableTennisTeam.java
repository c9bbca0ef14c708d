package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A table tennis (tenis-mesa) team of a classification feed. SportsXmlParser2.createTeam picks it from the competition
 * slug; its row carries the same keys as the other team rows (name, rank, played, won, lost,
 * goals_scored, goals_conceded), which TeamModel.updateFromMap reads.
 */
public class TableTennisTeam extends TeamModel implements Parcelable {

    public static final Parcelable.Creator<TableTennisTeam> CREATOR = new Parcelable.Creator<TableTennisTeam>() {
        @Override
        public TableTennisTeam createFromParcel(Parcel parcel) {
            return new TableTennisTeam(parcel);
        }

        @Override
        public TableTennisTeam[] newArray(int size) {
            return new TableTennisTeam[size];
        }
    };

    public TableTennisTeam() {
        super();
    }

    public TableTennisTeam(String id, String nombre) {
        super(id, nombre);
    }

    public TableTennisTeam(Parcel parcel) {
        super(parcel);
    }
}
