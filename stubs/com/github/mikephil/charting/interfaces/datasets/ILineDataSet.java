// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line of points and how it is drawn. */
public interface ILineDataSet {

    List<Entry> getEntries();

    String getLabel();

    int getColor();

    int getCircleColor();

    int getCircleColorHole();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawValuesEnabled();

    boolean isDrawFilledEnabled();
}
