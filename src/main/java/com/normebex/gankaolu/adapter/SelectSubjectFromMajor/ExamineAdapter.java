/*
 * Binds each subject-group record to one list row by writing its group code, its three subjects
 * and three counts into seven text views. BaseQuickAdapter calls convert for each bound row, so
 * the layout id passed to the constructor must contain every view id used there.
 */
package com.normebex.gankaolu.adapter.SelectSubjectFromMajor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindSubjectGroup;

import java.util.List;

public class ExamineAdapter extends BaseQuickAdapter<FindSubjectGroup.DataBean, BaseViewHolder> {
    public ExamineAdapter(int layoutResId, @Nullable List<FindSubjectGroup.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSubjectGroup.DataBean item) {
        // Only text is set here; this adapter registers no click listeners and does no sizing.
        helper.setText(R.id.tv_1,item.getGroupCode());
        helper.setText(R.id.tv_2_1,item.getGroupSubjectOne());
        helper.setText(R.id.tv_2_2,item.getGroupSubjectTwo());
        helper.setText(R.id.tv_2_3,item.getGroupSubjectThree());
        helper.setText(R.id.tv_3,item.getProfessionNum());
        helper.setText(R.id.tv_4,item.getUndergraduateNum());
        helper.setText(R.id.tv_5,item.getSpecialtyNum());
    }
}
