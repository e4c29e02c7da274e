/*
 * Lists membership benefits, each with a function name and a time. The names "模拟填报", "精品课堂" and
 * "试题下载" are shown in function_ll through function_tv1 with a strike-through. Every other name
 * goes into function_tv, and function_ll is hidden.
 */
package com.normebex.gankaolu.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.CrownVipBean;

import java.util.List;

public class CrownVipAdapter extends BaseQuickAdapter<CrownVipBean, BaseViewHolder> {


    public CrownVipAdapter(int layoutResId, @Nullable List<CrownVipBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CrownVipBean item) {
        // getFunction must not be null, because equals is called on it.
        if (item.getFunction().equals("模拟填报") || item.getFunction().equals("精品课堂") || item.getFunction().equals("试题下载")) {
            ((LinearLayout) helper.getView(R.id.function_ll)).setVisibility(View.VISIBLE);
            TextView tv_function = helper.getView(R.id.function_tv);
            TextView tv_function1 = helper.getView(R.id.function_tv1);
            tv_function1.setText(item.getFunction());
            tv_function.setVisibility(View.GONE);
            // Adds the strike-through to the existing paint flags, keeping antialiasing.
            tv_function1.getPaint().setFlags(tv_function1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.time_tv, item.getTime());
        } else {
            helper.setText(R.id.time_tv, item.getTime())
                    .setText(R.id.function_tv, item.getFunction());
            helper.getView(R.id.function_ll).setVisibility(View.GONE);
            helper.getView(R.id.function_tv).setVisibility(View.VISIBLE);
        }

    }
}
