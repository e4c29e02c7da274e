/*
 * Lists third-level major names, one text per row.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.GetThreeLevelList;

import java.util.List;

public class MajorQueryThreeAdapter extends BaseQuickAdapter<GetThreeLevelList.DataBean, BaseViewHolder> {

    public MajorQueryThreeAdapter(int layoutResId, @Nullable List<GetThreeLevelList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetThreeLevelList.DataBean item) {
        // Only the name is bound; clicks are left to the adapter's listeners.
        helper.setText(R.id.tv_level2,item.getThreeLevelName());
    }
}
