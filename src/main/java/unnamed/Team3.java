/*
 * Team model that adds statistics and a player list to Team2 and can travel through an Android
 * Parcel. fillFromMap updates the name and single statistics from string values in a map.
 * writeToParcel and the Parcel constructor must handle fields in the same order: superclass data,
 * then statistics, then players.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class Team3 extends Team2 implements Parcelable {
    public static final String NOMBRE = "name";
    public static final String EQUIPO = "equipo";
    /**
     * Created eagerly so that fillFromMap can set statistics on a team built with either
     * non-Parcel constructor; the Parcel constructor replaces it with whatever was written.
     */
    protected TeamStats2 estadisticas  = new TeamStats2();
    /**
     * Stays null unless read from a Parcel; writeTypedList and createTypedArrayList carry a null
     * list through as null.
     */
    protected ArrayList<Player> jugadores;

    public Team3() {
    }

    public Team3(String idEquipo, String nombreEquipo) {
        super(idEquipo, nombreEquipo);
    }

    public Team3(Parcel p) {
        super(p);
        estadisticas = p.readParcelable(TeamStats2.class.getClassLoader());
        jugadores = p.createTypedArrayList(Player.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A team whose own statistics are null equals nothing but itself; otherwise the statistics
        // and the player lists must both match, and a null player list never matches.
        if (!(o instanceof Team3 && estadisticas != null)) return false;
        Team3 team = (Team3) o;
        return estadisticas.equals(team.estadisticas) && jugadores != null && jugadores.equals(team.jugadores);
    }

    @Override
    public void fillFromMap(HashMap map) {
        // Only keys present in the map are applied, so missing keys keep existing values; each
        // value is cast to String, and a non-String entry throws ClassCastException.
        if (map.containsKey(NOMBRE)) {
            nombre = (String) map.get(NOMBRE);
        }
        if (map.containsKey("rank")) {
            estadisticas.setRank((String) map.get("rank"));
        }
        if (map.containsKey("played")) {
            estadisticas.setPlayed((String) map.get("played"));
        }
        if (map.containsKey("won")) {
            estadisticas.setWon((String) map.get("won"));
        }
        if (map.containsKey("lost")) {
            estadisticas.setLost((String) map.get("lost"));
        }
        if (map.containsKey("goals_scored")) {
            estadisticas.setGoalsScored((String) map.get("goals_scored"));
        }
        if (map.containsKey("goals_conceded")) {
            estadisticas.setGoalsConceded((String) map.get("goals_conceded"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(estadisticas, flags);
        dest.writeTypedList(jugadores);
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Team3> CREATOR = new Creator<Team3>() {
        @Override
        public Team3 createFromParcel(Parcel parcel) {
            return new Team3(parcel);
        }

        @Override
        public Team3[] newArray(int i) {
            return new Team3[i];
        }
    };
}
