/*
 * Binds each report row with an icon, a title, a date and a button. The icon and title depend only
 * on the type string fixed at construction, so every row in one adapter shares them. Only the date
 * text comes from each item. The button's click is registered so the host can handle it through
 * the library's child-click callback.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.MyReportBean;

import java.util.List;

public class MyReportAdapter extends BaseQuickAdapter<MyReportBean, BaseViewHolder> {

    /**
     * Report kind, "1" to "4"; any other value leaves the icon and title as the layout or a
     * recycled view set them.
     */
    String type;

    public MyReportAdapter(int layoutResId, @Nullable List<MyReportBean> data, String type) {
        super(layoutResId, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportBean item) {
        // type.equals throws NullPointerException if the adapter was built with a null type.
        if (type.equals("1")) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.shengya))
                    .setText(R.id.tv_title, "生涯规划测评报告：");
        } else if (type.equals("2")) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.zhiyuan))
                    .setText(R.id.tv_title, "志愿填报测评报告：");
        } else if (type.equals("3")) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.xingaokao1))
                    .setText(R.id.tv_title, "新高考选科报告：");
        } else if (type.equals("4")) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.goods_sp))
                    .setText(R.id.tv_title, "模拟填报报告：");
        }
        helper.setText(R.id.tv_time, "测评日期：" + item.getTime())
        .addOnClickListener(R.id.button);
    }
}
