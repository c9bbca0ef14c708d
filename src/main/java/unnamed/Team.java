/*
 * Parcelable team with an id, a name and a classification list of Team2 entries. The parcel
 * constructor reads id, name and then the list, the same order writeToParcel writes them, so
 * changing one order without the other breaks unparceling. Equality compares id and name only and
 * ignores the classification.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Team
        implements Parcelable {
    public static final String NOMBRE = "nombre";
    public static final String CLASIFICACION = "clasificacion";
    public static final String EQUIPO = "team";
    public static final String ID = "id";
    public static final Creator<Team> CREATOR = new Creator() {

        @Override
        public final Team createFromParcel(Parcel parcel) {
            return new Team(parcel);
        }

        @Override
        public final Team[] newArray(int i) {
            return new Team[i];
        }
    };
    protected String id;
    protected String name;
    private List<Team2> clasificacion;

    public Team(String id, String name) {
        // The list starts empty, so getClasificacion returns null only after setClasificacion is
        // given null.
        clasificacion = new ArrayList<Team2>();
        this.id = id;
        this.name = name;
    }

    public Team(Parcel parcel) {
        clasificacion = new ArrayList<Team2>();
        id = parcel.readString();
        name = parcel.readString();
        // readList fills the fresh list, using Team2's class loader to rebuild its elements.
        parcel.readList(clasificacion, Team2.class.getClassLoader());
    }

    public final List getClasificacion() {
        return clasificacion;
    }

    public final void setClasificacion(ArrayList list) {
        // The given list is stored by reference, so later changes by the caller show through.
        clasificacion = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        else return obj instanceof Team && TextUtils.equals(id, ((Team) obj).id) && TextUtils.equals(name, ((Team) obj).name);
    }

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeList(clasificacion);
    }
}
