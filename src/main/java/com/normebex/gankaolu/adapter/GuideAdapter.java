/*
 * Shows guide videos, each with a cover loaded by Glide, a title, a viewer count and a price
 * label.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindVideoList;

import java.util.List;

public class GuideAdapter extends BaseQuickAdapter<FindVideoList.DataBean, BaseViewHolder> {

    public GuideAdapter(int layoutResId, @Nullable List<FindVideoList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVideoList.DataBean item) {

        // The badge drawable covers both the loading state and a failed cover load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)//加载成功之前占位图
                .error(R.drawable.school_badge);//加载错误之后的错误图

        Glide.with(mContext)
                .load(item.getVideoCoverUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img));
        // The viewer count is prefixed with its label, and the price text is shown as it is.
        helper.setText(R.id.tv_title, item.getVideoTitle())
                .setText(R.id.tv_number, "观看人数："+item.getViewingNum())
                .setText(R.id.tv_status, item.getPrice());
    }
}
