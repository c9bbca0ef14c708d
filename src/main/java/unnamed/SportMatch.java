/*
 * Parcelable, comparable record of a sports match: two int codes, an element count and six
 * strings. Parcel reading and writing must keep the same field order, equals and hashCode cover
 * all nine fields, and ordering uses only fecha.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public class SportMatch
        implements Parcelable, Comparable
{

    public SportMatch()
    {
        // -1 marks both codes as unset; numElements stays 0 and the strings stay null.
        tipoDeporte = -1;
        codigoDeporteUnificado = -1;
    }

    public SportMatch(Parcel parcel)
    {
        tipoDeporte = -1;
        codigoDeporteUnificado = -1;
        // Overwrites the -1 defaults; reads follow writeToParcel's order exactly, ints first, so a
        // reordering in one method must be mirrored in the other.
        tipoDeporte = parcel.readInt();
        codigoDeporteUnificado = parcel.readInt();
        numElements = parcel.readInt();
        deporteNombre = parcel.readString();
        competicionNombre = parcel.readString();
        fecha = parcel.readString();
        nombre = parcel.readString();
        marcador = parcel.readString();
        url = parcel.readString();
    }

    @Override
    public final int compareTo(Object obj)
    {
        obj = (SportMatch)obj;
        // Plain lexicographic String order: "10" sorts before "9" because '1' < '9'. Both fecha
        // values must be non-null, and two matches with the same fecha compare as 0 even when
        // equals is false.
        if(fecha.compareTo(((SportMatch) (obj)).fecha) < 0)
        {
            return -1;
        }
        // Reached only when this fecha is not smaller, so the result is 0 for equal text and 1
        // otherwise.
        return fecha.compareTo(((SportMatch) (obj)).fecha) <= 0 ? 0 : 1;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj instanceof SportMatch)
        {
            SportMatch sportmatch = (SportMatch)obj;
            // TextUtils.equals treats two nulls as equal, so unset strings match.
            if(numElements == sportmatch.numElements && codigoDeporteUnificado == sportmatch.codigoDeporteUnificado && tipoDeporte == sportmatch.tipoDeporte && TextUtils.equals(fecha, sportmatch.fecha) && TextUtils.equals(deporteNombre, sportmatch.deporteNombre) && TextUtils.equals(competicionNombre, sportmatch.competicionNombre) && TextUtils.equals(nombre, sportmatch.nombre) && TextUtils.equals(marcador, sportmatch.marcador) && TextUtils.equals(url, sportmatch.url))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Same fields as equals, so equal matches hash alike; the ints are boxed into the array.
        return Arrays.hashCode(new Object[] {
            numElements, codigoDeporteUnificado, tipoDeporte, fecha, deporteNombre,
            competicionNombre, nombre, marcador, url
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(tipoDeporte);
        parcel.writeInt(codigoDeporteUnificado);
        parcel.writeInt(numElements);
        parcel.writeString(deporteNombre);
        parcel.writeString(competicionNombre);
        parcel.writeString(fecha);
        parcel.writeString(nombre);
        parcel.writeString(marcador);
        parcel.writeString(url);
    }

    /**
     * Recreates instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<SportMatch> CREATOR = new Parcelable.Creator<SportMatch>() {

        @Override
        public final SportMatch createFromParcel(Parcel parcel)
        {
            return new SportMatch(parcel);
        }

        @Override
        public final SportMatch[] newArray(int i)
        {
            return new SportMatch[i];
        }
    };
    protected int codigoDeporteUnificado;
    protected String competicionNombre;
    protected String deporteNombre;
    protected String fecha;
    protected String marcador;
    protected String nombre;
    protected int numElements;
    protected int tipoDeporte;
    protected String url;



}
