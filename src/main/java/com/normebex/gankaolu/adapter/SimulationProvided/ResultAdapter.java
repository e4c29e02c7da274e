/*
 * Binds one report entry per row: a college name, up to eight profession-name slots, an advice
 * message, the y_btn/n_btn pair, and type, minimum score, ranking and risk text. Each bind first
 * hides all eight slots, then reveals and fills those the entry's name list reaches, so a reused
 * row does not keep slots from its previous item. Rows with no college name collapse the academy
 * text and the show_ll block. Clicks on the name, the slots and the buttons are only registered
 * here; the adapter's child-click listener must tell them apart by view id.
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
import com.normebex.gankaolu.bean.modle.Simulated.findSimulationReportDetail;

import java.util.List;

public class ResultAdapter extends BaseQuickAdapter<findSimulationReportDetail.DataBean.ReportInfoBean, BaseViewHolder> {
    Context context;
    /**
     * Views of the row bound last; both arrays are rebuilt on every convert call, so they hold
     * only the current row's slots while that call runs, with index i of lls matching index i of
     * tvs.
     */
    LinearLayout[] lls;
    TextView[] tvs;

    public ResultAdapter(int layoutResId, @Nullable List<findSimulationReportDetail.DataBean.ReportInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, findSimulationReportDetail.DataBean.ReportInfoBean item) {

        LinearLayout show_ll = holder.getView(R.id.show_ll);
        lls = new LinearLayout[]{
                holder.<LinearLayout>getView(R.id.ll1),
                holder.<LinearLayout>getView(R.id.ll2),
                holder.<LinearLayout>getView(R.id.ll3),
                holder.<LinearLayout>getView(R.id.ll4),
                holder.<LinearLayout>getView(R.id.ll5),
                holder.<LinearLayout>getView(R.id.ll6),
                holder.<LinearLayout>getView(R.id.ll7),
                holder.<LinearLayout>getView(R.id.ll8)};

        tvs = new TextView[]{
                holder.<TextView>getView(R.id.major1_tv),
                holder.<TextView>getView(R.id.major2_tv),
                holder.<TextView>getView(R.id.major3_tv),
                holder.<TextView>getView(R.id.major4_tv),
                holder.<TextView>getView(R.id.major5_tv),
                holder.<TextView>getView(R.id.major6_tv),
                holder.<TextView>getView(R.id.major7_tv),
                holder.<TextView>getView(R.id.major8_tv)};

        // A recycled holder may still show slots from an entry with a longer name list, so every
        // slot is reset before any is revealed.
        for (int i = 0; i < lls.length; i++) {
            lls[i].setVisibility(View.GONE);
            tvs[i].setVisibility(View.GONE);
        }
        // Index i of the name list drives slot i, so an entry with three names reveals slots 0 to
        // 2 and leaves 3 to 7 hidden; slot text is filled later, only when a college name is
        // present.
        for(int i=0;i<item.getProfessionNameList().size();i++){
            // All slots are hidden first above, so only slots within this item's list are shown.
            lls[i].setVisibility(View.VISIBLE);
            tvs[i].setVisibility(View.VISIBLE);

        }

        Log.e(TAG, "initWidget: "+holder.getAdapterPosition() );

        TextView academy_tv = holder.getView(R.id.academy_tv);
        TextView idea_tv = holder.getView(R.id.idea_tv);

        // A null or empty college name means the row shows no college: the name and the whole
        // show_ll block are hidden, and the slot text and idea text are left untouched.
        if (item.getCollegeName()!=null
                && item.getCollegeName().length()>0){
            academy_tv.setText(item.getCollegeName());
            academy_tv.setVisibility(View.VISIBLE);

            show_ll.setVisibility(View.VISIBLE);

            for (int i = 0; i < item.getProfessionNameList().size(); i++) {
                String s = item.getProfessionNameList().get(i);
                // Names of one character or fewer count as empty and hide their slot, as an unchosen
                // slot is ""; text of a hidden slot is left as it was.
                if (s != null && s.length()>1) {
                    Log.e(TAG, "convert: "+i+s );
                    lls[i].setVisibility(View.VISIBLE);
                    tvs[i].setText(s);
                    // Removes any left, top, right or bottom drawable so a filled slot shows plain
                    // text.
                    tvs[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    lls[i].setVisibility(View.GONE);
                }
            }

            // Only values 1, 2 and 3 pick a message; any other value leaves str empty, so idea_tv
            // shows just the bold label.
            String str = "";
            if (item.getHasToOtherProfession() == 1) {
                str = "风险概率极大，请谨慎报考";
            } else if (item.getHasToOtherProfession() == 2) {
                str = "风险概率一般，请谨慎报考";
            } else if (item.getHasToOtherProfession() == 3) {
                str = "风险概率极小，请谨慎报考";
            }

            // Html.fromHtml renders the label in bold blue, followed by a space and the chosen
            // message.
            idea_tv.setText(Html.fromHtml("<font color='#1159A3'><b>投档建议:</b></font> " + str));
        }else{
            // academy_tv is set back to VISIBLE when a later item in a reused row has a name.
            academy_tv.setVisibility(View.GONE);
            show_ll.setVisibility(View.GONE);
        }


        // These texts are set on every row, even when the college block is hidden; numeric getters
        // are joined into strings, so a minimum score of 600 reads as the year followed by "年最低分:
        // 600".
        holder
                .setText(R.id.explain_tv, item.getReportTypeName())
                .setText(R.id.type_tv, "院校类型: "+item.getCollegeType())
                .setText(R.id.last_score_tv, item.getCollegeYear()+"年最低分: "+item.getCollegeMinScore())
                .setText(R.id.last_ranking_tv, item.getCollegeYear()+"年最低分位次: "+item.getCollegeMinScorePositionSort())
                .setText(R.id.risk_tv, Html.fromHtml("风险概率: "+item.getCollegeForecastPercent()))

                .addOnClickListener(R.id.academy_tv)
                .addOnClickListener(R.id.ll1)
                .addOnClickListener(R.id.ll2)
                .addOnClickListener(R.id.ll3)
                .addOnClickListener(R.id.ll4)
                .addOnClickListener(R.id.ll5)
                .addOnClickListener(R.id.ll6)
                .addOnClickListener(R.id.ll7)
                .addOnClickListener(R.id.ll8)
                .addOnClickListener(R.id.major1_tv)
                .addOnClickListener(R.id.major2_tv)
                .addOnClickListener(R.id.major3_tv)
                .addOnClickListener(R.id.major4_tv)
                .addOnClickListener(R.id.major5_tv)
                .addOnClickListener(R.id.major6_tv)
                .addOnClickListener(R.id.major7_tv)
                .addOnClickListener(R.id.major8_tv)

                .addOnClickListener(R.id.y_btn)
                .addOnClickListener(R.id.n_btn);

        Button y_btn = holder.getView(R.id.y_btn);
        Button n_btn = holder.getView(R.id.n_btn);

        // Value 1 shows only y_btn; every other value, including 2 and 3, shows only n_btn. Both
        // branches set backgrounds, visibility and text colors on both buttons, so nothing carries
        // over from a recycled row's earlier item.
        if(item.getHasToOtherProfession()==1){
            n_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_pane3_blue));
            y_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_corners3_blue_bg));
            n_btn.setVisibility(View.GONE);
            y_btn.setVisibility(View.VISIBLE);
            n_btn.setTextColor(context.getResources().getColor(R.color.colorGreen));
            y_btn.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else{
            y_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_pane3_blue));
            n_btn.setBackground(context.getResources().getDrawable(R.drawable.shape_corners3_blue_bg));
            y_btn.setVisibility(View.GONE);
            n_btn.setVisibility(View.VISIBLE);
            y_btn.setTextColor(context.getResources().getColor(R.color.colorGreen));
            n_btn.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

    }
}
