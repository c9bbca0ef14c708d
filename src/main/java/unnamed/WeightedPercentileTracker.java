/*
 * Keeps a sliding window of weighted float samples whose weights add up to at most 2000 and
 * answers the weighted median. add keeps the list in index order to trim from the front, and
 * percentile re-sorts it by value. sortMode records which order is current, so repeated calls of
 * the same kind skip sorting. Up to five removed samples are reused from pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedPercentileTracker {
    public static final IndexComparator indexComparator = new IndexComparator(4);
    public static final ValueComparator valueComparator = new ValueComparator(4);
    public int nextIndex;
    public final WeightedSample[] pool = new WeightedSample[5];
    public int poolSize;
    public final ArrayList samples = new ArrayList();
    /**
     * -1 means neither order yet, 1 means index order, and 0 means value order.
     */
    public int sortMode = -1;
    public int totalWeight;

    public final void add(int i, float f2) {
        ArrayList arrayList = this.samples;
        int i2 = this.sortMode;
        WeightedSample weightedSample;
        if (i2 != 1) {
            Collections.sort(arrayList, indexComparator);
            this.sortMode = 1;
        }
        int i3 = this.poolSize;
        WeightedSample[] weightedSampleArr = this.pool;
        if (i3 > 0) {
            int i4 = i3 - 1;
            this.poolSize = i4;
            weightedSample = weightedSampleArr[i4];
        } else {
            weightedSample = new WeightedSample();
        }
        int i5 = this.nextIndex;
        this.nextIndex = i5 + 1;
        weightedSample.index = i5;
        weightedSample.weight = i;
        weightedSample.value = f2;
        arrayList.add(weightedSample);
        this.totalWeight += i;
        // Trim the oldest samples until the total weight is at most 2000.
        while (true) {
            int i6 = this.totalWeight;
            if (i6 <= 2000) {
                return;
            }
            // Weight above the cap; for example, a total of 2030 gives 30 to shed from the first
            // sample.
            int i7 = i6 - 2000;
            WeightedSample weightedSample2 = (WeightedSample) arrayList.get(0);
            int i8 = weightedSample2.weight;
            // With 30 to shed, a first sample of weight 20 is removed and the loop sheds the last
            // 10 from the next one. A first sample of weight 50 just drops to 20.
            if (i8 <= i7) {
                this.totalWeight -= i8;
                arrayList.remove(0);
                int i9 = this.poolSize;
                // The pool holds at most five spare samples; any further removed samples are
                // dropped.
                if (i9 < 5) {
                    this.poolSize = i9 + 1;
                    weightedSampleArr[i9] = weightedSample2;
                }
            } else {
                weightedSample2.weight = i8 - i7;
                this.totalWeight -= i7;
            }
        }
    }

    public final float percentile() {
        ArrayList arrayList = this.samples;
        int i = this.sortMode;
        if (i != 0) {
            Collections.sort(arrayList, valueComparator);
            this.sortMode = 0;
        }
        // The target is half the total weight. Weights 10, 20 and 30 in value order give a target
        // of 30, reached at the second sample, whose value is returned.
        float f2 = this.totalWeight * 0.5f;
        int size = arrayList.size();
        int i2 = 0;
        int i3 = 0;
        while (true) {
            float f3 = Float.NaN;
            // With an empty list this returns NaN at once.
            if (i2 >= size) {
                if (!arrayList.isEmpty()) {
                    f3 = ((WeightedSample) ParcelListHelper.elementAt(arrayList, 1)).value;
                }
                return f3;
            }
            WeightedSample weightedSample = (WeightedSample) arrayList.get(i2);
            i3 += weightedSample.weight;
            if (i3 >= f2) {
                return weightedSample.value;
            }
            i2++;
        }
    }
}
