/*
 * Declares one query for the maximum x value of a chart.
 */
package unnamed;

public interface ChartRange {
   float getXChartMax();
}
