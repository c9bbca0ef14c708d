package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chart point: its value (floatValue), the index of its x label (intValue) and an optional
 * object attached to it. Travels in a Parcel as the float, the int, then 1 and the object when
 * one is attached or 0 when none is; ParcelableDispatchCreator (kind 11) reads it back.
 */
public final class FloatIntParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableDispatchCreator(11);

    public float floatValue;
    public int intValue;
    public Object objectValue;

    public FloatIntParcel() {
    }

    public FloatIntParcel(int index, float value) {
        this.intValue = index;
        this.floatValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.floatValue);
        dest.writeInt(this.intValue);
        // Only a Parcelable attachment can travel; any other object is left out.
        if (this.objectValue instanceof Parcelable) {
            dest.writeInt(1);
            dest.writeParcelable((Parcelable) this.objectValue, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
