/*
 * Binds items that each carry a string and a selected flag, drawing the selected one with the
 * row's view colored green, green text and bold HTML, and the rest with a white view and black
 * plain text.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.StrSelected;

import java.util.List;

public class ResultTopBarRvAdapter extends BaseQuickAdapter<StrSelected, BaseViewHolder> {
    Context context;
    public ResultTopBarRvAdapter(int layoutResId, @Nullable List<StrSelected> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StrSelected item) {

        TextView tv = holder.getView(R.id.tv);
        View view = holder.getView(R.id.view);

        // Both branches set the view color, text color and text, so a recycled row that changes
        // state shows no leftover style; the selected path passes the item text through
        // Html.fromHtml, so markup in it is rendered.
        if(item.isSelect()){
            view.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
            tv.setTextColor(context.getResources().getColor(R.color.colorGreen));
            tv.setText(Html.fromHtml("<b>"+item.getStr()+"</b>"));

        }else{
            view.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            tv.setTextColor(context.getResources().getColor(R.color.colorBlack));
            tv.setText(item.getStr());
        }

    }
}
