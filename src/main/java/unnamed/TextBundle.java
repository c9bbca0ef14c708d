package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A text with a bundle of extras. Written as a safe parcel: field 1 the text, field 2 the bundle;
 * ParcelCreator3 case 3 reads it back and skips unknown fields.
 */
public final class TextBundle implements Parcelable {
    public static final Parcelable.Creator<TextBundle> CREATOR = new ParcelCreator3(3);

    public final String text;
    public final Bundle bundle;

    public TextBundle(String text, Bundle bundle) {
        this.text = text;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.text, false);
        SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
