/*
 * Makes a film review's rating parcelable: writeToParcel writes the base's name, score and label,
 * then director, year, duration, nationality and actors, and CREATOR reads them back in the same
 * order into the constructor. The base constructor takes its genre before the score, while this
 * constructor takes the score second.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rating of a film review: the base name, score and genre, plus director, year, duration,
 * nationality and cast.
 */
public class MovieRating extends NamedScore {
    public static final Parcelable.Creator<MovieRating> CREATOR = new Parcelable.Creator<MovieRating>() {
        @Override
        public MovieRating createFromParcel(Parcel in) {
            // The third value read is the label that writeToParcel wrote, passed back in as the
            // genre.
            return new MovieRating(in.readString(), in.readFloat(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public MovieRating[] newArray(int size) {
            return new MovieRating[size];
        }
    };

    public final String director;
    public final String year;
    public final String duration;
    public final String nationality;
    public final String actors;

    public MovieRating(String name, float score, String genre, String director, String year, String duration,
                       String nationality, String actors) {
        super(name, genre, score);
        this.director = director;
        this.year = year;
        this.duration = duration;
        this.nationality = nationality;
        this.actors = actors;
    }

    /**
     * Same order as the constructor, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Written as a float to match readFloat in CREATOR; the other seven values are strings.
        dest.writeFloat(score);
        dest.writeString(label);
        dest.writeString(director);
        dest.writeString(year);
        dest.writeString(duration);
        dest.writeString(nationality);
        dest.writeString(actors);
    }
}
