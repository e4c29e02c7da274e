/*
 * Renders one score-segment row with year, subject, score and total count in tv_1 to tv_4. The
 * numbers are concatenated with an empty string so setText receives text.
 */
package com.normebex.gankaolu.adapter.GaoKaoQuery;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindOneParagraphList;

import java.util.List;

public class Adapter2 extends BaseQuickAdapter<FindOneParagraphList.DataBean, BaseViewHolder> {
    public Adapter2(int layoutResId, @Nullable List<FindOneParagraphList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOneParagraphList.DataBean item) {
        helper.setText(R.id.tv_1,""+item.getYear())
                .setText(R.id.tv_2,item.getSubject())
                .setText(R.id.tv_3,""+item.getScore())
                .setText(R.id.tv_4,""+item.getTotalNum());
    }
}
