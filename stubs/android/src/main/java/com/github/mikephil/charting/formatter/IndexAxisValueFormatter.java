// Stands in for MPAndroidChart's IndexAxisValueFormatter: labels x = i with the i-th string given,
// and any x outside the list with nothing.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = labels.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        return i >= 0 && i < labels.length ? labels[i] : "";
    }
}
