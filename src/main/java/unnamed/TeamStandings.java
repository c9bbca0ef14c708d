/*
 * Carries one team's standings row through Android parcels: a list of StatValue entries plus nine
 * string fields such as rank, points and goals. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, list first, so any new field must be added at the same position
 * in both. equals compares every field by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class TeamStandings implements Parcelable {

    public static final String EQUIPO_LOCAL = "equipoLocal";
    public static final String EQUIPO_VISITANTE = "equipoVisitante";

  /**
   * The framework uses this creator to rebuild instances from a parcel and to allocate typed
   * arrays.
   */
  public static final Parcelable.Creator<TeamStandings> CREATOR = new Parcelable.Creator<TeamStandings>() {

    public TeamStandings createFromParcel(Parcel source) {
      return new TeamStandings(source);
    }

    public TeamStandings[] newArray(int size) {
      return new TeamStandings[size];
    }
  };
  protected ArrayList<StatValue> estadisticas;
  protected String puesto;
  protected String puntos;
  protected String promedio;
  protected String jugados;
  protected String ganados;
  protected String perdidos;
  protected String empates;
  protected String golesMetidos;
  protected String golesEncajados;

  public TeamStandings() {

    this.estadisticas = new ArrayList<StatValue>();
  }

  public TeamStandings(Parcel in) {

    this.estadisticas = new ArrayList<StatValue>();

    // The read order here must stay identical to writeToParcel: the typed list, then the nine
    // strings.
    this.estadisticas = in.createTypedArrayList(StatValue.CREATOR);
    this.puesto = in.readString();
    this.puntos = in.readString();
    this.promedio = in.readString();
    this.jugados = in.readString();
    this.ganados = in.readString();
    this.perdidos = in.readString();
    this.empates = in.readString();
    this.golesMetidos = in.readString();
    this.golesEncajados = in.readString();

  }

  /**
   * Returns the stored list itself, so changes made by the caller show up in this object.
   */
  public final ArrayList<StatValue> getStatistics() {

    return this.estadisticas;
  }

  /**
   * Stores the caller's list by reference, and null is accepted.
   */
  public final void setStatistics(ArrayList<StatValue> estadisticas) {

    this.estadisticas = estadisticas;
  }

  public final String getRank() {

    return this.puesto;
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  public final int describeContents() {

    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof TeamStandings) {
      TeamStandings anotherTeamStandings = (TeamStandings) other;
      // TextUtils.equals treats two nulls as equal, so missing fields match each other.
      boolean isEqual = TextUtils.equals(this.puesto, anotherTeamStandings.puesto);
      isEqual &= TextUtils.equals(this.puntos, anotherTeamStandings.puntos);
      isEqual &= TextUtils.equals(this.promedio, anotherTeamStandings.promedio);
      isEqual &= TextUtils.equals(this.jugados, anotherTeamStandings.jugados);
      isEqual &= TextUtils.equals(this.ganados, anotherTeamStandings.ganados);
      isEqual &= TextUtils.equals(this.perdidos, anotherTeamStandings.perdidos);
      isEqual &= TextUtils.equals(this.empates, anotherTeamStandings.empates);
      isEqual &= TextUtils.equals(this.golesMetidos, anotherTeamStandings.golesMetidos);
      isEqual &= TextUtils.equals(this.golesEncajados, anotherTeamStandings.golesEncajados);
      // A different instance is equal only when every string matches and this object's list is
      // non-null and equal element by element to the other's list.
      if (isEqual && this.estadisticas != null && this.estadisticas.equals(anotherTeamStandings.estadisticas)) {
        return true;
      }
    }
    return false;
  }

  public final void writeToParcel(Parcel dest, int flags) {

    // The list is written first to match the constructor's read order.
    dest.writeTypedList(this.estadisticas);
    dest.writeString(this.puesto);
    dest.writeString(this.puntos);
    dest.writeString(this.promedio);
    dest.writeString(this.jugados);
    dest.writeString(this.ganados);
    dest.writeString(this.perdidos);
    dest.writeString(this.empates);
    dest.writeString(this.golesMetidos);
    dest.writeString(this.golesEncajados);
  }

  public static final String PUESTO = "rank";
    public static final String PUNTOS = "points";
    public static final String PROMEDIO = "average";
    public static final String JUGADOS = "played";
    public static final String GANADOS = "won";
    public static final String PERDIDOS = "lost";
    public static final String EMPATES = "drawn";
    public static final String GOLES_METIDOS = "goals_scored";
    public static final String GOLES_ENCAJADOS = "goals_conceded";
}
