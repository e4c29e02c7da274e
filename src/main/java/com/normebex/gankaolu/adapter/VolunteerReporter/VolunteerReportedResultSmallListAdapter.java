/*
 * Binds one "safe" (保底) university record per row, stacking numbered scrolling major names and
 * filling a grid of up to three years, minimum scores and ranks. Each bind clears the container
 * and resets all cells to "--" before writing, because holders are reused across items. An empty
 * name list leaves the container empty.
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
 * 志愿方案适配器：保底
 */
public class VolunteerReportedResultSmallListAdapter extends BaseQuickAdapter<VFindReportByReportId.DataBean.ForecastSmallRecordListBean, BaseViewHolder> {

    /**
     * The supplied layout has to include ll and all tv_ ids that convert writes.
     */
    public VolunteerReportedResultSmallListAdapter(int layoutResId, @Nullable List<VFindReportByReportId.DataBean.ForecastSmallRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VFindReportByReportId.DataBean.ForecastSmallRecordListBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        // Without this clear, a reused holder would show the previous item's names along with the
        // new ones.
        ll.removeAllViews();
        // This params object is shared across all added lines; each matches parent width and wraps
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One line per name; an empty list adds nothing and shows no placeholder.
        for (int i = 0; i < item.getThreeLevelName().size(); i++) {
            MarqueeText marqueeText = new MarqueeText(mContext);
            marqueeText.setTextSize(13f);
            marqueeText.setTextColor(Color.parseColor("#999999"));
            marqueeText.setPadding(0, 7, 0, 7);
            // Prefixes a one-based number, so the first entry "Art" becomes "1.Art".
            marqueeText.setText((i + 1) + "." + item.getThreeLevelName().get(i));
            marqueeText.setLayoutParams(layoutParams);
            marqueeText.setGravity(Gravity.CENTER);
            marqueeText.setSingleLine();
            marqueeText.setFocusable(true);
            marqueeText.setFocusableInTouchMode(true);
            marqueeText.setHorizontallyScrolling(true);
            // Infinite repeat (-1), together with single line, focus and MARQUEE ellipsize, makes
            // overlong names scroll.
            marqueeText.setMarqueeRepeatLimit(-1);
            marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ll.addView(marqueeText);
        }
        // The label is fixed regardless of item content.
        helper.setText(R.id.tv_risk_type, "保底");
        helper.setText(R.id.tv_location, item.getProvince());
        helper.setText(R.id.tv_type, item.getCollegeType());
        helper.setText(R.id.tv_name, item.getUniversityName());
        // Placeholders come first so cells not reached by shorter lists do not keep recycled
        // values.
        helper.setText(R.id.tv_year1, "--").setText(R.id.tv_year2, "--").setText(R.id.tv_year3, "--");
        helper.setText(R.id.tv_last_score1, "--").setText(R.id.tv_last_score2, "--").setText(R.id.tv_last_score3, "--");
        helper.setText(R.id.tv_rank1, "--").setText(R.id.tv_rank2, "--").setText(R.id.tv_rank3, "--");
        // At most three years are shown; with five entries, indices 3 and 4 are skipped.
        for (int i = 0; i < item.getYear().size(); i++) {
            if (i == 0)
                helper.setText(R.id.tv_year1, item.getYear().get(0));
            else if (i == 1)
                helper.setText(R.id.tv_year2, item.getYear().get(1));
            else if (i == 2)
                helper.setText(R.id.tv_year3, item.getYear().get(2));
        }
        // Scores use the same three-slot mapping, separately from the year count.
        for (int i = 0; i < item.getMinScore().size(); i++) {
            if (i == 0)
                helper.setText(R.id.tv_last_score1, item.getMinScore().get(0));
            else if (i == 1)
                helper.setText(R.id.tv_last_score2, item.getMinScore().get(1));
            else if (i == 2)
                helper.setText(R.id.tv_last_score3, item.getMinScore().get(2));
        }
        // Ranks are filled the same way, with extras beyond the third dropped.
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
