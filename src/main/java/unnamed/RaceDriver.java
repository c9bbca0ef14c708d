package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;

/**
 * A driver of a race (Piloto) that can be sent through a Parcel, as the race results carry it.
 * The parcel holds the competitor part, the team, nationality and country, then the result with
 * the race feeds' extra fields (DriverStats).
 */
public class RaceDriver extends Piloto implements Parcelable {
    public static final Creator<RaceDriver> CREATOR = new Creator<RaceDriver>() {

        @Override
        public RaceDriver createFromParcel(Parcel parcel) {
            return new RaceDriver(parcel);
        }

        @Override
        public RaceDriver[] newArray(int size) {
            return new RaceDriver[size];
        }
    };

    public RaceDriver(String id, String nombre) {
        super(id, nombre);
        setEstadisticas(new DriverStats());
    }

    /**
     * The result with the race feeds' extra fields; a plain result set from outside is replaced by
     * one holding its position, points, time and retirement.
     */
    public DriverStats getResults() {
        if (!(getEstadisticas() instanceof DriverStats)) {
            DriverStats stats = new DriverStats();
            if (getEstadisticas() != null) {
                stats.setPuesto(getEstadisticas().getPuesto());
                stats.setPuntos(getEstadisticas().getPuntos());
                stats.setTiempo(getEstadisticas().getTiempo());
                stats.setAbandono(getEstadisticas().getAbandono());
                stats.setMotivo(getEstadisticas().getMotivo());
            }
            setEstadisticas(stats);
        }
        return (DriverStats) getEstadisticas();
    }

    public RaceDriver(Parcel parcel) {
        super(parcel.readString(), parcel.readString());
        setShortName(parcel.readString());
        setImageUrl(parcel.readString());
        // A team is written as a flag (0 for none), then its id and name.
        if (parcel.readInt() != 0) {
            setEquipo(new Competidor(parcel.readString(), parcel.readString()));
        }
        setNacionalidad(parcel.readString());
        setPaisUnificado(parcel.readString());
        getEstadisticas().setPuesto(parcel.readString());
        getEstadisticas().setPuntos(parcel.readInt());
        getEstadisticas().setTiempo(parcel.readString());
        getEstadisticas().setAbandono(parcel.readString());
        getEstadisticas().setMotivo(parcel.readString());
        DriverStats results = getResults();
        results.setTimeQ1(parcel.readString());
        results.setTimeQ2(parcel.readString());
        results.setTimeQ3(parcel.readString());
        results.setPitStops(parcel.readString());
        results.setRetirementLap(parcel.readString());
        results.setRetiredDistance(parcel.readString());
        results.setStatus(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getNombre());
        dest.writeString(getShortName());
        dest.writeString(getImageUrl());
        Competidor equipo = getEquipo();
        if (equipo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(equipo.getId());
            dest.writeString(equipo.getNombre());
        }
        dest.writeString(getNacionalidad());
        dest.writeString(getPaisUnificado());
        dest.writeString(getEstadisticas().getPuesto());
        dest.writeInt(getEstadisticas().getPuntos());
        dest.writeString(getEstadisticas().getTiempo());
        dest.writeString(getEstadisticas().getAbandono());
        dest.writeString(getEstadisticas().getMotivo());
        DriverStats results = getResults();
        dest.writeString(results.getTimeQ1());
        dest.writeString(results.getTimeQ2());
        dest.writeString(results.getTimeQ3());
        dest.writeString(results.getPitStops());
        dest.writeString(results.getRetirementLap());
        dest.writeString(results.getRetiredDistance());
        dest.writeString(results.getStatus());
    }
}
