/*
 * Wraps a string, compares holders through StringUtils3.areEqual, and returns the raw string as
 * its text form.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringHolder)) {
            return false;
        }
        return StringUtils3.areEqual(this.value, ((StringHolder) obj).value);
    }

    public final int hashCode() {
        // A null value makes this throw a NullPointerException.
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
