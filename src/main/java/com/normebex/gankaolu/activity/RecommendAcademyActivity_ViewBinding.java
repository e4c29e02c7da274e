/*
 * Binds the recommend-academy screen's views into a RecommendAcademyActivity and routes its taps
 * to one handler, using ButterKnife. The constructor finds each required id in a root view, casts
 * it to the field's widget type and stores it on the activity. Eight views get a debouncing
 * listener that calls target.onViewClicked(v), which must branch on v's id. unbind() nulls the
 * activity's fields, removes those listeners, and throws if it is called again.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendAcademyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null means the bindings were cleared.
   */
  private RecommendAcademyActivity target;

  /**
   * These click-target fields are held only so unbind() can detach the listeners from the same
   * eight view instances.
   */
  private View imgbtnBackClickTarget;

  private View llTvShowClickTarget;

  private View viewBgClickTarget;

  private View llYearClickTarget;

  private View llAreaClickTarget;

  private View llSubjectClickTarget;

  private View llBatchClickTarget;

  private View btnStartClickTarget;

  /**
   * Searches the decor view, so setContentView must already have run for the required ids to be
   * found.
   */
  @UiThread
  public RecommendAcademyActivity_ViewBinding(RecommendAcademyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAcademyActivity_ViewBinding(final RecommendAcademyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView requires a RelativeLayout here, so the element with id ll_tv_show must be a
    // RelativeLayout (or a subclass) despite the field's prefix.
    view = Utils.findRequiredView(source, R.id.ll_tv_show, "field 'llTvShow' and method 'onViewClicked'");
    target.llTvShow = Utils.castView(view, R.id.ll_tv_show, "field 'llTvShow'", RelativeLayout.class);
    llTvShowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This assigns the activity field named view. It is separate from the local variable view,
    // which is reused for each clickable lookup, and this field gets no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The type check against MagicIndicator, a third-party indicator widget, means the layout must
    // declare that class for this id.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // viewBg is stored as a plain View with no cast, so any widget type with this id satisfies it.
    // It is still clickable and forwards to the shared handler.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewYear and viewBatch are bound as plain Views with no listener, so their lookups only
    // require that the ids exist.
    target.viewYear = Utils.findRequiredView(source, R.id.view_year, "field 'viewYear'");
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etScore is the one text input on this screen. Its value is not read here, only bound.
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch, "field 'llBatch' and method 'onViewClicked'");
    target.llBatch = Utils.castView(view, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    llBatchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBatch = Utils.findRequiredView(source, R.id.view_batch, "field 'viewBatch'");
    // The start button follows the same find, cast, record and listen sequence as the other
    // clickable views, so it shares onViewClicked with the filter rows.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three fields are bound by type only. The id show_ll maps to the field llShow, so
    // the field name and the id differ here.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'llShow'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAcademyActivity target = this.target;
    // A repeated call throws instead of being a no-op, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 21 fields drops the activity's references to the views. Reading them afterwards
    // gives null.
    target.imgbtnBack = null;
    target.llTvShow = null;
    target.view = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.viewBg = null;
    target.tvYear = null;
    target.llYear = null;
    target.viewYear = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.etScore = null;
    target.tvBatch = null;
    target.llBatch = null;
    target.viewBatch = null;
    target.btnStart = null;
    target.llShow = null;
    target.title = null;
    target.timeTv = null;

    // Each removed listener captured target, so detaching it breaks the path from the views back
    // to the activity. All eight click targets were set by the constructor, so these calls cannot
    // hit null on the first unbind.
    imgbtnBackClickTarget.setOnClickListener(null);
    imgbtnBackClickTarget = null;
    llTvShowClickTarget.setOnClickListener(null);
    llTvShowClickTarget = null;
    viewBgClickTarget.setOnClickListener(null);
    viewBgClickTarget = null;
    llYearClickTarget.setOnClickListener(null);
    llYearClickTarget = null;
    llAreaClickTarget.setOnClickListener(null);
    llAreaClickTarget = null;
    llSubjectClickTarget.setOnClickListener(null);
    llSubjectClickTarget = null;
    llBatchClickTarget.setOnClickListener(null);
    llBatchClickTarget = null;
    btnStartClickTarget.setOnClickListener(null);
    btnStartClickTarget = null;
  }
}
