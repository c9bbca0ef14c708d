package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Competitor (team) card of an article body ("competitor-card-snippet" in the CMS feed, built by
 * CmsParser; shown by CardViewHolder): the team's name, table position, country, competition, image
 * and logo, its season figures and the links to the competitor pages. mode is the feed's
 * typeCardSnippet: "simple" picks the compact cell, "complete" marks the card with every figure.
 * The fields are named after the card's views: score is the table position, points the competition
 * points, date the games played, extraOne/Two/Three the games won/drawn/lost, status the goals
 * scored, extraFour the goals conceded, mediaOne/mediaTwo the average goals scored/conceded.
 *
 * Parcel layout: the index as a presence int and value (ContentElement), then the 20 strings in
 * constructor order.
 */
public class CompetitorCardBlock extends ContentElement {
    public static final Parcelable.Creator<CompetitorCardBlock> CREATOR = new Parcelable.Creator<CompetitorCardBlock>() {
        @Override
        public CompetitorCardBlock createFromParcel(Parcel in) {
            return new CompetitorCardBlock(in);
        }

        @Override
        public CompetitorCardBlock[] newArray(int size) {
            return new CompetitorCardBlock[size];
        }
    };

    public final String mode;
    public final String title;
    public final String score;
    public final String teamLogo;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final String date;
    public final String status;
    public final String mediaOne;
    public final String playerMainLink;
    public final String playerDetailLink;
    public final String competitorMainLink;
    public final String competitorDetailLink;
    public final String points;
    public final String extraOne;
    public final String extraTwo;
    public final String extraThree;
    public final String extraFour;
    public final String mediaTwo;

    /**
     * Arguments in the feed's order (the player card's shape, whose two player links a competitor
     * card leaves null).
     */
    public CompetitorCardBlock(Integer position, String typeCardSnippet, String name, String teamPosition, String teamLogo,
                               String country, String tournament, String image, String playedGames, String goals,
                               String avgGoalsFor, String playerMainLink, String playerDetailLink, String competitorMainLink,
                               String competitorDetailLink, String competitionPoints, String playedWon, String playedDrawn,
                               String playedLost, String goalsConceded, String avgGoalsConceded) {
        super(position);
        this.mode = typeCardSnippet;
        this.title = name;
        this.score = teamPosition;
        this.teamLogo = teamLogo;
        this.subtitle = country;
        this.description = tournament;
        this.imageUrl = image;
        this.date = playedGames;
        this.status = goals;
        this.mediaOne = avgGoalsFor;
        this.playerMainLink = playerMainLink;
        this.playerDetailLink = playerDetailLink;
        this.competitorMainLink = competitorMainLink;
        this.competitorDetailLink = competitorDetailLink;
        this.points = competitionPoints;
        this.extraOne = playedWon;
        this.extraTwo = playedDrawn;
        this.extraThree = playedLost;
        this.extraFour = goalsConceded;
        this.mediaTwo = avgGoalsConceded;
    }

    /** Reads the layout written by {@link #writeToParcel}. */
    public CompetitorCardBlock(Parcel in) {
        this(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mode);
        dest.writeString(title);
        dest.writeString(score);
        dest.writeString(teamLogo);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(mediaOne);
        dest.writeString(playerMainLink);
        dest.writeString(playerDetailLink);
        dest.writeString(competitorMainLink);
        dest.writeString(competitorDetailLink);
        dest.writeString(points);
        dest.writeString(extraOne);
        dest.writeString(extraTwo);
        dest.writeString(extraThree);
        dest.writeString(extraFour);
        dest.writeString(mediaTwo);
    }
}
