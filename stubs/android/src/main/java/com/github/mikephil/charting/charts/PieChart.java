// Stands in for MPAndroidChart's PieChart: draws the slices from the rotation angle on, the hole
// and its see-through ring, and outside each slice its label and value (as a share of the total
// when percent values are on). Touch, rotation by hand and highlights are not handled; their
// settings are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHoleEnabled = true, drawCenterText = true, rotationEnabled = true, highlightPerTapEnabled = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, dragDecelerationFrictionCoef = 0.9f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The see-through ring's radius in percent of the pie's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Nothing is highlighted in the stand-in; it redraws. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        if (mData.getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = mData.getDataSets().get(0);
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += e.getY();
        }
        float textSize = dp(mData.getValueTextSize());
        float r = Math.min(area.width(), area.height()) / 2 - textSize * 2;
        if (total <= 0 || r <= 0) {
            return;
        }
        float cx = area.centerX(), cy = area.centerY(), angle = rotationAngle;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getY() / total * 360f;
            canvas.drawArc(oval, angle, sweep, true, paint(set.getColor(i), Paint.Style.FILL, 0));
            angle += sweep;
        }
        if (drawHoleEnabled) {
            Paint ring = paint(transparentCircleColor, Paint.Style.FILL, 0);
            ring.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100, ring);
            canvas.drawCircle(cx, cy, r * holeRadius / 100, paint(holeColor, Paint.Style.FILL, 0));
        }
        angle = rotationAngle;
        for (PieEntry e : set.getEntries()) {
            float sweep = e.getY() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * (r + textSize / 2), y = cy + (float) Math.sin(mid) * (r + textSize / 2);
            String label = e.getLabel() == null ? "" : e.getLabel();
            if (mData.isDrawValues()) {
                label += " " + mData.getValueFormatter().getFormattedValue(usePercentValues ? e.getY() / total * 100 : e.getY());
            }
            text(canvas, label.trim(), x, y + textSize / 3, mData.getValueTextSize(), mData.getValueTextColor(),
                    Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            angle += sweep;
        }
    }
}
