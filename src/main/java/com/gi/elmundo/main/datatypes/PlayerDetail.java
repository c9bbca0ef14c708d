/*
 * Holds one line-up player's details in 33 mutable fields and lets them cross between components
 * as a Parcelable. writeToParcel and the Parcel constructor walk those fields in one fixed order,
 * and CREATOR is how the platform rebuilds the object from that stream. A field that is added,
 * removed or moved must change both lists in the same way, or every later field is read from the
 * wrong slot. Nothing is checked or derived: each setter stores its argument as given, and two
 * setters write successPasses.
 */
package com.gi.elmundo.main.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of a match line-up as the player screen shows it: identity, team colours and shield,
 * substitution and the player's statistics. Statistic values are display strings (some are
 * "player/team", e.g. "3/12"). Passed to PlayerDetailActivity as the "arg_player" extra.
 */
public class PlayerDetail implements Parcelable {
    /**
     * Strings may be null; writeString and readString carry null through the parcel, so a null
     * name comes back as null.
     */
    private String name;
    private String shirtNumber;
    private String position;
    private String positionCode;
    private String teamName;
    private String shieldUrl;
    /**
     * Colours and the shield url are kept as given; nothing here parses or checks them.
     */
    private String mainColor;
    private String secondColor;
    private String nationality;
    /**
     * The only int field. It stays 0 until set, and 0 is parcelled like any age, so 0 cannot be
     * told apart from an unknown age.
     */
    private int age;
    private String dateOfBirth;
    private String height;
    private String weight;
    /**
     * The only boolean; it travels through the parcel as a byte, 1 or 0.
     */
    private boolean leave;
    private String substitutionName;
    private String substitutionTime;
    private String playedTime;
    private String minutes;
    private String goals;
    private String ownGoals;
    private String assists;
    private String shots;
    private String totalShots;
    private String onTargetShots;
    private String saves;
    private String clearances;
    private String successPasses;
    private String failPasses;
    private String totalFouls;
    private String ownFouls;
    private String yellowCards;
    private String redCards;
    private String substitutions;

    /**
     * The platform looks up this public static CREATOR field to rebuild a PlayerDetail from a
     * parcel; createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<PlayerDetail> CREATOR = new Creator<PlayerDetail>() {
        @Override
        public PlayerDetail createFromParcel(Parcel in) {
            return new PlayerDetail(in);
        }

        @Override
        public PlayerDetail[] newArray(int size) {
            // newArray only allocates; every slot starts null.
            return new PlayerDetail[size];
        }
    };

    /**
     * All strings start null, age 0 and leave false until the setters fill them.
     */
    public PlayerDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PlayerDetail(Parcel in) {
        // First slot; the reads below follow writeToParcel one for one, 33 fields in all.
        name = in.readString();
        shirtNumber = in.readString();
        position = in.readString();
        positionCode = in.readString();
        teamName = in.readString();
        shieldUrl = in.readString();
        mainColor = in.readString();
        secondColor = in.readString();
        nationality = in.readString();
        // Tenth slot, read with readInt to match writeInt; a readString here would misalign every
        // field after it.
        age = in.readInt();
        dateOfBirth = in.readString();
        height = in.readString();
        weight = in.readString();
        // Any non-zero byte reads as true, though writeToParcel only writes 1 or 0.
        leave = in.readByte() != 0;
        substitutionName = in.readString();
        substitutionTime = in.readString();
        playedTime = in.readString();
        minutes = in.readString();
        goals = in.readString();
        ownGoals = in.readString();
        assists = in.readString();
        shots = in.readString();
        totalShots = in.readString();
        onTargetShots = in.readString();
        saves = in.readString();
        clearances = in.readString();
        successPasses = in.readString();
        failPasses = in.readString();
        totalFouls = in.readString();
        ownFouls = in.readString();
        yellowCards = in.readString();
        redCards = in.readString();
        // substitutions is the last slot on both sides; a new field must be appended in the same
        // place in writeToParcel.
        substitutions = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format that the Parcel constructor reads back. flags is not used,
        // as every field is a string, an int or a byte.
        dest.writeString(name);
        dest.writeString(shirtNumber);
        dest.writeString(position);
        dest.writeString(positionCode);
        dest.writeString(teamName);
        dest.writeString(shieldUrl);
        dest.writeString(mainColor);
        dest.writeString(secondColor);
        dest.writeString(nationality);
        dest.writeInt(age);
        dest.writeString(dateOfBirth);
        dest.writeString(height);
        dest.writeString(weight);
        // true becomes 1 and false becomes 0, matching the != 0 test on reading.
        dest.writeByte((byte) (leave ? 1 : 0));
        dest.writeString(substitutionName);
        dest.writeString(substitutionTime);
        dest.writeString(playedTime);
        dest.writeString(minutes);
        dest.writeString(goals);
        dest.writeString(ownGoals);
        dest.writeString(assists);
        dest.writeString(shots);
        dest.writeString(totalShots);
        dest.writeString(onTargetShots);
        dest.writeString(saves);
        dest.writeString(clearances);
        dest.writeString(successPasses);
        dest.writeString(failPasses);
        dest.writeString(totalFouls);
        dest.writeString(ownFouls);
        dest.writeString(yellowCards);
        dest.writeString(redCards);
        dest.writeString(substitutions);
    }

