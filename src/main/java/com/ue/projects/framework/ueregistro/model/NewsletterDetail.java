/*
 * Holds how a newsletter is shown as seven final strings and makes them Parcelable, so a
 * Newsletter can carry its detail inside its own parcel. Any of the strings may be null, since
 * writeString and readString carry null through. Nothing changes after construction; the Parcel
 * constructor rebuilds the object from what writeToParcel wrote.
 */
package com.ue.projects.framework.ueregistro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a newsletter is shown: its code, label (may hold HTML), description, periodicity, the link to
 * an example issue and its icon for the light and the dark theme.
 */
public class NewsletterDetail implements Parcelable {

    private final String codigo;
    private final String label;
    private final String descripcion;
    private final String periodicidad;
    private final String ejemplo;
    private final String imagen;
    private final String imagenDark;

    /**
     * Parameters follow the field order, imagen before imagenDark; since all seven are strings,
     * the compiler does not catch two arguments given in swapped places.
     */
    public NewsletterDetail(String codigo, String label, String descripcion, String periodicidad,
                            String ejemplo, String imagen, String imagenDark) {
        this.codigo = codigo;
        this.label = label;
        this.descripcion = descripcion;
        this.periodicidad = periodicidad;
        this.ejemplo = ejemplo;
        this.imagen = imagen;
        this.imagenDark = imagenDark;
    }

    /**
     * Must read in the order writeToParcel writes: code, label, description, periodicity, example,
     * light icon, dark icon. All are strings, so a mismatch would not fail; it would put each
     * value in the wrong field.
     */
    protected NewsletterDetail(Parcel in) {
        codigo = in.readString();
        label = in.readString();
        descripcion = in.readString();
        periodicidad = in.readString();
        ejemplo = in.readString();
        imagen = in.readString();
        imagenDark = in.readString();
    }

    public static final Creator<NewsletterDetail> CREATOR = new Creator<NewsletterDetail>() {
        @Override
        public NewsletterDetail createFromParcel(Parcel in) {
            return new NewsletterDetail(in);
        }

        @Override
        public NewsletterDetail[] newArray(int size) {
            return new NewsletterDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo);
        dest.writeString(label);
        dest.writeString(descripcion);
        dest.writeString(periodicidad);
        dest.writeString(ejemplo);
        dest.writeString(imagen);
        dest.writeString(imagenDark);
    }

    /**
     * The code here is a String, while Newsletter keeps its own code as an int.
     */
    public String getCodigo() {
        return codigo;
    }

    public String getLabel() {
        return label;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getPeriodicidad() {
        return periodicidad;
    }

    public String getEjemplo() {
        return ejemplo;
    }

    public String getImagen() {
        return imagen;
    }

    public String getImagenDark() {
        return imagenDark;
    }
}
