// Stands in for MPAndroidChart's LineChart: draws each data set as a line through its points
// with a circle and its value at each, the left y axis with its labels and the x axis labels
// below. Touch, drag and zoom are not handled; their settings are only kept. The right axis is
// kept but not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float xLo = Float.MAX_VALUE, xHi = -Float.MAX_VALUE, yLo = Float.MAX_VALUE, yHi = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xLo = Math.min(xLo, e.getX());
                xHi = Math.max(xHi, e.getX());
                yLo = Math.min(yLo, e.getY());
                yHi = Math.max(yHi, e.getY());
            }
        }
        if (xLo > xHi) {
            return;
        }
        float x0 = xAxis.min(xLo), x1 = Math.max(xAxis.max(xHi), x0 + 1e-3f);
        float y0 = axisLeft.min(yLo), y1 = Math.max(axisLeft.max(yHi), y0 + 1e-3f);
        float xText = dp(xAxis.getTextSize()), yText = dp(axisLeft.getTextSize());
        RectF plot = new RectF(area.left + yText * 3, area.top + xText * 2, area.right - xText * 2, area.bottom - xText * 2);
        if (drawGridBackground) {
            canvas.drawRect(plot, paint(Color.rgb(240, 240, 240), Paint.Style.FILL, 0));
        }
        if (axisLeft.isEnabled()) {
            int n = axisLeft.getLabelCount();
            // This loop draws n + 1 evenly spaced grid lines and labels from y0 to y1, so a label
            // count of 5 draws 6. The library instead picks a rounded step and draws about as many
            // labels as the count asks for.
            for (int i = 0; i <= n; i++) {
                float v = y0 + (y1 - y0) * i / n, y = plot.bottom - plot.height() * i / n;
                if (axisLeft.isDrawGridLines()) {
                    Paint p = paint(Color.LTGRAY, Paint.Style.STROKE, 1);
                    p.setPathEffect(axisLeft.getGridDash());
                    canvas.drawLine(plot.left, y, plot.right, y, p);
                }
                if (axisLeft.isDrawLabels()) {
                    text(canvas, axisLeft.getValueFormatter().getFormattedValue(v), plot.left - dp(4), y + yText / 3,
                            axisLeft.getTextSize(), axisLeft.getTextColor(), Paint.Align.RIGHT);
                }
            }
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint(Color.GRAY, Paint.Style.STROKE, 1));
        }
        if (xAxis.isEnabled()) {
            // Without a granularity, the x axis is cut into five equal steps, so x0 = 0 and x1 =
            // 10 give labels at 0, 2, 4, 6, 8 and 10. The library derives its x labels from the
            // axis label count and rounds the step.
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : (x1 - x0) / 5;
            for (float v = x0; v <= x1 + step / 1000; v += step) {
                float x = plot.left + (v - x0) / (x1 - x0) * plot.width();
                if (xAxis.isDrawGridLines()) {
                    canvas.drawLine(x, plot.top, x, plot.bottom, paint(Color.LTGRAY, Paint.Style.STROKE, 1));
                }
                if (xAxis.isDrawLabels()) {
                    text(canvas, xAxis.getValueFormatter().getFormattedValue(v), x, plot.bottom + xText * 1.5f,
                            xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
                }
            }
            if (xAxis.isDrawAxisLine()) {
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint(Color.GRAY, Paint.Style.STROKE, 1));
            }
        }
        for (LineDataSet set : mData.getDataSets()) {
            int n = set.getEntries().size();
            float[] xs = new float[n], ys = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntries().get(i);
                xs[i] = plot.left + (e.getX() - x0) / (x1 - x0) * plot.width();
                ys[i] = plot.bottom - (e.getY() - y0) / (y1 - y0) * plot.height();
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            canvas.drawPath(path, paint(set.getColor(), Paint.Style.STROKE, set.getLineWidth()));
            for (int i = 0; i < n; i++) {
                // Each point gets a solid circle, whereas the library by default also draws a hole
                // inside each point circle.
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint(set.getCircleColor(), Paint.Style.FILL, 0));
                if (mData.isDrawValues()) {
                    text(canvas, mData.getValueFormatter().getFormattedValue(set.getEntries().get(i).getY()), xs[i],
                            ys[i] - dp(set.getCircleRadius() + 3), mData.getValueTextSize(), mData.getValueTextColor(), Paint.Align.CENTER);
                }
            }
        }
    }
}
