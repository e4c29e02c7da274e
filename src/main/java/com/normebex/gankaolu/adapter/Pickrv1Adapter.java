/*
 * Supplies academy items to a list with the given layout, but convert binds nothing. Every row
 * shows the layout as inflated, whatever its item holds.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.bean.FindAcademyItemBean;

import java.util.List;

public class Pickrv1Adapter extends BaseQuickAdapter<FindAcademyItemBean, BaseViewHolder> {
    public Pickrv1Adapter(int layoutResId, @Nullable List<FindAcademyItemBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindAcademyItemBean item) {

    }
}
