/*
 * Shows the user's courses with a fixed course image and six text fields copied from the bean.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean, BaseViewHolder> {

    public MyCourseAdapter(int layoutResId, @Nullable List<MyCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean item) {
        // The background is the same drawable on every row, not taken from the item.
        helper.setBackgroundRes(R.id.img,R.drawable.course);
        helper.setText(R.id.tv_school,item.getSchool())
                .setText(R.id.tv_level,item.getLevel())
                .setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_date,item.getDate())
                .setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_type,item.getType());
    }
}
