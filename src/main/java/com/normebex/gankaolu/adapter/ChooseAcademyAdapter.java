/*
 * Shows recommended universities with their name, area, score figures and badge, plus a coloured
 * progress ring. The ring is driven by the recommendation's risk percentage.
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

public class ChooseAcademyAdapter extends BaseQuickAdapter<RecommendUniversity.DataBean.RecommendUniversityVoListBean, BaseViewHolder> {


    public ChooseAcademyAdapter(int layoutResId, @Nullable List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUniversity.DataBean.RecommendUniversityVoListBean item) {

        // Removes a trailing ".0" from the text of the double, so 605.0 shows as 605; 600.05 stays
        // as it is.
        String score = String.valueOf(item.getAverageScore()).replaceAll("\\.0$", "");
        helper.setText(R.id.tv_academy, item.getUniversityName())
                .setText(R.id.tv_location, "所在地：" + item.getUniversityArea())
                .setText(R.id.tv_grade, Html.fromHtml("<font color='#999999'>最低分位次：</font>" + item.getMinScorePositionSort()))
                .setText(R.id.tv1, "最高分：" + item.getMaxScore())
                .setText(R.id.tv2, "平均分：" + score)
                .setText(R.id.tv3, "最低分：" + item.getMinScore());


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)//加载成功之前占位图
                .error(R.drawable.school_badge);//加载错误之后的错误图

        Glide.with(mContext)
                .load(item.getSchoolBadge())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_academy));
        CircleProgressBar progressBar = helper.getView(R.id.progressBar);
        // getRiskProbability is parsed as an integer after removing "%". For example, "85%" gives
        // 85, which picks the first colour (85 is at least 80), 70 picks the second, and 59 picks
        // the third. Text that is not an integer once "%" is removed makes parseInt throw a
        // NumberFormatException.
        if (Integer.parseInt(item.getRiskProbability().replace("%", "")) >=80){
            progressBar.setColor("#ff3000");
        }else if (Integer.parseInt(item.getRiskProbability().replace("%", "")) >=60&&Integer.parseInt(item.getRiskProbability().replace("%", ""))<80){
            progressBar.setColor("#ff8400");
        }else
        {
            progressBar.setColor("#00b994");
        }
        // The same parsed number becomes the ring's progress, so "85%" sets it to 85.
        progressBar.setProgress(Integer.parseInt(item.getRiskProbability().replace("%", "")));
    }

}
