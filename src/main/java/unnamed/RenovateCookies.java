/*
 * An immutable pair of ints sent between components as a Parcelable. writeToParcel writes
 * timeRenovate and then delayRequest, and the creator reads them back in that same order, so the
 * two methods must change together. equals and hashCode both use the two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cookie renewal settings of the master config ("renovate_cookies"): how often the session
 * cookies are renewed (time_renovate) and how long the renewal request waits (delay_request).
 */
public final class RenovateCookies implements Parcelable {

    public static final Parcelable.Creator<RenovateCookies> CREATOR = new Parcelable.Creator<RenovateCookies>() {
        @Override
        public RenovateCookies createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt becomes timeRenovate;
            // reordering either side would swap the two values.
            return new RenovateCookies(source.readInt(), source.readInt());
        }

        @Override
        public RenovateCookies[] newArray(int size) {
            return new RenovateCookies[size];
        }
    };

    private final int timeRenovate;
    private final int delayRequest;

    public RenovateCookies(int timeRenovate, int delayRequest) {
        this.timeRenovate = timeRenovate;
        this.delayRequest = delayRequest;
    }

    public int getTimeRenovate() {
        return timeRenovate;
    }

    public int getDelayRequest() {
        return delayRequest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeRenovate);
        dest.writeInt(delayRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof RenovateCookies)) {
            return false;
        }
        RenovateCookies that = (RenovateCookies) other;
        return timeRenovate == that.timeRenovate && delayRequest == that.delayRequest;
    }

    @Override
    public int hashCode() {
        // For example, (60, 5) hashes to 60*31+5 = 1865, and pairs that are equal always hash
        // alike.
        return timeRenovate * 31 + delayRequest;
    }

    @Override
    public String toString() {
        return "RenovateCookies(timeRenovate=" + timeRenovate + ", delayRequest=" + delayRequest + ")";
    }
}
