// Stands in for MPAndroidChart's PercentFormatter: shows a share as a percentage with one decimal,
// e.g. 20 as "20.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.0").format(value) + " %";
    }
}
