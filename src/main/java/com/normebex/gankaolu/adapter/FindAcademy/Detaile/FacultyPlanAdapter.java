/*
 * Shows each faculty entry as one line of text: its institute name followed by its teacher total.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindTeacherForceList;

import java.util.List;

public class FacultyPlanAdapter extends BaseQuickAdapter<FindTeacherForceList.DataBean, BaseViewHolder> {
    public FacultyPlanAdapter(int layoutResId, @Nullable List<FindTeacherForceList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTeacherForceList.DataBean item) {
        // For example, a name "X" with a total of 12 gives " X（12）", with a leading space and
        // full-width parentheses.
        helper.setText(R.id.textView," "+item.getInstituteName()+"（"+item.getInstituteTeacherTotal()+"）");
    }
}
