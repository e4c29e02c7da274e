/*
 * Fills admission score rows from AdmissionInfoBean. When show is false, it also marks the rows
 * that come after the first few with extra views and a tap target. The constructor keeps the data
 * list, the show flag and a size, and convert compares the holder's layout position against them.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.AdmissionInfoBean;
import com.normebex.gankaolu.util.AppData;

import java.util.List;

public class AdmissionInfoAdapter extends BaseQuickAdapter<AdmissionInfoBean, BaseViewHolder> {
    List<AdmissionInfoBean> list;
    boolean show = false;
    int size;

    public AdmissionInfoAdapter(int layoutResId, @Nullable List<AdmissionInfoBean> data, boolean show, int size) {
        super(layoutResId, data);
        this.show = show;
        this.list = data;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdmissionInfoBean item) {
       Log.e(TAG, "initView: "+ AppData.VIP );
        helper.setText(R.id.tv_best_score1, item.getMajor())
                .setText(R.id.tv_last_score1, item.getBestScore())
                .setText(R.id.tv_average_score1, item.getLastScore())
                .setText(R.id.tv_score_gap, item.getAverageScore())
                .setText(R.id.tv_number1, item.getNum());
        if (!show) {
            // The number of plain rows is the size capped at 3.
            int visibleCount = size > 3 ? 3 : size;
            if (helper.getLayoutPosition() >= visibleCount) {
                // Example: with size 3 and a list of 6, positions 0 to 2 hide all three views.
                // Position 3 equals 6 − 3, so it shows tv_show, img and view and makes tv_show
                // tappable. Positions 4 and 5 show only img.
                if (helper.getLayoutPosition() == list.size() - 3) {

                    helper.getView(R.id.tv_show).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view).setVisibility(View.VISIBLE);
                    // Taps on tv_show go to the adapter's item-child click listener rather than to
                    // the row's click.
                    helper.addOnClickListener(R.id.tv_show);
                } else {
                    Log.e(TAG, "helper.Position: " + helper.getLayoutPosition());
                    helper.getView(R.id.img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view).setVisibility(View.GONE);
                    helper.getView(R.id.tv_show).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_show).setVisibility(View.GONE);
                helper.getView(R.id.img).setVisibility(View.GONE);
                helper.getView(R.id.view).setVisibility(View.GONE);
            }
        } else {
            // All three extra views are hidden explicitly, because a recycled holder may still
            // have them visible from the collapsed state.
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            helper.getView(R.id.tv_show).setVisibility(View.GONE);

        }

    }
}
