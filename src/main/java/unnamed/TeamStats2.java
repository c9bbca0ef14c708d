/*
 * Holds one team's standing row and its basketball shooting and play totals, and moves them
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them. A field that is added, removed or moved must therefore
 * change in both places at the same position, or every later value lands in the wrong field.
 * CREATOR is how the platform rebuilds instances and arrays from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamStats2 implements Parcelable {
	protected String puesto;
	protected String jugados;
	protected String ganados;
	protected String perdidos;
	protected String empates;
	protected String golesMetidos;
	protected String golesEncajados;
	/**
	 * Counts default to 0, so an instance from the no-argument constructor parcels zeros while its
	 * string fields stay null.
	 */
	protected int puntos = 0;
	protected int tirosLibresAcertados = 0;
	protected int tirosLibresIntentados = 0;
	/**
	 * The averages are kept as text and are not computed here from the made and attempted counts.
	 */
	protected String mediaTirosLibres;
	protected int tirosDeDosAcertados = 0;
	protected int tirosDeDosIntentados = 0;
	protected String mediaTirosDeDos;
	protected int tirosDeTresAcertados = 0;
	protected int tirosDeTresIntentados = 0;
	protected String mediaTirosDeTres;
	protected int rebotes = 0;
	protected int asistencias = 0;
	protected int robos = 0;
	protected int tapones = 0;
	protected int perdidas = 0;
	protected int faltas = 0;

	public static final Creator<TeamStats2> CREATOR = new Creator<TeamStats2>() {
		@Override
		public TeamStats2 createFromParcel(Parcel in) {
			return new TeamStats2(in);
		}

		@Override
		public TeamStats2[] newArray(int size) {
			return new TeamStats2[size];
		}
	};

	/**
	 * Strings and ints alternate by field, so a readString in place of a readInt shifts every
	 * field after it.
	 */
	public TeamStats2(Parcel in) {
		puesto = in.readString();
		jugados = in.readString();
		ganados = in.readString();
		perdidos = in.readString();
		empates = in.readString();
		golesMetidos = in.readString();
		golesEncajados = in.readString();
		puntos = in.readInt();
		tirosLibresAcertados = in.readInt();
		tirosLibresIntentados = in.readInt();
		mediaTirosLibres = in.readString();
		tirosDeDosAcertados = in.readInt();
		tirosDeDosIntentados = in.readInt();
		mediaTirosDeDos = in.readString();
		tirosDeTresAcertados = in.readInt();
		tirosDeTresIntentados = in.readInt();
		mediaTirosDeTres = in.readString();
		rebotes = in.readInt();
		asistencias = in.readInt();
		robos = in.readInt();
		tapones = in.readInt();
		perdidas = in.readInt();
		faltas = in.readInt();
	}

	/**
	 * String keys under which the standings values are named; empates has neither a key nor a
	 * setter here.
	 */
	public static final String PUESTO = "rank";
	public static final String JUGADOS = "played";
	public static final String GANADOS = "won";
	public static final String PERDIDOS = "lost";
	public static final String GOLES_METIDOS = "goals_scored";
	public static final String GOLES_ENCAJADOS = "goals_conceded";

	public static final String EQUIPO_LOCAL = "equipoLocal";
	public static final String EQUIPO_VISITANTE = "equipoVisitante";

	public TeamStats2() {
	}

	public String getPuesto() {
		return puesto;
	}

	// The setters take the values under the map keys of the same meaning (PUESTO "rank" and so on).
	public void setRank(String rank) {
		this.puesto = rank;
	}

	public void setPlayed(String played) {
		this.jugados = played;
	}

	public void setWon(String won) {
		this.ganados = won;
	}

	public void setLost(String lost) {
		this.perdidos = lost;
	}

	public void setGoalsScored(String goalsScored) {
		this.golesMetidos = goalsScored;
	}

	public void setGoalsConceded(String goalsConceded) {
		this.golesEncajados = goalsConceded;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString gives null back, so unset strings survive the
		// round trip.
		dest.writeString(puesto);
		dest.writeString(jugados);
		dest.writeString(ganados);
		dest.writeString(perdidos);
		dest.writeString(empates);
		dest.writeString(golesMetidos);
		dest.writeString(golesEncajados);
		dest.writeInt(puntos);
		dest.writeInt(tirosLibresAcertados);
		dest.writeInt(tirosLibresIntentados);
		dest.writeString(mediaTirosLibres);
		dest.writeInt(tirosDeDosAcertados);
		dest.writeInt(tirosDeDosIntentados);
		dest.writeString(mediaTirosDeDos);
		dest.writeInt(tirosDeTresAcertados);
		dest.writeInt(tirosDeTresIntentados);
		dest.writeString(mediaTirosDeTres);
		dest.writeInt(rebotes);
		dest.writeInt(asistencias);
		dest.writeInt(robos);
		dest.writeInt(tapones);
		dest.writeInt(perdidas);
		dest.writeInt(faltas);
	}
}
