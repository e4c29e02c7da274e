/*
 * Fills a list row with one enrollment-plan entry: university, major code, project and estimated
 * enrollment count. It also puts a yes marker in tv_lowest when the entry carries any of four
 * key-subject flags.
 */
package com.normebex.gankaolu.adapter.FindMajor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.SpecialScoreInfo;

import java.util.List;

public class FindMajorSpecialPlanDetailAdapter extends BaseQuickAdapter<SpecialScoreInfo.DataBean, BaseViewHolder> {

    public FindMajorSpecialPlanDetailAdapter(int layoutResId, @Nullable List<SpecialScoreInfo.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialScoreInfo.DataBean item) {
        // Each setter returns the same helper, so the calls chain. Concatenating with an empty
        // string turns the enrollment number into text, so the text overload of setText is used.
        helper.setText(R.id.tv_academy,item.getUniversityName())
                .setText(R.id.tv_major,item.getProfessionNameCode())
                .setText(R.id.tv_type,item.getProjectName())
                .setText(R.id.tv_number,""+item.getEstimatedEnrollmentNum());
        //是否有特殊标识
        if (item.getHasOneKeySubjectStr().equals("是") || item.getHasTwoKeySubjectStr().equals("是") ||
                item.getHasSpecialKeySubjectStr().equals("是") || item.getHasProvinceKeySubjectStr().equals("是")){
            // Marks the row when any key-subject flag is set; otherwise tv_lowest is cleared.
            helper.setText(R.id.tv_lowest,"是");
        } else {
            // Rows are recycled, so clearing the marker here stops a reused row from keeping the
            // previous item's yes.
            helper.setText(R.id.tv_lowest,"");
        }

    }

}
