/*
 * Shows each string of the list in the text view of the given row layout, with rows mapping one to
 * one to list entries.
 */
package com.normebex.gankaolu.adapter.FindMajor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class MajorInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MajorInfoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }
}
