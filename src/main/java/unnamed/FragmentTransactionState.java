/*
 * Parcelable snapshot of fragment manager state: tag lists, back stack records, a back stack
 * index, the primary fragment's tag, and saved states and bundles.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentTransactionState implements Parcelable {
    /**
     * Reading is done by CounterCreator with kind 9, which has to read the fields in the same
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FragmentTransactionState> CREATOR = new CounterCreator(9);
    public androidx.fragment.app.b[] backStackRecords;
    public ArrayList savedBundles;
    public ArrayList retainedFragmentTags;
    public ArrayList addedFragmentTags;
    public ArrayList savedFragmentStates;
    public ArrayList activeFragmentTags;
    public int backStackIndex;
    public String primaryFragmentTag;

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.activeFragmentTags);
        parcel.writeStringList(this.addedFragmentTags);
        parcel.writeTypedArray(this.backStackRecords, i);
        parcel.writeInt(this.backStackIndex);
        parcel.writeString(this.primaryFragmentTag);
        parcel.writeStringList(this.retainedFragmentTags);
        // writeTypedList needs Parcelable elements in both saved lists.
        parcel.writeTypedList(this.savedFragmentStates);
        parcel.writeTypedList(this.savedBundles);
    }
}
