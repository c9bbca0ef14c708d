// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A line of entries with its colours, line width and point radius (in dp). */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleColorHole = Color.WHITE;
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawValues = true;
    private boolean mDrawFilled = false;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<Entry>();
        mLabel = label;
    }

    @Override
    public List<Entry> getEntries() {
        return mEntries;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** The colour with the given alpha (0 to 255). */
    public void setColor(int color, int alpha) {
        mColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColorHole() {
        return mCircleColorHole;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /**
     * The flag is only stored, since this stub's LineChart never reads it and fills no area,
     * unlike MPAndroidChart, which fills below the line.
     */
    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }
}
