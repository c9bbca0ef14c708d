/*
 * Mutable, parcelable value holder for an app id and a client token, with equality, hashing and
 * toString over both fields. writeToParcel writes appId and then clientToken, and the creator
 * reads them back in that same order, so the two must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UEFacebookConfig implements Parcelable {

    public static final Parcelable.Creator<UEFacebookConfig> CREATOR;
    private String appId;
    private String clientToken;

    public static final class UEFacebookConfigCreator implements Parcelable.Creator<UEFacebookConfig> {
        @Override
        public UEFacebookConfig createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes appId,
            // matching the write order.
            return new UEFacebookConfig(parcel.readString(), parcel.readString());
        }

        @Override
        public UEFacebookConfig[] newArray(int size) {
            return new UEFacebookConfig[size];
        }
    }

    static {
        CREATOR = new UEFacebookConfigCreator();
    }

    public UEFacebookConfig(String appId, String clientToken) {
        this.appId = appId;
        this.clientToken = clientToken;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UEFacebookConfig)) {
            return false;
        }
        UEFacebookConfig config = (UEFacebookConfig) other;
        return StringUtils3.areEqual(this.appId, config.appId) && StringUtils3.areEqual(this.clientToken, config.clientToken);
    }

    /**
     * The setters change fields that equals and hashCode use, so an instance's hash changes after
     * a set.
     */
    public final void setAppId(String value) {
        this.appId = value;
    }

    public final void setClientToken(String value) {
        this.clientToken = value;
    }

    @Override
    public final int hashCode() {
        String str1 = this.appId;
        int i = 0;
        // Combines the fields as 31 times the appId hash plus the clientToken hash, with null
        // counting as 0; for example, both null gives 0.
        int hashCode = (str1 == null ? 0 : str1.hashCode()) * 31;
        String str2 = this.clientToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return LogUtils.concat5("UEFacebookConfig(appId=", this.appId, ", clientToken=", this.clientToken, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.appId);
        parcel.writeString(this.clientToken);
    }
}
