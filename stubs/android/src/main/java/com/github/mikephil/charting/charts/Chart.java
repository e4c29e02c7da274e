// Stands in for MPAndroidChart's Chart base view: holds the data, description, legend and x axis
// that the app sets up and draws them plainly in onDraw. Animations draw the end state at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint();
    private final RectF offsets = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart then draws nothing. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    public void animateXY(int durationX, int durationY, Easing easing) {
        invalidate();
    }

    public void animateY(int durationY, Easing easing) {
        invalidate();
    }

    /** Room in dp kept free around the chart, inside the view's padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(offsets.left), getPaddingTop() + dp(offsets.top),
                getWidth() - getPaddingRight() - dp(offsets.right), getHeight() - getPaddingBottom() - dp(offsets.bottom));
        if (mData != null && area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
    }

    /** Draws the data into area, the view less its padding and extra offsets. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The shared paint, reset to the colour, style and stroke width (in dp) given. */
    protected Paint paint(int color, Paint.Style style, float strokeWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(style);
        paint.setStrokeWidth(dp(strokeWidth));
        return paint;
    }

    /** Writes text with its baseline at y, a text size in dp. */
    protected void text(Canvas canvas, String text, float x, float y, float size, int color, Paint.Align align) {
        Paint p = paint(color, Paint.Style.FILL, 0);
        p.setTextSize(dp(size));
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }
}