    @Override
    public int describeContents() {
        // 0 because the content holds no file descriptors, only strings, an int and a byte.
        return 0;
    }

    /**
     * The accessors below only get and set; none of them derives or formats a value.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    /**
     * position and positionCode are separate fields; setting one does not touch the other.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getShieldUrl() {
        return shieldUrl;
    }

    public void setShieldUrl(String shieldUrl) {
        this.shieldUrl = shieldUrl;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getAge() {
        return age;
    }

    /**
     * No range check: a negative age is stored and parcelled as given.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isLeave() {
        return leave;
    }

    public void setLeave(boolean leave) {
        this.leave = leave;
    }

    public String getSubstitutionName() {
        return substitutionName;
    }

    public void setSubstitutionName(String substitutionName) {
        this.substitutionName = substitutionName;
    }

    public String getSubstitutionTime() {
        return substitutionTime;
    }

    public void setSubstitutionTime(String substitutionTime) {
        this.substitutionTime = substitutionTime;
    }

    public String getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(String playedTime) {
        this.playedTime = playedTime;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getOwnGoals() {
        return ownGoals;
    }

    public void setOwnGoals(String ownGoals) {
        this.ownGoals = ownGoals;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getShots() {
        return shots;
    }

    public void setShots(String shots) {
        this.shots = shots;
    }

    public String getTotalShots() {
        return totalShots;
    }

    public void setTotalShots(String totalShots) {
        this.totalShots = totalShots;
    }

    public String getOnTargetShots() {
        return onTargetShots;
    }

    public void setOnTargetShots(String onTargetShots) {
        this.onTargetShots = onTargetShots;
    }

    public String getSaves() {
        return saves;
    }

    public void setSaves(String saves) {
        this.saves = saves;
    }

    public String getClearances() {
        return clearances;
    }

    public void setClearances(String clearances) {
        this.clearances = clearances;
    }

    /**
     * The passes completed; the same value as setSuccessPasses.
     */
    public void setPasses(String passes) {
        this.successPasses = passes;
    }

    /**
     * Returns what the later call of setPasses or setSuccessPasses stored, since both write this
     * field.
     */
    public String getSuccessPasses() {
        return successPasses;
    }

    public void setSuccessPasses(String successPasses) {
        this.successPasses = successPasses;
    }

    public String getFailPasses() {
        return failPasses;
    }

    public void setFailPasses(String failPasses) {
        this.failPasses = failPasses;
    }

    public String getTotalFouls() {
        return totalFouls;
    }

    public void setTotalFouls(String totalFouls) {
        this.totalFouls = totalFouls;
    }

    public String getOwnFouls() {
        return ownFouls;
    }

    public void setOwnFouls(String ownFouls) {
        this.ownFouls = ownFouls;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    /**
     * Like every statistic here, a display string returned unchanged; after a parcel round trip it
     * equals what was written.
     */
    public String getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(String substitutions) {
        this.substitutions = substitutions;
    }
}
