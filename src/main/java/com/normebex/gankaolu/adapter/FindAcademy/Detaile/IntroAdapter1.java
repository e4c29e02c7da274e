/*
 * Binds each string of the list, unchanged, into the row's single text view.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class IntroAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public IntroAdapter1(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set as it is, with no space prefix.
        helper.setText(R.id.textView,item);
    }
}
