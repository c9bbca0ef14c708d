/*
 * Holds a commercial preference and the narrower ones it groups, as a tree, and makes it
 * Parcelable. writeToParcel writes the sub-preferences with writeTypedList and the Parcel
 * constructor reads them back with this class's own CREATOR, so every level of the tree goes
 * through the same code.
 */
package com.ue.projects.framework.ueregistro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A commercial preference the user can accept at registration: its code (what is stored among the
 * user's preferences), its text, and the narrower preferences it groups, if any.
 */
public class PreferenciaComercial implements Parcelable {

    private final String codigo;
    private final String descripcion;
    /**
     * Null when the preference groups nothing, as for the sub-preferences UtilParser builds.
     */
    private final List<PreferenciaComercial> subPreferencias;

    public PreferenciaComercial(String codigo, String descripcion, List<PreferenciaComercial> subPreferencias) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.subPreferencias = subPreferencias;
    }

    protected PreferenciaComercial(Parcel in) {
        codigo = in.readString();
        descripcion = in.readString();
        // Reads the list writeToParcel wrote with writeTypedList; a null list written there comes
        // back as null here, not as an empty list.
        subPreferencias = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<PreferenciaComercial> CREATOR = new Creator<PreferenciaComercial>() {
        @Override
        public PreferenciaComercial createFromParcel(Parcel in) {
            return new PreferenciaComercial(in);
        }

        @Override
        public PreferenciaComercial[] newArray(int size) {
            return new PreferenciaComercial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo);
        dest.writeString(descripcion);
        dest.writeTypedList(subPreferencias);
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<PreferenciaComercial> getSubPreferencias() {
        return subPreferencias;
    }
}
