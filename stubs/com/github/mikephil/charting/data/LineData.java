// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the lines drawn over them. */
public class LineData {

    private final List<String> mXVals;
    private final List<ILineDataSet> mDataSets;

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        mXVals = xVals != null ? xVals : new ArrayList<String>();
        mDataSets = dataSets != null ? dataSets : new ArrayList<ILineDataSet>();
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntries().size();
        }
        return count;
    }
}
