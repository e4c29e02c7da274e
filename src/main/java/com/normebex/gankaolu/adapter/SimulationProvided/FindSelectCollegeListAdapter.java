/*
 * Lists candidate colleges with a badge image loaded by Glide, ranking, location, minimum score
 * and a forecast percentage. The risk label and its color come from the constructor and are the
 * same for every row in the list.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.Simulated.findSelectCollegeList;

import java.util.List;

public class FindSelectCollegeListAdapter extends BaseQuickAdapter<findSelectCollegeList.DataBean, BaseViewHolder> {

    String risk;
    String colorType;

    public FindSelectCollegeListAdapter(int layoutResId, @Nullable List<findSelectCollegeList.DataBean> data,String risk,String colorType) {
        super(layoutResId, data);
        this.risk = risk;
        this.colorType = colorType;
    }

    @Override
    protected void convert(BaseViewHolder helper, findSelectCollegeList.DataBean item) {
        // Removes the percent sign, e.g. "72%" shows as "72". A null value would throw.
        String replace = item.getForecastPercent().replace("%", "");

        // The placeholder and error image are the same default badge, so a slow, missing or
        // failing URL still shows a badge.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        // mContext is the context held by the base adapter.
        Glide.with(mContext)
                .load(item.getSchoolBadge())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.name_tv,item.getCollegeName())
                .setText(R.id.ranking_tv,"排名："+item.getNationalRanking())
                .setText(R.id.area_tv,"所在地："+item.getCollegeArea())
                .setText(R.id.score_tv,""+item.getMinScore())
                .setText(R.id.last_score_tv,"最低分")
                .setText(R.id.percent_tv,replace)
                .setText(R.id.risk_tv,risk)
                .setTextColor(R.id.percent_tv, Color.parseColor(colorType));


    }
}
