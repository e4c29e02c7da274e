/*
 * Lists the majors offered by one college, giving each row alternating background stripes, score,
 * rank and enrollment data, and a forecast percentage colored by the risk level passed in. A check
 * mark is shown on a row when its major name appears in the global selection list at
 * AppData.spPosition, which ties this list to the card currently being edited.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.Simulated.findSelectProfessionList;
import com.normebex.gankaolu.util.AppData;

import java.util.List;

public class AcademyChooseMajorAdapter extends BaseQuickAdapter<findSelectProfessionList.DataBean,BaseViewHolder> {
    Context context;
    /**
     * Color.parseColor parses this, so it must be a color string such as "#RRGGBB"; otherwise
     * convert throws IllegalArgumentException.
     */
    String colorType;
    /**
     * The same risk label is shown on every row.
     */
    String risk;

    public AcademyChooseMajorAdapter(int layoutResId, @Nullable List<findSelectProfessionList.DataBean> data, Context context,String risk,String colorType) {
        super(layoutResId, data);
        this.context = context;
        this.risk = risk;
        this.colorType = colorType;
    }

    @Override
    protected void convert(BaseViewHolder helper, findSelectProfessionList.DataBean item) {
        // Strips the percent sign for display, e.g. "85%" becomes "85". A null forecast would
        // throw NullPointerException.
        String replace = item.getForecastPercent().replace("%", "");
        // 专业 交替设置背景
        if (helper.getAdapterPosition()%2 == 0){
            helper.setBackgroundColor(R.id.ll,context.getResources().getColor(R.color.colorWhite));
        }else {
            helper.setBackgroundColor(R.id.ll,context.getResources().getColor(R.color.color_sp_list_bg4));
        }
        helper
                .setText(R.id.last_score_tv, ""+item.getMinScore())
                .setText(R.id.last_ranking_tv, item.getMinScorePositionSort())
                .setText(R.id.number_tv, ""+item.getEnrollmentNum())
                .setText(R.id.name_tv, item.getProfessionName());
        Log.e(TAG, "colorType: "+colorType );
        helper.setText(R.id.risk_num_tv,replace)
                .setText(R.id.risk_tv,risk)
                .setTextColor(R.id.risk_num_tv, Color.parseColor(colorType));

        ImageView selected_img = helper.getView(R.id.selected_img);

        Log.e(TAG, "AppData.spPosition: "+AppData.spPosition );
        Log.e(TAG, "AppData.spSelectedMajorList: "+AppData.spSelectedMajorList.size() );
        // AppData.spSelectedMajorList must hold an entry at spPosition, or this log line and the
        // loop below throw IndexOutOfBoundsException.
        Log.e(TAG, "AppData.spSelectedMajorList.get(AppData.spPosition): "+AppData.spSelectedMajorList.get(AppData.spPosition).size() );

        // 默认隐藏，避免复用的条目保留上次的选中标记
        selected_img.setVisibility(View.GONE);
        for (String spMajorListItem : AppData.spSelectedMajorList.get(AppData.spPosition)) {
            Log.e(TAG, "修修s: " + spMajorListItem);
            Log.e(TAG, "修修sitem.getProfessionName()"+ item.getProfessionName());
            Log.e(TAG, "修修strue?"+ spMajorListItem.equals(item.getProfessionName()));
            // Names are matched exactly, and the loop stops at the first match.
            if (spMajorListItem.equals(item.getProfessionName())){
                selected_img.setVisibility(View.VISIBLE);
                Log.e(TAG, "VISIBLE");
                break;
            }else {
                selected_img.setVisibility(View.GONE);
            }
        }
    }
}
