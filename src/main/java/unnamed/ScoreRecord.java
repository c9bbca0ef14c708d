/*
 * Holds one Partido's figures as a parcelable, sortable record. compareTo orders records by
 * descending score, then level, then rank. The parcel layout that writeToParcel writes is the same
 * one CREATOR reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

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
    /**
     * The app's copies of the framework parser's parties (Partido, the same fields in the same
     * parcel order: color, acronym, votes, deputies, senators, vote percentage), in the same order;
     * null stays null.
     */
    public static java.util.ArrayList fromPartidos(java.util.List partidos) {
        if (partidos == null) {
            return null;
        }
        java.util.ArrayList records = new java.util.ArrayList();
        for (Object item : partidos) {
            // Each element must be a Partido; any other type throws ClassCastException partway
            // through the loop.
            com.ue.projects.framework.ueeleccionesparser.datatypes.Partido partido = (com.ue.projects.framework.ueeleccionesparser.datatypes.Partido) item;
            ScoreRecord record = new ScoreRecord();
            record.name = partido.getColor();
            record.label = partido.getSiglas();
            record.rank = partido.getVotosCandidatura();
            record.score = partido.getDiputados();
            record.level = partido.getSenadores();
            record.weight = partido.getPorcentajeVotosCandidatura();
            records.add(record);
        }
        return records;
    }

    public String name;
    public String label;
    public int rank;
    public int score;
    public int level;
    public float weight;

    @Override
    public final int compareTo(Object obj) {
        // The operands are reversed (other before this), so higher values sort first. For score 10
        // against score 8 this gives 8.compareTo(10) = -1, which places the 10 ahead.
        int compareTo = Integer.valueOf(((ScoreRecord) obj).score).compareTo(Integer.valueOf(this.score));
        if (compareTo != 0) {
            return compareTo;
        }
        // Ties on score fall to level and then to rank, each also descending; equal score, level
        // and rank give 0.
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
        // The field order here must stay in step with createFromParcel, or the fields load into
        // the wrong members.
        parcel.writeString(this.name);
        parcel.writeString(this.label);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.score);
        parcel.writeInt(this.level);
        parcel.writeFloat(this.weight);
    }
}
