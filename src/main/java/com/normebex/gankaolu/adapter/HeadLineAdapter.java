/*
 * Shows headline items with an image loaded by Glide, a title, content, a type and a time.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.HeadLineBean;

import java.util.List;

public class HeadLineAdapter extends BaseQuickAdapter<HeadLineBean, BaseViewHolder> {

    public HeadLineAdapter(int layoutResId, @Nullable List<HeadLineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineBean item) {

        // The badge drawable is shown while the image loads and if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)//加载成功之前占位图
                .error(R.drawable.school_badge);//加载错误之后的错误图

        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img));
        // All four text fields are copied directly from the bean.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_time, item.getTime());
    }
}
