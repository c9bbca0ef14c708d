package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Small shared helpers: hash of an enum constant, builders that start with a prefix, toString
 * tails, key/value pairs to a map and inflating a layout for a parent.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The constant's identity hash, 0 for null.
     */
    public static int hashOf(Object constant) {
        return constant == null ? 0 : constant.hashCode();
    }

    /**
     * A builder sized for capacity chars that starts with prefix.
     */
    public static StringBuilder newBuilder(int capacity, String prefix) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(prefix);
        return builder;
    }

    public static StringBuilder builderWithCapacity(int capacity, String prefix) {
        return newBuilder(capacity, prefix);
    }

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndBuild(StringBuilder builder, long value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String concat(String prefix, StringBuilder details) {
        return prefix + details;
    }

    /**
     * Alternating keys and values to a map: pairsToMap("k1", "v1", "k2", "v2").
     */
    public static HashMap<String, Object> pairsToMap(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Inflates layout with the parent's context, attached to root when attach is set.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflateLayout(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }
}
