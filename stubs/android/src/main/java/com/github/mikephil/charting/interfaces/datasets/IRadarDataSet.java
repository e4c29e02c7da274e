// Stands in for MPAndroidChart's IRadarDataSet: what a radar chart reads from one of its data
// sets to draw its polygon.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

public interface IRadarDataSet {
    List<RadarEntry> getEntries();

    int getColor();

    float getLineWidth();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawFilled();
}
