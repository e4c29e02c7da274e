/*
 * Shows the new-gaokao entries of one VIP card detail as rows with a name, a remaining-use count
 * and a use label; TimesListAdapter creates one when that list is non-empty. With a positive
 * count, a tap opens the report screen for type 7, or the form screen with extra "type" set to 3
 * for type 8. Any other type does nothing.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationReportActivity;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class XinGaoKaoAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardDetailsListBean.NewGaokaoBean, BaseViewHolder> {

    /**
     * Kept only so that convert can compare the row position with the last index.
     */
    List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.NewGaokaoBean> list;

    public XinGaoKaoAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.NewGaokaoBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardDetailsListBean.NewGaokaoBean item) {

        String num;
        // Only counts above 9999 show as unlimited: 10000 gives "∞次", while 9999 still shows
        // "9999次".
        if (item.getNum() > 9999) {
            num = "∞次";
        } else {
            num = item.getNum() + "次";
        }
        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2, num);

        if (item.getNum() > 0) {
            helper.setText(R.id.tv3, "立即使用");
            helper.getView(R.id.tv3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType() == 7) {
                        mContext.startActivity(new Intent(mContext, NewCollegeEntranceExaminationReportActivity.class));//新高考志愿报告
                    } else if (item.getType() == 8) {
                        mContext.startActivity(new Intent(mContext, NewCollegeEntranceExaminationActivity.class).putExtra("type", 3));//新高考志愿表单试用
                    }
                }
            });
        } else {
            // Reached for a count of zero or below; no listener is attached on this path.
            helper.setText(R.id.tv3, "已无次数");
        }

        // Whites out the divider of the last row only; with 2 entries, that is position 1.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.getView(R.id.view).setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
