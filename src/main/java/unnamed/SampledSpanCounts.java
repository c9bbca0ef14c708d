/*
 * Holds a mutable set of span names. The static block validates an empty map, copies it twice into
 * unmodifiable maps, and reports through NullReporter if either copy is null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SampledSpanCounts {
    public final HashSet spanNames = new HashSet();

    static {
        Map map = Collections.EMPTY_MAP;
        // The name passed here labels the map in the null check's failure.
        ClientFactoryBase.checkNotNull(map, "numbersOfLatencySampledSpans");
        Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(map));
        Map unmodifiableMap2 = Collections.unmodifiableMap(new HashMap(map));
        if (unmodifiableMap == null) {
            NullReporter.report("Null numbersOfLatencySampledSpans");
        } else if (unmodifiableMap2 == null) {
            NullReporter.report("Null numbersOfErrorSampledSpans");
        }
    }
}
