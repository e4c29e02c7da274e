/*
 * Binds one university row in four steps. It loads the school badge with Glide, shows or hides the
 * 211, 985 and double labels and the national rank, then writes the university name and the
 * key-major line. A local flag records whether any label or the rank was shown, and if none was,
 * the rank view gets a no-label text instead.
 */
package com.normebex.gankaolu.adapter.FindMajor;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.OpenUniversity;

import java.util.List;

public class MajorDetailAdapter extends BaseQuickAdapter<OpenUniversity.DataBean, BaseViewHolder> {
    public MajorDetailAdapter(int layoutResId, @Nullable List<OpenUniversity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenUniversity.DataBean item) {
        TextView tv211 = helper.getView(R.id.tv_211);
        TextView tv985 = helper.getView(R.id.tv_985);
        TextView tvDouble = helper.getView(R.id.tv_double);
        TextView tvStatus = helper.getView(R.id.tv_status);
        //学校logo
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        // The school_badge drawable is both the placeholder and the error image, so a failed load
        // still shows the default badge.
        Glide.with(mContext)
                .load(item.getSchoolBadge())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_academy));
        // isSign starts false and each branch that shows a label or the rank sets it, which
        // decides the fallback text at the end.
        boolean isSign = false;

        if (item.getCollegeLabel211().equals("是")){
            helper.setVisible(R.id.tv_211,true);
            isSign = true;
        }else {
            helper.setVisible(R.id.tv_211,false);
            // setVisible(false) only makes the view invisible; setting GONE as well removes it
            // from the layout so the remaining labels close up.
            tv211.setVisibility(View.GONE);
        }
        if (item.getCollegeLabel985().equals("是")){
            helper.setVisible(R.id.tv_985,true);
            isSign = true;
        }else {
            helper.setVisible(R.id.tv_985,false);
            tv985.setVisibility(View.GONE);
        }
        if (item.getCollegeLabelTwo11().equals("是")){
            helper.setVisible(R.id.tv_double,true);
            isSign = true;
        }else {
            helper.setVisible(R.id.tv_double,false);
            tvDouble.setVisibility(View.GONE);
        }
        // A ranking of 0 counts as unranked and shows no rank.
        if (item.getNationalRanking()!=0){
            helper.setVisible(R.id.tv_ranking,true);
            helper.setText(R.id.tv_ranking,"排名"+item.getNationalRanking());
            isSign = true;
        }else {
            helper.setText(R.id.tv_ranking,"");
        }
        // The rank view doubles as the empty slot. With none of the three labels and a rank of 0,
        // it reads 无标签 instead of staying blank.
        if (isSign == false) helper.setText(R.id.tv_ranking,"无标签");
        helper.setText(R.id.tv_academy,item.getUniversityName());
        tvStatus.setText("重点专业："+item.getThreeLevelName());
        tvStatus.setSelected(true);//使得textview 文字过长滚动显示



    }


}
