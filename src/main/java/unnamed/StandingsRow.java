/*
 * Extends a team with a standings record and a player list, fills the standings from a
 * string-keyed map, and passes between components as a Parcelable. The parcel layout is the
 * superclass fields, then the standings, then the players, and the Parcel constructor reads them
 * back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class StandingsRow extends Team2 implements Parcelable {
	
	protected TeamStandings estadisticas = new TeamStandings();
	/**
	 * Set only by the Parcel constructor; the other constructors leave it null.
	 */
	protected ArrayList<Player> jugadores;

	@Override
	public final void fillFromMap(HashMap map) {
		// Only keys present in the map overwrite a field, and other fields keep their values; each
		// value is cast to String, so a non-String value throws ClassCastException.
		if (map.containsKey(NOMBRE)) {
			nombre = (String) map.get(NOMBRE);
		}
		if (map.containsKey("rank")) {
			estadisticas.puesto = (String) map.get("rank");
		}
		if (map.containsKey("points")) {
			estadisticas.puntos = (String) map.get("points");
		}
		if (map.containsKey("played")) {
			estadisticas.jugados = (String) map.get("played");
		}
		if (map.containsKey("won")) {
			estadisticas.ganados = (String) map.get("won");
		}
		if (map.containsKey("drawn")) {
			estadisticas.empates = (String) map.get("drawn");
		}
		if (map.containsKey("lost")) {
			estadisticas.perdidos = (String) map.get("lost");
		}
		if (map.containsKey("goals_scored")) {
			estadisticas.golesMetidos = (String) map.get("goals_scored");
		}
		if (map.containsKey("goals_conceded")) {
			estadisticas.golesEncajados = (String) map.get("goals_conceded");
		}
		if (map.containsKey("average")) {
			estadisticas.promedio = (String) map.get("average");
		}
	}
	
	public StandingsRow() {
		
	}

	public StandingsRow(String nombre, String logoUrl) {
		super(nombre, logoUrl);
	}

	public StandingsRow(Parcel in) {
		super(in);
		// Reads must follow writeToParcel's order exactly, or later fields are read from the wrong
		// bytes.
		estadisticas = in.readParcelable(TeamStandings.class.getClassLoader());
		jugadores = in.createTypedArrayList(Player.CREATOR);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(estadisticas, flags);
		dest.writeTypedList(jugadores);
	}

	/**
	 * Rebuilds rows through the Parcel constructor.
	 */
	public static final Parcelable.Creator<StandingsRow> CREATOR = new Parcelable.Creator<StandingsRow>() {
		@Override
		public StandingsRow createFromParcel(Parcel in) {
			return new StandingsRow(in);
		}

		@Override
		public StandingsRow[] newArray(int size) {
			return new StandingsRow[size];
		}
	};

	@Override
	public final boolean equals(Object o) {
		if (this == o) { return true; }
		// Compares only standings and players, not inherited fields; a null estadisticas or
		// jugadores makes the row unequal to any other object, so rows not built from a parcel
		// match only themselves.
		if ((o instanceof StandingsRow) && (estadisticas != null)) {
			StandingsRow permanencia = (StandingsRow) o;
			if (estadisticas.equals(permanencia.estadisticas)) {
				if ((jugadores != null) && jugadores.equals(permanencia.jugadores)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Map key for the name in fillFromMap.
	 */
	public static final String NOMBRE = "name";
	public static final String EQUIPO = "equipo";
	
	public final TeamStandings getEstadisticas() {
		return estadisticas;
	}

}
