/*
 * Shows a headline screen made of a banner carousel and a paged news list, each loaded by its own
 * POST request that carries the shared token header. When the first news page succeeds,
 * initWidget(0) builds the list with its click, load-more and refresh handlers. Later pages and
 * refreshes append to the same list and only notify the adapter. Any failed news request rebuilds
 * the list through initWidget(1) with an error placeholder. The callbacks share currentPage, total
 * and the item lists. Both requests open the login screen when the server answers with the app's
 * error code.
 */
package com.normebex.gankaolu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.WebViewActivity;
import com.normebex.gankaolu.adapter.HeadLineAdapter;
import com.normebex.gankaolu.bean.HeadLineBean;
import com.normebex.gankaolu.bean.modle.BannerList;
import com.normebex.gankaolu.bean.modle.NewsList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.BannerGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 高考头条
 */
public class HeadlineFragment extends Fragment {

    Unbinder unbinder;
    private static final String TAG = "HeadlineFragment";
    HeadLineAdapter mAdapter;

    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * images, urlList and stringList are filled together for each banner entry, so index i in each
     * refers to the same banner. The click handler relies on this when it reads urlList at the
     * clicked position.
     */
    List<String> stringList = new ArrayList<>();
    List<String> images = new ArrayList<>();
    List<String> urlList = new ArrayList<>();
    /**
     * Gets one id per news item, in step with headLineBeanArrayList, and is cleared together with
     * it on refresh.
     */
    List<String> newsIdList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so appending here and then calling
     * notifyDataSetChanged is enough to show new items.
     */
    ArrayList<HeadLineBean> headLineBeanArrayList = new ArrayList<>();

    /**
     * One-based page number sent with each news request. Load-more raises it before sending, and a
     * failed load-more lowers it again.
     */
    int currentPage = 1;
    /**
     * Set from the banner response's total and compared with the list size in the load-more check.
     */
    int total = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_head_line, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBannerListByType();
        getNewsList(0);
    }

    /**
     * Runs after the first page loads and again after every failed news request. Each run replaces
     * the layout manager, adapter and listeners, all over the same headLineBeanArrayList.
     */
    public void initWidget(int loadType) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HeadLineAdapter(R.layout.item_head_line, headLineBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "高考头条");
                intent.putExtra("url", headLineBeanArrayList.get(position).getShareSrc());
                startActivity(intent);
            }
        });
        // loadType 0 shows the no-data placeholder for an empty list; any other value shows the
        // error placeholder.
        if (loadType == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends loading unless the list holds exactly 10 items and total exceeds that. For
                // example, size 10 with total 25 completes, while size 10 with total 10, or size
                // 20, ends it.
                if (headLineBeanArrayList.size() != 10 || total <= headLineBeanArrayList.size()) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }, recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that getNewsList sends the next page
                // number.
                currentPage++;
                // 获取下一页请求
                getNewsList(1);

                // Called right after the request is issued, so the footer closes without waiting
                // for the response.
                refreshLayout.finishLoadMore();
            }

            //在发生刷新的时候调用
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are emptied and the page reset before the request, so the response
                // rebuilds the list from page 1.
                headLineBeanArrayList.clear();
                newsIdList.clear();
                currentPage = 1;
                getNewsList(1);
                refreshLayout.finishRefresh();
            }
        });
    }

    public void getBannerListByType() {
        Params params = new Params(API.API_BASE + API.getBannerListByType);
        params.addParam("type", "appnews");
        ((PostRequest.PostRequestF) RxNet.post(API.getBannerListByType, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<BannerList, List<BannerList.DataBean>>() {
                    @Override
                    public List<BannerList.DataBean> apply(@NonNull BannerList bannerList) throws Exception {
                        // On SUCCESS, total is kept and the data goes to onSuccess. On the error
                        // code, the stored user prefs are cleared, TokenFals is set, the login
                        // screen opens and this activity finishes. Any other case yields null.
                        if (bannerList.getStatus().equals("SUCCESS")) {
                            total = bannerList.getTotal();
                            return bannerList.getData();
                        } else if (bannerList.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<BannerList.DataBean> response) {
                        // The banner field is null once the view has been unbound, so a late
                        // response is dropped.
                        if (banner == null) {
                            return;
                        }
                        for (BannerList.DataBean bean : response) {
                            images.add(bean.getCoverImg());
                            urlList.add(bean.getKeyUrl());
                            // A missing description becomes a single space, so stringList keeps
                            // exactly one title per image.
                            if (bean.getCoverDescribe() != null) {
                                stringList.add(bean.getCoverDescribe() + " ");
                            } else {
                                stringList.add(" ");
                            }
                        }
                        //使用自定义图片加载器
                        banner.setImageLoader(new BannerGlideImageLoader());
                        banner.setBannerStyle(5);
                        //设置轮播动画
                        banner.setBannerAnimation(Transformer.DepthPage);
                        // Images and titles are passed as the parallel lists built above. start()
                        // runs only after the loader, style, animation, data and click handler are
                        // set.
                        banner.setImages(images);
                        banner.setBannerTitles(stringList);
                        //设置点击事件
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "高考头条");
                                intent.putExtra("url", urlList.get(position));
                                startActivity(intent);
                            }
                        });
                        //开始轮播
                        banner.start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * @param loadType 加载类型 0：首次加载 1：刷新或下一页加载
     */
    public void getNewsList(final int loadType) {
        Params params = new Params(API.API_BASE + API.getNewsList);
        params.addParam("currentPage", "" + currentPage);
        // This page size of 10 is the same 10 that the load-more check compares the list size
        // with.
        params.addParam("pageSize", "10");
        ((PostRequest.PostRequestF) RxNet.post(API.getNewsList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<NewsList, List<NewsList.DataBean>>() {
                    @Override
                    public List<NewsList.DataBean> apply(@NonNull NewsList newsList) throws Exception {
                        // Same status handling as the banner request, except that on the error
                        // code this one only opens the login screen and finishes the activity.
                        if (newsList.getStatus().equals("SUCCESS")) {
                            return newsList.getData();
                        } else if (newsList.getCode().equals(AppData.ErrorCode)) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<NewsList.DataBean> response) {
                        // Dropped if the view was unbound before the response arrived.
                        if (recyclerView == null) {
                            return;
                        }
                        for (NewsList.DataBean bean : response) {
                            headLineBeanArrayList.add(new HeadLineBean(bean.getCoverImgUrl(),
                                    bean.getTitle(), bean.getGeneralInfo(), bean.getSource(), bean.getReportTime(), bean.getShareSrc()));
                            newsIdList.add("" + bean.getId());
                        }
                        if (loadType == 0) {
                            // The first page sets up the list and its handlers; refresh and later
                            // pages reuse the adapter built then.
                            initWidget(0);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made in onLoadMore: a failed request for page 2
                        // puts currentPage back to 1. Refresh has already set page 1, so nothing
                        // changes there.
                        if (loadType == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                        // Rebuilds the list with the error placeholder, which appears only while
                        // the list is empty.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the response callbacks check before
        // touching any view.
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
