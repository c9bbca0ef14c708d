/*
 * A Parcelable team model built on Team2. It adds a TeamStats2 statistics object, a typed Player
 * list and a list that is not parcelled. The Parcel constructor reads exactly what writeToParcel
 * writes, in the same order: Team2's fields, then estadisticas, then jugadores. updateFromMap
 * updates nombre and the statistics from string values in a map. equals compares only estadisticas
 * and jugadores.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamModel extends Team2 implements Parcelable
{
    public static final String                       EQUIPO   = "equipo";
    /**
     * This is the same "name" key that updateFromMap reads as a literal.
     */
    public static final String                       NOMBRE   = "name";
    /**
     * Android finds CREATOR by name when unparcelling; it rebuilds each instance through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TeamModel> CREATOR = new Parcelable.Creator()
    {
        @Override
        public final Object     createFromParcel                (Parcel parcel)
        {
            return new TeamModel(parcel);
        }

        @Override
        public final Object[]   newArray                        (int i)
        {
            return new TeamModel[i];
        }
    };
    /**
     * It starts as an empty TeamStats2, so updateFromMap can call its setters on a new team. The
     * Parcel constructor replaces it with the parcelled value, which is null if null was written.
     */
    protected TeamStats2               estadisticas = new TeamStats2();
    /**
     * The no-argument and (id, nombre) constructors leave this null; only the Parcel constructor
     * fills it.
     */
    protected ArrayList<Player>        jugadores;
    // Per-player rows of a live match's statistics feed; not parcelled
    protected ArrayList                playerStats;

    public TeamModel()
    {
        super();
    }

    public TeamModel                    (Parcel parcel)
    {
        // This must run first, because Team2 reads its own fields from the Parcel before
        // estadisticas and jugadores.
        super(parcel);
        estadisticas = (TeamStats2) parcel.readParcelable(TeamStats2.class.getClassLoader());
        jugadores    = parcel.createTypedArrayList(Player.CREATOR);
    }

    public TeamModel                    (String id, String nombre)
    {
        super(id, nombre);
    }

    public final ArrayList              getPlayerStats                  ()
    {
        return playerStats;
    }

    public final void                   setPlayerStats                  (ArrayList playerStats)
    {
        this.playerStats = playerStats;
    }

    @Override
    public final int                    describeContents                ()
    {
        return 0;
    }

    @Override
    public final boolean                equals                          (Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof TeamModel)
            {
                // Both fields must be non-null on this object. A team built without a Parcel has
                // null jugadores, so it equals only itself. Fields held by Team2, such as nombre,
                // are not compared.
                if (estadisticas != null && estadisticas.equals(((TeamModel) obj).estadisticas) && jugadores != null && jugadores.equals(((TeamModel) obj).jugadores))
                {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void                   updateFromMap                   (HashMap map)
    {
        // Each key is applied only when present. For example, {name: "A", won: "3"} changes only
        // nombre and won. Values are cast to String, so a value of another type throws
        // ClassCastException, and a key mapped to null sets the field to null.
        if (map.containsKey("name"))
        {
            nombre = (String) map.get("name");
        }
        if (map.containsKey("rank"))
        {
            estadisticas.setRank((String) map.get("rank"));
        }
        if (map.containsKey("played"))
        {
            estadisticas.setPlayed((String) map.get("played"));
        }
        if (map.containsKey("won"))
        {
            estadisticas.setWon((String) map.get("won"));
        }
        if (map.containsKey("lost"))
        {
            estadisticas.setLost((String) map.get("lost"));
        }
        if (map.containsKey("goals_scored"))
        {
            estadisticas.setGoalsScored((String) map.get("goals_scored"));
        }
        if (map.containsKey("goals_conceded"))
        {
            estadisticas.setGoalsConceded((String) map.get("goals_conceded"));
        }
    }

    @Override
    public final void                   writeToParcel                   (Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        // The caller's flags are passed on to the nested TeamStats2 write.
        parcel.writeParcelable(estadisticas, i);
        parcel.writeTypedList(jugadores);
    }
}
