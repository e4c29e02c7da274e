/*
 * Binds AcademyFragment's views for ButterKnife. The constructor looks up each required view in
 * source, assigns it to the fragment's field, and gives the three filter rows debouncing click
 * listeners that forward to onViewClicked. unbind nulls those fields and detaches the listeners,
 * and it may run only once.
 */
package com.normebex.gankaolu.fragment.FindMajor.MajorDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class AcademyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private AcademyFragment target;

    /**
     * The clickable rows are kept here so that unbind can still remove their listeners after the
     * fragment's fields are nulled.
     */
    private View view7f08028d;
    private View view7f080284;
    private View view7f0802b2;

    @UiThread
    public AcademyFragment_ViewBinding(final AcademyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or has another type; the
        // quoted text names the field in that error.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        view7f08028d = view;
        // A debouncing listener ignores a click that comes right after another, so a fast double
        // tap opens a single picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
        target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        view7f080284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onViewClicked'");
        target.llTag = Utils.castView(view, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        view7f0802b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcademyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvLocation = null;
        target.llLocation = null;
        target.tvEducation = null;
        target.llEducation = null;
        target.tvTag = null;
        target.llTag = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Removing the listeners stops the detached rows from calling into the fragment.
        view7f08028d.setOnClickListener(null);
        view7f08028d = null;
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f0802b2.setOnClickListener(null);
        view7f0802b2 = null;
    }
}
