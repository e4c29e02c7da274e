// Stands in for MPAndroidChart's RadarChart: draws the web (a spoke per entry and a ring per
// y axis label step), the x axis label at each spoke, the y axis labels up the first spoke and
// each data set as a polygon, filled if asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Draws a radar chart in one pass. The longest data set sets the spoke count. The y range is
 * mapped linearly onto the radius. The web, the axis labels and then each set's polygon, fill and
 * values are painted in that order.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f, webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122), webColorInner = Color.rgb(122, 122, 122), webAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        int spokes = 0;
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntries().size());
            for (RadarEntry e : set.getEntries()) {
                lo = Math.min(lo, e.getY());
                hi = Math.max(hi, e.getY());
            }
        }
        float xText = dp(xAxis.getTextSize()), yText = dp(yAxis.getTextSize());
        float r = Math.min(area.width(), area.height()) / 2 - xText * 2;
        if (spokes == 0 || r <= 0) {
            return;
        }
        float y0 = yAxis.min(Math.min(0, lo)), y1 = Math.max(yAxis.max(hi), y0 + 1e-3f);
        float cx = area.centerX(), cy = area.centerY();
        int rings = yAxis.getLabelCount();
        for (int i = 0; i < spokes; i++) {
            Paint p = paint(webColor, Paint.Style.STROKE, webLineWidth);
            p.setAlpha(webAlpha);
            canvas.drawLine(cx, cy, x(cx, r, i, spokes), y(cy, r, i, spokes), p);
            if (xAxis.isEnabled() && xAxis.isDrawLabels()) {
                text(canvas, xAxis.getValueFormatter().getFormattedValue(i), x(cx, r + xText, i, spokes),
                        y(cy, r + xText, i, spokes) + xText / 3, xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            }
        }
        // Rings and y labels run from k = 0 up to labelCount inclusive, so a label count of 5
        // gives 6 levels: 0, 20, 40, 60, 80 and 100 for a 0 to 100 range. MPAndroidChart, with a
        // forced count, draws exactly that many labels.
        for (int k = 0; k <= rings; k++) {
            float rk = r * k / rings;
            Path ring = new Path();
            for (int i = 0; i < spokes; i++) {
                if (i == 0) {
                    ring.moveTo(x(cx, rk, i, spokes), y(cy, rk, i, spokes));
                } else {
                    ring.lineTo(x(cx, rk, i, spokes), y(cy, rk, i, spokes));
                }
            }
            ring.close();
            Paint p = paint(webColorInner, Paint.Style.STROKE, webLineWidthInner);
            p.setAlpha(webAlpha);
            canvas.drawPath(ring, p);
            if (yAxis.isEnabled() && yAxis.isDrawLabels()) {
                text(canvas, yAxis.getValueFormatter().getFormattedValue(y0 + (y1 - y0) * k / rings), cx + dp(2), cy - rk + yText,
                        yAxis.getTextSize(), yAxis.getTextColor(), Paint.Align.LEFT);
            }
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            List<RadarEntry> entries = set.getEntries();
            Path shape = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float ri = r * (entries.get(i).getY() - y0) / (y1 - y0);
                if (i == 0) {
                    shape.moveTo(x(cx, ri, i, spokes), y(cy, ri, i, spokes));
                } else {
                    shape.lineTo(x(cx, ri, i, spokes), y(cy, ri, i, spokes));
                }
            }
            shape.close();
            if (set.isDrawFilled()) {
                Paint fill = paint(set.getFillColor(), Paint.Style.FILL, 0);
                fill.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, fill);
            }
            canvas.drawPath(shape, paint(set.getColor(), Paint.Style.STROKE, set.getLineWidth()));
            for (int i = 0; mData.isDrawValues() && i < entries.size(); i++) {
                float ri = r * (entries.get(i).getY() - y0) / (y1 - y0);
                text(canvas, mData.getValueFormatter().getFormattedValue(entries.get(i).getY()), x(cx, ri, i, spokes),
                        y(cy, ri, i, spokes) - yText / 2, mData.getValueTextSize(), mData.getValueTextColor(), Paint.Align.CENTER);
            }
        }
    }

    /** The x of the point at distance d on spoke i of n; spoke 0 points up, the rest go clockwise. */
    private static float x(float cx, float d, int i, int n) {
        return cx + d * (float) Math.sin(2 * Math.PI * i / n);
    }

    private static float y(float cy, float d, int i, int n) {
        return cy - d * (float) Math.cos(2 * Math.PI * i / n);
    }
}
