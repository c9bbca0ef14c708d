package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result an activity (or an IntentSender) handed back: its result code (-1 is
 * Activity.RESULT_OK) and the optional data intent. Parcel layout (read by
 * ParcelableDispatchCreator case 0): the code, then 1 and the intent, or 0 when there is none.
 */
public final class IntentWithCode implements Parcelable {
    public static final Parcelable.Creator<IntentWithCode> CREATOR = new ParcelableDispatchCreator(0);

    public final int resultCode;
    public final Intent intent;

    public IntentWithCode(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }

    /** Same as resultCode; the Kotlin callers read it as code. */
    public int getCode() {
        return this.resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        if (this.intent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.intent.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + this.resultCode + ", data=" + this.intent + '}';
    }
}
