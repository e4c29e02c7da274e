/*
 * Loads news items of type "4" ten per page and shows them in a RecyclerView with pull-to-refresh
 * and load-more. getNewsList posts the request for currentPage. Type 0 marks the first load, whose
 * result builds the adapter and listeners through initWidget, while type 1 serves both refresh and
 * load-more and appends to headLineBeanArrayList. Refresh empties that list before asking for page
 * 1, so appending leaves only the new page. A server code matching AppData.ErrorCode opens the
 * login screen once, guarded by static AppData flags.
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

/**
 * 高考动态
 */
public class GaoKaoFragment extends BaseFragment {
    HeadLineAdapter mAdapter;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds each loaded item's id as a string, added alongside its bean.
     */
    List<String> newsIdList = new ArrayList<>();
    ArrayList<HeadLineBean> headLineBeanArrayList = new ArrayList<>();
    int currentPage = 1;
    int total = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_news_recommend, container, false);
        // view绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These fields outlive a destroyed view, so rows left from an earlier view are cleared
        // here to keep the first load from doubling them.
        headLineBeanArrayList.clear();
        newsIdList.clear();
        currentPage = 1;
        getNewsList(0);
    }

    /**
     * Rebuilds the layout manager, adapter and listeners over headLineBeanArrayList. Type 0 picks
     * the no-data empty view, and any other value picks the error view.
     */
    public void initWidget(int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HeadLineAdapter(R.layout.item_head_line,headLineBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra("title","高考头条")
                        .putExtra("shareTitle",headLineBeanArrayList.get(position).getTitle())
                        .putExtra("url",headLineBeanArrayList.get(position).getShareSrc()));
            }
        });
        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1,recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error,recyclerView);
        }
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends load-more unless the list holds exactly 10 rows and total is larger than
                // that. For example, 4 rows end it, and so do 10 rows with total 0.
                if(headLineBeanArrayList.size()!=10||total<=headLineBeanArrayList.size()) {
                    mAdapter.loadMoreEnd(true);
                }
            }
        },recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // The page is advanced before asking, and a failed request undoes this in onError.
                currentPage++;
                getNewsList(1);
                // Finishes the animation at once instead of on the response. The loading dialog
                // covers the wait.
                refreshLayout.finishLoadMore();//加载更多完成
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // onSuccess never clears, so the rows must be emptied here before page 1 is
                // appended.
                headLineBeanArrayList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                getNewsList(1);
                refreshLayout.finishRefresh();//刷新完成
            }
        });
        // Dismisses the dialog from createLoadingDialog once the widgets are rebuilt.
        closeDialog();
    }


    public void getNewsList(int type) {
        Params params = new Params(API.API_BASE + API.getNewsList);
        params.addParam("currentPage", currentPage+"");
        params.addParam("pageSize", "10");
        params.addParam("newsType", "4");
        RxNet.post(API.getNewsList, params).headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<NewsList, List<NewsList.DataBean>>() {
                    @Override
                    public List<NewsList.DataBean> apply(@NonNull NewsList result) throws Exception {
                        // Every non-success answer returns null. On a matching error code with
                        // both static flags clear, the flags are set before the login screen
                        // opens, so later responses in any fragment reading them skip it.
                        if (result.getStatus().equals("SUCCESS")) {
                            return result.getData();
                        } else if (result.getCode().equals(AppData.ErrorCode)&&!AppData.Finish&&!AppData.Login) {
                            AppData.Finish = true;
                            AppData.Login = true;
                            if (getActivity() != null) {
                                Log.e("apply2", "apply2: ");
                                ((MainActivity) getActivity()).startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<NewsList.DataBean> result) {
                        // recyclerView is null after onDestroyView unbinds it, so a late answer
                        // only closes the dialog.
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        for(NewsList.DataBean dataBean:result) {
                            headLineBeanArrayList.add(new HeadLineBean(dataBean.getCoverImgUrl(),dataBean.getTitle(),dataBean.getGeneralInfo(),dataBean.getSource(),dataBean.getReportTime(),dataBean.getShareSrc()));
                            newsIdList.add(dataBean.getId()+"");
                        }
                        // On the first load mAdapter is still null, so the widgets are built
                        // instead of notified.
                        if(type == 0) {
                            initWidget(0);
                        }else {
                            mAdapter.notifyDataSetChanged();
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refresh also uses type 1 but sets the page to 1 first, so in effect only
                        // a failed load-more is rolled back. For example, page 4 fails and the
                        // page returns to 3.
                        if (type == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Any error with a live view rebuilds the adapter with the error empty
                        // view.
                        initWidget(1);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
