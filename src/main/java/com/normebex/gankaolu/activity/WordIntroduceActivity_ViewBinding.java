/*
 * Binds WordIntroduceActivity's fields to its layout views and routes back-button clicks to
 * onViewClicked. The constructor resolves each required view by id, failing at bind time if one is
 * missing. unbind clears the activity's fields and the button's listener, and may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class WordIntroduceActivity_ViewBinding implements Unbinder {
    private WordIntroduceActivity target;

    /**
     * Only the back button gets a listener, so it is the only view kept for detaching later.
     */
    private View viewImgbtnBack;

    @UiThread
    public WordIntroduceActivity_ViewBinding(WordIntroduceActivity target) {
        // Searches the whole window content via the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordIntroduceActivity_ViewBinding(final WordIntroduceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        viewImgbtnBack = view;
        // Calls the no-argument onViewClicked, because the activity's handler takes no View,
        // unlike the one in WebViewActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordIntroduceActivity target = this.target;
        // target doubles as the "still bound" flag: null means unbind already ran, and a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbtnBack = null;
        target.recyclerView = null;
        target.linearLayout = null;
        target.imgNoData = null;
        target.tvNoData = null;

        // Removing the listener drops its reference to the activity.
        viewImgbtnBack.setOnClickListener(null);
        viewImgbtnBack = null;
    }
}
