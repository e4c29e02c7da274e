/*
 * Shows a paged list of news headlines fetched by POST, ten per page, and opens the tapped article
 * in WebViewActivity. onActivityCreated resets state and requests page one with type 0, and the
 * first successful response builds the list through initWidget, while a failed request builds it
 * with the error empty view. Pull-to-refresh and load-more on the SmartRefreshLayout request again
 * with type 1, and a success then only notifies the existing adapter. headLineBeanArrayList is
 * shared by the adapter, the click handler and the load-more check, so it is changed in place and
 * never reassigned.
 */
package com.normebex.gankaolu.fragment.News;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MainActivity;
import com.normebex.gankaolu.activity.WebViewActivity;
import com.normebex.gankaolu.adapter.HeadLineAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.HeadLineBean;
import com.normebex.gankaolu.bean.modle.NewsList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets the bound view fields back
     * to null, which the recyclerView null checks in the request callbacks rely on.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HeadLineAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    List<String> newsIdList = new ArrayList<>();

    ArrayList<HeadLineBean> headLineBeanArrayList = new ArrayList<>();

    /**
     * One-based page number sent with each request; set back to 1 on first load and on refresh.
     */
    int currentPage = 1;
    int total = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment fields outlive the view, so rows and page from an earlier view are dropped
        // before the first fetch to keep them from being appended twice.
        headLineBeanArrayList.clear();
        currentPage = 1;
        getNewsList(0);
    }

    /**
     * Builds a new adapter over the same shared list on every call, so rows loaded so far stay
     * visible; type 0 picks the no-data empty view and any other type the error view.
     */
    public void initWidget(int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HeadLineAdapter(R.layout.item_head_line, headLineBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //读文章
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "高考头条")
                        .putExtra("shareTitle", headLineBeanArrayList.get(position).getTitle())
                        .putExtra("url", headLineBeanArrayList.get(position).getShareSrc()));

            }
        });

        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            //空白页
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With exactly 10 rows and total 25 load-more stays open; with 7 rows, or with
                // total at or below the row count, load-more is ended and its footer hidden.
                if ((headLineBeanArrayList.size() != 10 || total <= headLineBeanArrayList.size())) {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);

        // Both handlers show a loading dialog that closeDialog dismisses once the request succeeds
        // or fails, and they stop the header or footer spinner right after starting the request
        // rather than when it returns.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // The page is advanced before the request; onError steps it back if the
                // request fails.
                currentPage++;
                getNewsList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // Clearing and notifying first makes the list go empty at once, before page one
                // arrives and is appended.
                headLineBeanArrayList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                getNewsList(1);
                refreshLayout.finishRefresh();

            }
        });
        // Dismisses the loading dialog opened by refresh or load-more, because every error and
        // every first load ends here.
        closeDialog();
    }

    /**
     * type 0 is the first load, which builds the widget; type 1 is a refresh or load-more against
     * an existing adapter. After one load-more currentPage is 2, so the request asks for the
     * second page of ten.
     */
    public void getNewsList(int type) {
        PostRequest.PostRequestF mRequest;
        Params params = new Params(API.API_BASE + API.getNewsList);
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("newsType", "1");
        mRequest = RxNet.post(API.getNewsList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE);
        mRequest.request(new AsyncCallBack<NewsList, List<NewsList.DataBean>>() {
            @Override
            public List<NewsList.DataBean> apply(@NonNull NewsList newsList) throws Exception {
                // Passes the data on only when status is SUCCESS; otherwise null is returned. On
                // the matching error code the Finish and Login flags are both set before
                // LoginActivity opens, so while they stay true later failures do not open it
                // again.
                if (newsList.getStatus().equals("SUCCESS")) {
                    return newsList.getData();
                } else {
                    if (newsList.getCode().equals(AppData.ErrorCode) && !AppData.Finish && !AppData.Login) {
                        AppData.Finish = true;
                        AppData.Login = true;
                        if (getActivity() != null) {
                            Log.e("apply4", "apply4: ");
                            ((MainActivity) getActivity()).startActivity(new Intent(((MainActivity) getActivity()), LoginActivity.class));
                        }


                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<NewsList.DataBean> data) {
                // The view may have been destroyed while the request was running; unbinding leaves
                // recyclerView null.
                if (recyclerView == null) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    NewsList.DataBean dataBean = data.get(i);
                    headLineBeanArrayList.add(new HeadLineBean(
                            dataBean.getCoverImgUrl(),
                            dataBean.getTitle(),
                            dataBean.getGeneralInfo(),
                            dataBean.getSource(),
                            dataBean.getReportTime(),
                            dataBean.getShareSrc()
                    ));
                    // Ids are kept in the same order as the rows added just above.
                    newsIdList.add(dataBean.getId()+"");
                }
                // The first load has no adapter yet, so the widget is built; otherwise the adapter
                // already holds the shared list and only needs notifying.
                if (type == 0) {

                    initWidget(0);
                } else {
                    closeDialog();
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (currentPage > 1) {
                    currentPage--;
                }
                if (recyclerView == null) {
                    return;
                }
                // Rebuilds with the error empty view; this also closes the loading dialog.
                initWidget(1);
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
