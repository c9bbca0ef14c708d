/*
 * Carries a name/value pair across a Parcel: writeToParcel writes the name and then the value, and
 * CREATOR reads them back in that order, while equals and hashCode compare both strings and accept
 * null in either.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One member of the shop links config (BazarConfig): a name and the key of its url parameter (the
 * framework's UEBazarConfig.members, name to key).
 */
public final class ConfigMember implements Parcelable {

    public static final Parcelable.Creator<ConfigMember> CREATOR = new Parcelable.Creator<ConfigMember>() {
        @Override
        public ConfigMember createFromParcel(Parcel source) {
            // The first readString is the name because writeToParcel writes the name first;
            // changing the order on one side only would swap the two fields.
            return new ConfigMember(source.readString(), source.readString());
        }

        @Override
        public ConfigMember[] newArray(int size) {
            return new ConfigMember[size];
        }
    };

    private final String name;
    private final String value;

    public ConfigMember(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * The key of the url parameter of this member.
     */
    public String value() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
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
        if (!(other instanceof ConfigMember)) {
            return false;
        }
        ConfigMember that = (ConfigMember) other;
        // TextUtils.equals counts two nulls as equal, so two members whose fields are both null
        // are equal.
        return TextUtils.equals(name, that.name) && TextUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // A null part counts as 0, so ConfigMember(null, null) hashes to 0, which matches equals
        // treating nulls as equal.
        return (name == null ? 0 : name.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "ConfigMember(name=" + name + ", value=" + value + ")";
    }
}
