/*
 * An immutable, parcelable value object holding a name, an id type and an id category. Equality
 * compares all three strings with a check that tolerates null, and hashCode mixes their hashes.
 * The Parcel form writes and reads the three strings in one fixed order: name, idType, idCategory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatisticsConfig implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StatisticsConfig> CREATOR = new Creator();
    public final String idCategory;
    public final String idType;
    public final String name;

    public StatisticsConfig(String name, String idType, String idCategory) {
        this.name = name;
        this.idType = idType;
        this.idCategory = idCategory;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 says the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsConfig)) {
            return false;
        }
        StatisticsConfig statisticsConfig = (StatisticsConfig) obj;
        // Nulls are allowed here: two null names, for example, count as equal.
        if (!StringUtils3.equalsNullable(this.name, statisticsConfig.name) || !StringUtils3.equalsNullable(this.idType, statisticsConfig.idType) || !StringUtils3.equalsNullable(this.idCategory, statisticsConfig.idCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 goes to LogUtils.hashTimes with idType, and the idCategory hash
        // is added. name and idCategory are dereferenced directly, so a null in either throws
        // here.
        return this.idCategory.hashCode() + LogUtils.hashTimes(this.name.hashCode() * 31, 31, this.idType);
    }

    @Override
    public final String toString() {
        // The label pieces are passed in the order name, idType, idCategory, followed by the
        // closing parenthesis.
        return LogUtils.appendTwo(LogUtils.concat5Builder("StatisticsConfig(name=", this.name, ", idType=", this.idType, ", idCategory="), this.idCategory, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so changing this order without changing
        // createFromParcel would swap values on read.
        dest.writeString(this.name);
        dest.writeString(this.idType);
        dest.writeString(this.idCategory);
    }

    /**
     * Reads name, idType and idCategory in the order writeToParcel wrote them.
     */
    static final class Creator implements Parcelable.Creator<StatisticsConfig> {
        @Override
        public final StatisticsConfig createFromParcel(Parcel source) {
            String name = source.readString();
            String idType = source.readString();
            String idCategory = source.readString();
            return new StatisticsConfig(name, idType, idCategory);
        }

        @Override
        public final StatisticsConfig[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new StatisticsConfig[size];
        }
    }
}
