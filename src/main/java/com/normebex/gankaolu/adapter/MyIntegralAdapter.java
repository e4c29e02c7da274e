/*
 * Shows integral records, each with an amount, a title and a date.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.MyIntegralBean;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralBean, BaseViewHolder> {

    public MyIntegralAdapter(int layoutResId, @Nullable List<MyIntegralBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralBean item) {
        // Prefixing with an empty string turns the amount into text, so setText shows the value
        // instead of reading a number as a string resource id.
        helper.setText(R.id.tv_number,""+item.getNum())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_date,item.getDate());
    }
}
