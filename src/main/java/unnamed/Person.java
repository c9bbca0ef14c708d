package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Person extends com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Comentarista implements Parcelable {

    private int position;
    private String name;
    private String rol;

    /**
     * Called to write this object into a new parcel.
     *
     * @param dest  The Parcel object to write into.
     * @param flags Additional flags about how the object should be written
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only name and rol are written; position is not, so a copy read back from a Parcel has
        // position 0. Person(Parcel) must read the strings in this same order.
        dest.writeString(name);
        dest.writeString(rol);
    }

    /**
     * Used to describe the kinds objects that are in the Parcel. The most common
     * return value is 0; a special case is that the returned value doesn't describe
     * the object itself, but instead describes the list of objects following it in
     * the parcel.
     *
     * @return Describes the kinds objects in this Parcelable instance.
     * Value is 0 or a combination of {@link #PARCELABLE_WRITE_RETURN_VALUE} and
     * {@link #PARCELABLE_ELIDE_DUPLICATES}
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getRole() {
        return rol;
    }

    /**
     * The narrator's role as the narration holders read it ("MAIN", "MANAGER" or a collaborator role).
     */
    @Override
    public final String getRol() {
        return rol;
    }

    @Override
    public final void setRol(String rol) {
        this.rol = rol;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setRole(String rol) {
        this.rol = rol;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public Person() {
    }

    /**
     * Reads in the order writeToParcel writes: name, then rol.
     */
    public Person(Parcel in) {
        name = in.readString();
        rol = in.readString();
    }

    public static final Creator<Person> CREATOR = new Creator() {
        @Override
        public final Person createFromParcel(Parcel source) {
            return new Person(source);
        }

        @Override
        public final Person[] newArray(int size) {
            return new Person[size];
        }
    };

}
