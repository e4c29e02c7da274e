/*
 * Binds each morning slot of a teacher's timetable to one row; BaseQuickAdapter calls convert once
 * per shown item, and the adapter keeps no state beyond the list and layout it passes up.
 */
package com.normebex.gankaolu.adapter.VolunteerVip;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindConsultationInfo;

import java.util.List;

/**
 * One morning period of a teacher's timetable a row: its time and whether it is still free.
 */
public class TeacherTimeTableAmAdapter extends BaseQuickAdapter<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.AmTimeListBean, BaseViewHolder> {

    public TeacherTimeTableAmAdapter(int layoutResId, @Nullable List<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.AmTimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.AmTimeListBean item) {
        // Status 0 picks the bookable label, and every other value, such as 1 or -1, picks the
        // fully booked one, so an unknown status reads as full.
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_status, item.getStatus() == 0 ? "可预约" : "已约满");
    }
}
