/*
 * Fills subject, batch, score and position of a college cut-off row into tv_2 to tv_5. It does not
 * set tv_1 and adds no scrolling or tap handling.
 */
package com.normebex.gankaolu.adapter.GaoKaoQuery;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindCollegeDropLineList;

import java.util.List;

public class Adapter4 extends BaseQuickAdapter<FindCollegeDropLineList.DataBean, BaseViewHolder> {
    public Adapter4(int layoutResId, @Nullable List<FindCollegeDropLineList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCollegeDropLineList.DataBean item) {


        // A null position sort becomes an empty column rather than the text null.
        String pos = item.getPositionSort()==null?"":""+item.getPositionSort();

        helper.setText(R.id.tv_2,item.getSubject())
                .setText(R.id.tv_3,item.getBatch())
                .setText(R.id.tv_4,""+item.getScore())
                .setText(R.id.tv_5,pos);
    }
}
