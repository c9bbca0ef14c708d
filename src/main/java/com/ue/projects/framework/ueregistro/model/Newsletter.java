/*
 * Holds one newsletter of the account and lets it be written to and rebuilt from a Parcel. The
 * first constructor sets every field, the Parcel constructor reads back what writeToParcel wrote,
 * in the same order, and afterwards only the subscription flag can change, through
 * setSeleccionado.
 */
package com.ue.projects.framework.ueregistro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newsletter of the user's account: its code, label and description, whether the user is
 * subscribed to it, and how it is shown (null when no detail matches its code).
 */
public class Newsletter implements Parcelable {

    private final int codigo;
    private final String label;
    private final String descripcion;
    /**
     * The only field that is not final, so the subscription can be toggled without building a new
     * object.
     */
    private boolean seleccionado;
    private final NewsletterDetail detail;

    public Newsletter(int codigo, String label, String descripcion, boolean seleccionado, NewsletterDetail detail) {
        this.codigo = codigo;
        this.label = label;
        this.descripcion = descripcion;
        this.seleccionado = seleccionado;
        this.detail = detail;
    }

    /**
     * Must read in the order writeToParcel writes: int code, label, description, flag as a byte,
     * detail; changing one order and not the other misreads every later field.
     */
    protected Newsletter(Parcel in) {
        codigo = in.readInt();
        label = in.readString();
        descripcion = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        seleccionado = in.readByte() != 0;
        // The class loader of NewsletterDetail lets the nested object be rebuilt; a null detail
        // comes back as null.
        detail = in.readParcelable(NewsletterDetail.class.getClassLoader());
    }

    public static final Creator<Newsletter> CREATOR = new Creator<Newsletter>() {
        @Override
        public Newsletter createFromParcel(Parcel in) {
            return new Newsletter(in);
        }

        @Override
        public Newsletter[] newArray(int size) {
            return new Newsletter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(codigo);
        dest.writeString(label);
        dest.writeString(descripcion);
        dest.writeByte((byte) (seleccionado ? 1 : 0));
        dest.writeParcelable(detail, flags);
    }

    public int getCodigo() {
        return codigo;
    }

    public String getLabel() {
        return label;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public boolean getSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public NewsletterDetail getDetail() {
        return detail;
    }
}
