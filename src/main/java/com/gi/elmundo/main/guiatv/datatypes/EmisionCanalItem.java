/*
 * Carries one channel's schedule between screens as a Parcelable and is also Serializable. To
 * parcel it, the five strings are written first, then programas as a count followed by key/value
 * pairs. The Parcel constructor reads them back in exactly that order, so both sides must change
 * together.
 */
package com.gi.elmundo.main.guiatv.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Programación de un canal: the channel's fields plus its emissions keyed by end time, so
 * ceilingKey/higherKey find the emission running at a given instant.
 */
public class EmisionCanalItem implements Parcelable, Serializable {

    private final String id;
    private final String urlThumbnail;
    private final String nombreCorto;
    private final String nombre;
    private final String imagen;
    private final TreeMap<Long, EmisionItem> programas;

    public EmisionCanalItem(String id, String urlThumbnail, String nombreCorto, String nombre, String imagen,
                            TreeMap<Long, EmisionItem> programas) {
        this.id = id;
        this.urlThumbnail = urlThumbnail;
        this.nombreCorto = nombreCorto;
        this.nombre = nombre;
        this.imagen = imagen;
        this.programas = programas;
    }

    protected EmisionCanalItem(Parcel in) {
        // Same order as writeToParcel; the map is written as its size followed by key/value pairs.
        id = in.readString();
        urlThumbnail = in.readString();
        nombreCorto = in.readString();
        nombre = in.readString();
        imagen = in.readString();
        int size = in.readInt();
        // A negative count marks a null map, so null survives the round trip instead of turning
        // into an empty map.
        if (size < 0) {
            programas = null;
        } else {
            programas = new TreeMap<>();
            for (int i = 0; i < size; i++) {
                long key = in.readLong();
                // EmisionItem's class loader lets readParcelable find that class's CREATOR.
                programas.put(key, in.readParcelable(EmisionItem.class.getClassLoader()));
            }
        }
    }

    public static final Creator<EmisionCanalItem> CREATOR = new Creator<EmisionCanalItem>() {
        @Override
        public EmisionCanalItem createFromParcel(Parcel in) {
            return new EmisionCanalItem(in);
        }

        @Override
        public EmisionCanalItem[] newArray(int size) {
            return new EmisionCanalItem[size];
        }
    };

    /**
     * Returns the internal map itself, so a caller that changes it changes this item.
     */
    public TreeMap<Long, EmisionItem> getProgramas() {
        return programas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(urlThumbnail);
        dest.writeString(nombreCorto);
        dest.writeString(nombre);
        dest.writeString(imagen);
        if (programas == null) {
            // -1 tells the reader the map was null; an empty map writes 0 and reads back as an
            // empty map.
            dest.writeInt(-1);
        } else {
            dest.writeInt(programas.size());
            // Entries go out in ascending key order, and the reader puts them back into a TreeMap,
            // so the order holds either way.
            for (Map.Entry<Long, EmisionItem> entry : programas.entrySet()) {
                dest.writeLong(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }
}
