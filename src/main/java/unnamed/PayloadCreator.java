package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of TimedPayload (TimedPayload.CREATOR is built with kind 20, the only kind
 * built): reads the payload back through TimedPayload's Parcel constructor.
 */
public final class PayloadCreator implements Parcelable.Creator {
    public final int kind;

    public PayloadCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TimedPayload(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedPayload[size];
    }
}
