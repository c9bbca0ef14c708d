/*
 * Carries a score, five strings and a rank through an Android Parcel: writeToParcel writes them in
 * a fixed order, and the Creator reads them back in the same order. Each nullable number is
 * preceded by an int flag, 0 for null and 1 for a value, so null survives the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMetrics
implements Parcelable {
    public static final Parcelable.Creator<ParcelableMetrics> CREATOR = new Creator();
    public Double score;
    public String id;
    public String type;
    public String url;
    public String source;
    public String title;
    public Integer rank;

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * The order of writes must match createFromParcel exactly; reordering a field, or adding one
     * on only one side, misaligns every later read.
     */
    public final void writeToParcel(Parcel parcel, int n) {
        Double score = this.score;
        if (score == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(score.doubleValue());
        }
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.url);
        parcel.writeString(this.source);
        parcel.writeString(this.title);
        Integer rank = this.rank;
        if (rank == null) {
            parcel.writeInt(0);
            return;
        }
        // createFromParcel expects this call to leave the flag 1 followed by the rank's int.
        ConcatHelper.writeFlaggedInt(parcel, 1, rank);
    }

    /**
     * Reads score, id, type, url, source, title and rank in writeToParcel's order; each flag 0
     * leaves its number null.
     */
    static final class Creator implements Parcelable.Creator<ParcelableMetrics> {
        @Override
        public final ParcelableMetrics createFromParcel(Parcel parcel) {
            ParcelableMetrics metrics = new ParcelableMetrics();
            metrics.score = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            metrics.id = parcel.readString();
            metrics.type = parcel.readString();
            metrics.url = parcel.readString();
            metrics.source = parcel.readString();
            metrics.title = parcel.readString();
            metrics.rank = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            return metrics;
        }

        @Override
        public final ParcelableMetrics[] newArray(int size) {
            return new ParcelableMetrics[size];
        }
    }
}
