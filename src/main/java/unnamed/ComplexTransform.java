/*
 * Value object pairing a base string with a list of transformation strings, an optional size and a
 * string-to-string map, compared by value and passed through a Parcel. equals and hashCode use all
 * four fields, and both allow a null size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComplexTransform implements Parcelable {
    /**
     * The creator has to read the fields back in the order writeToParcel writes them: base, list,
     * size, then the map.
     */
    public static final Parcelable.Creator<ComplexTransform> CREATOR = new ParcelableFactory(12);
    public final String base;
    public final List transformations;
    public final SizeSpec size;
    public final Map parameters;

    public ComplexTransform(String base, List transformations, SizeSpec size, Map parameters) {
        this.base = base;
        this.transformations = transformations;
        this.size = size;
        this.parameters = parameters;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ComplexTransform && StringUtils3.sameValue(base, ((ComplexTransform) o).base) && StringUtils3.sameValue(transformations, ((ComplexTransform) o).transformations)
                && StringUtils3.sameValue(size, ((ComplexTransform) o).size) && parameters.equals(((ComplexTransform) o).parameters));
    }

    @Override
    public final int hashCode() {
        return parameters.hashCode() + ((StringBuilderHelper.combineHash(transformations, base.hashCode() * 31, 31) + (size == null ? 0 : size.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Complex(base=" + base + ", transformations=" + transformations + ", size=" + size + ", parameters=" + parameters + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(base);
        parcel.writeStringList(this.transformations);
        parcel.writeParcelable(size, flags);
        Map parameters = this.parameters;
        // The map goes out as its entry count followed by key and value pairs, so {w=100} writes
        // 1, "w", "100"; a non-String key or value fails the cast.
        parcel.writeInt(parameters.size());
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }
}
