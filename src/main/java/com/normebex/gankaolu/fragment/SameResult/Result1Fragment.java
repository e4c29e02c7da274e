/*
 * Shows a paged list of rows for one year and id, fetched from one of two endpoints picked by the
 * host activity's "type" extra, and opens a detail screen when a row's child view is tapped.
 * onActivityCreated restores year and id, then sends the first request with shuaxin 0. Its
 * callback fills list and calls initWidget, which builds the adapter, the empty view and the
 * refresh/load-more listener once data or an error has arrived. Later refreshes and load-mores
 * reuse list and adapter and call back with shuaxin 1. updateLoadMore then compares the inherited
 * total with list.size() to switch paging on or off.
 */
package com.normebex.gankaolu.fragment.SameResult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
 * ValidFragment is suppressed because the class has a constructor with arguments; the system uses
 * the no-argument one when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class Result1Fragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    int type;

    Context context;
    /**
     * The same instance is handed to the adapter, so clearing or appending here changes what it
     * shows once notified; it stays null until initData runs.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    SameResultAdapter adapter;

    /**
     * 1-based page number sent as pageNum; load-more raises it before the request and onError
     * steps it back.
     */
    int currentPage = 1;
    int w1 = 0, w2 = 0, w3 = 0, w4 = 0, w5 = 0, w6 = 0;
    int height, height1, height2, width;
    boolean p = true;
    int width1 = 0, width2 = 0;
    String year,id;

    /**
     * On system recreation year and id are null here until onActivityCreated reads them from the
     * saved state.
     */
    public Result1Fragment() {
    }

    /**
     * year and id reach the fragment through this constructor; onSaveInstanceState keeps them, so
     * a fragment recreated by the system through the no-argument constructor gets them back.
     */
    @SuppressLint("ValidFragment")
    public Result1Fragment(String year, String universityCode) {
        this.year=year;
        this.id=universityCode;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("year", year);
        outState.putString("id", id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_ranking_result, container, false);
        // The unbinder is released in onDestroyView, after which ButterKnife sets both bound views
        // back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Passing the field as the default keeps the constructor's value if the bundle lacks
            // the key.
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }
        initData();
        // 0, also the default when the extra is absent, selects the position-sort endpoint; any
        // other value selects the score endpoint.
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            findCommonPositionSortList(0);
        } else {
            findCommonScoreList(0);
        }
    }

    private void initData() {
        // Must run before the first request, because both callbacks append to list and the loading
        // dialog needs context.
        list = new ArrayList<>();
        context = getActivity();
    }

    /**
     * k chooses the empty view: 0 gives the no-data layout after a successful first load, 1 the
     * error layout after any failed request. A new adapter is created on every call, and if the
     * view was unbound before the reply came, only the dialog is closed.
     */
    private void initWidget(int k) {
        if (recyclerView == null) {
            closeDialog();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Log.e("z", "onItemClick: "+getActivity() );
                // Forces portrait before opening the detail screen if the device is in landscape.
                if (context.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换成竖屏
                }
                // The tapped row's college code travels through the shared AppData field, not the
                // Intent; i indexes list directly because the adapter shows that same list.
                AppData.universityCode = list.get(i).getCollegeCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type", "z"));
            }
        });

        if (k==0){
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }else{
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }

        // footer
        updateLoadMore();


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, onError steps it back, so
                // the next pull asks for the same page again.
                currentPage++;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // The pull indicator ends as soon as the request is sent; the loading dialog
                // covers the wait.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first means page 1's reply is appended to an empty list instead of
                // being added after the old rows.
                list.clear();
                adapter.notifyDataSetChanged();

                currentPage = 1;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                refreshlayout.finishRefresh();
            }
        });
        // The loading dialog opened by the first request or a failed one is closed here; a
        // refresh or load-more that succeeds closes it in its callback.
        closeDialog();
    }


    /**
     * Load-more stays on, with a footer, while total exceeds the rows held. With total 25 and page
     * size 10, list.size() is 10 and then 20 after two pages, so paging stays on; after page 3 it
     * is 25, paging is switched off and the footer removed.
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
     * 位次
     *
     * @param shuaxin 0 为首次加载，其他为刷新或加载更多
     */
    public void findCommonPositionSortList(final int shuaxin) {
        // Sends currentPage, a fixed page size of 10, year and id with the shared token header;
        // apply unwraps the reply, and onSuccess and onError then update list and views.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        Log.e(API.findCommonPositionSortList, "params: " + params );
        RxNet.post(API.findCommonPositionSortList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList list) throws Exception {
                        if (list.getStatus().equals("SUCCESS")) {
                            // total is stored before the data reaches onSuccess, so updateLoadMore
                            // sees the new count.
                            total = list.getTotal();
                            return list.getData();
                        } else {
                            // A code equal to AppData.ErrorCode clears the "user" preferences; the
                            // static Finish flag lets only the first such reply open LoginActivity
                            // when several requests fail this way.
                            if (list.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();

                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean bean) {
                        list.addAll(bean.getExamineeDirectionList());
                        // With shuaxin 0 the views don't exist yet, so initWidget(0) builds them
                        // around the rows just added; otherwise the existing adapter is notified.
                        if (shuaxin == 0){
                            initWidget(0);
                        }else{
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a paging request steps back, since a refresh has already set page
                        // 1. A failed load of page 3 resets it to 2, so the next load-more asks
                        // for 3 again.
                        if (shuaxin == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        // Rebuilds the views with the error empty view; initWidget also closes the
                        // loading dialog.
                        initWidget(1);
                    }
                });
    }

    /**
     * 分数
     *
     * @param shuaxin 0 为首次加载，其他为刷新或加载更多
     */
    public void findCommonScoreList(final int shuaxin) {
        // Same flow as findCommonPositionSortList, but posted to the score endpoint; the reply
        // uses the same bean type and fills the same list.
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
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList list) throws Exception {
                        if (list.getStatus().equals("SUCCESS")) {
                            total = list.getTotal();
                            return list.getData();
                        } else {

                            // Same handling of the shared error code as in the position request:
                            // preferences cleared, login opened at most once while Finish is set.
                            if (list.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();

                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean bean) {
                        list.addAll(bean.getExamineeDirectionList());
                        if (shuaxin==0){
                            initWidget(0);
                        }else{
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the page advance of a failed load-more so the same page is
                        // requested next time.
                        if (shuaxin == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply arriving after this finds recyclerView null, which initWidget checks before
        // touching views.
        unbinder.unbind();
    }
}
