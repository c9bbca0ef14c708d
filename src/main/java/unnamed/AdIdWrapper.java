/*
 * Wraps a UniversalAdIdData so it can be used as a UniversalAdIdEntry; it adds no behaviour.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.UniversalAdIdData;

public final class AdIdWrapper implements UniversalAdIdEntry {
    public final UniversalAdIdData adIdData;

    public AdIdWrapper(UniversalAdIdData universalAdIdData) {
        this.adIdData = universalAdIdData;
    }
}
