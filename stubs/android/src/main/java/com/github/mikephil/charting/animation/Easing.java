// Stands in for MPAndroidChart's Easing: names the easing that the app hands to a chart's
// animate calls. The stand-in charts draw their final state at once, so it only names it.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInOutQuad
}
