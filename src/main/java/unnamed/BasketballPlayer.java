/*
 * Player model that extends Team2 with a jersey number, a position code and a PlayerStats object,
 * filled either from a loosely typed HashMap or from a Parcel. populate runs the parent's populate
 * first and then copies only the keys that are present, so absent keys leave earlier values in
 * place. writeToParcel and the Parcel constructor must keep the same field order, parent fields
 * first, for a round trip to work.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Represents a basketball player.
 */
public class BasketballPlayer extends Team2 implements Parcelable {

    public static final String JUGADOR = "jugador";

    /**
     * Map key whose value is a position name; populate stores its two-letter code rather than the
     * name.
     */
    public static final String DEMARCACION = "demarcacion";

    public static final String DORSAL = "dorsal";

    /**
     * Position names that toPositionCode matches case-insensitively, so the lower-case "alero"
     * still matches "Alero" or "ALERO".
     */
    private static final String BASE = "Base";

    private static final String ALERO = "alero";

    private static final String ALA_PIVOT = "Ala-Pivot";

    private static final String ESCOLTA = "Escolta";

    private static final String PIVOT = "Pivot";

    /**
     * The jersey number
     */
    protected Integer dorsal = -1;

    /**
     * The position in the field
     */
    protected String demarcacion;

    /**
     * The stats of the player in the game
     */
    protected PlayerStats estadisticas;

    /**
     * Starts with empty stats so populate can write into estadisticas without a null check; dorsal
     * stays -1 until it is set.
     */
    public BasketballPlayer(String uuid, String nombre) {
        super(uuid, nombre);
        estadisticas = new PlayerStats();
    }

    /**
     * Reads in the exact order writeToParcel writes: parent fields, then dorsal, demarcacion and
     * the stats parcelable.
     */
    public BasketballPlayer(Parcel in) {

        super(in);

        dorsal = in.readInt();
        demarcacion = in.readString();
        estadisticas = (PlayerStats) in.readParcelable(PlayerStats.class.getClassLoader());
    }

    /**
     * Maps a position name to its code by case-insensitive comparison, e.g. "ala-pivot" gives
     * "AP"; null or any unknown name gives the empty string, since equalsIgnoreCase(null) is
     * false.
     */
    public static String toPositionCode(String positionName) {
        if (BASE.equalsIgnoreCase(positionName)) {
            return "BA";
        }
        if (ALERO.equalsIgnoreCase(positionName)) {
            return "AL";
        }
        if (ALA_PIVOT.equalsIgnoreCase(positionName)) {
            return "AP";
        }
        if (ESCOLTA.equalsIgnoreCase(positionName)) {
            return "ES";
        }
        if (PIVOT.equalsIgnoreCase(positionName)) {
            return "PI";
        }
        return "";
    }

    @Override
    public final void populate(HashMap data) {

        // Parent fields are filled first; each step below changes state only when its key exists.
        super.populate(data);

        if (data.containsKey(DORSAL)) {
            // The value must be an Integer, as must every count below; any other type throws
            // ClassCastException.
            dorsal = (Integer) data.get(DORSAL);
        }

        if (data.containsKey(DEMARCACION)) {
            // Stores the code, so "Escolta" becomes "ES" and an unrecognised name becomes "".
            demarcacion = BasketballPlayer.toPositionCode((String) data.get(DEMARCACION));
        }

        if (data.containsKey("tiempoJugado")) {
            estadisticas.setPlayingTime((String) data.get("tiempoJugado"));
        }

        if (data.containsKey("mediaTiro1")) {
            // The three shooting averages are kept as strings and assigned straight to the fields,
            // unlike the other stats, which go through setters.
            estadisticas.mediaTirosLibres = (String) data.get("mediaTiro1");
        }

        if (data.containsKey("mediaTiro2")) {
            estadisticas.mediaTirosDeDos = (String) data.get("mediaTiro2");
        }

        if (data.containsKey("mediaTiro3")) {
            estadisticas.mediaTirosDeTres = (String) data.get("mediaTiro3");
        }

        if (data.containsKey("puntos")) {
            estadisticas.setPoints((Integer) data.get("puntos"));
        }

        if (data.containsKey("tiro1OK")) {
            estadisticas.setFreeThrowsMade((Integer) data.get("tiro1OK"));
        }

        if (data.containsKey("tiro1KO")) {
            estadisticas.setFreeThrowsMissed((Integer) data.get("tiro1KO"));
        }

        if (data.containsKey("tiro2OK")) {
            estadisticas.setTwoPointsMade((Integer) data.get("tiro2OK"));
        }

        if (data.containsKey("tiro2KO")) {
            estadisticas.setTwoPointsMissed((Integer) data.get("tiro2KO"));
        }

        if (data.containsKey("tiro3OK")) {
            estadisticas.setThreePointsMade((Integer) data.get("tiro3OK"));
        }

        if (data.containsKey("tiro3KO")) {
            estadisticas.setThreePointsMissed((Integer) data.get("tiro3KO"));
        }

        if (data.containsKey("rebotes")) {
            estadisticas.setRebounds((Integer) data.get("rebotes"));
        }

        if (data.containsKey("asistencias")) {
            estadisticas.setAssists((Integer) data.get("asistencias"));
        }

        if (data.containsKey("robos")) {
            estadisticas.setSteals((Integer) data.get("robos"));
        }

        if (data.containsKey("tapones")) {
            estadisticas.setBlocks((Integer) data.get("tapones"));
        }

        if (data.containsKey("perdidasBalon")) {
            estadisticas.setTurnovers((Integer) data.get("perdidasBalon"));
        }

        if (data.containsKey("faltasCometidas")) {
            estadisticas.setFouls((Integer) data.get("faltasCometidas"));
        }

        if (data.containsKey("jugando")) {
            // Both flags, jugando and cincoInicial, must be Boolean values.
            estadisticas.setPlaying((Boolean) data.get("jugando"));
        }

        if (data.containsKey("cincoInicial")) {
            estadisticas.setStartingFive((Boolean) data.get("cincoInicial"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasketballPlayer)) {
            return false;
        }
        BasketballPlayer other = (BasketballPlayer) obj;
        // Compares dorsal, position code and stats; a player whose estadisticas is null is equal
        // only to itself, through the identity check above.
        return dorsal.equals(other.dorsal) && TextUtils.equals(demarcacion, other.demarcacion) && estadisticas != null
            && estadisticas.equals(other.estadisticas);
    }

    public static final Creator<BasketballPlayer> CREATOR = new Creator<BasketballPlayer>() {

        @Override
        public BasketballPlayer createFromParcel(Parcel in) {
            return new BasketballPlayer(in);
        }

        @Override
        public BasketballPlayer[] newArray(int size) {
            return new BasketballPlayer[size];
        }
    };

    /**
     * 0 means the parcel holds no flagged special objects such as file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // The order must mirror the Parcel constructor; changing it breaks reading the object
        // back.
        super.writeToParcel(dest, flags);
        dest.writeInt(dorsal);
        dest.writeString(demarcacion);
        dest.writeParcelable(estadisticas, flags);
    }
}
