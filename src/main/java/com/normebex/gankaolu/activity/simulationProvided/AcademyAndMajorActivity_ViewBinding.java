/*
 * Connects AcademyAndMajorActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id under the source view and stores it in the activity's fields. Clicks on
 * the back button, the tips text and the produce button are routed to target.onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class AcademyAndMajorActivity_ViewBinding implements Unbinder {
  private AcademyAndMajorActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View imgbtnBackView;

  private View tipsTvView;

  private View produceBtnView;

  @UiThread
  public AcademyAndMajorActivity_ViewBinding(AcademyAndMajorActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademyAndMajorActivity_ViewBinding(final AcademyAndMajorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The same found view is cast for the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tipsTv' and method 'onViewClicked'");
    target.tipsTv = Utils.castView(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    tipsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.produce_btn, "field 'produceBtn' and method 'onViewClicked'");
    target.produceBtn = Utils.castView(view, R.id.produce_btn, "field 'produceBtn'", Button.class);
    produceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.topBarRv = Utils.findRequiredViewAsType(source, R.id.top_bar_rv, "field 'topBarRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademyAndMajorActivity target = this.target;
    // target is set to null by the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvArea = null;
    target.tvScore = null;
    target.tvSubject = null;
    target.nameTv = null;
    target.recyclerView = null;
    target.tipsTv = null;
    target.produceBtn = null;
    target.rl = null;
    target.topBarRv = null;

    // Detaching listeners drops the anonymous classes' references to the finished activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    tipsTvView.setOnClickListener(null);
    tipsTvView = null;
    produceBtnView.setOnClickListener(null);
    produceBtnView = null;
  }
}
