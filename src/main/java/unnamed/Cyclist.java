/*
 * Models a cycling rider as a Parcelable extension of Team2, adding short name, last name,
 * birthday, code, state, country, ranking statistics and team. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, superclass data first, so both must
 * change together. equals compares the rider fields null-safely, and simple accessors expose or
 * replace the short name, country and team.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Cyclist extends Team2 implements Parcelable {
    public static final String APELLIDO = "lastname";
    public static final String CICLISTA = "rider";
    public static final String CODIGO = "uci";
    /**
     * Rebuilds riders through the Parcel constructor; newArray supplies typed arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<Cyclist> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Cyclist(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Cyclist[size];
        }
    };
    public static final String CUMPLEAÑOS = "birthdate";
    public static final String EQUIPO = "equipo";
    public static final String ESTADO = "status";
    public static final String ID = "id";
    public static final String NACIONALIDAD = "pais";
    public static final String NOMBRE = "ciclista";
    public static final String NOMBRE_CORTO = "shortname";
    protected String birthday;
    protected String code;
    protected String lastName;
    protected String shortName;
    protected String state;
    protected RankingEntry statistics;
    protected TeamMember team;
    /** The rider's country as the feeds give it (SportsXmlParser "pais", Rank "country"). */
    protected String country;

    /**
     * super(parcel) must run first so the Team2 data is consumed before the rider fields. The
     * nested Parcelables use their own class loaders.
     */
    public Cyclist(Parcel parcel) {
        super(parcel);
        this.shortName = parcel.readString();
        this.lastName = parcel.readString();
        this.birthday = parcel.readString();
        this.code = parcel.readString();
        this.state = parcel.readString();
        this.statistics = (RankingEntry) parcel.readParcelable(RankingEntry.class.getClassLoader());
        this.team = (TeamMember) parcel.readParcelable(TeamMember.class.getClassLoader());
        this.country = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The rider strings are compared through TextUtils.equals, which treats two nulls as
            // equal. The country and the Team2 fields take no part in the result.
            if (!(obj instanceof Cyclist)) {
                return false;
            }
            Cyclist cyclist = (Cyclist) obj;
            if (!TextUtils.equals(this.shortName, cyclist.shortName)) {
                return false;
            }
            if (!TextUtils.equals(this.lastName, cyclist.lastName)) {
                return false;
            }
            if (!TextUtils.equals(this.birthday, cyclist.birthday)) {
                return false;
            }
            if (!TextUtils.equals(this.code, cyclist.code)) {
                return false;
            }
            if (!TextUtils.equals(this.state, cyclist.state)) {
                return false;
            }
            // Two null values count as equal, while one null against a non-null value fails.
            if (!(this.statistics == null && cyclist.statistics == null) && (this.statistics == null || !this.statistics.equals(cyclist.statistics))) {
                return false;
            }
            if (!(this.team == null && cyclist.team == null) && (this.team == null || !this.team.equals(cyclist.team))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getShortName() {
        return this.shortName;
    }

    @Override
    public final void setShortName(String str) {
        this.shortName = str;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final RankingEntry getStatistics() {
        return this.statistics;
    }

    public final TeamMember getTeam() {
        return this.team;
    }

    public final void setTeam(TeamMember teamMember) {
        this.team = teamMember;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.shortName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.birthday);
        parcel.writeString(this.code);
        parcel.writeString(this.state);
        parcel.writeParcelable(this.statistics, i);
        parcel.writeParcelable(this.team, i);
        // Country is written last, matching the last read in the Parcel constructor.
        parcel.writeString(this.country);
    }

    /**
     * Both strings go to Team2, and only statistics gets a fresh value here. team, country and the
     * other rider strings stay null until set.
     */
    public Cyclist(String str, String str2) {
        super(str, str2);
        this.statistics = new RankingEntry();
    }
}
