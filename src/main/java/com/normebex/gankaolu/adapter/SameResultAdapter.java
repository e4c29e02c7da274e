/*
 * Binds each examinee entry's college name, subject, batch, score and position rank into one row.
 * The numeric score is turned into text with String.valueOf before being set. Clicks on the name
 * view are registered, so the host receives them through the library's child-click listener.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindCommonPositionSortList;

import java.util.List;

public class SameResultAdapter extends BaseQuickAdapter<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean, BaseViewHolder> {

    public SameResultAdapter(int layoutResId, @Nullable List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCommonPositionSortList.DataBean.ExamineeDirectionListBean item) {
        helper.setText(R.id.name, item.getCollegeName()).
                setText(R.id.subject, item.getSubject()).
                setText(R.id.batch, item.getBatch()).
                setText(R.id.score, String.valueOf(item.getScore())).
                setText(R.id.ranking, item.getPositionSort()).addOnClickListener(R.id.name);
    }
}
