/*
 * Carries one player's match statistics as nullable fields, set one by one through setters and
 * copied across a Parcel. Football counters are strings, while basketball counters are boxed
 * Integers and Booleans, so an unset value stays null and survives the trip as null rather than
 * becoming 0 or false. The protected Parcel constructor and writeToParcel move all thirty-three
 * fields in one fixed order, strings first and boxed values after; a new field must take the same
 * position in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Statistics of a player in a match. Football lineups fill the text counters (each counter as its
 * decimal text, "0" when the feed has none); basketball box scores fill the shooting, rebound and
 * foul counts, the playing time, the shooting averages and whether the player is on court or in the
 * starting five. Counters a sport does not fill stay null.
 */
public class PlayerStats implements Parcelable {
    /**
     * newArray only sizes the array; its slots stay null until they are filled.
     */
    public static final Parcelable.Creator<PlayerStats> CREATOR = new Parcelable.Creator<PlayerStats>() {
        @Override
        public PlayerStats createFromParcel(Parcel in) {
            return new PlayerStats(in);
        }

        @Override
        public PlayerStats[] newArray(int size) {
            return new PlayerStats[size];
        }
    };

    /**
     * Football counters, each kept as the decimal text of a count; the getters return them
     * unchanged, so a caller that wants a number parses it and must allow for null on an unfilled
     * field.
     */
    private String goals;
    private String ownGoals;
    private String goalsConceded;
    private String shots;
    private String shotsOnGoal;
    private String saves;
    private String clearances;
    private String playedTime;
    private String successPass;
    private String lostPass;
    private String fouls;
    private String foulsReceived;
    private String yellowCards;
    private String redCards;

    /**
     * Basketball playing time, a separate field from playedTime above; each has its own slot in
     * the parcel.
     */
    private String playingTime;
    /**
     * Free throw, two and three point averages as the feed writes them.
     */
    public String mediaTirosLibres;
    public String mediaTirosDeDos;
    public String mediaTirosDeTres;
    /**
     * Boxed rather than int, so a counter the feed does not give stays null and callers can tell
     * it apart from a real zero.
     */
    private Integer points;
    private Integer freeThrowsMade;
    private Integer freeThrowsMissed;
    private Integer twoPointsMade;
    private Integer twoPointsMissed;
    private Integer threePointsMade;
    private Integer threePointsMissed;
    private Integer rebounds;
    private Integer assists;
    private Integer steals;
    private Integer blocks;
    private Integer turnovers;
    private Integer personalFouls;
    /**
     * Nullable flags: null means the box score did not say, as opposed to false.
     */
    private Boolean playing;
    private Boolean startingFive;

