/*
 * Binds SettingActivity's views to its fields. Each required view is looked up in the source view,
 * cast, and stored on the target. The back image button and the three buttons (old code, new code,
 * confirm) all go to target.onViewClicked(View), through debouncing click listeners. The
 * constructor must run before the target uses any of these fields, and unbind undoes the binding
 * exactly once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View imgbtnBackView;

  private View btnOldCodeView;

  private View btnNewCodeView;

  private View btnConfirmView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, lookups run over the activity window's decor view, so every id in the
    // window's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and the click
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // EditTexts and the phone TextView only need a field, not a click, so they are found and cast
    // in one step.
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.et_old_code, "field 'etOldCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_old_code, "field 'btnOldCode' and method 'onViewClicked'");
    target.btnOldCode = Utils.castView(view, R.id.btn_old_code, "field 'btnOldCode'", Button.class);
    btnOldCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_new_code, "field 'btnNewCode' and method 'onViewClicked'");
    target.btnNewCode = Utils.castView(view, R.id.btn_new_code, "field 'btnNewCode'", Button.class);
    btnNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvPhone = null;
    target.etOldCode = null;
    target.btnOldCode = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.btnNewCode = null;
    target.btnConfirm = null;

    // Removing the listener stops these views from keeping a reference to the activity through the
    // anonymous listener.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnOldCodeView.setOnClickListener(null);
    btnOldCodeView = null;
    btnNewCodeView.setOnClickListener(null);
    btnNewCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
