// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): 2.x line-chart API,
// called members only.
package com.github.mikephil.charting.components;

/** The chart legend (only shown or hidden here). */
public class Legend extends ComponentBase {
}
