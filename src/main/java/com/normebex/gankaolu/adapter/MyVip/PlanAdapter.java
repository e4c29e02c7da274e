/*
 * Shows the volunteer-report entries of one VIP card detail as rows with a name, a remaining-use
 * count and an action label, and routes taps on that label to a screen chosen by the entry's type.
 * TimesListAdapter creates one of these for each card detail whose volunteer-report list is
 * non-empty. The stored list reference is read only to find the last row.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CareerPlanningActivity;
import com.normebex.gankaolu.activity.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.RiskAssessmentActivity;
import com.normebex.gankaolu.activity.SameRankingActivity;
import com.normebex.gankaolu.activity.SameScoreActivity;
import com.normebex.gankaolu.activity.VolunteerReportedActivity;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardDetailsListBean.VolunteerReportBean, BaseViewHolder> {

    /**
     * Same list object that is handed to the base adapter; only its size is read, to spot the last
     * row.
     */
    private List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.VolunteerReportBean> list;

    public PlanAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.VolunteerReportBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardDetailsListBean.VolunteerReportBean item) {
        String num;
        // Counts above 9999 show as unlimited, so 10000 gives "∞次" while 3 gives "3次".
        if (item.getNum() > 9999) {
            num = "∞次";
        } else {
            num = item.getNum() + "次";
        }
        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2, num);
        // Only a positive count gets a label and a click listener; a count of zero or below gets
        // the no-uses-left label instead.
        if (item.getNum() > 0) {
            if (item.getType() != 10) {
                helper.setText(R.id.tv3, "立即使用");
            } else {
                // Type 10 shows a smaller red web-only notice, but it still gets the listener
                // below; onClick has no branch for 10, so tapping it opens nothing.
                TextView tv = helper.getView(R.id.tv3);
                tv.setTextSize(12);
                tv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                tv.setText("仅可在web端使用");
            }
            helper.getView(R.id.tv3).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Types 1, 5, 9, 11, 21 and 22 each open one screen with no extras; any other
                    // type does nothing.
                    if (item.getType() == 1) {
                        mContext.startActivity(new Intent(mContext, CareerPlanningActivity.class));//专业规划
                    } else if (item.getType() == 5) {
                        mContext.startActivity(new Intent(mContext, VolunteerReportedActivity.class));
                    } else if (item.getType() == 9) {
                        mContext.startActivity(new Intent(mContext, RiskAssessmentActivity.class));//风险测评
                    } else if (item.getType() == 11) {
                        mContext.startActivity(new Intent(mContext, ChooseAcademyActivity.class));//帮选院校
                    } else if (item.getType() == 21) {
                        mContext.startActivity(new Intent(mContext, SameRankingActivity.class));
                    } else if (item.getType() == 22) {
                        mContext.startActivity(new Intent(mContext, SameScoreActivity.class));
                    }
                }
            });
        } else {
            helper.setText(R.id.tv3, "已无次数");
        }

        // Paints the divider view white on the last row only; with 4 entries, that is the row at
        // position 3.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.getView(R.id.view).setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
