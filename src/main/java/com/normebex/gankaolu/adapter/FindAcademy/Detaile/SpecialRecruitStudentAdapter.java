/*
 * Binds each special enrollment plan to a card with its header fields and clickable filter areas.
 * It also nests a vertical list of the plan's sub-items inside the card. Clicks on the four filter
 * areas are reported through the base adapter's child-click listener, so the host decides what
 * each one opens.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.MyApplication;
import com.normebex.gankaolu.bean.SpecialRecruitStudentBean;

import java.util.List;

public class SpecialRecruitStudentAdapter extends BaseQuickAdapter<SpecialRecruitStudentBean, BaseViewHolder> {
    /**
     * Both fields are overwritten on every bind, so they always point to the nested list of the
     * row that was bound last.
     */
    SpecialRecruitStudentItemAdapter specialRecruitStudentItemAdapter;
    RecyclerView recyclerView;
    public SpecialRecruitStudentAdapter(int layoutResId, @Nullable List<SpecialRecruitStudentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRecruitStudentBean item) {

        // The four ll_ ids are registered as child-click targets; a click on one of them reaches
        // the item-child-click listener set on this adapter, along with the row position.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_type,item.getTitle())
                .setText(R.id.tv_year,item.getYear())
                .setText(R.id.tv_location,item.getLocation())
                .setText(R.id.tv_subject,item.getSubject())
                .setText(R.id.tv_batch,item.getBatch())
                .addOnClickListener(R.id.ll_year)
                .addOnClickListener(R.id.ll_location)
                .addOnClickListener(R.id.ll_subject)
                .addOnClickListener(R.id.ll_batch);
        // Each bind gives the nested view a new LinearLayoutManager, built from the application
        // instance.
        recyclerView=helper.getView(R.id.rv_special_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        // A fresh inner adapter is created on every bind from this plan's item list, so a recycled
        // card shows only the current plan's rows.
        specialRecruitStudentItemAdapter=new SpecialRecruitStudentItemAdapter(R.layout.item_find_academy_item_detail_special_rv,item.getItemBeanList());
        recyclerView.setAdapter(specialRecruitStudentItemAdapter);
        // When the plan's item list is empty, the inner list inflates item_no_data in place of
        // rows.
        specialRecruitStudentItemAdapter.setEmptyView(R.layout.item_no_data,recyclerView);

    }
}