    /**
     * Leaves every field null; callers then set only the fields they have.
     */
    public PlayerStats() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PlayerStats(Parcel in) {
        // Strings come first because writeString wrote them; reading one of them with readValue
        // instead would misread the rest of the stream.
        goals = in.readString();
        ownGoals = in.readString();
        goalsConceded = in.readString();
        shots = in.readString();
        shotsOnGoal = in.readString();
        saves = in.readString();
        clearances = in.readString();
        playedTime = in.readString();
        successPass = in.readString();
        lostPass = in.readString();
        fouls = in.readString();
        foulsReceived = in.readString();
        yellowCards = in.readString();
        redCards = in.readString();
        // playingTime sits between redCards and the three averages in both methods.
        playingTime = in.readString();
        mediaTirosLibres = in.readString();
        mediaTirosDeDos = in.readString();
        mediaTirosDeTres = in.readString();
        // readValue reads back the type tag that writeValue stored, so a null written for an unset
        // counter returns as null and the cast does not fail.
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        freeThrowsMade = (Integer) in.readValue(Integer.class.getClassLoader());
        freeThrowsMissed = (Integer) in.readValue(Integer.class.getClassLoader());
        twoPointsMade = (Integer) in.readValue(Integer.class.getClassLoader());
        twoPointsMissed = (Integer) in.readValue(Integer.class.getClassLoader());
        threePointsMade = (Integer) in.readValue(Integer.class.getClassLoader());
        threePointsMissed = (Integer) in.readValue(Integer.class.getClassLoader());
        rebounds = (Integer) in.readValue(Integer.class.getClassLoader());
        assists = (Integer) in.readValue(Integer.class.getClassLoader());
        steals = (Integer) in.readValue(Integer.class.getClassLoader());
        blocks = (Integer) in.readValue(Integer.class.getClassLoader());
        turnovers = (Integer) in.readValue(Integer.class.getClassLoader());
        personalFouls = (Integer) in.readValue(Integer.class.getClassLoader());
        // The two flags work the same way: a null Boolean comes back null, and unboxing it without
        // a check would throw.
        playing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        startingFive = (Boolean) in.readValue(Boolean.class.getClassLoader());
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

    public String getGoalsConceded() {
        return goalsConceded;
    }

    public void setGoalsConceded(String goalsConceded) {
        this.goalsConceded = goalsConceded;
    }

    public String getShots() {
        return shots;
    }

    public void setShots(String shots) {
        this.shots = shots;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(String shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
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

    public String getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(String playedTime) {
        this.playedTime = playedTime;
    }

    public String getSuccessPass() {
        return successPass;
    }

    public void setSuccessPass(String successPass) {
        this.successPass = successPass;
    }

    public String getLostPass() {
        return lostPass;
    }

    public void setLostPass(String lostPass) {
        this.lostPass = lostPass;
    }

    public String getFouls() {
        return fouls;
    }

    /**
     * Sets the football fouls text; the Integer overload further down sets the basketball
     * personalFouls instead, and Java picks between them by the argument's static type.
     */
    public void setFouls(String fouls) {
        this.fouls = fouls;
    }

    public String getFoulsReceived() {
        return foulsReceived;
    }

    public void setFoulsReceived(String foulsReceived) {
        this.foulsReceived = foulsReceived;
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

    public void setPlayingTime(String playingTime) {
        this.playingTime = playingTime;
    }

    /**
     * The basketball setters store the boxed value as given, so passing null returns a counter to
     * unset.
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setFreeThrowsMade(Integer freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public void setFreeThrowsMissed(Integer freeThrowsMissed) {
        this.freeThrowsMissed = freeThrowsMissed;
    }

    public void setTwoPointsMade(Integer twoPointsMade) {
        this.twoPointsMade = twoPointsMade;
    }

    public void setTwoPointsMissed(Integer twoPointsMissed) {
        this.twoPointsMissed = twoPointsMissed;
    }

    public void setThreePointsMade(Integer threePointsMade) {
        this.threePointsMade = threePointsMade;
    }

    public void setThreePointsMissed(Integer threePointsMissed) {
        this.threePointsMissed = threePointsMissed;
    }

    public void setRebounds(Integer rebounds) {
        this.rebounds = rebounds;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    /**
     * Basketball personal fouls committed.
     */
    public void setFouls(Integer personalFouls) {
        // A bare null argument to setFouls matches both overloads and does not compile; a cast
        // such as (Integer) null selects this one.
        this.personalFouls = personalFouls;
    }

    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }

    public void setStartingFive(Boolean startingFive) {
        this.startingFive = startingFive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads: fourteen football strings,
        // playingTime, the three averages, thirteen Integers and two Booleans. Moving or skipping
        // a line here without the same change there shifts every later value into the wrong field.
        dest.writeString(this.goals);
        dest.writeString(this.ownGoals);
        dest.writeString(this.goalsConceded);
        dest.writeString(this.shots);
        dest.writeString(this.shotsOnGoal);
        dest.writeString(this.saves);
        dest.writeString(this.clearances);
        dest.writeString(this.playedTime);
        dest.writeString(this.successPass);
        dest.writeString(this.lostPass);
        dest.writeString(this.fouls);
        dest.writeString(this.foulsReceived);
        dest.writeString(this.yellowCards);
        dest.writeString(this.redCards);
        dest.writeString(this.playingTime);
        dest.writeString(this.mediaTirosLibres);
        dest.writeString(this.mediaTirosDeDos);
        dest.writeString(this.mediaTirosDeTres);
        // writeValue stores a type tag before each value, which is how a null Integer is marked
        // and later restored.
        dest.writeValue(this.points);
        dest.writeValue(this.freeThrowsMade);
        dest.writeValue(this.freeThrowsMissed);
        dest.writeValue(this.twoPointsMade);
        dest.writeValue(this.twoPointsMissed);
        dest.writeValue(this.threePointsMade);
        dest.writeValue(this.threePointsMissed);
        dest.writeValue(this.rebounds);
        dest.writeValue(this.assists);
        dest.writeValue(this.steals);
        dest.writeValue(this.blocks);
        dest.writeValue(this.turnovers);
        dest.writeValue(this.personalFouls);
        // The two flags close the parcel, after personalFouls.
        dest.writeValue(this.playing);
        dest.writeValue(this.startingFive);
    }
}
