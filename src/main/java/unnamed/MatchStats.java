/*
 * Parcelable pair of a points string and a list of statistics. writeToParcel writes the string and
 * then the list, and the Parcel constructor must read them back in that same order. equals treats
 * two nulls as equal points through TextUtils.equals, but requires this instance's list to be
 * non-null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class MatchStats implements Parcelable {
    protected ArrayList<Estadistica> estadisticas;
    protected String puntos;

    public static final Creator<MatchStats> CREATOR = new Creator<MatchStats>() {
        @Override
        public MatchStats createFromParcel(Parcel parcel) {
            return new MatchStats(parcel);
        }

        @Override
        public MatchStats[] newArray(int size) {
            return new MatchStats[size];
        }
    };

    public MatchStats() {
        estadisticas = new ArrayList();
    }

    public MatchStats(Parcel in) {
        estadisticas = new ArrayList();
        puntos = in.readString();
        // Replaces the empty list set two lines above with the list read from the parcel.
        estadisticas = in.createTypedArrayList(Estadistica.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(puntos);
        dest.writeTypedList(estadisticas);
    }

    public final void setEstadisticas(ArrayList<Estadistica> estadisticas2) {
        estadisticas = estadisticas2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MatchStats) && TextUtils.equals(puntos, ((MatchStats) obj).puntos)) {
            ArrayList<Estadistica> arrayList = estadisticas;
            // Two distinct instances that both have null lists compare unequal, while an instance
            // compared with itself is caught by the identity check.
            if (arrayList != null && arrayList.equals(((MatchStats) obj).estadisticas)) {
                return true;
            }
        }
        return false;
    }

    public static final String JUG_LOCAL = "equipoLocal";
    public static final String JUG_VISITANTE = "equipoVisitante";
    public static final String PUNTOS = "puntos";
}
