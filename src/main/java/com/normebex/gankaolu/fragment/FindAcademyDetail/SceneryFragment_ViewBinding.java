/*
 * Assigns SceneryFragment's single RecyclerView field from the inflated layout and clears it on
 * unbind.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SceneryFragment_ViewBinding implements Unbinder {
    private SceneryFragment target;

    @UiThread
    public SceneryFragment_ViewBinding(SceneryFragment target, View source) {
        this.target = target;

        // Throws if recyclerView_scenery is missing from source or is not a RecyclerView.
        target.recyclerViewScenery = Utils.findRequiredViewAsType(source, R.id.recyclerView_scenery, "field 'recyclerViewScenery'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneryFragment target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewScenery = null;
    }
}
