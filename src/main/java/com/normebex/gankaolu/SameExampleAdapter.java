/*
 * BaseQuickAdapter calls convert once for each bound row with that row's list item, and convert
 * copies five of the item's fields into the row's views by id.
 */
package com.normebex.gankaolu;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.bean.modle.FindCommonPositionSortList;

import java.util.List;

/**
 * Rows of the sample report: college, subject, batch, score and position of each entry.
 */
public class SameExampleAdapter extends BaseQuickAdapter<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean, BaseViewHolder> {

    public SameExampleAdapter(int layoutResId, @Nullable List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCommonPositionSortList.DataBean.ExamineeDirectionListBean item) {
        // The score goes through String.valueOf so the setter receives text; the other four values
        // are passed as they are returned.
        helper.setText(R.id.name, item.getCollegeName())
                .setText(R.id.subject, item.getSubject())
                .setText(R.id.batch, item.getBatch())
                .setText(R.id.score, String.valueOf(item.getScore()))
                .setText(R.id.ranking, item.getPositionSort());
    }
}
