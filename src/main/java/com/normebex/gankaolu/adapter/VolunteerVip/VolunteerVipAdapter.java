/*
 * Fills one row per volunteer-service teacher: for each item, convert loads the photo with Glide
 * and sets four texts. The consult button is registered as a child click, so the hosting screen's
 * child-click listener decides what a tap does, not this adapter.
 */
package com.normebex.gankaolu.adapter.VolunteerVip;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindVipTeacherList;

import java.util.List;

/**
 * One teacher of the volunteer service a row: photo, name, tag, area and introduction; the
 * consult button is the row's child click.
 */
public class VolunteerVipAdapter extends BaseQuickAdapter<FindVipTeacherList.DataBean, BaseViewHolder> {

    public VolunteerVipAdapter(int layoutResId, @Nullable List<FindVipTeacherList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVipTeacherList.DataBean item) {
        // The school badge shows while the photo loads and also when loading fails, so the image
        // slot is never left blank.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        Glide.with(mContext).load(item.getImg()).apply(options).into((ImageView) helper.getView(R.id.img));
        // Without addOnClickListener, taps on btn_consult would never reach the adapter's
        // child-click listener.
        helper.setText(R.id.name_tv, item.getTeacherName())
                .setText(R.id.tag_tv, item.getDescribe())
                .setText(R.id.area_tv, item.getArea())
                .setText(R.id.introduce_tv, item.getIntroduction())
                .addOnClickListener(R.id.btn_consult);
    }
}
