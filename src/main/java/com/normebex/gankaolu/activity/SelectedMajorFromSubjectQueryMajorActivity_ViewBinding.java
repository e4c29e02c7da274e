/*
 * Binds an activity's view fields to views found by id in a layout, and sends clicks on five of
 * them to the activity's onViewClicked. The constructor looks up each id under one root view and
 * casts it to the field's type. It also keeps its own reference to each clickable view, so unbind
 * can later detach those listeners. unbind reverses the work and can succeed only once; a second
 * call throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class SelectedMajorFromSubjectQueryMajorActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
     * bindings were already cleared.
     */
    private SelectedMajorFromSubjectQueryMajorActivity target;

    /**
     * These five fields duplicate the activity's clickable fields. unbind nulls the activity's
     * fields first, so it still needs these references to remove the click listeners afterwards.
     */
    private View imgbtnBackView;
    private View llAcademyAreaView;
    private View llAcademyTypeView;
    private View llAcademyOfTheLabelView;
    private View llAcademyAffiliatedView;

    /**
     * Uses the window's decor view as the search root. The layout must already be in the window
     * when this runs, or every required lookup fails.
     */
    @UiThread
    public SelectedMajorFromSubjectQueryMajorActivity_ViewBinding(
            SelectedMajorFromSubjectQueryMajorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, makes Butter Knife
     * throw instead of leaving a field null. The quoted description only names the field and
     * method in that error message.
     */
    @UiThread
    public SelectedMajorFromSubjectQueryMajorActivity_ViewBinding(
            final SelectedMajorFromSubjectQueryMajorActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps here, unlike the plain fields below. The uncast view
        // is kept in imgbtnBackView and given a listener.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
        imgbtnBackView = view;
        // Butter Knife's debouncing listener ignores a click that arrives while the previous one
        // is still pending reset, so a quick double tap calls onViewClicked once. All five
        // clickable views call the same onViewClicked, which must tell them apart by the id of
        // clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does lookup and cast in
        // one call and keeps no extra reference.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_academy_area, "field 'llAcademyArea' and method 'onViewClicked'");
        target.llAcademyArea = Utils.castView(view, R.id.ll_academy_area, "field 'llAcademyArea'", LinearLayout.class);
        llAcademyAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_academy_type, "field 'llAcademyType' and method 'onViewClicked'");
        target.llAcademyType = Utils.castView(view, R.id.ll_academy_type, "field 'llAcademyType'", LinearLayout.class);
        llAcademyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel' and method 'onViewClicked'");
        target.llAcademyOfTheLabel = Utils.castView(view, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel'", LinearLayout.class);
        llAcademyOfTheLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSubjection = Utils.findRequiredViewAsType(source, R.id.tv_subjection, "field 'tvSubjection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated' and method 'onViewClicked'");
        target.llAcademyAffiliated = Utils.castView(view, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated'", LinearLayout.class);
        llAcademyAffiliatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here to the end, the views are bound only as fields. Nothing here attaches a
        // listener to them, so unbind only has to null them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.step3Ll = Utils.findRequiredViewAsType(source, R.id.step3_ll, "field 'step3Ll'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
        target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv_1_4, "field 'tv14'", TextView.class);
        target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv_1_5, "field 'tv15'", TextView.class);
        target.horizonScrollview = Utils.findRequiredViewAsType(source, R.id.horizonScrollview, "field 'horizonScrollview'", HorizontalScrollView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is nulled, so the rest of the method
        // can still clear its fields. A repeated call sees null and throws IllegalStateException.
        SelectedMajorFromSubjectQueryMajorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field, in any order, drops the activity's references to the views bound
        // above.
        target.imgbtnBack = null;
        target.tvArea = null;
        target.llAcademyArea = null;
        target.tvType = null;
        target.llAcademyType = null;
        target.tvLabel = null;
        target.llAcademyOfTheLabel = null;
        target.tvSubjection = null;
        target.llAcademyAffiliated = null;
        target.recyclerView = null;
        target.step3Ll = null;
        target.tvTitle = null;
        target.button = null;
        target.smartRefreshLayout = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv13 = null;
        target.tv14 = null;
        target.tv15 = null;
        target.horizonScrollview = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll = null;
        target.rl = null;
        target.all = null;

        // Each anonymous listener captures target, so a view keeping its listener would keep the
        // activity reachable. Removing the listener first and then the reference breaks that link.
        // This must stay after the constructor has set all five fields, or the calls throw
        // NullPointerException.
        imgbtnBackView.setOnClickListener(null);
        imgbtnBackView = null;
        llAcademyAreaView.setOnClickListener(null);
        llAcademyAreaView = null;
        llAcademyTypeView.setOnClickListener(null);
        llAcademyTypeView = null;
        llAcademyOfTheLabelView.setOnClickListener(null);
        llAcademyOfTheLabelView = null;
        llAcademyAffiliatedView.setOnClickListener(null);
        llAcademyAffiliatedView = null;
    }
}
