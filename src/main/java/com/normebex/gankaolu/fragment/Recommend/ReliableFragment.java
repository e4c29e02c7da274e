/*
 * Shows a list of recommended universities whose data arrives through refresh. Tapping a row puts
 * that university's code in the shared AppData.universityCode and opens
 * FindAcademyItemInfoActivity with extra type "z". onActivityCreated shows the initially empty
 * field list with the recommend no-data view. initWidget builds rows from item_recommend_academy
 * while refresh builds them from item_choose_academy, so rows change layout after the first
 * refresh.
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

public class ReliableFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ChooseAcademyAdapter mAdapter;

    /**
     * Starts empty and is replaced by refresh rather than filled.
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
        initWidget(list);
    }

    /**
     * Creates the adapter only when none exists, so once refresh has run this call reattaches the
     * refreshed adapter and keeps its empty view. Inside the handler list means this parameter,
     * not the field.
     */
    public void initWidget(List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mAdapter == null) {
            mAdapter = new ChooseAcademyAdapter(R.layout.item_recommend_academy, list);
            //空白页
            mAdapter.setEmptyView(R.layout.item_recommend_no_data, recyclerView);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The code is handed over through shared static state because the intent carries
                // only the type extra.
                AppData.universityCode = list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                .putExtra("type", "z"));
            }
        });
    }

    /**
     * type 0 shows the no-data view and 1 the error view; any other value leaves no empty view.
     * The field list is updated too, so later click handlers see the new list.
     */
    public void refresh(int type, List<RecommendUniversity.DataBean.RecommendUniversityVoListBean> list) {
        this.list = list;
        // A new adapter is built on every refresh, so earlier rows are not merged with the new
        // list.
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
                // Reads the list given to refresh, the same object now held in this.list.
                AppData.universityCode = list.get(position).getUniversityCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                        .putExtra("type", "z"));

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
