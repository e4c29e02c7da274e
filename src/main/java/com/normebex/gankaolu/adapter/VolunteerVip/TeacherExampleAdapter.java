/*
 * Fills the five text views of each row from the item's getters in one chained setText call. The
 * row layout must contain all five ids. Each value is shown as the item returns it, with no
 * formatting.
 */
package com.normebex.gankaolu.adapter.VolunteerVip;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.VipExampleListBean;

import java.util.List;

/**
 * One advised student a row: name, subject group, score, and the university and major admitted
 * to.
 */
public class TeacherExampleAdapter extends BaseQuickAdapter<VipExampleListBean, BaseViewHolder> {

    public TeacherExampleAdapter(int layoutResId, @Nullable List<VipExampleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipExampleListBean item) {
        // No fallback is applied, so a missing value leaves its field showing whatever setText
        // does with it.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_subject, item.getSubject())
                .setText(R.id.tv_score, item.getScore())
                .setText(R.id.tv_university, item.getUniversity())
                .setText(R.id.tv_major, item.getMajor());
    }
}
