/*
 * Holds an id and a name as a Parcelable value: writeToParcel writes the id, then the name, and
 * CREATOR reads them back in that order. equals and hashCode both compare the pair and allow
 * nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A phase (fase) or sub-phase of a competition: its id and name, as the sports feeds give them
 * ("fase"/"id-fase"). Parcelled inside MatchRoundInfo; equal when id and name match.
 */
public class Classification implements Parcelable {
    public static final Creator<Classification> CREATOR = new Creator<Classification>() {

        @Override
        public Classification createFromParcel(Parcel parcel) {
            // The first readString is the id because writeToParcel writes id before name, so
            // changing either order alone swaps the fields.
            return new Classification(parcel.readString(), parcel.readString());
        }

        @Override
        public Classification[] newArray(int size) {
            return new Classification[size];
        }
    };
    protected String id;
    protected String name;

    public Classification(String id, String name) {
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
        // TextUtils.equals counts two nulls as equal, so two instances with null ids and the same
        // name are equal, and so is a subclass instance with matching fields.
        return obj instanceof Classification && TextUtils.equals(id, ((Classification) obj).id)
                && TextUtils.equals(name, ((Classification) obj).name);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so equal pairs always hash alike; for example, a null id and a null
        // name give 0.
        return (id != null ? id.hashCode() : 0) * 31 + (name != null ? name.hashCode() : 0);
    }
}
