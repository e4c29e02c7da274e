/*
 * Renders each first-level entry as a title over a TagFlowLayout of its second-level names.
 * Tapping a tag opens HtmlTextActivity with that name passed as both the "str" and "title" extras.
 * A new TagAdapter and click listener are set on every bind, replacing those left on the recycled
 * row.
 */
package com.normebex.gankaolu.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.HtmlTextActivity;
import com.normebex.gankaolu.bean.modle.FindOneAndTwoLevelList;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class WordIntroduceAdapter extends BaseQuickAdapter<FindOneAndTwoLevelList.DataBean, BaseViewHolder> {


    public WordIntroduceAdapter(int layoutResId, @Nullable List<FindOneAndTwoLevelList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOneAndTwoLevelList.DataBean f) {
        helper.setText(R.id.name_tv, f.getOneLevelName());


        TagFlowLayout tf = helper.getView(R.id.tf);

        // Each tag view is inflated from item_word_introduce_tf without being attached, and its
        // text is the name at that position.
        tf.setAdapter(new TagAdapter<String>(f.getTwoLevelNameList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_word_introduce_tf, tf, false);
                textView.setText(s);
                return textView;
            }
        });

        // The position indexes the same list the tag adapter was built from, so each tag opens its
        // own name.
        tf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mContext.startActivity(new Intent(mContext, HtmlTextActivity.class)
                        .putExtra("str", f.getTwoLevelNameList().get(position))
                        .putExtra("title",f.getTwoLevelNameList().get(position)));
                return false;
            }
        });


    }

}
