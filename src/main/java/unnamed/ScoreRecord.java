package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The natural order puts higher scores first.
 */
public final class ScoreRecord implements Parcelable, Comparable {
    public static final Parcelable.Creator<ScoreRecord> CREATOR = new Parcelable.Creator<ScoreRecord>() {
        @Override
        public ScoreRecord createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes: name, label, rank, score, level, weight.
            ScoreRecord record = new ScoreRecord();
            record.name = parcel.readString();
            record.label = parcel.readString();
            record.rank = parcel.readInt();
            record.score = parcel.readInt();
            record.level = parcel.readInt();
            record.weight = parcel.readFloat();
            return record;
        }

        @Override
        public ScoreRecord[] newArray(int size) {
            return new ScoreRecord[size];
        }
    };
    public String name;
    public String label;
    public int rank;
    public int score;
    public int level;
    public float weight;

    @Override
    public final int compareTo(Object obj) {
        int compareTo = Integer.valueOf(((ScoreRecord) obj).score).compareTo(Integer.valueOf(this.score));
        if (compareTo != 0) {
            return compareTo;
        }
        int compareTo2 = Integer.valueOf(((ScoreRecord) obj).level).compareTo(Integer.valueOf(this.level));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        return Integer.valueOf(((ScoreRecord) obj).rank).compareTo(Integer.valueOf(this.rank));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.label);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.score);
        parcel.writeInt(this.level);
        // name and label are nullable strings. The ints and the float are written as raw values.
        parcel.writeFloat(this.weight);
    }
}
