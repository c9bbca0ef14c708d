/*
 * Holds a team's standings and player list on top of Team2, fills the standings from a
 * string-keyed map, and moves through Android parcels. writeToParcel writes the superclass data,
 * then the standings, then the player list, and the parcel constructor reads them back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Datos de un equipo: estadísticas de clasificación y jugadores.
 */
public class PlayerStats2
extends Team2 implements Parcelable {
   
   protected TeamStanding estadisticas;
   protected ArrayList<StatsParcelable> jugadores;
   public static final String NOMBRE = "name", EQUIPO = "equipo";
   public static final Creator<PlayerStats2> CREATOR = new Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new PlayerStats2(parcel);
      }
      @Override
      public final Object[] newArray(int size) {
         return new PlayerStats2[size];
      }
   };
   
   /**
    * The no-argument and name constructors create empty standings but leave the player list null.
    */
   public PlayerStats2() {
      super();
      this.estadisticas = new TeamStanding();
   }
   
   public PlayerStats2(String nombre, String equipo) {
      super(nombre, equipo);
      this.estadisticas = new TeamStanding();
   }
   
   public PlayerStats2(Parcel dest) {
      super(dest);
      this.estadisticas = dest.readParcelable(TeamStanding.class.getClassLoader());
      this.jugadores = dest.createTypedArrayList(StatsParcelable.CREATOR);
   }
   
   @Override
   public final void loadFromMap(HashMap map) {
      // Only keys present in the map overwrite fields; missing keys keep earlier values, and each
      // value is cast to String, so other types throw ClassCastException.
      if (map.containsKey(NOMBRE)) {
         nombre = (String)map.get(NOMBRE);
      }
      if (map.containsKey("rank")) {
         estadisticas.puesto = (String)map.get("rank");
      }
      if (map.containsKey("played")) {
         estadisticas.jugados = (String)map.get("played");
      }
      if (map.containsKey("won")) {
         estadisticas.ganados = (String)map.get("won");
      }
      if (map.containsKey("lost")) {
         estadisticas.perdidos = (String)map.get("lost");
      }
      if (map.containsKey("goals_scored")) {
         estadisticas.puntosFavor = (String)map.get("goals_scored");
      }
      if (map.containsKey("goals_conceded")) {
         estadisticas.puntosContra = (String)map.get("goals_conceded");
      }
      if (map.containsKey("drawn")) {
         estadisticas.empatados = (String)map.get("drawn");
      }
      if (map.containsKey("points")) {
         estadisticas.puntosTotales = (String)map.get("points");
      }
   }
   
   @Override
   public final int describeContents() {
      return 0;
   }
   
   @Override
   public final boolean equals(Object other) {
      // Two distinct objects are equal only if both standings and player lists are non-null and
      // equal, so an instance with a null player list equals only itself.
      return this == other || (other instanceof PlayerStats2 && estadisticas != null && estadisticas.equals(((PlayerStats2)other).estadisticas) && jugadores != null && jugadores.equals(((PlayerStats2)other).jugadores));
   }
   
   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // This order must stay matched with the Parcel constructor, or fields would be read from the
      // wrong positions.
      super.writeToParcel(dest, flags);
      dest.writeParcelable(estadisticas, flags);
      dest.writeTypedList(jugadores);
   }
}
