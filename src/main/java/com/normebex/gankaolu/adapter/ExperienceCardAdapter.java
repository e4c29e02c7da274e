/*
 * Lists experience-card entries, each with a name and times. The names "模拟填报", "精品课堂" and "试题下载"
 * are shown through name1 with a strike-through, inside function_ll. Every other name is shown
 * plainly in name.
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
import com.normebex.gankaolu.bean.modle.ExperienceCardBean;

import java.util.List;

public class ExperienceCardAdapter extends BaseQuickAdapter<ExperienceCardBean, BaseViewHolder> {


    public ExperienceCardAdapter(int layoutResId, @Nullable List<ExperienceCardBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExperienceCardBean item) {

        // getName must not be null, because equals is called on it.
        if (item.getName().equals("模拟填报") || item.getName().equals("精品课堂") || item.getName().equals("试题下载")){
            ((LinearLayout)helper.getView(R.id.function_ll)).setVisibility(View.VISIBLE);
            TextView tv_function = helper.getView(R.id.name);
            TextView tv_function1 = helper.getView(R.id.name1);
            tv_function1.setText(item.getName());
            tv_function1.setVisibility(View.VISIBLE);
            tv_function.setVisibility(View.GONE);
            // The strike-through flag is added to the existing paint flags.
            tv_function1.getPaint().setFlags(tv_function1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.time, item.getTimes());
        }else {
            // Both name views are set again because a recycled holder may come from the
            // struck-through branch.
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
            helper.getView(R.id.name1).setVisibility(View.GONE);
            helper.setText(R.id.name, item.getName())
                    .setText(R.id.time, item.getTimes());
        }
    }
}
