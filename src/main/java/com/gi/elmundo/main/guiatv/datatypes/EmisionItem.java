/*
 * Immutable record of one scheduled programme, passed between screens as a Parcelable and also
 * Serializable. The Parcel constructor must read the eleven fields in the exact order and with the
 * same types that writeToParcel writes them. Strings and longs are mixed, so one misplaced read
 * shifts every value after it.
 */
package com.gi.elmundo.main.guiatv.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Una emisión de la programación de un canal. Start and end times are epoch milliseconds and the
 * duration is in milliseconds.
 */
public class EmisionItem implements Parcelable, Serializable {

    private final String id;
    /**
     * Kept and parceled, but has no getter.
     */
    private final String estado;
    /**
     * Stored as given, not computed from horaFin minus horaInicio, so the two can differ; for
     * example, times 1000 and 4000 with duracion 2000 are kept exactly like that.
     */
    private final long duracion;
    private final String nombrePrograma;
    /**
     * Text form of the start, separate from the numeric horaInicio; it has no getter and nothing
     * here parses it.
     */
    private final String fechaInicio;
    /**
     * horaFin comes before horaInicio in both the constructor and the parcel order; swapping these
     * two arguments still compiles, since both are long.
     */
    private final long horaFin;
    private final long horaInicio;
    private final String url;
    private final String episodio;
    private final String categoria;
    private final String imagen;

    public EmisionItem(String id, String estado, long duracion, String nombrePrograma, String fechaInicio,
                       long horaFin, long horaInicio, String url, String episodio, String categoria, String imagen) {
        this.id = id;
        this.estado = estado;
        this.duracion = duracion;
        this.nombrePrograma = nombrePrograma;
        this.fechaInicio = fechaInicio;
        this.horaFin = horaFin;
        this.horaInicio = horaInicio;
        this.url = url;
        this.episodio = episodio;
        this.categoria = categoria;
        this.imagen = imagen;
    }

    protected EmisionItem(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        estado = in.readString();
        duracion = in.readLong();
        nombrePrograma = in.readString();
        fechaInicio = in.readString();
        // End time before start time, matching the order in which writeToParcel writes horaFin and
        // then horaInicio.
        horaFin = in.readLong();
        horaInicio = in.readLong();
        url = in.readString();
        episodio = in.readString();
        categoria = in.readString();
        imagen = in.readString();
    }

    /**
     * Used by the platform, and by EmisionCanalItem's readParcelable, to rebuild items from a
     * parcel.
     */
    public static final Creator<EmisionItem> CREATOR = new Creator<EmisionItem>() {
        @Override
        public EmisionItem createFromParcel(Parcel in) {
            return new EmisionItem(in);
        }

        @Override
        public EmisionItem[] newArray(int size) {
            return new EmisionItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public long getDuracion() {
        return duracion;
    }

    public String getNombrePrograma() {
        return nombrePrograma;
    }

    public long getHoraFin() {
        return horaFin;
    }

    public long getHoraInicio() {
        return horaInicio;
    }

    public String getUrl() {
        return url;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getEpisodio() {
        return episodio;
    }

    public String getImagen() {
        return imagen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(estado);
        dest.writeLong(duracion);
        dest.writeString(nombrePrograma);
        dest.writeString(fechaInicio);
        dest.writeLong(horaFin);
        dest.writeLong(horaInicio);
        dest.writeString(url);
        dest.writeString(episodio);
        dest.writeString(categoria);
        dest.writeString(imagen);
    }
}
