/*
 * Binds each purchased VIP card record to one row of the given layout, showing the product name,
 * the purchase activation time and the card validity text; the base adapter supplies the view
 * holder and calls convert once per row.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class BoughtAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardListBean, BaseViewHolder> {

    public BoughtAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardListBean item) {
        helper.setText(R.id.type_tv, item.getProductName())
                .setText(R.id.grade_tv, "" + item.getPurchaseActivationTimeStr())//购买时间
                .setText(R.id.period_of_validity_tv, item.getCardValidTimeStr());//有效范围
    }
}
