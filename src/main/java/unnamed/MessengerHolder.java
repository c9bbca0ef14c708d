/*
 * Parcels a Messenger by writing only its binder and building a new Messenger around the binder on
 * read. Equality and hashing follow the binder, so two holders that wrap the same binder are
 * equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerHolder implements Parcelable {
    public static final Parcelable.Creator<MessengerHolder> CREATOR = new Creator();
    public final Messenger messenger;

    public MessengerHolder(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // An argument that is not a MessengerHolder fails the cast and gives false through the
            // catch.
            return this.messenger.getBinder().equals(((MessengerHolder) obj).messenger.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStrongBinder(this.messenger.getBinder());
    }

    /**
     * Reads the binder that writeToParcel wrote and wraps it in a new Messenger.
     */
    static final class Creator implements Parcelable.Creator<MessengerHolder> {
        @Override
        public final MessengerHolder createFromParcel(Parcel parcel) {
            IBinder binder = parcel.readStrongBinder();
            // A null binder in the parcel yields a null entry, not a holder.
            return binder != null ? new MessengerHolder(binder) : null;
        }

        @Override
        public final MessengerHolder[] newArray(int size) {
            return new MessengerHolder[size];
        }
    }
}
