/*
 * Holds one player's match data as strings and flags, and moves it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR routes unparceling to that constructor. getAge derives whole years from the stored
 * yyyy-MM-dd birth date. powerRanking can be set but is neither written to nor read from the
 * parcel, so it comes back null after a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MatchPlayer implements Parcelable {

    private String id;

    private String name;

    private String position;

    private String shirtNumber;

    private String formationPlace;

    private String nationality;

    /**
     * Expected in yyyy-MM-dd form for getAge; an empty value or unparseable text yields age 0.
     */
    private String dateOfBirth;

    private String weight;

    private String height;

    /**
     * Written to the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean titular;

    /**
     * Written as a nested Parcelable and may be null.
     */
    private SubstitutionInfo changeTo;

    /**
     * Kept only in memory; not part of the parcel.
     */
    private Double powerRanking;

    private PlayerStats matchPlayerStats;

    private boolean lesionado;

    public MatchPlayer() {
    }

    /**
     * Must mirror writeToParcel exactly: nine strings, two bytes, then two parcelables. Changing
     * one side without the other shifts every later field.
     */
    public MatchPlayer(Parcel in) {
        id = in.readString();
        name = in.readString();
        position = in.readString();
        shirtNumber = in.readString();
        formationPlace = in.readString();
        nationality = in.readString();
        dateOfBirth = in.readString();
        weight = in.readString();
        height = in.readString();
        // Any non-zero byte reads as true.
        titular = in.readByte() != 0;
        lesionado = in.readByte() != 0;
        // The class loader of the nested type lets the parcel instantiate it.
        changeTo = in.readParcelable(SubstitutionInfo.class.getClassLoader());
        matchPlayerStats = in.readParcelable(PlayerStats.class.getClassLoader());
    }

    public final void setTitular(boolean titular) {
        this.titular = titular;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final SubstitutionInfo getChangeTo() {
        return changeTo;
    }

    /**
     * Returns 0 when no birth date is set or it can't be parsed. Otherwise it subtracts the birth
     * year from the current year, then takes one off if this year's birthday hasn't come yet.
     */
    public final int getAge() {
        if (!TextUtils.isEmpty(this.dateOfBirth)) {
            Locale locale = LocaleUtils.currentLocale();
            // SimpleDateFormat is lenient by default, so out-of-range parts such as month 13 roll
            // over instead of failing the parse.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            try {
                Date db = dateFormat.parse(this.dateOfBirth);
                Calendar dob = Calendar.getInstance();
                dob.setTime(db);
                Calendar today = Calendar.getInstance();
                // Example: years 24 apart, birth month 8 day 15, today month 8 day 10; the months
                // are equal and 10 < 15, so the age becomes 24 - 1 = 23.
                int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                    age--;
                } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                    age--;
                }
                return age;
            } catch (ParseException e) {
                // A parse failure prints the trace and falls through to return 0.
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public final int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getFormationPlace() {
        return this.formationPlace;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getHeight() {
        return this.height;
    }

    public final PlayerStats getMatchPlayerStats() {
        return this.matchPlayerStats;
    }

    public final String getNationality() {
        return this.nationality;
    }

    public final String getPosition() {
        return this.position;
    }

    public final String getShirtNumber() {
        return this.shirtNumber;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final boolean isTitular() {
        return this.titular;
    }

    public final void setChangeTo(SubstitutionInfo substitutionInfo) {
        this.changeTo = substitutionInfo;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setFormationPlace(String formationPlace) {
        this.formationPlace = formationPlace;
    }

    public final void setHeight(String height) {
        this.height = height;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLesionado(boolean lesionado) {
        this.lesionado = lesionado;
    }

    public final void setMatchPlayerStats(PlayerStats matchPlayerStats) {
        this.matchPlayerStats = matchPlayerStats;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.shirtNumber);
        dest.writeString(this.formationPlace);
        dest.writeString(this.nationality);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.weight);
        dest.writeString(this.height);
        // Booleans go out as single bytes because the constructor reads them with readByte.
        dest.writeByte((byte) (this.titular ? 1 : 0));
        dest.writeByte((byte) (this.lesionado ? 1 : 0));
        dest.writeParcelable(this.changeTo, flags);
        dest.writeParcelable(this.matchPlayerStats, flags);
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setPowerRanking(Double powerRanking) {
        this.powerRanking = powerRanking;
    }

    public final void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<MatchPlayer> CREATOR = new Parcelable.Creator<MatchPlayer>() {
        @Override
        public MatchPlayer createFromParcel(Parcel in) {
            return new MatchPlayer(in);
        }

        @Override
        public MatchPlayer[] newArray(int size) {
            return new MatchPlayer[size];
        }
    };
}
