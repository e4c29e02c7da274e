/*
 * Draws a progress ring. Paints and stroke widths are set once in the constructor. setColor and
 * setProgress change the state and call invalidate, and onDraw redraws the track, the arc and the
 * percentage from that state at the view's current size.
 */
package com.normebex.gankaolu.widget.Progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top to the progress (0 to 100) in the set colour, over a grey
 * track, with the percentage written in its middle.
 */
public class CircleProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(4 * density);
        track.setColor(Color.parseColor("#EEEEEE"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(12 * density);
        // Default colour, set through setColor so the text paint matches the ring.
        setColor("#00b994");
    }

    /**
     * The colour of the ring and of the percentage, e.g. "#ff3000".
     */
    public void setColor(String color) {
        arc.setColor(Color.parseColor(color));
        text.setColor(arc.getColor());
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped, so 130 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the whole stroke width so the stroke, centred on the oval, stays inside the
        // view.
        float inset = arc.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, track);
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent: 25 gives a 90 degree
        // quarter, clockwise.
        canvas.drawArc(oval, -90, progress * 3.6f, false, arc);
        // ascent is negative, so this baseline centres the text: height 100, ascent -30 and
        // descent 8 give (100 + 30 - 8) / 2 = 61.
        canvas.drawText(progress + "%", getWidth() / 2f, (getHeight() - text.ascent() - text.descent()) / 2f, text);
    }
}
