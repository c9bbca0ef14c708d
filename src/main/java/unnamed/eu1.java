/*
 * Acts as the ISO calendar. Every instance compares as 0 to, and tests equal to, any other eu1,
 * and toString reports ISO. The static a asks a temporal for its chronology through l, and falls
 * back to hp7.a when the temporal returns none.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class eu1
implements Comparable {

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        try {
            Class[] parameterTypes = {String.class};
            Locale.class.getMethod("getUnicodeLocaleType", parameterTypes);
        }
        catch (Throwable throwable) {
            // ignored when the method is missing
        }
    }

    public eu1() {
    }

    public eu1(int unused) {
    }

    public static eu1 a(zxe temporal) {
        j81.S(temporal, "temporal");
        eu1 chronology = (eu1)temporal.l(eye.b);
        if (chronology != null) {
            return chronology;
        }
        return hp7.a;
    }

    @Override
    public final int compareTo(Object object) {
        // every instance is the same calendar, so only the argument is checked
        ((eu1)object).getClass();
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof eu1;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant, so all instances of one class share a hash.
        return this.getClass().hashCode() ^ 72805;
    }

    @Override
    public final String toString() {
        return "ISO";
    }
}
