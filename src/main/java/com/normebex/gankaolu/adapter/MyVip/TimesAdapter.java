/*
 * Wraps a list of VIP card details in a quick adapter over the given row layout; convert sets no
 * values, so each row shows the layout exactly as inflated.
 */
package com.normebex.gankaolu.adapter.MyVip;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;

import java.util.List;

public class TimesAdapter extends BaseQuickAdapter<GetUserVipRecordList.DataBean.VipCardDetailsListBean, BaseViewHolder> {

    public TimesAdapter(int layoutResId, @Nullable List<GetUserVipRecordList.DataBean.VipCardDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserVipRecordList.DataBean.VipCardDetailsListBean item) {
    }
}
