/*
 * Binds each recruitment entry as one line holding only its title.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.RecruitStudent;

import java.util.List;

public class IntroAdapter2 extends BaseQuickAdapter<RecruitStudent.DataBean, BaseViewHolder> {
    public IntroAdapter2(int layoutResId, @Nullable List<RecruitStudent.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitStudent.DataBean item) {
        // The leading space matches the indent that the other single-text adapters in this package
        // use.
        helper.setText(R.id.textView," "+item.getTitle());
    }
}
