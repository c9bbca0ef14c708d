/*
 * Parcelable team record that adds league standings and a player list to Team2. The parcel holds
 * the superclass fields first, then the standings, then the typed player list, and the parcel
 * constructor reads them back in that same order. populate copies known keys from a map into the
 * name and standings fields. equals compares only standings and players.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamRecord extends Team2 implements Parcelable {
   public static final Creator<TeamRecord> CREATOR = (Creator)(new Creator() {
      @Override
      public final TeamRecord[] newArray(int size) {
         return new TeamRecord[size];
      }

      @Override
      public final TeamRecord createFromParcel(Parcel source) {
         return new TeamRecord(source);
      }
   });
   public static final String NOMBRE = "name";
   public static final String EQUIPO = "equipo";
   protected LeagueStanding estadisticas;
   protected ArrayList<Player> jugadores;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The superclass is written first so that its fields lead the parcel, matching super(in) in
      // the parcel constructor.
      super.writeToParcel(dest, flags);
      dest.writeParcelable((Parcelable)this.estadisticas, flags);
      dest.writeTypedList(this.jugadores);
   }

   public TeamRecord(Parcel in) {
      super(in);
      this.estadisticas = new LeagueStanding();
      this.estadisticas = (LeagueStanding)in.readParcelable(LeagueStanding.class.getClassLoader());
      // Players are read through Player.CREATOR, matching writeTypedList on the write side.
      this.jugadores = in.createTypedArrayList(Player.CREATOR);
   }

   public TeamRecord() {
      // Standings start non-null so that populate can assign into them right away.
      this.estadisticas = new LeagueStanding();
   }

   public TeamRecord(String nombre, String rango) {
      super(nombre, rango);
      this.estadisticas = new LeagueStanding();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof TeamRecord) {
         // A record with null standings equals only itself, and the same holds for null players;
         // superclass fields such as the name are not compared.
         if (this.estadisticas != null) {
            TeamRecord that = (TeamRecord)other;
            // Example: two records with equal standings and equal player lists are equal even if
            // their names differ.
            if (this.estadisticas.equals(that.estadisticas) && this.jugadores != null && this.jugadores.equals(that.jugadores)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Only keys present in the map are applied, so missing keys leave earlier values in place. Each
    * value is cast to String, and a value of another type throws ClassCastException.
    */
   @Override
   public final void populate(HashMap map) {
      if (map.containsKey("name")) {
         this.nombre = (String)map.get("name");
      }

      if (map.containsKey("rank")) {
         // Writes into the existing standings object, so standings must be non-null here; the
         // constructors above create one.
         this.estadisticas.puesto = (String)map.get("rank");
      }

      if (map.containsKey("played")) {
         this.estadisticas.jugados = (String)map.get("played");
      }

      if (map.containsKey("won")) {
         this.estadisticas.ganados = (String)map.get("won");
      }

      if (map.containsKey("lost")) {
         this.estadisticas.perdidos = (String)map.get("lost");
      }

      if (map.containsKey("utl10")) {
         this.estadisticas.ult10 = (String)map.get("utl10");
      }

      if (map.containsKey("goals_scored")) {
         this.estadisticas.carrerasFavor = (String)map.get("goals_scored");
      }

      if (map.containsKey("goals_conceded")) {
         this.estadisticas.carrerasContra = (String)map.get("goals_conceded");
      }

   }
}
