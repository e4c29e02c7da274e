/*
 * Holds strings for a list with the given layout, but convert binds nothing. Each row shows the
 * layout unchanged, and the strings themselves are never displayed.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ZAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
