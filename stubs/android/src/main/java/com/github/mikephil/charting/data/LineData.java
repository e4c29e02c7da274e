// Stands in for MPAndroidChart's LineData: the lines of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void addDataSet(LineDataSet set) {
        getDataSets().add(set);
    }
}
