/*
 * Shows high-school courses with a fixed course image, two titles, course and student counts, and
 * a status. The status reads as a free label or a fixed price label, chosen by the bean's boolean.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.HighSchoolCourseBean;

import java.util.List;

public class HighSchoolCourseAdapter extends BaseQuickAdapter<HighSchoolCourseBean, BaseViewHolder> {

    public HighSchoolCourseAdapter(int layoutResId, @Nullable List<HighSchoolCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HighSchoolCourseBean item) {
        // Every row gets the same background drawable, whatever the item is.
        helper.setBackgroundRes(R.id.img, R.drawable.course);
        helper.setText(R.id.tv_title1, item.getTitle1())
                .setText(R.id.tv_title2, item.getTitle2())
                .setText(R.id.tv_course_num, item.getCourseNum())
                .setText(R.id.tv_people_num, item.getPeopleNum());
        // A true status shows "免费" in grey. False shows the fixed "￥99.99" in red; the price is
        // not read from the bean.
        if (item.getStatus()) {
            helper.setText(R.id.tv_status, "免费")
                    .setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.colorGray));
        } else {
            helper.setText(R.id.tv_status, "￥99.99")
                    .setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.colorRed));

        }

    }
}
