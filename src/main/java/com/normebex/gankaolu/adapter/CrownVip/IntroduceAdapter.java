/*
 * Shows the crown-membership benefit tables. Each row of the outer list holds two nested
 * RecyclerViews, and each gets a fresh CrownVipAdapter over a fixed list of feature names paired
 * with usage allowances. The row's string item is not read. convert rebuilds the lists through
 * initData before building the adapters from them, so initData must run first.
 */
package com.normebex.gankaolu.adapter.CrownVip;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CrownVipAdapter;
import com.normebex.gankaolu.bean.CrownVipBean;

import java.util.ArrayList;
import java.util.List;

public class IntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * These hold the adapters and lists of the most recently bound row; each convert call replaces
     * all four.
     */
    CrownVipAdapter adapter1;
    CrownVipAdapter adapter2;
    List<CrownVipBean> list1;
    List<CrownVipBean> list2;

    public IntroduceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        initData();
        RecyclerView recyclerView1 = helper.getView(R.id.recyclerView1);
        RecyclerView recyclerView2 = helper.getView(R.id.recyclerView2);
        // With nested scrolling off, scrolling is handled by the enclosing scroll parent and not
        // by each inner list.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1 = new CrownVipAdapter(R.layout.item_crown_vip, list1);
        adapter2 = new CrownVipAdapter(R.layout.item_crown_vip, list2);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);

    }

    /**
     * Creates new lists on each call, so repeated binds do not pile up duplicate entries. list1
     * holds 18 entries; list2 holds the same last 15, without the three subject-selection items at
     * the top. Allowances are text such as 5次 (five times) or 不限次 (unlimited).
     */
    private void initData() {

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list1.add(new CrownVipBean("新高考选科报告", "5次"));
        list1.add(new CrownVipBean("根据科目选专业", "不限次"));
        list1.add(new CrownVipBean("根据专业选科目", "不限次"));
        list1.add(new CrownVipBean("院校查询", "不限次"));
        list1.add(new CrownVipBean("专业查询", "不限次"));
        list1.add(new CrownVipBean("职业查询", "不限次"));
        list1.add(new CrownVipBean("省控线查询", "不限次"));
        list1.add(new CrownVipBean("一分一段查询", "不限次"));
        list1.add(new CrownVipBean("院校投档线查询", "不限次"));
        list1.add(new CrownVipBean("生涯规划", "3次"));
        list1.add(new CrownVipBean("志愿填报", "3次"));
        list1.add(new CrownVipBean("模拟填报", "3次"));
        list1.add(new CrownVipBean("智能选学校", "15次"));
        list1.add(new CrownVipBean("风险评估", "15次"));
        list1.add(new CrownVipBean("同分考生去向", "15次"));
        list1.add(new CrownVipBean("同位次考生去向", "15次"));
        list1.add(new CrownVipBean("精品课堂", "不限次"));
        list1.add(new CrownVipBean("试题下载", "不限次"));

        list2.add(new CrownVipBean("院校查询", "不限次"));
        list2.add(new CrownVipBean("专业查询", "不限次"));
        list2.add(new CrownVipBean("职业查询", "不限次"));
        list2.add(new CrownVipBean("省控线查询", "不限次"));
        list2.add(new CrownVipBean("一分一段查询", "不限次"));
        list2.add(new CrownVipBean("院校投档线查询", "不限次"));
        list2.add(new CrownVipBean("生涯规划", "3次"));
        list2.add(new CrownVipBean("志愿填报", "3次"));
        list2.add(new CrownVipBean("模拟填报", "3次"));
        list2.add(new CrownVipBean("智能选学校", "15次"));
        list2.add(new CrownVipBean("风险评估", "15次"));
        list2.add(new CrownVipBean("同分考生去向", "15次"));
        list2.add(new CrownVipBean("同位次考生去向", "15次"));
        list2.add(new CrownVipBean("精品课堂", "不限次"));
        list2.add(new CrownVipBean("试题下载", "不限次"));
    }
}
