/*
 * Shows each string as the text of one row. There is no click wiring here; any tap handling comes
 * from the host through the library's listeners.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public SearchHotAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }
}
