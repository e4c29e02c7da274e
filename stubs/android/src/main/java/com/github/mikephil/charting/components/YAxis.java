// Stands in for MPAndroidChart's YAxis: the value axis of a line chart and the rings of a radar
// chart, labelled at labelCount equal steps from the minimum to the maximum.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class YAxis extends AxisBase {
    private int labelCount = 5;
    private boolean forceLabels;
    private DashPathEffect gridDash;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(1, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The dash of the grid lines, or null for solid lines. */
    public DashPathEffect getGridDash() {
        return gridDash;
    }
}
