/*
 * Shows each past search term with a cancel icon whose visibility follows the item's show flag.
 * The host can switch the icons by changing the flags and refreshing. Taps on the icon go to the
 * child-click listener.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, @Nullable List<SearchHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.text, item.getName())
                .addOnClickListener(R.id.img_cancel);
        // Both cases are set, so a recycled row never keeps the previous item's icon.
        if (item.isShow()) {
            helper.setVisible(R.id.img_cancel, true);
        } else {
            helper.setVisible(R.id.img_cancel, false);
        }

    }
}
