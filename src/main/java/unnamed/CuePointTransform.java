/*
 * Converts cue points passed to transform into new FlagSupplier2(3) values. The start, end and
 * played values are read but do not affect what is returned.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.CuePointData;

import java.util.ListIterator;

public final class CuePointTransform extends BaseIterator {
    public CuePointTransform(ListIterator delegate) {
        super(delegate);
    }

    @Override
    public final Object transform(Object cuePoint) {
        CuePointData cuePoint2 = (CuePointData) cuePoint;
        cuePoint2.start();
        cuePoint2.end();
        cuePoint2.played();
        return new FlagSupplier2(3);
    }
}
