/*
 * Builds one row per VIP card detail, labels it with the detail's name, and fills up to three
 * nested vertical lists from that detail: new-gaokao entries, gaokao tools and volunteer reports.
 * Each list uses its own child adapter with layout item_my_vip_2. A new child adapter is built on
 * every bind from the lists of the bean being bound. The child adapters then handle the counts and
 * the taps themselves.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class TimesListAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardDetailsListBean, BaseViewHolder> {

    /**
     * Each field holds only the child adapter made by the most recent bind that had a non-empty
     * list; rows do not keep their own, and every such convert call replaces it.
     */
    XinGaoKaoAdapter xinGaoKaoAdapter;
    ToolsAdapter toolsAdapter;
    PlanAdapter planAdapter;

    public TimesListAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardDetailsListBean item) {

        helper.setText(R.id.tv_type, item.getName());

        // Names longer than 7 characters get a drawable background and shorter ones a plain green
        // one; an 8-character name takes the drawable branch and a 7-character name the green one.
        if (item.getName().length() > 7) {
            Log.e(TAG, "convert: " + item.getName());
            TextView textView = helper.getView(R.id.tv_type);
            textView.setBackgroundResource(R.drawable.my_vip_icon22);
        } else {
            Log.e(TAG, "convert: " + item.getName());
            Log.e(TAG, "length: " + item.getName().length());
            helper.setBackgroundRes(R.id.tv_type, R.color.colorGreen);
        }


        // Each section is only made visible when its list is non-empty; an empty list hides the
        // section, and a null list throws here.
        if (item.getNewGaokao().size() > 0) {
            // Visibility is set in both branches because a recycled row may still carry the state
            // of an earlier card.
            helper.getView(R.id.ll1).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView1);
            // A fresh LinearLayoutManager is set before the adapter on each bind, which gives a
            // vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            xinGaoKaoAdapter = new XinGaoKaoAdapter(R.layout.item_my_vip_2, item.getNewGaokao());
            recyclerView.setAdapter(xinGaoKaoAdapter);
        } else {
            helper.getView(R.id.ll1).setVisibility(View.GONE);
        }

        if (item.getGaokaoTools().size() > 0) {
            helper.getView(R.id.ll2).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            toolsAdapter = new ToolsAdapter(R.layout.item_my_vip_2, item.getGaokaoTools());
            recyclerView.setAdapter(toolsAdapter);
        } else {
            helper.getView(R.id.ll2).setVisibility(View.GONE);
        }
        if (item.getVolunteerReport().size() > 0) {
            helper.getView(R.id.ll3).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = helper.getView(R.id.recyclerView3);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            planAdapter = new PlanAdapter(R.layout.item_my_vip_2, item.getVolunteerReport());
            recyclerView.setAdapter(planAdapter);
        } else {
            helper.getView(R.id.ll3).setVisibility(View.GONE);
        }
    }
}
