/*
 * Holds one goal's fields as nullable strings plus a home-side flag, filled through setters and
 * copied across a Parcel field by field. The creator and writeToParcel must keep the same order:
 * seven values, six strings and then the flag as an int. Several getters carry names unlike their
 * fields: getMinute reads matchTime, getType reads typeName, getTypeLabel reads abbr and isLocal
 * reads homeTeam.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goal of a match, as SportEventParser.parseGoals reads it from the live feed: scorer, match
 * minute, goal type ("typeName", e.g. "normal") with its short label ("abbr"), the side and the
 * running score that the narration sets. Parcelled in NewsArticle's scorer list.
 */
public class PlayerEvent2 implements Parcelable {
    public static final Creator<PlayerEvent2> CREATOR = new Creator<PlayerEvent2>() {

        @Override
        public PlayerEvent2 createFromParcel(Parcel parcel) {
            // The object is built empty and filled directly, since the class declares no
            // constructor taking values; a field read out of order would land in the wrong slot.
            PlayerEvent2 item = new PlayerEvent2();
            item.playerId = parcel.readString();
            item.name = parcel.readString();
            item.matchTime = parcel.readString();
            item.typeName = parcel.readString();
            item.abbr = parcel.readString();
            item.score = parcel.readString();
            // The flag travels as an int, 1 for the home side and 0 otherwise; any non-zero value
            // reads back as true.
            item.homeTeam = parcel.readInt() != 0;
            return item;
        }

        @Override
        public PlayerEvent2[] newArray(int size) {
            return new PlayerEvent2[size];
        }
    };
    private String playerId;
    private String name;
    private String matchTime;
    private String typeName;
    private String abbr;
    private String score;
    private boolean homeTeam;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinute() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getType() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeLabel() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isLocal() {
        return homeTeam;
    }

    public void setHomeTeam(boolean homeTeam) {
        this.homeTeam = homeTeam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(playerId);
        parcel.writeString(name);
        parcel.writeString(matchTime);
        parcel.writeString(typeName);
        parcel.writeString(abbr);
        parcel.writeString(score);
        // Written last so the creator reads it after the score string.
        parcel.writeInt(homeTeam ? 1 : 0);
    }
}
