/*
 * Loads news items of type "3" from the server ten at a time and shows them in a RecyclerView with
 * pull-to-refresh and load-more. getNewsList posts the page request, and its type argument decides
 * what happens to the answer. Type 0 is the first load and builds the adapter through initWidget,
 * type 1 is a refresh that replaces the rows, and type 2 is a load-more that appends them.
 * headLineBeanArrayList is the one list that the adapter and every callback share, and currentPage
 * holds the page to ask for next. initWidget runs only after a first response or error arrives, so
 * mAdapter and the refresh listeners don't exist before that.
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

public class ExperienceFragment extends BaseFragment {
    /**
     * Null until initWidget runs. Each call to initWidget replaces it with a new adapter over the
     * same list.
     */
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
        currentPage = 1;
        // Type 0 marks the first load, and its onSuccess or onError builds the widgets.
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
                // The position indexes headLineBeanArrayList directly, which lines up because the
                // adapter was built over that same list.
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
                // that. For example, with 7 rows, or with 10 rows and total 0, loading more is
                // ended.
                if(headLineBeanArrayList.size()!=10||total<=headLineBeanArrayList.size()) {
                    mAdapter.loadMoreEnd(true);
                }
            }
        },recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                currentPage++;
                getNewsList(2);
                // Finishes the animation right away rather than when the response arrives. The
                // loading dialog covers the wait.
                refreshLayout.finishLoadMore();//加载更多完成
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                createLoadingDialog(getActivity(), "加载中...");
                // Clearing and notifying before the request empties the screen at once. onSuccess
                // for type 1 clears the list again before adding the new page.
                headLineBeanArrayList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                getNewsList(1);
                refreshLayout.finishRefresh();//刷新完成
            }
        });
        // Pairs with createLoadingDialog from refresh or load-more and runs once the widgets are
        // rebuilt.
        closeDialog();
    }


    public void getNewsList(int type) {
        Params params = new Params(API.API_BASE + API.getNewsList);
        params.addParam("currentPage", currentPage+"");
        params.addParam("pageSize", "10");
        params.addParam("newsType", "3");
        RxNet.post(API.getNewsList, params).headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<NewsList, List<NewsList.DataBean>>() {
                    @Override
                    public List<NewsList.DataBean> apply(@NonNull NewsList result) throws Exception {
                        // Every non-success answer returns null. When the code matches
                        // AppData.ErrorCode and neither static flag is set, both flags are set
                        // first. Later responses, in this fragment or the other news fragments
                        // that read the same flags, then don't open the login screen again.
                        if (result.getStatus().equals("SUCCESS")) {
                            return result.getData();
                        } else if (result.getCode().equals(AppData.ErrorCode)&&!AppData.Finish&&!AppData.Login) {
                            AppData.Finish = true;
                            AppData.Login = true;
                            if (getActivity() != null) {
                                Log.e("apply1", "apply1: ");
                                ((MainActivity) getActivity()).startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<NewsList.DataBean> result) {
                        // An answer that arrives after the view is gone only closes the dialog.
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // The first load and a refresh replace the rows. A load-more (type 2)
                        // keeps them and appends.
                        if(type != 2){
                            headLineBeanArrayList.clear();
                            // the adapter only exists after the first successful load
                            if(result.size()==0 && mAdapter != null) {
                                mAdapter.setEmptyView(R.layout.item_no_data1,recyclerView);
                            }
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
                        // Only load-more advanced the page, and page 1 is never lowered. For
                        // example, a failed request for page 3 puts it back to 2, so the next
                        // load-more asks for 3 again.
                        if (type == 2 && currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(R.layout.item_error,recyclerView);
                        }
                        // Any error with a live view rebuilds the widgets with the error empty
                        // view. This replaces the adapter whose empty view was just set.
                        initWidget(1);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; callbacks arriving after this find recyclerView null
        // and stop.
        unbinder.unbind();
    }
}
