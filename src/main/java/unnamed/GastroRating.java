package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rating of a restaurant review: the base name, score and genre, plus location, price and the
 * kitchen, cellar, service and decoration scores (same scale as the main score).
 */
public class GastroRating extends NamedScore {
    public static final Parcelable.Creator<GastroRating> CREATOR = new Parcelable.Creator<GastroRating>() {
        @Override
        public GastroRating createFromParcel(Parcel in) {
            return new GastroRating(in.readString(), in.readFloat(), in.readString(), in.readString(), in.readString(),
                    in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public GastroRating[] newArray(int size) {
            return new GastroRating[size];
        }
    };

    public final String location;
    public final String price;
    public final float kitchenScore;
    public final float cellarScore;
    public final float serviceScore;
    public final float decorationScore;

    public GastroRating(String name, float score, String genre, String location, String price, float kitchenScore,
                        float cellarScore, float serviceScore, float decorationScore) {
        super(name, genre, score);
        this.location = location;
        this.price = price;
        this.kitchenScore = kitchenScore;
        this.cellarScore = cellarScore;
        this.serviceScore = serviceScore;
        this.decorationScore = decorationScore;
    }

    /**
     * Same order as the constructor, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(score);
        dest.writeString(label);
        dest.writeString(location);
        dest.writeString(price);
        dest.writeFloat(kitchenScore);
        dest.writeFloat(cellarScore);
        dest.writeFloat(serviceScore);
        dest.writeFloat(decorationScore);
    }
}
