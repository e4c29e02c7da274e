/*
 * Loads pages of examinee-direction rows into a RecyclerView inside a SmartRefreshLayout, posting
 * pageNum, pageSize 10, year and id to either the rank endpoint or the score endpoint.
 * onActivityCreated starts the first load with argument 0, and its success callback builds the
 * adapter, click handler, empty view and refresh/load-more listeners through initWidget. Later
 * refreshes and load-mores call the same loaders with 1, so rows are appended to the shared list
 * and only the footer state is updated. The list, currentPage and the inherited total are shared
 * by all callbacks, and apply() sets total from each successful response before onSuccess adds its
 * rows. A session error code clears stored user data and opens the login screen once, guarded by
 * the static AppData.Finish flag.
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
 * Shows one page-by-page list of where other examinees went, queried by rank or by score according
 * to the launching intent's "type" extra. The year and id are kept in the saved state, so the
 * system can rebuild the fragment with them through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class Result5Fragment extends BaseFragment {

    /**
     * Sent unchanged as the year and id parameters of every page request.
     */
    String year;
    String id;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * Rows shown by the adapter, which is built over this same list. Refresh clears it, and each
     * page appends to it before the adapter is notified.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    SameResultAdapter adapter;
    Context context;
    /**
     * 1-based page number sent as pageNum. Load-more raises it before requesting, and refresh
     * resets it to 1.
     */
    int currentPage = 1;
    /**
     * Chooses the loader for the first load, refresh and load-more: 0 for the rank list, any other
     * value for the score list.
     */
    int type;

    public Result5Fragment() {
    }

    @SuppressLint("ValidFragment")
    public Result5Fragment(String year, String id) {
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
            // getString with a default keeps the constructor-set value when the bundle lacks the
            // key.
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }
        // The list must exist before any request is made, because both success callbacks append to
        // it.
        initData();
        // Read from the host activity's intent, not from fragment arguments. A missing extra gives
        // 0, the rank list.
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // Argument 0 marks the first load, whose success builds the widgets instead of only
            // notifying an existing adapter.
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
     * The int parameter shadows the String field id and only chooses the empty view: 0 gives the
     * no-data layout and 1 the error layout. Each run replaces the adapter and the refresh
     * listener.
     */
    private void initWidget(int id) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("z", "onItemClick: " + getActivity());
                // A landscape screen is switched to portrait before the detail activity opens.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // The college code of the tapped row reaches the detail screen through the static
                // AppData.universityCode. The intent itself carries only the type extra.
                AppData.universityCode = list.get(position).getCollegeCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type","z"));
            }
        });
        if (id == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        // total was set in apply() from the response just received. This branch only adds the
        // footer; updateLoadMore is what switches load-more back on after later pages.
        if (total > list.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the loader reads it into pageNum. onError steps it
                // back if that request fails.
                currentPage++;
                if (type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // Runs right after the request is sent, not when it returns. The loading dialog
                // stays up until a callback closes it.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before page 1 is requested, so refreshed rows
                // start over in the same adapter. Argument 1 means only a notify follows, not a
                // rebuild.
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
        // Closes the dialog opened by the request whose callback led here.
        closeDialog();
    }

    /** After a refresh or load-more, keeps load-more and its footer while rows remain on the server. */
    private void updateLoadMore() {
        // Example with total 25 and 10 rows per page: after page 2 the list holds 20, and 25 > 20
        // keeps load-more and the footer. Page 3 brings it to 25, so load-more is disabled and the
        // footer removed.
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
        // The parameter type shadows the field: 0 means first load, 1 means refresh or load-more.
        // onSuccess and onError close this dialog, either directly or through initWidget.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        // pageNum is read from currentPage at call time, so onLoadMore must change the page before
        // calling.
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        Log.e(API.findCommonPositionSortList, "params: " + params);
        // Each request carries the stored token headers and the API base URL.
        RxNet.post(API.findCommonPositionSortList, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@io.reactivex.annotations.NonNull FindCommonPositionSortList findCommonPositionSortList) throws Exception {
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
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Rows are appended in page order. After a refresh, the list was already
                        // cleared, so page 1 starts it over.
                        list.addAll(data.getExamineeDirectionList());
                        // On the first load there is no adapter yet, so the widgets are built.
                        // Refresh and load-more reuse the adapter and only update the footer and
                        // load-more state.
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // A failed first load or refresh rebuilds the widgets with the error
                        // empty view, which replaces the adapter. A failed load-more steps the
                        // page back so it is requested again.
                        if (type != 0 && currentPage > 1) {
                            currentPage--;
                            closeDialog();
                        } else {
                            initWidget(1);
                        }
                    }
                });
    }

    /**
     * 按分数查找同分考生去向
     */
    public void findCommonScoreList(final int type) {
        // Same paging, parameters and callbacks as findCommonPositionSortList, posted to the score
        // endpoint without the parameter log.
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
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        list.addAll(data.getExamineeDirectionList());
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // A failed load-more past page 1 only steps the page back, keeping the
                        // current adapter. Any other failure rebuilds the widgets with the error
                        // layout.
                        if (type != 0 && currentPage > 1) {
                            currentPage--;
                            closeDialog();
                        } else {
                            initWidget(1);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings. Callbacks that arrive later find recyclerView
        // null and stop.
        unbinder.unbind();
    }
}
