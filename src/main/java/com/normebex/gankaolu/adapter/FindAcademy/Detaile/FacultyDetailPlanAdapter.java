/*
 * Binds a list of plain strings to one text view per row, hiding the text when its string is
 * empty.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class FacultyDetailPlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FacultyDetailPlanAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty string hides the view with setVisible(false), which makes it invisible but
        // keeps its space; setting it visible again undoes that on a recycled row.
        if (item.length()!=0){
            helper.setVisible(R.id.textView,true)
                    .setText(R.id.textView," "+item);
        }else {
            helper.setVisible(R.id.textView,false);
        }
    }
}
