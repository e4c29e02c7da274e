/*
 * Connects the subjects-ranking activity's views to its fields and click handling, acting as a
 * ButterKnife Unbinder. The two-argument constructor looks up each id under a root view and casts
 * the result into the activity's field. For every clickable view it installs a debouncing listener
 * that forwards to the activity's single onViewClicked, and it keeps that view in a field of this
 * object. unbind reverses both steps: it nulls the activity's fields and then removes the
 * listeners. It must run once, after binding succeeds and before the activity's views are
 * discarded.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class NewCollegeEntranceExaminationSubjectsRankingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private NewCollegeEntranceExaminationSubjectsRankingActivity target;

    /**
     * Clickable views are kept here, apart from the activity's typed fields, so that unbind can
     * remove the listeners it installed. The layout-only views rl, llSubjectSpecial, llSubject and
     * llSpecial have no such field because no listener is set on them.
     */
    private View imgbtnBackView;
    /**
     * Seven select/clear pairs, numbered 1 to 7, match the ids tv_select_N and tv_clear_N one to
     * one. Each pair is bound and released in the same three steps.
     */
    private View tvSelect1View;
    private View tvClear1View;
    private View tvSelect2View;
    private View tvClear2View;
    private View tvSelect3View;
    private View tvClear3View;
    private View tvSelect4View;
    private View tvClear4View;
    private View tvSelect5View;
    private View tvClear5View;
    private View tvSelect6View;
    private View tvClear6View;
    private View tvSelect7View;
    private View tvClear7View;
    private View btnSubmitView;

    /**
     * This constructor searches the window's decor view, so it must be called after the activity
     * has set its content view. Otherwise the required lookups below cannot find their ids.
     */
    @UiThread
    public NewCollegeEntranceExaminationSubjectsRankingActivity_ViewBinding(NewCollegeEntranceExaminationSubjectsRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The root view can be any view tree that contains every id below. target is final because
     * each anonymous listener captures it.
     */
    @UiThread
    public NewCollegeEntranceExaminationSubjectsRankingActivity_ViewBinding(
            final NewCollegeEntranceExaminationSubjectsRankingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent. A layout missing any
        // of these ids therefore fails during binding instead of leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        // castView checks the view's type, so a view with this id that is not an ImageButton also
        // fails binding.
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        imgbtnBackView = view;
        // Every listener passes the raw View, so the activity must tell the views apart by
        // v.getId(). DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending. That gate is shared across all such listeners, so two
        // quick taps on different views count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one call and are not remembered in
        // this object.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.llSubjectSpecial = Utils.findRequiredViewAsType(source, R.id.ll_subject_special, "field 'llSubjectSpecial'", LinearLayout.class);
        target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
        // Row 1's select view. Rows 2 to 7 below repeat the same lookup, cast, store and listen
        // steps with their own ids.
        view = Utils.findRequiredView(source, R.id.tv_select_1, "field 'tvSelect1' and method 'onViewClicked'");
        target.tvSelect1 = Utils.castView(view, R.id.tv_select_1, "field 'tvSelect1'", TextView.class);
        tvSelect1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A clear view binds exactly like its select partner. Both go to the same handler, and
        // only the id tells them apart.
        view = Utils.findRequiredView(source, R.id.tv_clear_1, "field 'tvClear1' and method 'onViewClicked'");
        target.tvClear1 = Utils.castView(view, R.id.tv_clear_1, "field 'tvClear1'", TextView.class);
        tvClear1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_2, "field 'tvSelect2' and method 'onViewClicked'");
        target.tvSelect2 = Utils.castView(view, R.id.tv_select_2, "field 'tvSelect2'", TextView.class);
        tvSelect2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_2, "field 'tvClear2' and method 'onViewClicked'");
        target.tvClear2 = Utils.castView(view, R.id.tv_clear_2, "field 'tvClear2'", TextView.class);
        tvClear2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_3, "field 'tvSelect3' and method 'onViewClicked'");
        target.tvSelect3 = Utils.castView(view, R.id.tv_select_3, "field 'tvSelect3'", TextView.class);
        tvSelect3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_3, "field 'tvClear3' and method 'onViewClicked'");
        target.tvClear3 = Utils.castView(view, R.id.tv_clear_3, "field 'tvClear3'", TextView.class);
        tvClear3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_4, "field 'tvSelect4' and method 'onViewClicked'");
        target.tvSelect4 = Utils.castView(view, R.id.tv_select_4, "field 'tvSelect4'", TextView.class);
        tvSelect4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_4, "field 'tvClear4' and method 'onViewClicked'");
        target.tvClear4 = Utils.castView(view, R.id.tv_clear_4, "field 'tvClear4'", TextView.class);
        tvClear4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_5, "field 'tvSelect5' and method 'onViewClicked'");
        target.tvSelect5 = Utils.castView(view, R.id.tv_select_5, "field 'tvSelect5'", TextView.class);
        tvSelect5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_5, "field 'tvClear5' and method 'onViewClicked'");
        target.tvClear5 = Utils.castView(view, R.id.tv_clear_5, "field 'tvClear5'", TextView.class);
        tvClear5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_6, "field 'tvSelect6' and method 'onViewClicked'");
        target.tvSelect6 = Utils.castView(view, R.id.tv_select_6, "field 'tvSelect6'", TextView.class);
        tvSelect6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_6, "field 'tvClear6' and method 'onViewClicked'");
        target.tvClear6 = Utils.castView(view, R.id.tv_clear_6, "field 'tvClear6'", TextView.class);
        tvClear6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_7, "field 'tvSelect7' and method 'onViewClicked'");
        target.tvSelect7 = Utils.castView(view, R.id.tv_select_7, "field 'tvSelect7'", TextView.class);
        tvSelect7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_7, "field 'tvClear7' and method 'onViewClicked'");
        target.tvClear7 = Utils.castView(view, R.id.tv_clear_7, "field 'tvClear7'", TextView.class);
        tvClear7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llSpecial gets only a typed lookup, like the other layout containers.
        target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
        // The submit button is the last clickable view, and it also routes to the shared
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollegeEntranceExaminationSubjectsRankingActivity target = this.target;
        // The first call nulls this.target before anything else, so a second call throws here.
        // Each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any later code in the activity that reads these fields sees
        // null instead of a view that may be stale.
        target.imgbtnBack = null;
        target.rl = null;
        target.llSubjectSpecial = null;
        target.llSubject = null;
        target.tvSelect1 = null;
        target.tvClear1 = null;
        target.tvSelect2 = null;
        target.tvClear2 = null;
        target.tvSelect3 = null;
        target.tvClear3 = null;
        target.tvSelect4 = null;
        target.tvClear4 = null;
        target.tvSelect5 = null;
        target.tvClear5 = null;
        target.tvSelect6 = null;
        target.tvClear6 = null;
        target.tvSelect7 = null;
        target.tvClear7 = null;
        target.llSpecial = null;
        target.btnSubmit = null;

        // Removing each listener drops the anonymous object that captured target, so the views no
        // longer keep the activity reachable. The View field is then cleared. These calls rely on
        // the constructor having finished, because that is where every one of these fields was
        // set.
        imgbtnBackView.setOnClickListener(null);
        imgbtnBackView = null;
        tvSelect1View.setOnClickListener(null);
        tvSelect1View = null;
        tvClear1View.setOnClickListener(null);
        tvClear1View = null;
        tvSelect2View.setOnClickListener(null);
        tvSelect2View = null;
        tvClear2View.setOnClickListener(null);
        tvClear2View = null;
        tvSelect3View.setOnClickListener(null);
        tvSelect3View = null;
        tvClear3View.setOnClickListener(null);
        tvClear3View = null;
        tvSelect4View.setOnClickListener(null);
        tvSelect4View = null;
        tvClear4View.setOnClickListener(null);
        tvClear4View = null;
        tvSelect5View.setOnClickListener(null);
        tvSelect5View = null;
        tvClear5View.setOnClickListener(null);
        tvClear5View = null;
        tvSelect6View.setOnClickListener(null);
        tvSelect6View = null;
        tvClear6View.setOnClickListener(null);
        tvClear6View = null;
        tvSelect7View.setOnClickListener(null);
        tvSelect7View = null;
        tvClear7View.setOnClickListener(null);
        tvClear7View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
