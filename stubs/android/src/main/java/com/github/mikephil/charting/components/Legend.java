// Stands in for MPAndroidChart's Legend: the key naming each data set. The app switches it off
// on every chart, and the stand-in draws none; its settings are only kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean drawInside;

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
