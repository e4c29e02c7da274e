/*
 * Connects RecruitStudentActivity's fields to the views in its layout and sends the back and share
 * clicks to its onViewClicked methods. The constructor finds each view by id, casts it to the
 * field's type and keeps the two clickable views so that unbind can detach their listeners. unbind
 * then sets every bound field to null, and it can succeed only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class RecruitStudentActivity_ViewBinding implements Unbinder {
  private RecruitStudentActivity target;

  private View imgBtnBackView;

  private View imgbtnShareView;

  @UiThread
  public RecruitStudentActivity_ViewBinding(RecruitStudentActivity target) {
    // With no root given, the lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitStudentActivity_ViewBinding(final RecruitStudentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'imgBtnBack', method 'onViewClicked', and method 'onViewClicked'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtn_back, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back calls the no-argument onViewClicked first, then the one that takes the view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
    imgbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitStudentActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.imgbtnShare = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvContent = null;
    target.webView = null;
    target.progressBar = null;

    // The listeners are removed so that the views no longer hold the activity after unbinding.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    imgbtnShareView.setOnClickListener(null);
    imgbtnShareView = null;
  }
}
