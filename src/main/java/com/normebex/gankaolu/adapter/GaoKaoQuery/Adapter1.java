/*
 * Renders one provincial score-line row as four columns: year, subject, batch and score. The
 * numeric fields become text by concatenation with an empty string.
 */
package com.normebex.gankaolu.adapter.GaoKaoQuery;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.FindProvinceScoreLineList;

import java.util.List;

public class Adapter1 extends BaseQuickAdapter<FindProvinceScoreLineList.DataBean, BaseViewHolder> {
    public Adapter1(int layoutResId, @Nullable List<FindProvinceScoreLineList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindProvinceScoreLineList.DataBean item) {
        String batch = item.getBatch();
        helper.setText(R.id.tv_1,""+item.getYear())
                .setText(R.id.tv_2,item.getSubject())
                .setText(R.id.tv_3,batch)
                .setText(R.id.tv_4,""+item.getScore());

        // The batch view is marked selected on every bind, so a reused row still scrolls a long
        // batch name.
        TextView batchView = helper.getView(R.id.tv_3);
        batchView.setSelected(true);//使得textview 文字过长滚动显示



    }



}
