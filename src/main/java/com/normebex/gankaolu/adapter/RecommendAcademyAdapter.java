/*
 * Binds recommended universities: the name, the area, and the predicted score with an HTML-styled
 * label. The badge is loaded through Glide. A circular progress bar takes its value and color from
 * the risk probability string.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.RecommendUniversity;
import com.normebex.gankaolu.widget.Progress.CircleProgressBar;

import java.util.List;

public class RecommendAcademyAdapter extends BaseQuickAdapter<RecommendUniversity.DataBean.RecommendUniversityVoListBean, BaseViewHolder> {

    public RecommendAcademyAdapter(int layoutResId, @Nullable List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUniversity.DataBean.RecommendUniversityVoListBean item) {
        helper.setText(R.id.tv_academy, item.getUniversityName()).setText(R.id.tv_location, "所在地：" + item.getUniversityArea()).setText(R.id.tv_grade, Html.fromHtml("<font color='#999999'>一本预测分：</font>" + item.getPredictionScore()));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.school_badge).error(R.drawable.school_badge);
        Glide.with(mContext).load(item.getSchoolBadge()).apply(options).into((ImageView) helper.getView(R.id.img_academy));
        CircleProgressBar circleProgressBar = (CircleProgressBar) helper.getView(R.id.progressBar);
        // The risk string has "%" removed and is parsed as an integer, so "75%" becomes 75; a
        // value such as "75.5%" makes Integer.parseInt throw NumberFormatException. A value of 80
        // or more picks the first color, 60 to 79 the second, and anything below 60 the third, so
        // 75 picks the second.
        if (Integer.parseInt(item.getRiskProbability().replace("%", "")) >= 80) {
            circleProgressBar.setColor("#ff3000");
        } else if (Integer.parseInt(item.getRiskProbability().replace("%", "")) >= 60 && Integer.parseInt(item.getRiskProbability().replace("%", "")) < 80) {
            circleProgressBar.setColor("#ff8400");
        } else {
            circleProgressBar.setColor("#00b994");
        }
        // Progress uses the same parsed integer, e.g. 75 for "75%".
        circleProgressBar.setProgress(Integer.parseInt(item.getRiskProbability().replace("%", "")));
    }
}
