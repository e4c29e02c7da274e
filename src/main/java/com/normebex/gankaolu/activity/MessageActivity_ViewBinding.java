/*
 * Binds MessageActivity's views by id from a root view and wires up the back button. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails with a
 * message naming the field if the id is missing or the view has the wrong type. unbind clears the
 * fields and the click listener, and may be called only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View imgbtnBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // This debounced listener forwards back-button taps to onViewClicked and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvAcademyName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvAcademyName = null;
    target.recyclerView = null;
    target.text = null;

    // The button is kept in imgbtnBackView so its listener can be detached here after the field
    // itself has been cleared.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
