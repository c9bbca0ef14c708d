/*
 * Parcelable team entry extending Team2 with code, director and co-director strings. It is written
 * to a Parcel with the superclass fields first and its three strings after, and the Parcel
 * constructor reads them back in that same order. CREATOR lets Android rebuild single instances
 * and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TeamMember extends Team2 implements Parcelable {

    protected String codigo;
    protected String director;
    protected String codirector;

    public static final String ID = "number";
    public static final String EQUIPO = "team";
    public static final String DIRECTOR = "director";
    public static final String CODIRECTOR = "codirector";
    public static final String CODIGO = "code";

    public static final Creator<TeamMember> CREATOR = new Creator<TeamMember>() {
        @Override public TeamMember createFromParcel(Parcel in) {
            return new TeamMember(in);
        }

        @Override public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };

    /**
     * The reads must mirror writeToParcel exactly: superclass first, then codigo, director and
     * codirector. Changing the order on either side puts the strings into the wrong fields.
     */
    public TeamMember(Parcel in) {
        super(in);
        codigo = in.readString();
        director = in.readString();
        codirector = in.readString();
    }

    public TeamMember(String nombre, String codigo) {
        // Both values go to Team2, and director and codirector stay null until set.
        super(nombre, codigo);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeString(codigo);
        p.writeString(director);
        p.writeString(codirector);
    }

    /**
     * Compares only this class's three strings with TextUtils.equals, so two nulls count as equal.
     * Superclass state is not compared, and any object that is not a TeamMember is unequal.
     */
    @Override public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof TeamMember) {
            TeamMember tm = (TeamMember) obj;
            return (TextUtils.equals(this.codigo, tm.codigo)
                && TextUtils.equals(this.director, tm.director)
                && TextUtils.equals(this.codirector, tm.codirector));
        }

        return false;
    }
}
