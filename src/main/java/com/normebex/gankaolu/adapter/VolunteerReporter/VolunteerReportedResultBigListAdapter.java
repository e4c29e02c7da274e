/*
 * Binds one "reach" (冲刺) university record per list row, filling a stack of scrolling major-name
 * lines plus a three-column grid of year, minimum score and rank. Each bind first clears the row's
 * container and resets every grid cell to "--" before writing real values. This matters because
 * BaseQuickAdapter reuses holders, and stale values from an earlier item would otherwise stay
 * visible. Lists longer than three contribute only their first three entries to the grid. An empty
 * name list still gets one "--" line, unlike the stable and safe adapters.
 */
package com.normebex.gankaolu.adapter.VolunteerReporter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.VFindReportByReportId;
import com.normebex.gankaolu.widget.TextView.MarqueeText;

import java.util.List;

/**
 * 志愿方案适配器：冲刺
 */
public class VolunteerReportedResultBigListAdapter extends BaseQuickAdapter<VFindReportByReportId.DataBean.ForecastBigRecordListBean, BaseViewHolder> {

    /**
     * The layout id is passed through, and it must contain the ll container and every tv_ id
     * written in convert.
     */
    public VolunteerReportedResultBigListAdapter(int layoutResId, @Nullable List<VFindReportByReportId.DataBean.ForecastBigRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VFindReportByReportId.DataBean.ForecastBigRecordListBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        // Drops the lines a recycled holder built for its previous item; without this, names would
        // pile up across binds.
        ll.removeAllViews();
        // One params object is shared by every line added below; each line fills the row width and
        // wraps its height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (item.getThreeLevelName().size() > 0) {
            // Numbers lines from 1, so index 0 holding "Math" shows as "1.Math".
            for (int i = 0; i < item.getThreeLevelName().size(); i++) {
                MarqueeText marqueeText = new MarqueeText(mContext);
                marqueeText.setTextSize(13f);
                marqueeText.setTextColor(Color.parseColor("#999999"));
                marqueeText.setPadding(0, 7, 0, 7);
                marqueeText.setText((i + 1) + "." + item.getThreeLevelName().get(i));
                marqueeText.setLayoutParams(layoutParams);
                marqueeText.setGravity(Gravity.CENTER);
                marqueeText.setSingleLine();
                // Focus flags, single line, horizontal scrolling and MARQUEE ellipsize together
                // let an overlong name scroll instead of being clipped; a repeat limit of -1
                // repeats without end.
                marqueeText.setFocusable(true);
                marqueeText.setFocusableInTouchMode(true);
                marqueeText.setHorizontallyScrolling(true);
                marqueeText.setMarqueeRepeatLimit(-1);
                marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                ll.addView(marqueeText);
            }
        } else {
            // Placeholder line so the column is never blank when there are no names; it is styled
            // like the named lines.
            MarqueeText marqueeText = new MarqueeText(mContext);
            marqueeText.setTextSize(13f);
            marqueeText.setTextColor(Color.parseColor("#999999"));
            marqueeText.setPadding(0, 7, 0, 7);
            marqueeText.setText("--");
            marqueeText.setLayoutParams(layoutParams);
            marqueeText.setGravity(Gravity.CENTER);
            marqueeText.setSingleLine();
            marqueeText.setFocusable(true);
            marqueeText.setFocusableInTouchMode(true);
            marqueeText.setHorizontallyScrolling(true);
            marqueeText.setMarqueeRepeatLimit(-1);
            marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ll.addView(marqueeText);
        }
        // The label is fixed for this adapter, whatever the item holds.
        helper.setText(R.id.tv_risk_type, "冲刺");
        helper.setText(R.id.tv_location, item.getProvince());
        helper.setText(R.id.tv_type, item.getCollegeType());
        helper.setText(R.id.tv_name, item.getUniversityName());
        // Resets all nine cells first, so any slot the lists below do not reach keeps "--" rather
        // than a recycled value.
        helper.setText(R.id.tv_year1, "--").setText(R.id.tv_year2, "--").setText(R.id.tv_year3, "--");
        helper.setText(R.id.tv_last_score1, "--").setText(R.id.tv_last_score2, "--").setText(R.id.tv_last_score3, "--");
        helper.setText(R.id.tv_rank1, "--").setText(R.id.tv_rank2, "--").setText(R.id.tv_rank3, "--");
        // Fills only slots 0 to 2; a two-entry year list sets tv_year1 and tv_year2 and leaves
        // tv_year3 as "--".
        for (int i = 0; i < item.getYear().size(); i++) {
            if (i == 0)
                helper.setText(R.id.tv_year1, item.getYear().get(0));
            else if (i == 1)
                helper.setText(R.id.tv_year2, item.getYear().get(1));
            else if (i == 2)
                helper.setText(R.id.tv_year3, item.getYear().get(2));
        }
        // Same three-slot mapping for minimum scores, indexed independently of the year list.
        for (int i = 0; i < item.getMinScore().size(); i++) {
            if (i == 0)
                helper.setText(R.id.tv_last_score1, item.getMinScore().get(0));
            else if (i == 1)
                helper.setText(R.id.tv_last_score2, item.getMinScore().get(1));
            else if (i == 2)
                helper.setText(R.id.tv_last_score3, item.getMinScore().get(2));
        }
        // Rank positions map the same way; a list of four entries drops the fourth.
        for (int i = 0; i < item.getMinScorePositionSort().size(); i++) {
            if (i == 0)
                helper.setText(R.id.tv_rank1, item.getMinScorePositionSort().get(0));
            else if (i == 1)
                helper.setText(R.id.tv_rank2, item.getMinScorePositionSort().get(1));
            else if (i == 2)
                helper.setText(R.id.tv_rank3, item.getMinScorePositionSort().get(2));
        }
    }

}
