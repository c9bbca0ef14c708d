/*
 * Presents a list of cue point data as a list of FlagSupplier2 values, converting on each read.
 * Size, emptiness and removals go straight to the wrapped list, so removals change it directly.
 * Iteration wraps the wrapped list's list iterator in a CueIterator.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.CuePointData;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class CuePointList extends AbstractList<FlagSupplier2> implements RandomAccess, Serializable {
    public final List<CuePointData> cuePoints;

    @Override
    public final FlagSupplier2 get(int i) {
        CuePointData cuePointData = (CuePointData) this.cuePoints.get(i);
        cuePointData.start();
        cuePointData.end();
        cuePointData.played();
        // Each conversion creates a new FlagSupplier2(3) after calling the start, end and played
        // accessors, so repeated get calls return distinct objects.
        return new FlagSupplier2(3);
    }

    @Override
    public final boolean isEmpty() {
        return this.cuePoints.isEmpty();
    }

    @Override
    public final Iterator<FlagSupplier2> iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator<FlagSupplier2> listIterator(int i) {
        return new CueIterator(this.cuePoints.listIterator(i));
    }

    @Override
    public final FlagSupplier2 remove(int i) {
        CuePointData cuePointData = (CuePointData) this.cuePoints.remove(i);
        cuePointData.start();
        cuePointData.end();
        cuePointData.played();
        return new FlagSupplier2(3);
    }

    @Override
    public final void removeRange(int i, int i2) {
        this.cuePoints.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.cuePoints.size();
    }

    public CuePointList(List<CuePointData> list) {
        // getClass() rejects a null list with NullPointerException.
        list.getClass();
        this.cuePoints = list;
    }
}
