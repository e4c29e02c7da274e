/*
 * Connects MainActivity's bound fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and gives each of
 * the four tab layouts a DebouncingOnClickListener that forwards to onViewClicked. It keeps those
 * four clickable views so unbind can detach their listeners. unbind clears every field and
 * listener and may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewHomePage;

  private View viewHeadline;

  private View viewCommunity;

  private View viewMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the quoted text names the field in the error message.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_page, "field 'llHomePage' and method 'onViewClicked'");
    target.llHomePage = Utils.castView(view, R.id.ll_home_page, "field 'llHomePage'", AutoLinearLayout.class);
    viewHomePage = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headline, "field 'llHeadline' and method 'onViewClicked'");
    target.llHeadline = Utils.castView(view, R.id.ll_headline, "field 'llHeadline'", AutoLinearLayout.class);
    viewHeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", AutoLinearLayout.class);
    viewCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", AutoLinearLayout.class);
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four icon views are looked up without listeners; onViewClicked changes their drawables.
    target.imgHomePage = Utils.findRequiredViewAsType(source, R.id.img_homePage, "field 'imgHomePage'", ImageView.class);
    target.imgClassroom = Utils.findRequiredViewAsType(source, R.id.img_classroom, "field 'imgClassroom'", ImageView.class);
    target.imgHeadline = Utils.findRequiredViewAsType(source, R.id.img_headline, "field 'imgHeadline'", ImageView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idContent = null;
    target.llHomePage = null;
    target.llHeadline = null;
    target.llCommunity = null;
    target.llMy = null;
    target.imgHomePage = null;
    target.imgClassroom = null;
    target.imgHeadline = null;
    target.imgMy = null;

    // Detaching the listeners releases the anonymous instances that hold target.
    viewHomePage.setOnClickListener(null);
    viewHomePage = null;
    viewHeadline.setOnClickListener(null);
    viewHeadline = null;
    viewCommunity.setOnClickListener(null);
    viewCommunity = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
