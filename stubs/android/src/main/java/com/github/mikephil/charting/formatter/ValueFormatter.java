// Stands in for MPAndroidChart's ValueFormatter: turns a value (or an axis index) into the text
// a chart draws. Left as it is, a whole number shows without decimals, any other with one.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
