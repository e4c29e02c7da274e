/*
 * Shows a list of recommended universities, whose data arrives through initWidget or refresh.
 * Tapping a row puts the university's code in the shared AppData.universityCode and opens
 * FindAcademyItemInfoActivity with extra type "z". onActivityCreated passes type 2 and the empty
 * field list, which selects the recommend no-data view. Both methods store the given list in
 * this.list, and refresh also replaces the adapter.
 */
package com.normebex.gankaolu.fragment.Recommend;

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
import com.normebex.gankaolu.adapter.ChooseAcademyAdapter;
import com.normebex.gankaolu.bean.modle.RecommendUniversity;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SprintFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ChooseAcademyAdapter mAdapter;

    /**
     * Starts empty and is replaced, never filled, by initWidget and refresh.
     */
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
        // Type 2 matches neither 0 nor 1, so the first adapter gets the recommend no-data empty
        // view.
        initWidget(2, list);
    }

    /**
     * The type is only used when no adapter exists yet; once one does, a later call only
     * reattaches it and rebinds the click handler. For example, initWidget(1, rows) after refresh
     * keeps refresh's empty view.
     */
    public void initWidget(int type, List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        this.list = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mAdapter == null) {
            mAdapter = new ChooseAcademyAdapter(R.layout.item_choose_academy, list);
            if (type == 0) {
                mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
            } else if (type == 1) {
                //空白页
                mAdapter.setEmptyView(R.layout.item_error, recyclerView);
            } else {
                mAdapter.setEmptyView(R.layout.item_recommend_no_data, recyclerView);

            }
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field instead of a parameter, so the handler follows whatever list the
                // field holds when the row is tapped.
                AppData.universityCode = SprintFragment.this.list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                .putExtra("type", "z"));
            }
        });
    }

    /**
     * Like initWidget, this also updates this.list, so later click handlers see the new list.
     * Types other than 0 or 1 set no empty view.
     */
    public void refresh(int type, List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        this.list = list;
        // Unlike initWidget, a new adapter is built every time, so the given type always takes
        // effect.
        mAdapter = new ChooseAcademyAdapter(R.layout.item_choose_academy, list);
        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else if (type == 1) {
            //空白页
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the list passed to refresh, the same object stored in this.list above.
                AppData.universityCode = list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                        .putExtra("type", "z"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
