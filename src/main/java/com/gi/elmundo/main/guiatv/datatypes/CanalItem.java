/*
 * Immutable channel record passed between screens as a Parcelable and also marked Serializable.
 * The Parcel constructor and writeToParcel must handle the four strings in the same order, or the
 * fields come back swapped.
 */
package com.gi.elmundo.main.guiatv.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Canal de la guía de TV: id, miniatura, nombre y número. The channel list fills the number with
 * the name, as its JSON carries no number.
 */
public class CanalItem implements Parcelable, Serializable {

    private final String id;
    private final String urlThumbnail;
    private final String nombre;
    /**
     * Has no getter here, but is still written to parcels and read back.
     */
    private final String numero;

    public CanalItem(String id, String urlThumbnail, String nombre, String numero) {
        this.id = id;
        this.urlThumbnail = urlThumbnail;
        this.nombre = nombre;
        this.numero = numero;
    }

    protected CanalItem(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        urlThumbnail = in.readString();
        nombre = in.readString();
        numero = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the Parcel constructor; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<CanalItem> CREATOR = new Creator<CanalItem>() {
        @Override
        public CanalItem createFromParcel(Parcel in) {
            return new CanalItem(in);
        }

        @Override
        public CanalItem[] newArray(int size) {
            return new CanalItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public String getNombre() {
        return nombre;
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
        dest.writeString(id);
        dest.writeString(urlThumbnail);
        dest.writeString(nombre);
        dest.writeString(numero);
    }
}
