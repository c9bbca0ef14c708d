package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The consent screen settings of the master config ("cmp"): the consent value that stands before
 * the user has answered (before_cmp) and the value that replaces a stored answer when set
 * (after_cmp). Both start as empty strings.
 */
public final class CmpConfig implements Parcelable {

    public static final Parcelable.Creator<CmpConfig> CREATOR = new Parcelable.Creator<CmpConfig>() {
        @Override
        public CmpConfig createFromParcel(Parcel source) {
            return new CmpConfig(source.readString(), source.readString());
        }

        @Override
        public CmpConfig[] newArray(int size) {
            return new CmpConfig[size];
        }
    };

    private String beforeCmp;
    private String afterCmp;

    public CmpConfig(String beforeCmp, String afterCmp) {
        this.beforeCmp = beforeCmp;
        this.afterCmp = afterCmp;
    }

    /**
     * The consent value used while the user has not answered the consent screen (before_cmp).
     */
    public String getDefaultConsent() {
        return beforeCmp;
    }

    /**
     * The consent value that replaces the user's stored answer when not empty (after_cmp).
     */
    public String getConsentOverride() {
        return afterCmp;
    }

    public void setBeforeCmp(String beforeCmp) {
        this.beforeCmp = beforeCmp;
    }

    public void setAfterCmp(String afterCmp) {
        this.afterCmp = afterCmp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beforeCmp);
        dest.writeString(afterCmp);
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
        if (!(other instanceof CmpConfig)) {
            return false;
        }
        CmpConfig that = (CmpConfig) other;
        return TextUtils.equals(beforeCmp, that.beforeCmp) && TextUtils.equals(afterCmp, that.afterCmp);
    }

    @Override
    public int hashCode() {
        return (beforeCmp == null ? 0 : beforeCmp.hashCode()) * 31 + (afterCmp == null ? 0 : afterCmp.hashCode());
    }

    @Override
    public String toString() {
        return "CmpConfig(beforeCmp=" + beforeCmp + ", afterCmp=" + afterCmp + ")";
    }
}
