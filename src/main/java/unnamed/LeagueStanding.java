/*
 * Holds one team's standing as strings plus a list of StatValue entries, passes it between
 * components through Parcel, and compares instances field by field. The Parcel constructor and
 * writeToParcel must read and write fields in the same order, and victorias takes part in neither
 * parceling nor equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class LeagueStanding implements Parcelable {

    /**
     * Key names stored as constants; nothing in this class reads them.
     */
    public static final String EQUIPO_LOCAL = "equipoLocal";
    public static final String EQUIPO_VISITANTE = "equipoVisitante";

    public static final String PUESTO = "rank";
    public static final String JUGADOS = "played";
    public static final String GANADOS = "won";
    public static final String PERDIDOS = "lost";
    public static final String ULT_10 = "utl10";
    public static final String CARRERAS_FAVOR = "goals_scored";
    public static final String CARRERAS_CONTRA = "goals_conceded";

    protected ArrayList<StatValue> estadisticas = new ArrayList<>();
    protected String puesto, jugados, ganados, perdidos, ult10, carrerasFavor, carrerasContra, victorias;

    public LeagueStanding() {

    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both.
     */
    public LeagueStanding(Parcel in) {
        // A list written as null comes back null here, so estadisticas can be null after
        // unparceling.
        estadisticas = in.createTypedArrayList(StatValue.CREATOR);
        puesto = in.readString();
        jugados = in.readString();
        ganados = in.readString();
        perdidos = in.readString();
        ult10 = in.readString();
        carrerasFavor = in.readString();
        carrerasContra = in.readString();
    }

    public static final Creator<LeagueStanding> CREATOR = new Creator<LeagueStanding>() {
        @Override
        public LeagueStanding createFromParcel(Parcel in) {
            return new LeagueStanding(in);
        }

        @Override
        public LeagueStanding[] newArray(int size) {
            return new LeagueStanding[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(estadisticas);
        dest.writeString(puesto);
        dest.writeString(jugados);
        dest.writeString(ganados);
        dest.writeString(perdidos);
        dest.writeString(ult10);
        dest.writeString(carrerasFavor);
        dest.writeString(carrerasContra);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LeagueStanding)) return false;
        LeagueStanding entity = (LeagueStanding) o;
        // TextUtils.equals treats two nulls as equal, but a null estadisticas makes this instance
        // unequal to any other instance.
        return TextUtils.equals(puesto, entity.puesto) &&
                TextUtils.equals(jugados, entity.jugados) &&
                TextUtils.equals(ganados, entity.ganados) &&
                TextUtils.equals(perdidos, entity.perdidos) &&
                TextUtils.equals(ult10, entity.ult10) &&
                TextUtils.equals(carrerasFavor, entity.carrerasFavor) &&
                TextUtils.equals(carrerasContra, entity.carrerasContra)&&
                estadisticas != null && estadisticas.equals(entity.estadisticas);
    }
}
