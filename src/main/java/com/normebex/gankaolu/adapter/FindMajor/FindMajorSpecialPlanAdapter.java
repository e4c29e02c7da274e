/*
 * Binds each string of the list into the textView of the row layout passed to the constructor, one
 * row per string.
 */
package com.normebex.gankaolu.adapter.FindMajor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class FindMajorSpecialPlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FindMajorSpecialPlanAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView,item);
    }

}
