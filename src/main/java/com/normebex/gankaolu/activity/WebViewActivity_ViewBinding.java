/*
 * Wires WebViewActivity's fields and click handlers to the views in its layout. The constructor
 * looks up each view by id, stores it in the activity's field, and attaches debounced click
 * listeners that call onViewClicked for the back and share buttons. unbind reverses this: it nulls
 * the activity's fields and removes the listeners. The button views are kept locally so their
 * listeners can be detached later.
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

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private WebViewActivity target;

    /**
     * Kept, together with viewImgbtnShare, only so unbind can remove the click listeners it
     * attached.
     */
    private View viewImgbtnBack;

    private View viewImgbtnShare;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this field and method if the id is
        // absent from the layout, so a missing view shows up at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        viewImgbtnBack = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not finish twice or open two share panels.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
        target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
        viewImgbtnShare = view;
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
        WebViewActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.tvTitle = null;
        target.webView = null;
        target.progressBar = null;
        target.imgbtnShare = null;

        // Removing the listeners drops their references to target, so the views no longer hold on
        // to the activity.
        viewImgbtnBack.setOnClickListener(null);
        viewImgbtnBack = null;
        viewImgbtnShare.setOnClickListener(null);
        viewImgbtnShare = null;
    }
}
