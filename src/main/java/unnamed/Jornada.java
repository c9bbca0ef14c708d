/*
 * Carries a match day's id and name across Parcels and compares match days by value. writeToParcel
 * writes id and then name as two strings, and CREATOR reads them back in that same order. equals
 * and hashCode both accept null fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A match day (jornada) of a competition: its id and name, as the sports feeds give them
 * ("jornada"/"id-jornada"). Parcelled inside MatchRoundInfo; equal when id and name match.
 */
public class Jornada implements Parcelable {
    public static final Creator<Jornada> CREATOR = new Creator<Jornada>() {

        @Override
        public Jornada createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the first string read becomes id.
            // These two reads must stay in the order writeToParcel writes.
            return new Jornada(parcel.readString(), parcel.readString());
        }

        @Override
        public Jornada[] newArray(int size) {
            return new Jornada[size];
        }
    };
    protected String id;
    protected String name;

    public Jornada(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof Jornada && TextUtils.equals(id, ((Jornada) obj).id)
                && TextUtils.equals(name, ((Jornada) obj).name);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, which keeps the hash consistent with the null-tolerant equals. A
        // Jornada whose id and name are both null hashes to 0.
        return (id != null ? id.hashCode() : 0) * 31 + (name != null ? name.hashCode() : 0);
    }
}
