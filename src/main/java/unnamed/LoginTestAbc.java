package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The A/B/C test of the login in the master config ("loginTestABC"; the framework's
 * UELoginTestABC): the csp it applies to and the two limits that split the users' values into the
 * groups A (below lowerBound), B (between the limits) and C (above upperBound).
 */
public final class LoginTestAbc implements Parcelable {

    public static final Parcelable.Creator<LoginTestAbc> CREATOR = new Parcelable.Creator<LoginTestAbc>() {
        @Override
        public LoginTestAbc createFromParcel(Parcel source) {
            return new LoginTestAbc(source.readString(), source.readInt(), source.readInt());
        }

        @Override
        public LoginTestAbc[] newArray(int size) {
            return new LoginTestAbc[size];
        }
    };

    private final String csp;
    private final int lowerBound;
    private final int upperBound;

    public LoginTestAbc(String csp, int lowerBound, int upperBound) {
        this.csp = csp;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public String getCsp() {
        return csp;
    }

    /**
     * The limit between the groups A and B (limitAB).
     */
    public int getLowerBound() {
        return lowerBound;
    }

    /**
     * The limit between the groups B and C (limitBC).
     */
    public int getUpperBound() {
        return upperBound;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(csp);
        dest.writeInt(lowerBound);
        dest.writeInt(upperBound);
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
        if (!(other instanceof LoginTestAbc)) {
            return false;
        }
        LoginTestAbc that = (LoginTestAbc) other;
        return TextUtils.equals(csp, that.csp) && lowerBound == that.lowerBound && upperBound == that.upperBound;
    }

    @Override
    public int hashCode() {
        return ((csp == null ? 0 : csp.hashCode()) * 31 + lowerBound) * 31 + upperBound;
    }

    @Override
    public String toString() {
        return "LoginTestAbc(csp=" + csp + ", lowerBound=" + lowerBound + ", upperBound=" + upperBound + ")";
    }
}
