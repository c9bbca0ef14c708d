/*
 * A Parcelable holding a string list and a list of fragment state objects. writeToParcel writes
 * the two lists in the same order the Parcel constructor reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DualListParcel implements Parcelable
{
    public static final Parcelable.Creator<DualListParcel> CREATOR = new ParcelableCreatorFactory(0);
    public final ArrayList                                 fragmentStates;
    public final ArrayList                                 stringList;

    public DualListParcel       (Parcel parcel)
    {
        // The read order must match writeToParcel: strings first, then the typed list. If the
        // order were swapped, the bytes would be read as the wrong types.
        stringList      = parcel.createStringArrayList();
        fragmentStates  = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n)
    {
        parcel.writeStringList(stringList);
        parcel.writeTypedList(fragmentStates);
    }
}
