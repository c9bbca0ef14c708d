/*
 * A Parcelable Team2 that adds a Statistics object, a serving flag and a current-points string.
 * writeToParcel writes the superclass fields, then the statistics, the flag and the points. The
 * Parcel constructor must read them back in exactly that order. Equality is decided by the
 * statistics alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchStats2 extends Team2 implements Parcelable {
    public static final String NACIONALIDAD = "pais";
    public static final String NACIONALIDAD_LOCAL = "paislocal";
    public static final String NACIONALIDAD_VISITANTE = "paisvisitante";
    public static final String JUGADORES = "datos";
    public static final String RANKING = "Ranking";
    public static final Parcelable.Creator<MatchStats2> CREATOR = new Creator() {
        @Override
        public final MatchStats2 createFromParcel(Parcel in) {
            return new MatchStats2(in);
        }

        @Override
        public final MatchStats2[] newArray(int size) {
            return new MatchStats2[size];
        }
    };
    protected Statistics estadisticas;
    protected boolean isAtService;
    protected String currentPoints;

    public MatchStats2(String name, String client) {
        super(name, client);
        // The name/client constructor starts with empty Statistics. The Parcel constructor can
        // leave the field null if null was written.
        estadisticas = new Statistics();
    }

    public MatchStats2(Parcel in) {
        super(in);
        estadisticas = in.readParcelable(Statistics.class.getClassLoader());
        isAtService = in.readByte() != 0;
        currentPoints = in.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof MatchStats2 && this.estadisticas != null && this.estadisticas.equals(((MatchStats2) obj).estadisticas)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(estadisticas, flags);
        // The boolean is written as one byte, 1 or 0, matching the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte)(isAtService ? 1 : 0));
        dest.writeString(currentPoints);
    }


}
