/*
 * ButterKnife binding for SchoolCompareChartActivity: the constructor finds each bound view in the
 * given root, casts it to the field's type and stores it on the activity. It also links the back
 * button's click to onViewClicked. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.normebex.gankaolu.R;

public class SchoolCompareChartActivity_ViewBinding implements Unbinder {

    private SchoolCompareChartActivity target;

    private View imgBackView;

    @UiThread
    public SchoolCompareChartActivity_ViewBinding(SchoolCompareChartActivity target) {
        // Uses the window's decor view as the root, so the views must already be in place from
        // setContentView; onCreate calls bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolCompareChartActivity_ViewBinding(
            final SchoolCompareChartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Kept so unbind can remove the click listener later.
        imgBackView = view;
        // The debouncing listener drops extra clicks that arrive before the previous one has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolCompareChartActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.ll = null;
        target.lineChart = null;
        target.rl = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
