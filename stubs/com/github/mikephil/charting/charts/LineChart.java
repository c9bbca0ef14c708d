// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws the lines of its data over the x labels, scaled between the smallest and largest value,
 * with the left axis' extremes as labels. Without data it shows the no-data text.
 */
public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private String mDescription = "";
    private String mNoDataText = "No chart data available.";
    private boolean mPinchZoom = true;
    /**
     * Pinch zoom, touch and drag are only stored here, and this stub handles no touch events,
     * unlike MPAndroidChart, which zooms and drags the chart.
     */
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(dp(10f));
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is kept but never drawn in this stub, unlike MPAndroidChart, which draws it
     * on the chart.
     */
    public void setDescription(String description) {
        mDescription = description != null ? description : "";
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null) {
                mTextPaint.setColor(Color.GRAY);
                float w = mTextPaint.measureText(mNoDataText);
                canvas.drawText(mNoDataText, (getWidth() - w) / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (max == min) {
            max = min + 1f;
        }
        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? mTextPaint.measureText(format(max)) + dp(6f) : dp(4f));
        float right = getWidth() - getPaddingRight() - dp(8f);
        // Every position but TOP puts the labels below, so BOTH_SIDED gives one row only and the
        // INSIDE positions draw outside the plot, unlike MPAndroidChart.
        boolean labelsBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float top = getPaddingTop() + dp(8f) + (mXAxis.isEnabled() && !labelsBottom ? textHeight + dp(4f) : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(8f) - (mXAxis.isEnabled() && labelsBottom ? textHeight + dp(4f) : 0f);
        List<String> xVals = mData.getXVals();
        int slots = Math.max(1, xVals.size() - 1);
        float stepX = (right - left) / slots;

        // Left axis: the two extremes.
        if (mAxisLeft.isEnabled()) {
            // Only the two extremes get labels and no grid lines are drawn, and the right axis and
            // the legend are never drawn at all, unlike MPAndroidChart.
            mTextPaint.setColor(mAxisLeft.getTextColor());
            float yMax = valueToY(max, min, max, top, bottom);
            float yMin = valueToY(min, min, max, top, bottom);
            canvas.drawText(format(max), getPaddingLeft(), yMax + textHeight / 3f, mTextPaint);
            canvas.drawText(format(min), getPaddingLeft(), yMin + textHeight / 3f, mTextPaint);
        }
        // X labels.
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            float y = labelsBottom ? bottom + dp(4f) + textHeight : top - dp(4f);
            for (int i = 0; i < xVals.size(); i++) {
                String label = xVals.get(i) != null ? xVals.get(i) : "";
                float x = left + i * stepX - mTextPaint.measureText(label) / 2f;
                canvas.save();
                canvas.rotate(-mXAxis.getLabelRotationAngle(), left + i * stepX, y);
                canvas.drawText(label, x, y, mTextPaint);
                canvas.restore();
            }
        }
        // The lines and their points.
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + e.getXIndex() * stepX;
                float y = valueToY(e.getVal(), min, max, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, mLinePaint);
            float radius = dp(set.getCircleRadius());
            for (Entry e : entries) {
                float x = left + e.getXIndex() * stepX;
                float y = valueToY(e.getVal(), min, max, top, bottom);
                mCirclePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mCirclePaint);
                mCirclePaint.setColor(set.getCircleColorHole());
                canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getColor());
                    canvas.drawText(format(e.getVal()), x + radius, y - radius, mTextPaint);
                }
            }
        }
    }

    private float valueToY(float value, float min, float max, float top, float bottom) {
        float fraction = (value - min) / (max - min);
        // Not inverted: larger values higher. Inverted: smaller values higher.
        return mAxisLeft.isInverted() ? top + fraction * (bottom - top) : bottom - fraction * (bottom - top);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
