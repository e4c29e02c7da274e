/*
 * Presents a paged list of examinee direction records for a given year and id, with
 * pull-to-refresh and load-more. The request goes to the position-sort endpoint when the hosting
 * intent's "type" extra is 0, and to the score endpoint otherwise. The first request, sent from
 * onActivityCreated with type2 0, appends its page and calls initWidget to create the adapter and
 * listeners; requests with type2 1 reuse that adapter and only notify it. All requests share
 * currentPage: load-more increments it, refresh sets it to 1, and a failed paging request
 * decrements it. updateLoadMore weighs total against the list size.
 */
package com.normebex.gankaolu.fragment.SameResult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

@SuppressLint("ValidFragment")
public class Result4Fragment extends BaseFragment {
    /**
     * One-based page number sent as pageNum; starting at 1 means the first request covers items 1
     * to 10.
     */
    int currentPage = 1;
    /**
     * Set from the hosting activity's intent in onActivityCreated: 0 selects
     * findCommonPositionSortList and anything else selects findCommonScoreList, for the first load
     * as well as for refresh and load-more.
     */
    int type;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The hosting activity, assigned in initData; it stays null until onActivityCreated, and both
     * the loading dialog and the layout manager need it.
     */
    Context context;
    String year;
    String id;
    SameResultAdapter adapter;
    /**
     * The list the adapter displays; response callbacks append to this same instance and refresh
     * empties it, each followed by a notify or by initWidget rebuilding the adapter.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;

    public Result4Fragment() {
    }

    /**
     * Year and id are kept in fields, not in arguments; onSaveInstanceState keeps them, so they
     * are restored if the system recreates the fragment through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public Result4Fragment(String year, String id) {
        this.year = year;
        this.id = id;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onActivityCreated reads back.
        outState.putString("year", year);
        outState.putString("id", id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_ranking_result, container, false);
        // Until this binding, and again after unbind, the bound views are null; initWidget and
        // updateLoadMore test for that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // getString with a default falls back to the constructor value if the key is missing
            // or holds null.
            year = savedInstanceState.getString("year", year);
            id = savedInstanceState.getString("id", id);
        }
        // Has to run before any request, since the callbacks write into list and
        // createLoadingDialog takes context.
        initData();
        // Without the extra this is 0, so the position-sort endpoint is used.
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // type2 0 flags the first load, so its success creates the widgets rather than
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
     * The parameter only selects the empty view: 0 after a successful load gives the no-data
     * layout, and 1 after a failure gives the error layout. Because it hides the field type, the
     * listeners use Result4Fragment.this.type to pick the endpoint.
     */
    private void initWidget(int type) {
        // If a response comes back after the view is destroyed, only the dialog is closed.
        if (recyclerView == null) {
            closeDialog();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Reached on the first load and on each failure, so every call swaps in a new adapter over
        // the same list and sets the listeners again.
        adapter = new SameResultAdapter(R.layout.item_same_ranking_result, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("z", "onItemClick: " + getActivity());
                // 2 is Configuration.ORIENTATION_LANDSCAPE; the activity is locked to portrait
                // before the detail screen starts.
                if (context.getResources().getConfiguration().orientation == 2) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // position indexes list directly; the college code travels through the static
                // AppData.universityCode, and the intent only adds "type" = "z".
                AppData.universityCode = list.get(position).getCollegeCode();
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type", "z"));
            }
        });
        if (type == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        // Decides load-more and the footer from total and the current rows before the listeners
        // are attached.
        updateLoadMore();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so pageNum refers to the next page. For example,
                // with page 3 loaded, load-more asks for pageNum 4, and on failure onError returns
                // currentPage to 3.
                currentPage++;
                if (Result4Fragment.this.type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // Runs as soon as the request is sent, so the indicator stops before any response;
                // rows show up later when onSuccess notifies the adapter.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The rows are cleared and the adapter notified before page 1 is requested again,
                // so old rows disappear at once. type2 1 means the existing adapter is kept.
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                if (Result4Fragment.this.type == 0) {
                    findCommonPositionSortList(1);
                } else {
                    findCommonScoreList(1);
                }
                // As with finishLoadMore, the refresh animation ends without waiting for the
                // response.
                refreshLayout.finishRefresh();
            }
        });
        // The loading dialog is closed here after the first load and after any failure; a refresh
        // or load-more that succeeds closes it in its callback.
        closeDialog();
    }

    /**
     * Load-more and the footer stay on only while total is larger than the rows held. For example,
     * with total 12, 10 rows keep it enabled, and 12 rows disable it and remove the footer.
     */
    private void updateLoadMore() {
        if (smartRefreshLayout == null) {
            return;
        }
        if (total > list.size()) {
            smartRefreshLayout.setEnableLoadMore(true);
            // Inflated without a parent and installed as the adapter's footer.
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
    }

    /**
     * 位次排名
     */
    public void findCommonPositionSortList(int type2) {
        // Every request, refresh and load-more included, opens a loading dialog that onSuccess or
        // initWidget closes.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        // With 10 items per page, pageNum n spans items (n-1)*10+1 to n*10, so pageNum 2 covers
        // items 11 to 20.
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);
        Log.e(API.findCommonPositionSortList, "params: " + params);
        // Posts with AppData.paramsToken as headers against API.API_BASE; apply turns the raw
        // response into the value for onSuccess or onError.
        RxNet.<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>post(API.findCommonPositionSortList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList findCommonPositionSortList) throws Exception {
                        // A "SUCCESS" status stores total for updateLoadMore and hands the data to
                        // onSuccess.
                        if (findCommonPositionSortList.getStatus().equals("SUCCESS")) {
                            total = findCommonPositionSortList.getTotal();
                            return findCommonPositionSortList.getData();
                        } else if (findCommonPositionSortList.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        // Responses without "SUCCESS" status, the ErrorCode case included, return
                        // null.
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCommonPositionSortList.DataBean models) {
                        // Adds the new page after the existing rows, so pages build up in the
                        // order responses arrive.
                        list.addAll(models.getExamineeDirectionList());
                        // The first load creates the adapter through initWidget(0); later loads
                        // keep it, close the dialog here and refresh the load-more state.
                        if (type2 == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The page is only rolled back for paging requests; a failed first load
                        // keeps page 1, and the guard stops currentPage from going below 1.
                        if (type2 == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        // Every failure, a failed refresh or load-more included, rebuilds the
                        // adapter with the error empty view, and initWidget closes the dialog.
                        initWidget(1);
                    }
                });
    }

    /**
     * 成绩排名
     */
    public void findCommonScoreList(int type2) {
        // Follows the flow of findCommonPositionSortList, but targets API.findCommonScoreList and
        // skips the parameter log.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("id", id);

        RxNet.<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>post(API.findCommonScoreList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCommonPositionSortList, FindCommonPositionSortList.DataBean>() {
                    @Override
                    public FindCommonPositionSortList.DataBean apply(@NonNull FindCommonPositionSortList findCommonPositionSortList) throws Exception {
                        if (findCommonPositionSortList.getStatus().equals("SUCCESS")) {
                            total = findCommonPositionSortList.getTotal();
                            return findCommonPositionSortList.getData();
                        } else if (findCommonPositionSortList.getCode().equals(AppData.ErrorCode)) {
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
                    public void onSuccess(FindCommonPositionSortList.DataBean models) {
                        list.addAll(models.getExamineeDirectionList());
                        if (type2 == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                            updateLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (type2 == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so late responses fall into the null checks in
        // initWidget and updateLoadMore.
        unbinder.unbind();
    }
}
