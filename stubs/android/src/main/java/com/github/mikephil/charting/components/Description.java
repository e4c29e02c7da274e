// Stands in for MPAndroidChart's Description: the chart's caption. The app only switches it off,
// and the stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
