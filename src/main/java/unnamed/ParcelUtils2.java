package unnamed;

import android.os.Bundle;

/**
 * Bundles of string pairs for monitor messages, and the boolean step of generated hash codes:
 * (hash + Boolean.hashCode(flag)) * multiplier.
 */
public final class ParcelUtils2 {
    private ParcelUtils2() {
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static int hashBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static int combineBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }
}
