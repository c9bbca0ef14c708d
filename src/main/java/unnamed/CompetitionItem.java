/*
 * Holds one competition, with its id, name, sport, sort position, categories and sport events, and
 * moves it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * read and write the fields in the same order, or the fields come back shifted. Items sort by
 * position, and two items are equal when their ids match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompetitionItem implements Parcelable, Comparable {
    /**
     * Rebuilds items through the Parcel constructor. newArray returns an array of the requested
     * size, filled with nulls.
     */
    public static final Parcelable.Creator<CompetitionItem> CREATOR = new Parcelable.Creator<CompetitionItem>() {
        @Override
        public final CompetitionItem createFromParcel(Parcel parcel) {
            return new CompetitionItem(parcel);
        }

        @Override
        public final CompetitionItem[] newArray(int i) {
            return new CompetitionItem[i];
        }
    };
    private String mId;
    private String mName;
    private String mSportId;
    private String mSportName;
    /**
     * Sort key used by compareTo, where lower positions come first.
     */
    private int position;
    private List<Category> nativeIds;
    private List<SportEvent2> mEventosDeportivos;

    public CompetitionItem() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes: four strings, then the position, then
     * the two typed lists.
     */
    public CompetitionItem(Parcel parcel) {
        this.mId = parcel.readString();
        this.mName = parcel.readString();
        this.mSportId = parcel.readString();
        this.mSportName = parcel.readString();
        this.position = parcel.readInt();
        this.nativeIds = parcel.createTypedArrayList(Category.CREATOR);
        this.mEventosDeportivos = parcel.createTypedArrayList(SportEvent2.CREATOR);
    }

    public final List<SportEvent2> getSportEvents() {
        return this.mEventosDeportivos;
    }

    public final List<Category> getNativeIds() {
        return this.nativeIds;
    }

    @Override
    public final int compareTo(Object obj) {
        // The difference sets the order. For example, positions 2 and 5 give -3, so the first item
        // sorts earlier.
        return this.position - ((CompetitionItem) obj).position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only ids are compared, so two items with the same id are equal whatever their other
        // fields hold, which matches hashCode.
        return this.mId.equals(((CompetitionItem) obj).mId);
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0, and any other id uses its own hash, so equal ids give equal
        // hashes.
        return this.mId == null ? 0 : this.mId.hashCode();
    }

    public final String getSportId() {
        return this.mSportId;
    }

    public final String getId() {
        return this.mId;
    }

    public final String getName() {
        return this.mName;
    }

    public final String getSportName() {
        return this.mSportName;
    }

    public final void setSportEvents(List<SportEvent2> eventosDeportivos) {
        this.mEventosDeportivos = eventosDeportivos;
    }

    public final void setId(String str) {
        this.mId = str;
    }

    public final void setNativeIds(List<Category> list) {
        this.nativeIds = list;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setSportId(String str) {
        this.mSportId = str;
    }

    public final void setSportName(String str) {
        this.mSportName = str;
    }

    public final void setName(String str) {
        this.mName = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mId);
        parcel.writeString(this.mName);
        parcel.writeString(this.mSportId);
        parcel.writeString(this.mSportName);
        parcel.writeInt(this.position);
        // Each list is written element by element through each element's own writeToParcel. The
        // constructor reads it back with the matching CREATOR, and a null list comes back as null.
        parcel.writeTypedList(this.nativeIds);
        parcel.writeTypedList(this.mEventosDeportivos);
    }
}
