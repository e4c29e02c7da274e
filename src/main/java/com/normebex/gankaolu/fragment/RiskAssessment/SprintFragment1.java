/*
 * Lists recommended universities for the sprint tier and opens FindAcademyItemInfoActivity for a
 * tapped one, storing its code in the static AppData.universityCode and sending type "z". Unlike
 * GuaranteeFragment1 and ReliableFragment1 it keeps the list field in step with the latest data,
 * since both initWidget and refresh assign it. onActivityCreated calls initWidget once the view is
 * bound, and refresh later replaces the adapter; recyclerView is usable only between onCreateView
 * and onDestroyView.
 */
package com.normebex.gankaolu.fragment.RiskAssessment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.adapter.RecommendAcademyAdapter;
import com.normebex.gankaolu.bean.modle.RecommendUniversity;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * The risk assessment's sprint tab: the twin of Recommend.SprintFragment whose cards show the
 * predicted score and the risk ring (RecommendAcademyAdapter). initWidget takes an empty-view type
 * and keeps the list; refresh replaces the adapter.
 */
public class SprintFragment1 extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RecommendAcademyAdapter mAdapter;

    List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Type 2 matches neither 0 nor 1, so the first adapter gets the no-recommendation view;
        // list is the field itself, so the assignment in initWidget changes nothing here.
        initWidget(2, list);
    }

    /**
     * type 0 shows the no-data view, 1 the error view and any other the no-recommendation view,
     * chosen only when the adapter is first made.
     */
    public void initWidget(int type, List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        // Clicks read this field rather than the adapter's data, so passing a different list while
        // an adapter already exists changes what a tap indexes but not what is shown.
        this.list = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // type only matters on the first call; once an adapter exists, built here or by refresh,
        // its empty view is left as it was.
        if (mAdapter == null) {
            mAdapter = new RecommendAcademyAdapter(R.layout.item_recommend_academy, list);
            if (type == 0) {
                mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
            } else if (type == 1) {
                mAdapter.setEmptyView(R.layout.item_error, recyclerView);
            } else {
                mAdapter.setEmptyView(R.layout.item_recommend_no_data, recyclerView);
            }
        }
        recyclerView.setAdapter(mAdapter);
        // Set on every call, replacing any listener refresh attached, and it reads
        // SprintFragment1.this.list at click time rather than a captured list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppData.universityCode = SprintFragment1.this.list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                        .putExtra("type", "z"));
            }
        });
    }

    /**
     * A new adapter over the list: type 0 shows the no-data view when it is empty, 1 the error
     * view.
     */
    public void refresh(int type, final List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        // Keeps the field in step, so a listener later set by initWidget reads this same list.
        this.list = list;
        mAdapter = new RecommendAcademyAdapter(R.layout.item_recommend_academy, list);
        // Types other than 0 and 1 leave the new adapter without any empty view.
        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else if (type == 1) {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This listener reads the parameter captured for this call, the same list the
                // adapter shows.
                AppData.universityCode = list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                        .putExtra("type", "z"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView; mAdapter and list survive for the next initWidget.
        unbinder.unbind();
    }
}
