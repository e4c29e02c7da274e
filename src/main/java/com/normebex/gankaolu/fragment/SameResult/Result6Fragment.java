/*
 * Fetches paged rank or score results, sending pageNum, pageSize 10, year and id, and shows them
 * in a RecyclerView with pull-to-refresh and load-more. onActivityCreated starts the first load
 * with argument 0, and its success builds the adapter, click handler and listeners in initWidget.
 * Refresh and load-more pass 1, append to the shared list and update the footer through
 * updateLoadMore. Checks for unbound views sit in initWidget and updateLoadMore rather than in the
 * callbacks. Any failed request, load-more included, rebuilds the widgets with the error empty
 * view.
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
 * Same behaviour as Result5Fragment: rank or score results, chosen by the intent's "type" extra,
 * are paged 10 at a time. The year and id are kept in the saved state, so the system can rebuild
 * the fragment with them through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class Result6Fragment extends BaseFragment {

    /**
     * Sent as the year and id parameters on every page request.
     */
    String year;
    String id;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * Shared row list. Each new adapter wraps this same list, so rebuilding the adapter keeps the
     * rows already loaded.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    SameResultAdapter adapter;
    Context context;
    /**
     * Page sent as pageNum, starting at 1. Refresh resets it, and load-more raises it.
     */
    int currentPage = 1;
    /**
     * 0 selects the rank endpoint and any other value the score endpoint, for the first load and
     * for refresh and load-more.
     */
    int type;

    public Result6Fragment() {
    }

    @SuppressLint("ValidFragment")
    public Result6Fragment(String year, String id) {
        this.year = year;
        this.id = id;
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
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is kept when the saved bundle has no such key.
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }
        initData();
        // Read from the host activity's intent. Without the extra, the rank list is used.
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // 0 marks the first load: its success builds the widgets.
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
     * The int parameter shadows the String field id and picks the no-data layout for 0 or the
     * error layout for 1. Each run replaces the adapter and the refresh listener.
     */
    private void initWidget(int id) {
        // Once the views are unbound, only the dialog is closed, so a late first-load or error
        // callback stops here.
        if (recyclerView == null) {
            closeDialog();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("z", "onItemClick: " + getActivity());
                // A landscape screen is forced to portrait before the detail activity opens.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // The college code of the tapped row is handed over through the static
                // AppData.universityCode.
                AppData.universityCode = list.get(position).getCollegeCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type","z"));
            }
        });
        if (id == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        // total is inherited and was set in apply() from the latest successful response. This
        // branch adds the footer but does not itself enable load-more.
        if (total > list.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the call. A failed load-more steps it back.
                currentPage++;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // Called right after the request is sent, so the load-more indicator stops before
                // the response. The dialog stays until a callback closes it.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before page 1 is requested, so refreshed rows
                // start a new list in the same adapter.
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();
    }

    private void updateLoadMore() {
        // Skips the update once the views are unbound.
        if (smartRefreshLayout == null) {
            return;
        }
        // Example with total 15: page 1 gives 10 rows and 15 > 10 keeps the footer. Page 2 brings
        // 15 rows, so load-more is turned off and the footer removed.
        if (total > list.size()) {
            smartRefreshLayout.setEnableLoadMore(true);
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
    }

    /**
     * 按位次查找同位次考生去向
     */
    public void findCommonPositionSortList(final int type) {
        // The parameter type shadows the field: 0 is the first load, 1 is refresh or load-more.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        // pageNum is read at call time, so onLoadMore's increment must come before this call. Ten
        // rows per page.
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        Log.e(API.findCommonPositionSortList, "params: " + params);
        // Posted with the stored token headers to the rank endpoint.
        RxNet.post(API.findCommonPositionSortList, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@io.reactivex.annotations.NonNull FindCommonPositionSortList findCommonPositionSortList) throws Exception {
                        // A SUCCESS response sets total before onSuccess appends rows, so the
                        // footer check uses the new count.
                        if (findCommonPositionSortList.getStatus().equals("SUCCESS")) {
                            total = findCommonPositionSortList.getTotal();
                            return findCommonPositionSortList.getData();
                        }else if (findCommonPositionSortList.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        // Any response that is not SUCCESS yields null instead of data.
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean data) {
                        // The view check for this path is made in initWidget for the first load
                        // and in updateLoadMore for later pages.
                        list.addAll(data.getExamineeDirectionList());
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            // Refresh and load-more reuse the existing adapter: the dialog is
                            // closed, rows redrawn and load-more state updated.
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, a failing page 3 leaves currentPage at 2, so the next
                        // load-more asks for page 3 again. The rebuild that follows keeps the rows
                        // already in the list.
                        if (type == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    /**
     * 按分数查找同分考生去向
     */
    public void findCommonScoreList(final int type) {
        // Same request and callbacks as findCommonPositionSortList, sent to the score endpoint
        // without the parameter log.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);

        RxNet.post(API.findCommonScoreList, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@io.reactivex.annotations.NonNull FindCommonPositionSortList findCommonPositionSortList) throws Exception {
                        if (findCommonPositionSortList.getStatus().equals("SUCCESS")) {
                            // Sets total before rows are added, so updateLoadMore compares against
                            // the new count.
                            total = findCommonPositionSortList.getTotal();
                            return findCommonPositionSortList.getData();
                        }else if (findCommonPositionSortList.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean data) {
                        list.addAll(data.getExamineeDirectionList());
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same page step-back and error rebuild as the rank loader.
                        if (type == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings. Requests still in flight can return afterwards and find the
        // views unbound.
        unbinder.unbind();
    }
}
