/*
 * Draws a radar chart of six scores handed to the constructor as strings, one score per
 * personality-type axis. The item string is not read, so every row shows the same six scores.
 * convert takes the chart from the row into the radarChart field before it calls setData, which
 * reads that field, and then styles the axes.
 */
package com.normebex.gankaolu.adapter.SelectClassReporter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.normebex.gankaolu.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectInterestingEvaluatingResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    RadarChart radarChart;
    String[]strings;
    /**
     * strings has to hold at least six entries that parse as floats, because setData reads indexes
     * 0 to 5 on every bind.
     */
    public SubjectInterestingEvaluatingResultAdapter(int layoutResId, @Nullable List<String> data, String[]strings) {
        super(layoutResId, data);
        this.strings=strings;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        radarChart=helper.getView(R.id.radarChart);
        radarChart.setBackgroundColor(Color.WHITE);
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.LTGRAY);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.LTGRAY);
        radarChart.setWebAlpha(100);
        // Needs radarChart already taken from this row, and runs before animateXY so the animation
        // plays over these values.
        setData();
        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = {"A.艺术型", "S.社会型", "E.企业型", "C.传统型", "R.现实型", "I.研究型"};
            @Override
            public String getFormattedValue(float value) {
                // Entry index 0 to 5 picks the label at the same position, in the same order as
                // the scores in strings.
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.parseColor("#424242"));
        YAxis yAxis=radarChart.getYAxis();
        yAxis.setLabelCount(5,false);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(Color.parseColor("#888888"));
        // Picks the fixed label that matches the ring value passed in
        yAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = {"0", "4", "8","12","16","20"};
            @Override
            public String getFormattedValue(float value) {
                // The ring value is scaled onto the six labels and rounded. For example, 16 gives
                // 16 / 80 × 5 = 1, which shows "4", and 64 gives 4, which shows "16".
                return mActivities[Math.round(value / 80f * (mActivities.length - 1))];
            }
        });
        radarChart.getLegend().setEnabled(false);

    }
    /**
     * Each score is multiplied by five, so "8" is plotted at 40 and "16" reaches the axis maximum
     * of 80. A string that does not parse makes Float.valueOf throw NumberFormatException.
     */
    private void setData() {
        ArrayList<RadarEntry> entries = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            entries.add(new RadarEntry(Float.valueOf(strings[i])*5));
        }
        RadarDataSet set1 = new RadarDataSet(entries, "Last Week");
        set1.setColor(Color.rgb(103,110, 129));
        set1.setFillColor(Color.rgb(103,110, 129));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        radarChart.setData(data);
        radarChart.invalidate();
    }
}
