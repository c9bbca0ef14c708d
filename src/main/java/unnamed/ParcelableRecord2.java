/*
 * Parcelable record of an optional error code, three strings and two optional integers; the
 * CREATOR must read fields back in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new MultiParcelCreator(5);
    public final Integer errorCode;
    public final String message;
    public final String detail;
    public final String source;
    public final Integer retryCount;
    public final Integer timeout;

    public ParcelableRecord2(Integer num, String message, String detail, String source, Integer retryCount, Integer timeout) {
        this.errorCode = num;
        this.message = message;
        this.detail = detail;
        this.source = source;
        this.retryCount = retryCount;
        this.timeout = timeout;
    }

    /**
     * Shorthand for a record with only a message and an error code; the other fields stay null.
     */
    public ParcelableRecord2(String str, Integer num) {
        this(num, str, null, null, null, null);
    }

    @Override
    public final int describeContents() { return 0; }

    /**
     * Each nullable Integer is written as a lone 0 when null, or through writeMarkedInt with
     * marker 1 when set, so the reader can tell a missing value from a real 0; the strings go
     * between them in field order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Integer num = this.errorCode;
        if (num == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(dest, 1, num);
        }
        dest.writeString(this.message);
        dest.writeString(this.detail);
        dest.writeString(this.source);
        Integer num2 = this.retryCount;
        if (num2 == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(dest, 1, num2);
        }
        Integer num3 = this.timeout;
        if (num3 == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(dest, 1, num3);
        }
    }
}
