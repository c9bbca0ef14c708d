package unnamed;

/**
 * Steps of a field-by-field hash: each adds the hash of the next field to the running value and
 * multiplies by the multiplier (31 for the generated hashCode methods), so chaining the steps over
 * the fields gives ((h1 * 31 + h2) * 31 + h3) ...
 */
public final class HashCodeHelper {

    private HashCodeHelper() {
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
