// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Common state of the chart parts: shown or not, and the colour of their text. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
