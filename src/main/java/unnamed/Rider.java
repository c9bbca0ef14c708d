package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of a motor or cycling classification (a rider, or a team by its name): the Team2 id and
 * name, the position reached and the points.
 */
public class Rider extends Team2 implements Parcelable {
    /**
     * The parcel holds the Team2 part, then puesto and puntos.
     */
    public static final Creator<Rider> CREATOR = new Creator<Rider>() {

        @Override
        public Rider createFromParcel(Parcel parcel) {
            return new Rider(parcel);
        }

        @Override
        public Rider[] newArray(int size) {
            return new Rider[size];
        }
    };
    public String puesto;
    public String puntos;

    public Rider(String id, String nombre) {
        super(id, nombre);
    }

    public Rider(Parcel parcel) {
        super(parcel);
        this.puesto = parcel.readString();
        this.puntos = parcel.readString();
    }

    public String getPosition() {
        return puesto;
    }

    public void setPosition(String position) {
        this.puesto = position;
    }

    public void setRank(String rank) {
        this.puesto = rank;
    }

    public String getPoints() {
        return puntos;
    }

    public void setPoints(String points) {
        this.puntos = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(puesto);
        dest.writeString(puntos);
    }
}
