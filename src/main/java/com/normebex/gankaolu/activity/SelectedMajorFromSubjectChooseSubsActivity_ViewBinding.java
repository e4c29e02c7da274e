/*
 * Connects the widgets of a SelectedMajorFromSubjectChooseSubsActivity layout to that activity's
 * fields and routes their clicks to the activity, using the ButterKnife library. The constructor
 * looks up each required view under the given root, casts it, and stores it in a field on the
 * activity. Clickable views are also kept in this binder's own view fields, and each gets a
 * debouncing listener that calls target.onViewClicked(v). unbind() reverses all of this once: it
 * nulls the activity's widget fields, detaches every listener, and drops the references this
 * binder holds.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binder should keep the instance and
 * call unbind() exactly once when the activity's views are no longer needed.
 */
public class SelectedMajorFromSubjectChooseSubsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of construction until unbind() runs; unbind() also uses it as the
     * marker for whether bindings are still live.
     */
    private SelectedMajorFromSubjectChooseSubsActivity target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind() can detach
     * exactly those listeners later. Views bound without a listener (llSubjectSpecial, llSubject,
     * topTv) get no field here.
     */
    private View view2131230780;
    private View view2131231283;
    private View view2131231373;
    private View view2131231284;
    private View view2131231374;
    private View view2131231285;
    private View view2131231375;
    private View view2131231286;
    private View view2131231376;
    private View view2131231288;
    private View view2131231378;
    private View view2131231287;
    private View view2131231377;
    private View view2131230807;
    private View view2131231261;
    private View view2131231253;
    private View view2131231262;
    private View view2131231254;
    private View view2131231263;
    private View view2131231255;
    private View view2131231264;
    private View view2131231256;
    private View view2131231265;
    private View view2131231257;
    private View view2131231266;
    private View view2131231258;
    private View view2131231267;
    private View view2131231259;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs, or the required lookups below throw.
     */
    @UiThread
    public SelectedMajorFromSubjectChooseSubsActivity_ViewBinding(SelectedMajorFromSubjectChooseSubsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and each one throws if its view is missing or has the wrong
     * type. If that happens partway, the views wired so far keep listeners pointing at target, and
     * no binder is returned to undo them. Reordering lines only changes which views are wired
     * before such a failure.
     */
    @UiThread
    public SelectedMajorFromSubjectChooseSubsActivity_ViewBinding(final SelectedMajorFromSubjectChooseSubsActivity target,
                                                                  View source) {
        this.target = target;

        View view;
        // The description string is used only to build the exception message when the id is not
        // found under source, so it names both the field and the method involved.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the given description
        // on a mismatch, rather than letting a ClassCastException surface later.
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
        // The same View object is kept here as well as in target.imgbtnBack, because unbind()
        // clears the activity's field before it detaches the listener.
        view2131230780 = view;
        // Every clickable view in this binding calls the same onViewClicked(v). No extra argument
        // is passed, so the handler can only tell the views apart by v itself, for example by its
        // id. The debouncing listener shares one gate across all its instances, so a second click
        // that lands before the gate reopens is dropped for every bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The special group pairs each RadioButton with a LinearLayout row. Both members of a pair
        // are clickable and forward to the same handler, so a click on the row and a click on its
        // radio arrive as two different v values.
        view = Utils.findRequiredView(source, R.id.radio_1_special, "field 'radio1Special' and method 'onViewClicked'");
        target.radio1Special = Utils.castView(view, R.id.radio_1_special, "field 'radio1Special'", RadioButton.class);
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row is bound as a LinearLayout, so a different container type under ll_1_special in
        // the layout makes castView throw.
        view = Utils.findRequiredView(source, R.id.ll_1_special, "field 'll1Special' and method 'onViewClicked'");
        target.ll1Special = Utils.castView(view, R.id.ll_1_special, "field 'll1Special'", LinearLayout.class);
        view2131231373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_2_special, "field 'radio2Special' and method 'onViewClicked'");
        target.radio2Special = Utils.castView(view, R.id.radio_2_special, "field 'radio2Special'", RadioButton.class);
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2_special, "field 'll2Special' and method 'onViewClicked'");
        target.ll2Special = Utils.castView(view, R.id.ll_2_special, "field 'll2Special'", LinearLayout.class);
        view2131231374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_3_special, "field 'radio3Special' and method 'onViewClicked'");
        target.radio3Special = Utils.castView(view, R.id.radio_3_special, "field 'radio3Special'", RadioButton.class);
        view2131231285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3_special, "field 'll3Special' and method 'onViewClicked'");
        target.ll3Special = Utils.castView(view, R.id.ll_3_special, "field 'll3Special'", LinearLayout.class);
        view2131231375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_4_special, "field 'radio4Special' and method 'onViewClicked'");
        target.radio4Special = Utils.castView(view, R.id.radio_4_special, "field 'radio4Special'", RadioButton.class);
        view2131231286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4_special, "field 'll4Special' and method 'onViewClicked'");
        target.ll4Special = Utils.castView(view, R.id.ll_4_special, "field 'll4Special'", LinearLayout.class);
        view2131231376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_5_special, "field 'radio5Special' and method 'onViewClicked'");
        target.radio5Special = Utils.castView(view, R.id.radio_5_special, "field 'radio5Special'", RadioButton.class);
        // Which view field holds which widget only needs to match unbind(). It does not follow
        // widget order: radio5Special goes to view2131231288, while radio6Special goes to
        // view2131231287.
        view2131231288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5_special, "field 'll5Special' and method 'onViewClicked'");
        target.ll5Special = Utils.castView(view, R.id.ll_5_special, "field 'll5Special'", LinearLayout.class);
        view2131231378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_6_special, "field 'radio6Special' and method 'onViewClicked'");
        target.radio6Special = Utils.castView(view, R.id.radio_6_special, "field 'radio6Special'", RadioButton.class);
        view2131231287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_6_special, "field 'll6Special' and method 'onViewClicked'");
        target.ll6Special = Utils.castView(view, R.id.ll_6_special, "field 'll6Special'", LinearLayout.class);
        view2131231377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The seventh pair exists only in the special group. The plain group further down stops at
        // six.
        view = Utils.findRequiredView(source, R.id.radio_7_special, "field 'radio7Special' and method 'onViewClicked'");
        target.radio7Special = Utils.castView(view, R.id.radio_7_special, "field 'radio7Special'", RadioButton.class);
        view2131231267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_7_special, "field 'll7Special' and method 'onViewClicked'");
        target.ll7Special = Utils.castView(view, R.id.ll_7_special, "field 'll7Special'", LinearLayout.class);
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container is looked up and cast in one step with no listener, so it gets no view
        // field and unbind() only nulls target.llSubjectSpecial.
        target.llSubjectSpecial = Utils.findRequiredViewAsType(source, R.id.ll_subject_special, "field 'llSubjectSpecial'", LinearLayout.class);
        // The plain group repeats the radio-and-row pairing with radio1..radio6 and ll1..ll6, all
        // sent to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.radio_1, "field 'radio1' and method 'onViewClicked'");
        target.radio1 = Utils.castView(view, R.id.radio_1, "field 'radio1'", RadioButton.class);
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view2131231253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_2, "field 'radio2' and method 'onViewClicked'");
        target.radio2 = Utils.castView(view, R.id.radio_2, "field 'radio2'", RadioButton.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view2131231254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_3, "field 'radio3' and method 'onViewClicked'");
        target.radio3 = Utils.castView(view, R.id.radio_3, "field 'radio3'", RadioButton.class);
        view2131231263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_4, "field 'radio4' and method 'onViewClicked'");
        target.radio4 = Utils.castView(view, R.id.radio_4, "field 'radio4'", RadioButton.class);
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        view2131231256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_5, "field 'radio5' and method 'onViewClicked'");
        target.radio5 = Utils.castView(view, R.id.radio_5, "field 'radio5'", RadioButton.class);
        view2131231265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_6, "field 'radio6' and method 'onViewClicked'");
        target.radio6 = Utils.castView(view, R.id.radio_6, "field 'radio6'", RadioButton.class);
        view2131231266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
        target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like llSubjectSpecial, this container is bound for field access only and never receives
        // clicks through this binder.
        target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
        // The Button's clicks also go through the shared onViewClicked, so the handler must
        // recognise it among the radios and rows.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view2131230807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // topTv is the last lookup, so it is set only if every earlier required view was found and
        // matched its type.
        target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the rest of the method still
        // reaches the activity.
        SelectedMajorFromSubjectChooseSubsActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing. Callers must therefore track whether they have unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before any other work means a call that throws partway still
        // counts as unbound.
        this.target = null;

        // Nulling the activity's widget fields drops its references to the view tree. Code in the
        // activity that reads these fields after unbind() sees null.
        target.imgbtnBack = null;
        target.radio1Special = null;
        target.ll1Special = null;
        target.radio2Special = null;
        target.ll2Special = null;
        target.radio3Special = null;
        target.ll3Special = null;
        target.radio4Special = null;
        target.ll4Special = null;
        target.radio5Special = null;
        target.ll5Special = null;
        target.radio6Special = null;
        target.ll6Special = null;
        target.radio7Special = null;
        target.ll7Special = null;
        target.llSubjectSpecial = null;
        target.radio1 = null;
        target.ll1 = null;
        target.radio2 = null;
        target.ll2 = null;
        target.radio3 = null;
        target.ll3 = null;
        target.radio4 = null;
        target.ll4 = null;
        target.radio5 = null;
        target.ll5 = null;
        target.radio6 = null;
        target.ll6 = null;
        target.llSubject = null;
        target.btn = null;
        target.topTv = null;

        // Each view field is non-null here, because the constructor only returns after assigning
        // all of them, and this point is reached only on the first call. Setting the listener to
        // null drops the anonymous listener, which holds the final target reference.
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131231374.setOnClickListener(null);
        view2131231374 = null;
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
        view2131231375.setOnClickListener(null);
        view2131231375 = null;
        view2131231286.setOnClickListener(null);
        view2131231286 = null;
        view2131231376.setOnClickListener(null);
        view2131231376 = null;
        view2131231288.setOnClickListener(null);
        view2131231288 = null;
        view2131231378.setOnClickListener(null);
        view2131231378 = null;
        view2131231287.setOnClickListener(null);
        view2131231287 = null;
        view2131231377.setOnClickListener(null);
        view2131231377 = null;
        // The Button's listener is detached in the middle of the sequence. The order of these
        // pairs does not matter, as long as every field assigned in the constructor appears here
        // once.
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131231253.setOnClickListener(null);
        view2131231253 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
        view2131231263.setOnClickListener(null);
        view2131231263 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
        view2131231256.setOnClickListener(null);
        view2131231256 = null;
        view2131231265.setOnClickListener(null);
        view2131231265 = null;
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231267.setOnClickListener(null);
        view2131231267 = null;
        // The last pair clears ll7Special's view. After this point the binder holds no views and
        // no activity, and any further unbind() call fails at the null check above.
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
    }
}
