/*
 * Fills a demonstration report card with fixed user text, a subject-interest radar chart and a
 * subject pie chart, and ignores the string item it is given. Both charts are held in fields that
 * convert reassigns from the current row before it calls setData or setPieViewData, because those
 * helpers read the fields rather than taking the chart as an argument. The chart values are
 * random, so each bind draws new shapes and replays the entry animations.
 */
package com.normebex.gankaolu.adapter.SelectClassReporter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.normebex.gankaolu.R;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Point to the charts of the row bound most recently; with several rows, each bind overwrites
     * them.
     */
    PieChart pieChart;
    RadarChart radarChart;

    public ExampleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Has to be assigned before setPieViewData runs further down, since that method writes its
        // data into this field.
        pieChart = helper.getView(R.id.pieChart);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone_num = helper.getView(R.id.tv_phone_num);
        TextView tv_result = helper.getView(R.id.tv_result);
        TextView subject_tv = helper.getView(R.id.subject_tv);
        tv_name.setText("用户姓名： 赶考路");
        tv_phone_num.setText("手机号：13800000000");
        String spanned = mContext.getResources().getString(R.string.new_college_entrance_examination_result_interesting1);
        // Html.fromHtml renders the font tag, so the bracketed note appears in grey after the text
        // from the string resource.
        tv_result.setText(Html.fromHtml(spanned + "<font color='#999999'>（单科满分45分）</font>"));
        subject_tv.setText("地理 化学 生物");
        radarChart = helper.getView(R.id.radarChart);
        radarChart.setBackgroundColor(Color.WHITE);
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.LTGRAY);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.LTGRAY);
        radarChart.setWebAlpha(100);
        // Runs after radarChart has been taken from the current row, and before animateXY, so the
        // animation plays over the new data.
        setData();
        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = {"A.艺术型", "S.社会型", "E.企业型", "C.传统型", "R.现实型", "I.研究型"};
            @Override
            public String getFormattedValue(float value) {
                // Entry index 0 to 5 maps straight to one of the six labels. The modulo wraps
                // larger indexes, so 7 would show the second label.
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.parseColor("#424242"));
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        // The axis runs from 0 to 80, and setData produces values from 5 up to just under 80, so
        // every point stays inside the outer ring.
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(Color.parseColor("#888888"));
        // Picks the fixed label that matches the ring value passed in
        yAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = {"0", "4", "8", "12", "16", "20"};

            @Override
            public String getFormattedValue(float value) {
                // The ring value is scaled onto the six labels and rounded. For example, 32 gives
                // 32 / 80 × 5 = 2, which shows "8", and 80 gives 5, the last label "20".
                return mActivities[Math.round(value / 80f * (mActivities.length - 1))];
            }
        });
        radarChart.getLegend().setEnabled(false);

        // With percent values on and the PercentFormatter set on the data, each slice label shows
        // its share of the total rather than its raw value.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // The next setExtraOffsets call replaces these values, so the offsets in effect are 20 on
        // the left and right and 0 on the top and bottom.
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        setPieViewData(6, 100);
        Legend l = pieChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Builds count slices with random sizes in [range/5, range × 6/5); for 6 and 100 that is 20 to
     * just under 120. The slices are named by cycling through the six subject names. Percent mode
     * then shows each slice as its share, so together the labels come to about 100 percent.
     */
    private void setPieViewData(int count, float range) {
        int[] scores = {27, 27, 27, 27, 28, 33};
        String[] names = {"历史", "思想政治", "物理", "生物", "地理", "化学"};
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry((float) (Math.random() * range) + range / 5, names[i % names.length]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.color1PieView));
        colors.add(mContext.getResources().getColor(R.color.color2PieView));
        colors.add(mContext.getResources().getColor(R.color.color3PieView));
        colors.add(mContext.getResources().getColor(R.color.color4PieView));
        colors.add(mContext.getResources().getColor(R.color.color5PieView));
        colors.add(mContext.getResources().getColor(R.color.color6PieView));
        // There are six colours, one per slice when count is 6; if there are more slices, the data
        // set reuses the colours in order.
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Clears any slice left highlighted by an earlier tap before the chart redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Builds one filled data set of six random entries, one per x-axis label index, and writes it
     * into the radarChart field, which convert has to set first.
     */
    private void setData() {
        ArrayList<RadarEntry> entries = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // val1 falls in [1, 16), so the entry times five lies in [5, 80).
            float val1 = (float) (Math.random() * 15) + 1;
            entries.add(new RadarEntry(val1 * 5));
        }
        RadarDataSet set1 = new RadarDataSet(entries, "Last Week");
        set1.setColor(Color.rgb(103, 110, 129));
        set1.setFillColor(Color.rgb(103, 110, 129));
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
