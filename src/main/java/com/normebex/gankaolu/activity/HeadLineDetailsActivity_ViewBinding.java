/*
 * Connects HeadLineDetailsActivity to its layout through ButterKnife. The constructor finds each
 * required view by id under a root view and stores it in the activity's matching field. It also
 * routes clicks on the back and share buttons to the activity's onViewClicked. unbind reverses
 * this: it clears the fields and detaches the two click listeners, and it may run only once per
 * binding.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class HeadLineDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private HeadLineDetailsActivity target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View imgbtnBackView;
    private View imgShareView;

    @UiThread
    public HeadLineDetailsActivity_ViewBinding(HeadLineDetailsActivity activity) {
        // Searches from the window's decor view, so any view in the activity's content tree can be
        // found. It must run after the content view is set, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HeadLineDetailsActivity_ViewBinding(final HeadLineDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id. The description string only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        imgbtnBackView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // finished dispatching, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvAcademyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadLineDetailsActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was already nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.tvAcademyName = null;
        target.imgShare = null;
        target.tvTitle = null;
        target.tvSource = null;
        target.tvTime = null;
        target.tvContent = null;
        target.scrollView = null;
        target.imgNoData = null;
        target.tvNoData = null;

        // Removing the listeners stops these views from holding the anonymous classes, which
        // reference the activity.
        imgbtnBackView.setOnClickListener(null);
        imgbtnBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
