/*
 * Shows search results with the first occurrence of the shared AppData.SEARCHWORLD wrapped in a
 * colored font tag and rendered through Html.fromHtml.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.SearchList;
import com.normebex.gankaolu.util.AppData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseQuickAdapter<SearchList.DataBean, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<SearchList.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * E.g. the name "北京大学" with the word "北京" becomes the tagged word followed by "大学"; if the
     * word is absent, the name is shown unchanged. Matcher.quoteReplacement stops "$" or "\" in
     * the word from being read as group references.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchList.DataBean item) {
        // the search word is literal text, not a regular expression
        helper.setText(R.id.text, Html.fromHtml(item.getSearch_name().replaceFirst(Pattern.quote(AppData.SEARCHWORLD), Matcher.quoteReplacement("<font color='#1159A3'>" + AppData.SEARCHWORLD + "</font>"))));
    }
}
