/*
 * Fills one academy row: badge image, name, location, score, rank and up to three label tags. It
 * also shows or hides master and doctor station icons, and picks which of two compare buttons is
 * shown. Each branch sets every view it touches both ways, so a recycled row keeps nothing from
 * its last item. The name's maximum width in ems shrinks as the station icons take room on its
 * line. Both compare buttons are registered for child clicks, so the host handles the select
 * toggle and then rebinds.
 */
package com.normebex.gankaolu.adapter.FindAcademy;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.FindAcademyItemBean;
import com.normebex.gankaolu.widget.TextView.MarqueeText;

import java.util.List;

/**
 * Describe: 院校列表的
 */
public class FindAcademyAdapter extends BaseQuickAdapter<FindAcademyItemBean, BaseViewHolder> {
    public FindAcademyAdapter(int layoutResId, @Nullable List<FindAcademyItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindAcademyItemBean item) {

        TextView one = helper.getView(R.id.tv_1);
        TextView two = helper.getView(R.id.tv_2);
        TextView three = helper.getView(R.id.tv_3);
        MarqueeText name = helper.getView(R.id.tv_academy);
        ImageView master = helper.getView(R.id.master_img);
        ImageView doctor = helper.getView(R.id.doctor_img);
        // school_badge serves as both placeholder and error image, so a missing or failed URL
        // still shows a badge.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);

        Glide.with(mContext).load(item.getImgUrl()).apply(options1).into((ImageView) helper.getView(R.id.img_academy));

        helper.setText(R.id.tv_academy, item.getName()).setText(R.id.tv_local, item.getLocation());
        // A score of exactly "0" is shown as "--"; any other string is shown as it is.
        if (item.getScore().equals("0")) {
            helper.setText(R.id.tv_grade, "--");
        } else {
            helper.setText(R.id.tv_grade, item.getScore());
        }

        // A rank of "0" means no label: the ranking text shows "无标签" and all three tags are
        // hidden, with no label checks.
        if (item.getRank().equals("0")) {
            helper.setText(R.id.tv_ranking, "无标签");
            helper.setVisible(R.id.tv_1, false);
            helper.setVisible(R.id.tv_2, false);
            helper.setVisible(R.id.tv_3, false);
            // setVisible(false) only makes a view invisible, so GONE is set as well, which frees
            // the space the tags would take.
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_ranking, "排名" + item.getRank());

            // Each tag is chosen on its own by a substring test on the label string, so a row can
            // show any mix of the three. For example, a label string holding only "985" shows just
            // tv_2.
            if (item.getUniversityLabelStr().contains("211")) {
                helper.setVisible(R.id.tv_1, true);
            } else {
                helper.setVisible(R.id.tv_1, false);
                one.setVisibility(View.GONE);
            }

            if (item.getUniversityLabelStr().contains("985")) {
                helper.setVisible(R.id.tv_2, true);
            } else {
                helper.setVisible(R.id.tv_2, false);
                two.setVisibility(View.GONE);
            }

            if (item.getUniversityLabelStr().contains("双一流")) {
                helper.setVisible(R.id.tv_3, true);
            } else {
                helper.setVisible(R.id.tv_3, false);
                three.setVisibility(View.GONE);
            }
        }

        // Max ems by icon count: neither icon gives 8, one icon gives 7, both give 6. The value
        // set last wins.
        if (item.getPostgraduateStationNum() != 0) {
            master.setVisibility(View.VISIBLE);
            name.setMaxEms(7);
        } else {
            master.setVisibility(View.GONE);
        }
        if (item.getDoctorStationNum() != 0) {
            doctor.setVisibility(View.VISIBLE);
            name.setMaxEms(7);
            if (item.getPostgraduateStationNum() != 0) {
                // The new params copy the current width and height. A left margin of 8 pixels is
                // used only when the master icon sits before the doctor icon; otherwise it is
                // reset to 0, so a recycled row keeps no gap.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(doctor.getLayoutParams());
                params.setMargins(8, 0, 0, 0);
                doctor.setLayoutParams(params);
                name.setMaxEms(6);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(doctor.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                doctor.setLayoutParams(params);
            }
        } else {
            doctor.setVisibility(View.GONE);
            // Only when both station counts are zero is the name widened back to 8 ems.
            if (item.getPostgraduateStationNum() == 0) {
                name.setMaxEms(8);
            }
        }

        // The selected state decides which one of the two compare buttons is visible; the other is
        // set invisible.
        if (item.isSelected()) {
            helper.setVisible(R.id.imgbtn_schools_vs_visible, false);
            helper.setVisible(R.id.imgbtn_schools_vs_gone, true);
        } else {
            helper.setVisible(R.id.imgbtn_schools_vs_gone, false);
            helper.setVisible(R.id.imgbtn_schools_vs_visible, true);
        }
        //点击监听
        helper.addOnClickListener(R.id.imgbtn_schools_vs_gone);
        // Both buttons are registered on every bind, whichever one is showing, so the listener has
        // to tell them apart by view id.
        helper.addOnClickListener(R.id.imgbtn_schools_vs_visible);

    }
}
