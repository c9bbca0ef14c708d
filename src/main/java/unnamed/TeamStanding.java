/*
 * Parcelable standings row for a team, holding a list of StatValue entries plus rank, played, won,
 * lost, drawn, goals scored, goals conceded and points, all kept as strings. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, the typed list first,
 * so the two must change together; CREATOR rebuilds instances through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class TeamStanding implements Parcelable {
    public static final String PUESTO = "rank";
    public static final String JUGADOS = "played";
    public static final String GANADOS = "won";
    public static final String PERDIDOS = "lost";
    public static final String EMPATADOS = "drawn";
    public static final String PUNTOS_FAVOR = "goals_scored";
    public static final String PUNTOS_CONTRA = "goals_conceded";
    public static final String PUNTOS = "points";
    public static final String EQUIPO_VISITANTE = "equipoVisitante";
    public static final String EQUIPO_LOCAL = "equipoLocal";
    public static final Creator<TeamStanding> CREATOR = new Creator<TeamStanding>() {
        public TeamStanding createFromParcel(Parcel parcel) {
            return new TeamStanding(parcel);
        }

        public TeamStanding[] newArray(int size) {
            return new TeamStanding[size];
        }
    };
    protected ArrayList<StatValue> estadisticas;
    protected String puesto;
    protected String jugados;
    protected String ganados;
    protected String perdidos;
    protected String empatados;
    protected String puntosFavor;
    protected String puntosContra;
    protected String puntosTotales;

    /**
     * Reads must mirror writeToParcel's order; reordering either side shifts every later string
     * into the wrong field.
     */
    public TeamStanding(Parcel parcel) {
        this.estadisticas = new ArrayList<>();
        // Replaces the list just created; if a null list was written, createTypedArrayList returns
        // null and estadisticas ends up null.
        this.estadisticas = parcel.createTypedArrayList(StatValue.CREATOR);
        this.puesto = parcel.readString();
        this.jugados = parcel.readString();
        this.ganados = parcel.readString();
        this.perdidos = parcel.readString();
        this.empatados = parcel.readString();
        this.puntosFavor = parcel.readString();
        this.puntosContra = parcel.readString();
        this.puntosTotales = parcel.readString();
    }

    /**
     * Starts with an empty stats list and every string field null.
     */
    public TeamStanding() {
        this.estadisticas = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamStanding)) {
            return false;
        }
        TeamStanding equipoClasificacion = (TeamStanding) obj;
        // TextUtils.equals counts two nulls as equal, so fields missing on both sides match.
        if (TextUtils.equals(puesto, equipoClasificacion.puesto) && TextUtils.equals(jugados, equipoClasificacion.jugados) && TextUtils.equals(ganados, equipoClasificacion.ganados) && TextUtils.equals(perdidos, equipoClasificacion.perdidos) && TextUtils.equals(empatados, equipoClasificacion.empatados) && TextUtils.equals(puntosFavor, equipoClasificacion.puntosFavor) && TextUtils.equals(puntosContra, equipoClasificacion.puntosContra) && TextUtils.equals(puntosTotales, equipoClasificacion.puntosTotales)) {
            // With a null stats list, two distinct objects are never equal, even when the other
            // list is null too; only the identity check above returns true then.
            return estadisticas != null && estadisticas.equals(equipoClasificacion.estadisticas);
        }
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The list is written before the strings, matching the Parcel constructor.
        parcel.writeTypedList(this.estadisticas);
        parcel.writeString(this.puesto);
        parcel.writeString(this.jugados);
        parcel.writeString(this.ganados);
        parcel.writeString(this.perdidos);
        parcel.writeString(this.empatados);
        parcel.writeString(this.puntosFavor);
        parcel.writeString(this.puntosContra);
        parcel.writeString(this.puntosTotales);
    }
}
