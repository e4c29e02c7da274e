/*
 * Binds one classroom product per row of the currently-live list. convert sets the title, online
 * count, lesson count and both prices, registers the button as a child click the host handles
 * through the adapter, hides the video icon and loads the cover through Glide.
 */
package com.normebex.gankaolu.adapter.Classroom;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.ClassroomProductListBean;

import java.util.List;

public class ClassroomLiveAdapter extends BaseQuickAdapter<ClassroomProductListBean.DataBean, BaseViewHolder> {

    public ClassroomLiveAdapter(int layoutResId, @Nullable List<ClassroomProductListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassroomProductListBean.DataBean item) {
        helper.addOnClickListener(R.id.button)
                .setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_number, "在线人数："+item.getSeePeople())
                .setText(R.id.tv_period_of_validity, "课节数："+item.getClassNum())
                .setText(R.id.tv_original_price, item.getProductOriginalPrice())
                .setText(R.id.tv_current_price, "现价："+item.getProductPrice())
                .setVisible(R.id.img_video, false);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // Adds strike-through to the original price by OR-ing into the existing paint flags, so
        // anti-aliasing and other flags stay set. Repeating it on a recycled row changes nothing.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // One badge drawable covers both the loading state and a failed load, so the image slot
        // always has something in it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge) //加载成功之前占位图
                .error(R.drawable.school_badge);  //加载失败显示的图片
        // Glide cancels any pending request on this ImageView and binds to mContext's lifecycle,
        // so a reused row cannot keep an old item's cover.
        Glide.with(mContext).load(item.getProductCover()).apply(options).into((ImageView) helper.getView(R.id.img));
    }
}
