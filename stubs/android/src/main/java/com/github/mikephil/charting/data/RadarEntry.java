// Stands in for MPAndroidChart's RadarEntry: the value on one spoke of a radar chart (kept as y);
// the spoke is the entry's place in its data set.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
