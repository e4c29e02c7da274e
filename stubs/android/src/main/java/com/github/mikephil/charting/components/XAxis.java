// Stands in for MPAndroidChart's XAxis: the horizontal axis of a line chart (labels every
// granularity step, drawn below the lines) and the spoke labels of a radar chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean drawAxisLine = true;
    private float granularity;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The step between labels; 0 when none is set. */
    public float getGranularity() {
        return granularity;
    }
}
