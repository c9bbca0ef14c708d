/*
 * Adds a list of phases and a has-gender flag to MatchRoundInfo and carries both through an
 * Android Parcel. writeToParcel appends the flag byte and then the typed list after the superclass
 * fields. The Parcel constructor reads them back in that same order, so the two sides must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventInfo extends MatchRoundInfo implements Parcelable {
    public static final Parcelable.Creator<EventInfo> CREATOR = new Parcelable.Creator<EventInfo>() {
        @Override
        public EventInfo createFromParcel(Parcel parcel) {
            return new EventInfo(parcel);
        }

        @Override
        public EventInfo[] newArray(int i) {
            return new EventInfo[i];
        }
    };
    public static final String FASES = "fases";
    public static final String GENERO = "hasGenero";
    public static final String URL_ACTUAL = "url_evento_actual";
    private ArrayList<Classification> fases;
    private boolean hasGenero;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Starts with an empty phase list and hasGenero false.
     */
    public EventInfo(String str) {
        super(str);
        this.fases = new ArrayList<>();
    }

    public EventInfo(Parcel parcel) {
        super(parcel);
        this.fases = new ArrayList<>();
        // Reads must follow the write order exactly: superclass fields first, then the flag byte,
        // then the list. Any nonzero byte counts as true.
        this.hasGenero = parcel.readByte() != 0;
        // Replaces the empty list assigned above. If a null list was written, createTypedArrayList
        // returns null.
        this.fases = parcel.createTypedArrayList(Classification.CREATOR);
    }

    public final void setFases(ArrayList<Classification> arrayList) {
        this.fases = arrayList;
    }

    public final void setHasGenero(boolean z) {
        this.hasGenero = z;
    }

    // The JSON competition parser's names for the phases and the hasGenero flag.
    public final void setPhases(ArrayList<Classification> phases) {
        setFases(phases);
    }

    public final void setHasGender(boolean hasGender) {
        setHasGenero(hasGender);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.hasGenero ? (byte) 1 : 0);
        parcel.writeTypedList(this.fases);
    }
}
