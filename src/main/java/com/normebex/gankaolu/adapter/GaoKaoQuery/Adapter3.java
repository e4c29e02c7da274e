/*
 * Renders one college cut-off row with college name, subject, batch, score and rank position. The
 * college and batch views scroll long text, and tapping the batch shows its text in a short toast.
 */
package com.normebex.gankaolu.adapter.GaoKaoQuery;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindCollegeDropLineList;

import java.util.List;

public class Adapter3 extends BaseQuickAdapter<FindCollegeDropLineList.DataBean, BaseViewHolder> {
    public Adapter3(int layoutResId, @Nullable List<FindCollegeDropLineList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCollegeDropLineList.DataBean item) {

        // A null position sort shows as an empty column; any other value shows as its text, so 12
        // becomes "12".
        String pos = item.getPositionSort()==null?"":""+item.getPositionSort();
        helper.setText(R.id.tv_2,item.getSubject())
                .setText(R.id.tv_3,item.getBatch())
                .setText(R.id.tv_4,""+item.getScore())
                .setText(R.id.tv_5,pos);
        TextView tvCollegeName = helper.getView(R.id.tv_1);
        TextView tvBatch = helper.getView(R.id.tv_3);
        tvCollegeName.setText(item.getCollegeName());
        tvCollegeName.setSelected(true);
        tvBatch.setSelected(true);
        // A new listener is set on each bind. It reads the view's text at tap time, so a recycled
        // row toasts the batch it currently holds.
        tvBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,tvBatch.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
