package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Four lists of strings. Parcel layout (read by ParcelCreator3 case 25): the four lists in order,
 * each written with writeStringList (a null list reads back as null).
 */
public final class FourListRecord implements Parcelable {
    public static final Parcelable.Creator<FourListRecord> CREATOR = new ParcelCreator3(25);

    public final List<String> first;
    public final List<String> second;
    public final List<String> third;
    public final List<String> fourth;

    public FourListRecord(List<String> first, List<String> second, List<String> third, List<String> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.first);
        dest.writeStringList(this.second);
        dest.writeStringList(this.third);
        dest.writeStringList(this.fourth);
    }
}
