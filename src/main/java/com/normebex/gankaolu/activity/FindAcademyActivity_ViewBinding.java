/*
 * Wires FindAcademyActivity's browse screen to the activity's fields. It binds the back and search
 * buttons, four filter rows for area, type, label and affiliation with text views for their
 * selections, and the result list inside a SmartRefreshLayout. It also binds the compare bar with
 * its image and count, and an empty-state image and text. The constructor does every lookup, and
 * seven clickable views share the activity's onViewClicked(v), which must branch on the clicked
 * view. unbind clears the fields and the listeners and may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class FindAcademyActivity_ViewBinding implements Unbinder {
  private FindAcademyActivity target;

  /**
   * Saved copies of the seven clickable views, which unbind needs to detach listeners after the
   * activity's own fields are nulled.
   */
  private View imgbtnBackView;

  private View imgbtnSearchView;

  private View llAcademyAreaView;

  private View llAcademyTypeView;

  private View llAcademyOfTheLabelView;

  private View llAcademyAffiliatedView;

  private View rlUniversityCompareView;

  @UiThread
  public FindAcademyActivity_ViewBinding(FindAcademyActivity target) {
    // Searches the whole window from the decor view, so it belongs after the layout is set; an
    // earlier call throws on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAcademyActivity_ViewBinding(final FindAcademyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if imgbtn_back is absent, and castView then
    // checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // Every listener here is a debouncing one, so a second click arriving before the first has
    // been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_search, "field 'imgbtnSearch' and method 'onViewClicked'");
    target.imgbtnSearch = Utils.castView(view, R.id.imgbtn_search, "field 'imgbtnSearch'", ImageButton.class);
    imgbtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tvArea, bound just above, gets no listener here; for the area filter the click target is
    // this row layout, and the same pattern repeats for the other three filters.
    view = Utils.findRequiredView(source, R.id.ll_academy_area, "field 'llAcademyArea' and method 'onViewClicked'");
    target.llAcademyArea = Utils.castView(view, R.id.ll_academy_area, "field 'llAcademyArea'", LinearLayout.class);
    llAcademyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_type, "field 'llAcademyType' and method 'onViewClicked'");
    target.llAcademyType = Utils.castView(view, R.id.ll_academy_type, "field 'llAcademyType'", LinearLayout.class);
    llAcademyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel' and method 'onViewClicked'");
    target.llAcademyOfTheLabel = Utils.castView(view, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel'", LinearLayout.class);
    llAcademyOfTheLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubjection = Utils.findRequiredViewAsType(source, R.id.tv_subjection, "field 'tvSubjection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated' and method 'onViewClicked'");
    target.llAcademyAffiliated = Utils.castView(view, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated'", LinearLayout.class);
    llAcademyAffiliatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, refresh container, compare image and count, and the empty-state views rlShow,
    // noImg and noTextView get no listener from this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imgToUniversityVs = Utils.findRequiredViewAsType(source, R.id.img_to_university_vs, "field 'imgToUniversityVs'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // In the compare group only this bar is clickable; imgToUniversityVs and tvNumber are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.rl_university_compare, "field 'rlUniversityCompare' and method 'onViewClicked'");
    target.rlUniversityCompare = Utils.castView(view, R.id.rl_university_compare, "field 'rlUniversityCompare'", RelativeLayout.class);
    rlUniversityCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.no_textView, "field 'noTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAcademyActivity target = this.target;
    // Throws on a second unbind because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen bound fields are nulled, including those without listeners, so the activity
    // keeps no references to these views after unbind.
    target.imgbtnBack = null;
    target.imgbtnSearch = null;
    target.tvArea = null;
    target.llAcademyArea = null;
    target.tvType = null;
    target.llAcademyType = null;
    target.tvLabel = null;
    target.llAcademyOfTheLabel = null;
    target.tvSubjection = null;
    target.llAcademyAffiliated = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.imgToUniversityVs = null;
    target.tvNumber = null;
    target.rlUniversityCompare = null;
    target.rlShow = null;
    target.noImg = null;
    target.noTextView = null;

    // Detaching through the saved views stops the anonymous listeners, which capture target, from
    // keeping the activity reachable from its views.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    imgbtnSearchView.setOnClickListener(null);
    imgbtnSearchView = null;
    llAcademyAreaView.setOnClickListener(null);
    llAcademyAreaView = null;
    llAcademyTypeView.setOnClickListener(null);
    llAcademyTypeView = null;
    llAcademyOfTheLabelView.setOnClickListener(null);
    llAcademyOfTheLabelView = null;
    llAcademyAffiliatedView.setOnClickListener(null);
    llAcademyAffiliatedView = null;
    rlUniversityCompareView.setOnClickListener(null);
    rlUniversityCompareView = null;
  }
}
