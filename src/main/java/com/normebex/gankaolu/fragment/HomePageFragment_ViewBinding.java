/*
 * Fills HomePageFragment's eight TextView fields from its inflated layout and routes a tap on any
 * of them to the fragment's onViewClicked, then undoes all of it in unbind. Each view goes through
 * the same steps in the constructor: a required lookup, a cast to TextView, a saved reference and
 * a click listener. The saved references let unbind remove every listener after the fragment's own
 * fields are cleared, and unbind may run only once.
 */
package com.normebex.gankaolu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept here, apart from the fragment's field, so unbind can still reach the view and clear its
   * listener; the other seven follow the same pattern.
   */
  private View viewTvHighSchoolCourse;

  private View viewTvWordIntroduce;

  private View viewTvGuide;

  private View viewTvOneToOne;

  private View viewTvMessage;

  private View viewTvCrownVip;

  private View viewTvSimulationProvided;

  private View viewTvLive;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the method
    // because the view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_high_school_course, "field 'tvHighSchoolCourse' and method 'onViewClicked'");
    // castView then throws if the found view is not a TextView.
    target.tvHighSchoolCourse = Utils.castView(view, R.id.tv_high_school_course, "field 'tvHighSchoolCourse'", TextView.class);
    viewTvHighSchoolCourse = view;
    // DebouncingOnClickListener drops any further click, on this or another debouncing listener,
    // until the main thread runs the re-enable step it posts. Two taps landing together therefore
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged, and onViewClicked tells the entries apart by
        // its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_introduce, "field 'tvWordIntroduce' and method 'onViewClicked'");
    target.tvWordIntroduce = Utils.castView(view, R.id.tv_word_introduce, "field 'tvWordIntroduce'", TextView.class);
    viewTvWordIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'onViewClicked'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    viewTvGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_to_one, "field 'tvOneToOne' and method 'onViewClicked'");
    target.tvOneToOne = Utils.castView(view, R.id.tv_one_to_one, "field 'tvOneToOne'", TextView.class);
    viewTvOneToOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crown_vip, "field 'tvCrownVip' and method 'onViewClicked'");
    target.tvCrownVip = Utils.castView(view, R.id.tv_crown_vip, "field 'tvCrownVip'", TextView.class);
    viewTvCrownVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulation_provided, "field 'tvSimulationProvided' and method 'onViewClicked'");
    target.tvSimulationProvided = Utils.castView(view, R.id.tv_simulation_provided, "field 'tvSimulationProvided'", TextView.class);
    viewTvSimulationProvided = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    viewTvLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each saved view loses its listener, so a listener that
    // captures target no longer ties the fragment to a view that outlives it.
    target.tvHighSchoolCourse = null;
    target.tvWordIntroduce = null;
    target.tvGuide = null;
    target.tvOneToOne = null;
    target.tvMessage = null;
    target.tvCrownVip = null;
    target.tvSimulationProvided = null;
    target.tvLive = null;

    // setOnClickListener(null) removes the debouncing listener, which still holds the final target
    // captured in the constructor.
    viewTvHighSchoolCourse.setOnClickListener(null);
    viewTvHighSchoolCourse = null;
    viewTvWordIntroduce.setOnClickListener(null);
    viewTvWordIntroduce = null;
    viewTvGuide.setOnClickListener(null);
    viewTvGuide = null;
    viewTvOneToOne.setOnClickListener(null);
    viewTvOneToOne = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvCrownVip.setOnClickListener(null);
    viewTvCrownVip = null;
    viewTvSimulationProvided.setOnClickListener(null);
    viewTvSimulationProvided = null;
    viewTvLive.setOnClickListener(null);
    viewTvLive = null;
  }
}
