/*
 * Links HighSchoolCourseActivity to its layout through ButterKnife. For the back button and the
 * four filter rows, the constructor finds each view by id, casts it, stores it in the activity,
 * and sends its clicks to the activity's single onViewClicked(View). The list and four label views
 * are only looked up and stored. unbind clears every stored field and removes the five click
 * listeners, and it must be called at most once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class HighSchoolCourseActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It becomes null in unbind, which makes a repeated unbind detectable.
     */
    private HighSchoolCourseActivity target;

    /**
     * References to the five clickable views, kept so their listeners can be detached in unbind.
     */
    private View imgbtnBackView;
    private View ll01View;
    private View ll02View;
    private View ll03View;
    private View ll04View;

    @UiThread
    public HighSchoolCourseActivity_ViewBinding(HighSchoolCourseActivity activity) {
        // Uses the decor view as the search root. The activity's content must already be set, or
        // the required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HighSchoolCourseActivity_ViewBinding(final HighSchoolCourseActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageButton, so a layout that uses another
        // widget type fails here rather than later.
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        imgbtnBackView = view;
        // Debouncing means a second click arriving before the first has been dispatched is
        // ignored, so the handler does not run twice from one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All four rows share one handler, which tells them apart by view id. That is why the
        // clicked view is passed through unchanged.
        view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
        target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
        ll01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
        target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
        ll02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
        target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
        ll03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onViewClicked'");
        target.ll04 = Utils.castView(view, R.id.ll_04, "field 'll04'", LinearLayout.class);
        ll04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click handling, so only the typed lookup is needed and no view
        // reference is kept.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
        target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighSchoolCourseActivity target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.ll01 = null;
        target.ll02 = null;
        target.ll03 = null;
        target.ll04 = null;
        target.recyclerView = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv04 = null;

        // Detaching listeners keeps the views from holding anonymous classes that reference the
        // activity after unbinding.
        imgbtnBackView.setOnClickListener(null);
        imgbtnBackView = null;
        ll01View.setOnClickListener(null);
        ll01View = null;
        ll02View.setOnClickListener(null);
        ll02View = null;
        ll03View.setOnClickListener(null);
        ll03View = null;
        ll04View.setOnClickListener(null);
        ll04View = null;
    }
}
