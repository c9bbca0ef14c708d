/*
 * Abstract base that is both a gesture listener and a touch listener for a LineChart. It holds the
 * chart, its GestureDetector, a ChartListener and the current touch mode for subclasses.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LineChartTouchHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public int touchMode;

    public ChartListener listener;

    public GestureDetector gestureDetector;

    public LineChart chart;
}
