// Stands in for MPAndroidChart's DataSet base: a labelled list of entries with the colours and
// line width that a chart draws them in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(64, 89, 128));
    private float lineWidth = 1f;

    public DataSet(List<E> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    /** Colours by entry; with fewer colours than entries they are used again in turn. */
    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
