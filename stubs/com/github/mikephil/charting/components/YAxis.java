// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.components;

/** A y axis; when inverted, smaller values are drawn higher. */
public class YAxis extends ComponentBase {

    private boolean mInverted = false;

    public boolean isInverted() {
        return mInverted;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }
}
