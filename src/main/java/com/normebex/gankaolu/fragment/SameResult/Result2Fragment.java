/*
 * Lists paged rows for one year and id, drawn from the position-sort or the score endpoint
 * according to the host activity's "type" extra, and opens a detail screen from a row's child
 * view. The first request, sent from onActivityCreated with shuaxin 0, builds the views in its
 * callback through initWidget. Later refreshes and load-mores send shuaxin 1 and only notify the
 * existing adapter. currentPage, list and the inherited total are shared by both request methods,
 * and updateLoadMore uses the last two to decide whether more pages remain.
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
 * The lint check is suppressed because of the argument constructor below; the system rebuilds the
 * fragment through the empty one.
 */
@SuppressLint("ValidFragment")
public class Result2Fragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    int type;

    Context context;
    /**
     * Holds every page fetched so far; the adapter shares this instance, so changes show after a
     * notify call.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    SameResultAdapter adapter;
    /**
     * Page number sent as pageNum, starting at 1; reset by refresh, raised by load-more, lowered
     * again on a failed load-more.
     */
    int currentPage = 1;
    String year,id;

    /**
     * After recreation by the system, year and id are filled from the saved bundle in
     * onActivityCreated.
     */
    public Result2Fragment() {
    }

    /**
     * Arguments are stored in fields, not a Bundle; onSaveInstanceState keeps them, so a
     * system-recreated instance gets them back.
     */
    @SuppressLint("ValidFragment")
    public Result2Fragment(String year, String universityCode) {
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
        // The bindings stay live until onDestroyView; a late network reply must check recyclerView
        // for null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback if the bundle has no such key.
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }
        initData();
        // An absent extra reads as 0 and picks the position-sort request; any non-zero value picks
        // the score request.
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            findCommonPositionSortList(0);
        } else {
            findCommonScoreList(0);
        }
    }

    private void initData() {

        // Created before any request is sent, since the callbacks append to it right away.
        list = new ArrayList<>();
        context = getActivity();
    }

    /**
     * Runs after the first reply (k 0, no-data empty view) or after any failure (k 1, error empty
     * view). It recreates the adapter around list each time and ends by closing the loading
     * dialog.
     */
    private void initWidget(int k) {
        if (recyclerView == null) {
            closeDialog();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Log.e("z", "onItemClick: "+getActivity() );
                // A landscape device is switched to portrait before the detail activity starts.
                if (context.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换成竖屏
                }
                // The chosen row's college code is stored in the shared AppData field rather than
                // sent as an extra.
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
                // Raised before the request; onError lowers it again if the request fails.
                currentPage++;
                if (type==0){
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying the list first keeps the page-1 reply from being appended to the stale
                // rows.
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                if (type==0){
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                refreshlayout.finishRefresh();
            }
        });
        closeDialog();
    }

    /**
     * Footer and load-more are on only while total exceeds list.size(). With total 12 and page
     * size 10, page 1 leaves 10 rows, so paging is on; page 2 brings 12, and it is switched off.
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
        // Posts currentPage, page size 10, year and id with the token header; apply checks the
        // status before onSuccess receives the data.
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
                            // Records the server's total before returning the data, so the
                            // following end check uses the fresh value.
                            total = list.getTotal();
                            return list.getData();
                        } else {
                            // On the shared error code the "user" preferences are wiped; Finish
                            // being static means only one LoginActivity is opened across all such
                            // replies.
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
                        // Appends the page; on refresh or load-more the adapter already holds this
                        // list, so it is notified and the end check is run again.
                        list.addAll(bean.getExamineeDirectionList());
                        if (shuaxin == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A refresh already sits at page 1; for a load-more, a failure on page 2
                        // drops back to 1 so that page 2 is asked for again.
                        if (shuaxin == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        // Shows the error empty view and closes the dialog via initWidget.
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
        // Mirrors findCommonPositionSortList against the score endpoint, with the same bean type
        // and the same shared list.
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

                            // Same error-code handling as the position request.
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
                        // On the first load initWidget(0) builds the views; on refresh or
                        // load-more the dialog is closed and the adapter notified.
                        if (shuaxin == 0) {
                            initWidget(0);
                        } else {

                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back the page raised by a failed load-more so the same page is
                        // retried.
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
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
