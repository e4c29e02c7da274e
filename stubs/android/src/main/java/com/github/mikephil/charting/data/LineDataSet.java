// Stands in for MPAndroidChart's LineDataSet: one line of a line chart, drawn with a circle at
// each point.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float circleRadius = 4f;
    private Integer circleColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** The circles take the line's colour until one is set for them. */
    public int getCircleColor() {
        return circleColor != null ? circleColor : getColor();
    }
}
