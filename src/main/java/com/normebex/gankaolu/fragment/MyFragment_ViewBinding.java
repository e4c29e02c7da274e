/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it into the matching fragment field, and gives each of the eleven clickable views a
 * debouncing listener that forwards to onViewClicked. Those clickable views are also kept in
 * private fields so that unbind can later detach their listeners. unbind clears everything and may
 * run only once.
 */
package com.normebex.gankaolu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.widget.TextView.MarqueeText;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View view7f0801d3;

  private View view7f0801e7;

  private View view7f0803d2;

  private View view7f0803db;

  private View view7f0803cb;

  private View view7f080402;

  private View view7f0803f8;

  private View view7f0803cc;

  private View view7f0803fb;

  private View view7f080405;

  private View view7f0803d8;

  /**
   * Each lookup fails with its description string if the id is missing from the layout or has the
   * wrong type, so every listed id must exist in fragment_my.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it into the fragment field,
    // remember it here, and attach a listener.
    view = Utils.findRequiredView(source, R.id.img_head_portrait, "field 'imgHeadPortrait' and method 'onViewClicked'");
    target.imgHeadPortrait = Utils.castView(view, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    view7f0801d3 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked. It
    // captures target, which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_in, "field 'imgSignIn' and method 'onViewClicked'");
    target.imgSignIn = Utils.castView(view, R.id.img_sign_in, "field 'imgSignIn'", ImageView.class);
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and are not stored
    // in this class.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", MarqueeText.class);
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onViewClicked'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    view7f0803d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    view7f0803db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluating, "field 'rlEvaluating' and method 'onViewClicked'");
    target.rlEvaluating = Utils.castView(view, R.id.rl_evaluating, "field 'rlEvaluating'", RelativeLayout.class);
    view7f0803cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_volunteer, "field 'rlVolunteer' and method 'onViewClicked'");
    target.rlVolunteer = Utils.castView(view, R.id.rl_volunteer, "field 'rlVolunteer'", RelativeLayout.class);
    view7f080402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view7f0803f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onViewClicked'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // myContent is bound for the fragment but gets no listener.
    target.myContent = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'myContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sp, "field 'rlSp' and method 'onViewClicked'");
    target.rlSp = Utils.castView(view, R.id.rl_sp, "field 'rlSp'", RelativeLayout.class);
    view7f0803fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xingaokao, "field 'rlXingaokao' and method 'onViewClicked'");
    target.rlXingaokao = Utils.castView(view, R.id.rl_xingaokao, "field 'rlXingaokao'", RelativeLayout.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The VIP row is the last clickable view and is wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.rl_my_vip, "field 'rlMyVip' and method 'onViewClicked'");
    target.rlMyVip = Utils.castView(view, R.id.rl_my_vip, "field 'rlMyVip'", RelativeLayout.class);
    view7f0803d8 = view;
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
    MyFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call hit the check above.
    this.target = null;

    // Setting the fragment's view fields to null means the fragment no longer refers to views from
    // a destroyed layout.
    target.imgHeadPortrait = null;
    target.imgSignIn = null;
    target.tvNickName = null;
    target.tvSubject = null;
    target.imgVip = null;
    target.tvLocation = null;
    target.tvSchool = null;
    target.rlIntegral = null;
    target.rlOrder = null;
    target.rlEvaluating = null;
    target.rlVolunteer = null;
    target.rlSetting = null;
    target.rlExit = null;
    target.myContent = null;
    target.rlSp = null;
    target.rlXingaokao = null;
    target.rlMyVip = null;

    // Removing each listener drops the view's reference to the anonymous listener, and with it the
    // listener's captured reference to the fragment.
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
    view7f0803cb.setOnClickListener(null);
    view7f0803cb = null;
    view7f080402.setOnClickListener(null);
    view7f080402 = null;
    view7f0803f8.setOnClickListener(null);
    view7f0803f8 = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
    view7f0803fb.setOnClickListener(null);
    view7f0803fb = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f0803d8.setOnClickListener(null);
    view7f0803d8 = null;
  }
}
