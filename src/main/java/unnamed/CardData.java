package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Player card of an article body ("player-card-snippet" in the CMS feed): the player's name, number,
 * position, age, nationality, team and competition, his image and team logo, season figures and the
 * links to the player and competitor pages. mode is the feed's typeCardSnippet: "simple" picks the
 * compact cell, "complete" shows every figure.
 *
 * Parcel layout (read by ParcelCreator case 6 and by the Parcel constructor): the index as a presence
 * int and value (ContentElement), then the 22 strings in constructor order.
 */
public class CardData extends ContentElement {
    public static final Parcelable.Creator<CardData> CREATOR = new ParcelCreator(6);

    public final String mode;
    public final String name;
    public final String playerPosition;
    public final String teamLogo;
    public final String nationality;
    public final String competitionName;
    public final String image;
    public final String playedGames;
    public final String goals;
    public final String avgGoals;
    public final String playerMainLink;
    public final String playerDetailLink;
    public final String competitorMainLink;
    public final String competitorDetailLink;
    public final String number;
    public final String age;
    public final String teamName;
    public final String totalGames;
    public final String yellowCards;
    public final String redCards;
    public final String totalCards;
    public final String avgCards;

    public CardData(Integer position, String mode, String name, String playerPosition, String teamLogo,
                    String nationality, String competitionName, String image, String playedGames, String goals,
                    String avgGoals, String playerMainLink, String playerDetailLink, String competitorMainLink,
                    String competitorDetailLink, String number, String age, String teamName, String totalGames,
                    String yellowCards, String redCards, String totalCards, String avgCards) {
        super(position);
        this.mode = mode;
        this.name = name;
        this.playerPosition = playerPosition;
        this.teamLogo = teamLogo;
        this.nationality = nationality;
        this.competitionName = competitionName;
        this.image = image;
        this.playedGames = playedGames;
        this.goals = goals;
        this.avgGoals = avgGoals;
        this.playerMainLink = playerMainLink;
        this.playerDetailLink = playerDetailLink;
        this.competitorMainLink = competitorMainLink;
        this.competitorDetailLink = competitorDetailLink;
        this.number = number;
        this.age = age;
        this.teamName = teamName;
        this.totalGames = totalGames;
        this.yellowCards = yellowCards;
        this.redCards = redCards;
        this.totalCards = totalCards;
        this.avgCards = avgCards;
    }

    /** Reads the layout written by {@link #writeToParcel}. */
    public CardData(Parcel in) {
        this(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mode);
        dest.writeString(name);
        dest.writeString(playerPosition);
        dest.writeString(teamLogo);
        dest.writeString(nationality);
        dest.writeString(competitionName);
        dest.writeString(image);
        dest.writeString(playedGames);
        dest.writeString(goals);
        dest.writeString(avgGoals);
        dest.writeString(playerMainLink);
        dest.writeString(playerDetailLink);
        dest.writeString(competitorMainLink);
        dest.writeString(competitorDetailLink);
        dest.writeString(number);
        dest.writeString(age);
        dest.writeString(teamName);
        dest.writeString(totalGames);
        dest.writeString(yellowCards);
        dest.writeString(redCards);
        dest.writeString(totalCards);
        dest.writeString(avgCards);
    }
}
