/*
 * Binds each string of the list into a row's textView, giving every row the same green rounded
 * background and green text, so all rows look alike whatever their content. The context passed in
 * is kept only to read the green color resource on each bind.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class MajorChooseAcademyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public MajorChooseAcademyAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.textView);
        textView.setBackgroundResource(R.drawable.shape_pane_green_16);
        textView.setTextColor(context.getResources().getColor(R.color.colorGreen));
        textView.setText(item);
    }
}
