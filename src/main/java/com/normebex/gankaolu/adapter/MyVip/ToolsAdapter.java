/*
 * Shows the gaokao-tool entries of one VIP card detail as rows with a name, a remaining-use count
 * and a use label, and maps taps on that label to query screens by the entry's type.
 * TimesListAdapter creates one of these for each card detail whose tool list is non-empty. Count
 * formatting, the no-uses state and the white last-row divider follow the same rules as the other
 * two child adapters.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyActivity;
import com.normebex.gankaolu.activity.FindMajorActivity;
import com.normebex.gankaolu.activity.GaoKaoQueryActivity;
import com.normebex.gankaolu.activity.MajorQueryActivity;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardDetailsListBean.GaokaoTools, BaseViewHolder> {

    /**
     * Same reference that is passed to super; only its size is read, to find the last row.
     */
    List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.GaokaoTools> list;

    public ToolsAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardDetailsListBean.GaokaoTools> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardDetailsListBean.GaokaoTools item) {
        String num;
        // A count of 10000 or more shows "∞次"; a count of 0 shows "0次" and then falls into the
        // no-uses branch below.
        if (item.getNum() > 9999) {
            num = "∞次";
        } else {
            num = item.getNum() + "次";
        }
        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2, num);
        // Only a positive count wires the click listener; any other count shows the no-uses label
        // instead.
        if (item.getNum() > 0) {
            helper.setText(R.id.tv3, "立即使用");
            helper.getView(R.id.tv3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types 12 to 14 each open a separate screen; types 15, 16 and 17 open the
                    // same query screen and differ only in the extra "i", set to 0, 1 and 2; other
                    // types do nothing.
                    if (item.getType() == 12) {
                        mContext.startActivity(new Intent(mContext, FindAcademyActivity.class));//查询院校
                    } else if (item.getType() == 13) {
                        mContext.startActivity(new Intent(mContext, FindMajorActivity.class));//专业查询
                    } else if (item.getType() == 14) {
                        mContext.startActivity(new Intent(mContext, MajorQueryActivity.class));//专业详情
                    } else if (item.getType() == 15) {
                        mContext.startActivity(new Intent(mContext, GaoKaoQueryActivity.class).putExtra("i", 0));//成绩查询
                    } else if (item.getType() == 16) {
                        mContext.startActivity(new Intent(mContext, GaoKaoQueryActivity.class).putExtra("i", 1));//志愿查询
                    } else if (item.getType() == 17) {
                        mContext.startActivity(new Intent(mContext, GaoKaoQueryActivity.class).putExtra("i", 2));//录取查询
                    }
                }
            });
        } else {
            helper.setText(R.id.tv3, "已无次数");
        }

        // Paints the divider white on the last row only; with 6 tools, that is position 5.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.getView(R.id.view).setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }


    }
}
