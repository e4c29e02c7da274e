/*
 * Binds one row of an enrollment plan: project name, profession code and estimated enrollment
 * count. It also fills a key-subject column from four string flags on the item.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.SpecialRecruitStudentItemBean;

import java.util.List;

public class SpecialRecruitStudentItemAdapter extends BaseQuickAdapter<SpecialRecruitStudentItemBean, BaseViewHolder> {
    public SpecialRecruitStudentItemAdapter(int layoutResId, @Nullable List<SpecialRecruitStudentItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRecruitStudentItemBean item) {
        // Each getter's value goes straight into its text view, with no formatting.
        helper.setText(R.id.tv_name,item.getProjectName())
                .setText(R.id.tv_type,item.getProfessionNameCode())
                .setText(R.id.tv_number,item.getEstimatedEnrollmentNum());

        // The column shows "是" if any one of the four key-subject flags equals "是" exactly. If all
        // four differ, the else branch clears it.
        if (item.getHasOneKeySubjectStr().equals("是")
                ||item.getHasTwoKeySubjectStr().equals("是")
                ||item.getHasSpecialKeySubjectStr().equals("是")
                ||item.getHasProvinceKeySubjectStr().equals("是")){
            // tv_emphasis is cleared when no flag matches, so a recycled row does not keep the text
            // from an earlier item.
            helper.setText(R.id.tv_emphasis,"是");
        } else {
            helper.setText(R.id.tv_emphasis,"");
        }

    }
}
