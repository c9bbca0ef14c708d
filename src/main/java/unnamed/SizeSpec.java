package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable holder with no validation; any field may change anytime.
 * Parcel layout (ComplexTransform writes it as the key's size): width, height, then density.
 */
public final class SizeSpec implements Parcelable
{
    public static final Parcelable.Creator<SizeSpec> CREATOR = new Parcelable.Creator<SizeSpec>() {
        @Override
        public SizeSpec createFromParcel(Parcel parcel) {
            SizeSpec spec = new SizeSpec();
            spec.width = parcel.readInt();
            spec.height = parcel.readInt();
            spec.density = parcel.readFloat();
            return spec;
        }

        @Override
        public SizeSpec[] newArray(int size) {
            return new SizeSpec[size];
        }
    };

    public int width;
    public int height;

    public float density;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.density);
    }
}
