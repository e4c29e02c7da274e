/*
 * Binds each row by styling its radar chart with a white background and with the description label
 * and legend turned off. The String item is never read, so the number of items alone decides how
 * many charts appear.
 */
package com.normebex.gankaolu.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.RadarChart;
import com.normebex.gankaolu.R;

import java.util.List;

/**
 * The result row of the NewGaokaoReportTrialActivity screen: its radar chart, set up without data.
 */
public class NewGaokaoReportTrialAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewGaokaoReportTrialAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RadarChart radarChart = helper.getView(R.id.radarChart);
        radarChart.setBackgroundColor(Color.WHITE);
        radarChart.getDescription().setEnabled(false);
        radarChart.getLegend().setEnabled(false);
    }
}
