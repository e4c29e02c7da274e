/*
 * Lists examinee-direction rows for a year and id, ten per page, with pull-to-refresh and
 * load-more. The host activity's "type" extra picks which of two endpoints serves them. The first
 * request, sent from onActivityCreated in mode 0, hands off to initWidget, which creates the
 * adapter and the refresh and load-more listeners. Later requests run in mode 1 and update that
 * adapter in place. All requests share currentPage, list, adapter and total, and updateLoadMore
 * uses total against the list size to show or hide the footer.
 */
package com.normebex.gankaolu.fragment.SameResult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.SameResultAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindCommonPositionSortList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is silenced because the class keeps a constructor with arguments beside the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class Result8Fragment extends BaseFragment {

    Context context;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The single row store: each adapter from initWidget wraps this instance. Responses append to
     * it and only a refresh clears it.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    int currentPage = 1;

    /**
     * Sent with every page. Both stay null if the no-argument constructor is used and no saved
     * state exists.
     */
    String year;
    String id;

    /**
     * Used when the system recreates the fragment; year and id are then read from the saved state
     * in onActivityCreated.
     */
    public Result8Fragment() {
    }

    /**
     * Arguments arrive through the constructor, not a Bundle; onSaveInstanceState keeps them, so a
     * fragment recreated by the system through the no-argument constructor gets them back.
     */
    @SuppressLint("ValidFragment")
    public Result8Fragment(String year, String id) {
        this.year = year;
        this.id = id;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onActivityCreated, or the arguments are lost on
        // recreation.
        outState.putString("year", year);
        outState.putString("id", id);
    }

    SameResultAdapter adapter;
    int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_ranking_result, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }

        initData();

        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // Mode 0 marks the first load; its callbacks set up the RecyclerView through
            // initWidget instead of notifying an adapter.
            findCommonPositionSortList(0);
        } else {
            findCommonScoreList(0);
        }
    }

    private void initData() {
        list = new ArrayList<>();
        context = getActivity();
    }

    /**
     * Creates a new adapter over the shared list, sets the empty view (0 gives no-data, anything
     * else gives error), and installs the listeners. It is reached from the first response and
     * from every failed request, and it ends by closing the loading dialog.
     */
    private void initWidget(int NoORError) {
        if (recyclerView == null) {
            closeDialog();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Since the adapter is replaced on each call, the click listener and footer are set again
        // each time.
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("z", "onItemClick: " + getActivity());
                if (context.getResources().getConfiguration().orientation == 2) {
                    getActivity().setRequestedOrientation(1);
                }
                AppData.universityCode = list.get(position).getCollegeCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type", "z"));
            }
        });

        if (NoORError == 0) {
            // The empty view appears only while the list has no rows, for example when the first
            // page returns none.
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }

        // This runs after the adapter exists, because updateLoadMore adds or removes its footer.
        updateLoadMore();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number moves forward before the request is sent; a failed load-more
                // steps it back, so the page is asked for again.
                currentPage = currentPage + 1;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // As with load-more, the refresh indicator ends without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();
    }

    /**
     * Load-more stays enabled and the footer shown only while total is greater than list.size().
     * Example: total 12 gives 10 rows after page 1, so load-more is on. After page 2 there are 12
     * rows, so it is switched off and the footer removed.
     */
    private void updateLoadMore() {
        if (smartRefreshLayout == null) {
            return;
        }
        if (total > list.size()) {
            smartRefreshLayout.setEnableLoadMore(true);
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
    }

    /**
     * Requests page currentPage of the position-sort list with pageSize 10, year and id.
     * deleteOrget 0 means the first load, finished by initWidget; 1 means refresh or load-more,
     * which notifies the existing adapter and updates the footer.
     */
    public void findCommonPositionSortList(int deleteOrget) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        Log.e(API.findCommonPositionSortList, "params: " + params);
        RxNet.post(API.findCommonPositionSortList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList response) throws Exception {
                        // On a SUCCESS status, apply stores total before onSuccess runs, so
                        // updateLoadMore sees the new count.
                        if (response.getStatus().equals("SUCCESS")) {
                            total = response.getTotal();
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            return null;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean dataBean) {
                        // Rows are appended, not replaced; a refresh works only because onRefresh
                        // cleared the list first.
                        list.addAll(dataBean.getExamineeDirectionList());
                        if (deleteOrget == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            // In mode 1 the adapter already wraps list, so a notify and a footer
                            // update are enough.
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more or refresh undoes the page increment without going
                        // below 1. Example: page 4 fails and returns to 3.
                        if (deleteOrget == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        // The failure path rebuilds the adapter over the existing rows with the
                        // error empty view, which also closes the dialog.
                        initWidget(1);
                    }
                });
    }

    /**
     * Mirrors findCommonPositionSortList against the score-list endpoint, with the same
     * parameters, response type and mode handling.
     */
    public void findCommonScoreList(int deleteOrget) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        RxNet.post(API.findCommonScoreList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            total = response.getTotal();
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            return null;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean dataBean) {
                        list.addAll(dataBean.getExamineeDirectionList());
                        if (deleteOrget == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (deleteOrget == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; responses arriving after this find the views null and
        // leave them alone.
        unbinder.unbind();
    }
}
