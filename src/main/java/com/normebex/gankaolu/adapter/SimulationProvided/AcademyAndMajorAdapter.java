/*
 * Binds one mock-application card per item: a college pick plus up to twelve major slots, and a
 * yes/no toggle for whether the user accepts reassignment to other majors. Convert first gathers
 * the twelve slot rows and texts into the shared arrays and shows as many as the item's level
 * count. It then fills them from the chosen university and majors, or, when no university is
 * chosen, clears them and hides the detail block. Every slot, the college field and both toggle
 * buttons report clicks through the adapter's child-click listener.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.Simulated.AcademyAndMajorBean;

import java.util.List;

public class AcademyAndMajorAdapter extends BaseQuickAdapter<AcademyAndMajorBean, BaseViewHolder> {
    /**
     * Rebuilt on every convert, so they always hold the views of the most recently bound card, not
     * of any particular position.
     */
    LinearLayout[] lls;
    TextView[] tvs;
    /**
     * Used only to resolve the toggle buttons' drawables and colors.
     */
    Context context;
    public AcademyAndMajorAdapter(int layoutResId, @Nullable List<AcademyAndMajorBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AcademyAndMajorBean item) {
        // The detail block is visible only when a university has been chosen.
        LinearLayout linearLayout = helper.getView(R.id.show_ll);
        LinearLayout ll1 = helper.getView(R.id.ll1);
        LinearLayout ll2 = helper.getView(R.id.ll2);
        LinearLayout ll3 = helper.getView(R.id.ll3);
        LinearLayout ll4 = helper.getView(R.id.ll4);
        LinearLayout ll5 = helper.getView(R.id.ll5);
        LinearLayout ll6 = helper.getView(R.id.ll6);
        LinearLayout ll7 = helper.getView(R.id.ll7);
        LinearLayout ll8 = helper.getView(R.id.ll8);
        LinearLayout ll9 = helper.getView(R.id.ll9);
        LinearLayout ll10 = helper.getView(R.id.ll10);
        LinearLayout ll11 = helper.getView(R.id.ll11);
        LinearLayout ll12 = helper.getView(R.id.ll12);
        lls = new LinearLayout[]{ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10,ll11,ll12};

        TextView major1_tv = helper.getView(R.id.major1_tv);
        TextView major2_tv = helper.getView(R.id.major2_tv);
        TextView major3_tv = helper.getView(R.id.major3_tv);
        TextView major4_tv = helper.getView(R.id.major4_tv);
        TextView major5_tv = helper.getView(R.id.major5_tv);
        TextView major6_tv = helper.getView(R.id.major6_tv);
        TextView major7_tv = helper.getView(R.id.major7_tv);
        TextView major8_tv = helper.getView(R.id.major8_tv);
        TextView major9_tv = helper.getView(R.id.major9_tv);
        TextView major10_tv = helper.getView(R.id.major10_tv);
        TextView major11_tv = helper.getView(R.id.major11_tv);
        TextView major12_tv = helper.getView(R.id.major12_tv);
        tvs = new TextView[]{major1_tv,major2_tv,major3_tv,
                major4_tv,major5_tv,major6_tv,
                major7_tv,major8_tv,major9_tv,
                major10_tv,major11_tv,major12_tv};

        // Shows the first levelNum major slots; more than twelve overruns the arrays, and all
        // slots are hidden first so a recycled card keeps no extra rows.
        for (int i = 0; i < lls.length; i++) {
            lls[i].setVisibility(View.GONE);
            tvs[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < item.getData().getLevelNum(); i++) {
            lls[i].setVisibility(View.VISIBLE);
            tvs[i].setVisibility(View.VISIBLE);
        }

        TextView academy_tv = helper.getView(R.id.academy_tv);
        TextView idea_tv = helper.getView(R.id.idea_tv);
        // A university counts as chosen only when its name is non-null and non-empty. In this
        // branch the name is shown and the majors are filled in.
        if (item.getUniversity().getName() != null && item.getUniversity().getName().length() > 0) {
            academy_tv.setText(item.getUniversity().getName());
            linearLayout.setVisibility(View.VISIBLE);
            Log.e(TAG, "修改item.getMajors(): " + item.getMajors());
            Log.e(TAG, "修改item.getUniversity().getName(): " + item.getUniversity().getName());

            // Majors map to slots by index, so more than twelve majors would overrun tvs.
            for (int i = 0; i < item.getMajors().size(); i++) {
                String major = item.getMajors().get(i);
                Log.e(TAG, "修改convert-major: " + major);
                // Any major of one character or less counts as unchosen. For example, "" or "A"
                // both show the hint instead of text.
                if (major != null && major.length() > 1) {
                    tvs[i].setText(major);
                }else {
                    tvs[i].setText("");
                    tvs[i].setHint("请选择专业");
                }

            }
            idea_tv.setText(Html.fromHtml(item.getUniversity().getSuggest()));
        } else {
            // With no university chosen, every major slot is reset to the hint, so a recycled card
            // does not keep names from another item.
            for (int i = 0; i < item.getMajors().size(); i++) {
                tvs[i].setText("");
                tvs[i].setHint("请选择专业");
            }
            Log.e(TAG, "修改convert: "+item.getData().getName() );
            academy_tv.setText(null);
            // The hint names the item's own level, such as its data name, so the user knows which
            // pick this card is for.
            academy_tv.setHint("请选择"+item.getData().getName());
            linearLayout.setVisibility(View.GONE);
        }


        // getUniversity() is used in both branches, so each item needs a non-null university
        // object even before a college is chosen.
        helper.setText(R.id.explain_tv, item.getData().getName())
                .setText(R.id.type_tv, "院校类型: " + item.getUniversity().getType())
                .setText(R.id.last_score_tv, item.getUniversity().getYear() + "年最低分: " + item.getUniversity().getScore())
                .setText(R.id.last_ranking_tv, item.getUniversity().getYear() + "年最低分位次: " + item.getUniversity().getRanking())
                .setText(R.id.risk_tv, Html.fromHtml("风险概率: "+item.getUniversity().getRisk()))
                .setText(R.id.idea_tv, Html.fromHtml("<font color='#1159A3'><b>投档建议:</b></font> " + item.getUniversity().getSuggest()))
                .addOnClickListener(R.id.academy_tv).addOnClickListener(R.id.ll1).addOnClickListener(R.id.ll2).addOnClickListener(R.id.ll3)
                .addOnClickListener(R.id.ll4).addOnClickListener(R.id.ll5).addOnClickListener(R.id.ll6)
                .addOnClickListener(R.id.ll7).addOnClickListener(R.id.ll8).addOnClickListener(R.id.ll9)
                .addOnClickListener(R.id.ll10).addOnClickListener(R.id.ll11).addOnClickListener(R.id.ll12)
                .addOnClickListener(R.id.major1_tv).addOnClickListener(R.id.major2_tv).addOnClickListener(R.id.major3_tv)
                .addOnClickListener(R.id.major4_tv).addOnClickListener(R.id.major5_tv).addOnClickListener(R.id.major6_tv)
                .addOnClickListener(R.id.major7_tv).addOnClickListener(R.id.major8_tv).addOnClickListener(R.id.major9_tv)
                .addOnClickListener(R.id.major10_tv).addOnClickListener(R.id.major11_tv).addOnClickListener(R.id.major12_tv)
                .addOnClickListener(R.id.y_btn).addOnClickListener(R.id.n_btn);
        // The value 1 marks "yes" as selected; any other value, including 0, marks "no".
        if (item.getHasToOtherProfession()==1){
            helper.setBackgroundRes(R.id.y_btn,R.drawable.shape_corners3_blue_bg);
            helper.setBackgroundRes(R.id.n_btn,R.drawable.shape_pane3_blue);
        }else {
            helper.setBackgroundRes(R.id.y_btn,R.drawable.shape_pane3_blue);
            helper.setBackgroundRes(R.id.n_btn,R.drawable.shape_corners3_blue_bg);
        }

        // Both buttons get their background and text color set on every bind, so a recycled card
        // cannot show the previous item's choice.
        Button y_btn = helper.getView(R.id.y_btn);
        Button n_btn = helper.getView(R.id.n_btn);
        if (item.getHasToOtherProfession()==1){
            // YES
            n_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_pane3_blue));
            y_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_corners3_blue_bg));
            // The selected button uses white text on the filled background, and the other uses
            // green text on the outlined one.
            n_btn.setTextColor(context.getResources().getColor(R.color.colorGreen));
            y_btn.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            // No
            y_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_pane3_blue));
            n_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_corners3_blue_bg));
            y_btn.setTextColor(context.getResources().getColor(R.color.colorGreen));
            n_btn.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

    }
}
