/*
 * Shows a list of classroom products requested with the status parameter 1, fetched ten at a time
 * into listBeanArrayList, which the adapter, the refresh callbacks and the network callbacks all
 * share. onActivityCreated starts the first fetch with flag 0. initWidget runs only when a first
 * fetch succeeds or any fetch fails; it builds the adapter and registers the row-click and
 * refresh/load-more listeners, so those listeners exist only after a response. Pull-to-refresh
 * clears the list and restarts at page 1, and load-more advances currentPage; both fetch with flag
 * 1, which appends the page and notifies the existing adapter. A session-expired code sends the
 * user to the login screen.
 */
package com.normebex.gankaolu.fragment.Classroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.normebex.gankaolu.activity.CourseDetailActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.Classroom.ClassroomGoingToLiveAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.ClassroomProductListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class GoingToLiveFragment extends BaseFragment {
    private static final String TAG = "GoingToLiveFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    ClassroomGoingToLiveAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list for every adapter this fragment builds; it is cleared on refresh and on
     * activity creation, and it only grows by whole pages appended in onSuccess.
     */
    ArrayList<ClassroomProductListBean.DataBean> listBeanArrayList = new ArrayList<>();
    /**
     * The 1-based page to request next. Load-more raises it before fetching, refresh sets it back
     * to 1, and a failed fetch above page 1 lowers it again. Example: after two load-mores it is
     * 3; if page 3 fails it returns to 2, so the next load-more asks for 3 again.
     */
    int currentPage = 1;

    /**
     * Set from the response's total on each successful page.
     */
    int total = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_classroom_going_to_live, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields outlive the view, so clearing first stops the first page from being appended
        // to items kept from before.
        listBeanArrayList.clear();
        findProductByStatus(0);
    }

    /**
     * flag 0加载失败，显示错误页
     *
     * 1 加载成功，显示无数据页
     */
    public void initWidget(int flag) {
        // Called after every first-load success and every failure. Each call replaces the adapter
        // and registers the listeners again; the new adapter wraps the same list, so rows already
        // loaded stay visible.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClassroomGoingToLiveAdapter(R.layout.item_classroom, listBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        // The adapter shows the chosen empty view only while the list has no rows. Flag 0 picks
        // the error layout and any other flag the no-data layout.
        if (flag==0) {
            //两种层级
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }else {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }
        BaseQuickAdapter.OnItemClickListener open = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item点击事件
                AppData.PRODUCTID = listBeanArrayList.get(position).getId();
                // The clicked product is read from listBeanArrayList by position; its id goes into
                // the shared AppData.PRODUCTID and its display fields go into the intent extras.
                startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                        .putExtra("status", listBeanArrayList.get(position).getBuyStatus())
                        .putExtra("name", listBeanArrayList.get(position).getProductName())
                        .putExtra("classNum", listBeanArrayList.get(position).getClassNum())
                        .putExtra("popNum", listBeanArrayList.get(position).getSeePeople())
                        .putExtra("originalPrice", listBeanArrayList.get(position).getProductOriginalPrice())
                        .putExtra("productPrice", listBeanArrayList.get(position).getProductPrice())
                        .putExtra("productCover", listBeanArrayList.get(position).getProductCover()));
            }
        };
        mAdapter.setOnItemClickListener(open);
        // 查看 opens the course as a tap on its row does.
        mAdapter.setOnItemChildClickListener(open::onItemClick);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that the request names the next page;
                // onError steps it back if that page fails.
                currentPage++;
                findProductByStatus(1);
                // The request is asynchronous, so this ends the spinner as soon as the request is
                // sent, not when the page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying and notifying before the fetch removes the old rows at once, so page 1
                // fills an empty list instead of being appended to old pages.
                listBeanArrayList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                findProductByStatus(1);
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * flag 0初次加载
     * <p>
     * 1 刷新加载
     */
    public void findProductByStatus(final int flag) {
        // Only a flag 0 fetch opens the loading dialog. The global AppData.isShowing flag stops a
        // second dialog from opening while one is shown, and both callbacks clear it.
        if (flag == 0 && !AppData.isShowing) {
            createLoadingDialog(getActivity(), "加载中...");
            AppData.isShowing = true;
        }
        // Ten items per page, with the status parameter 1, the stored mobile number and the token
        // header.
        Params params = new Params(API.API_BASE + API.findProductByStatus);
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("status", "1");
        params.addParam("mobile", AppData.PHONENUM);
        RxNet.post(API.API_BASE + API.findProductByStatus, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ClassroomProductListBean, List<ClassroomProductListBean.DataBean>>() {
                    @Override
                    public List<ClassroomProductListBean.DataBean> apply(@NonNull ClassroomProductListBean response) throws Exception {
                        // Runs on the response before onSuccess. A SUCCESS status stores total and
                        // yields the page's items. A code equal to AppData.ErrorCode clears the
                        // "user" preferences, marks the token as failed and replaces this activity
                        // with the login screen. Every other case yields null.
                        if (response.getStatus().equals("SUCCESS")) {
                            total = response.getTotal();
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            //1,清除token
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }
                    @Override
                    public void onSuccess(List<ClassroomProductListBean.DataBean> data) {
                        AppData.isShowing = false;
                        closeDialog();
                        //默认全部加载
                        listBeanArrayList.addAll(data);
                        // A first load has no adapter yet, so initWidget(1) builds one with the
                        // no-data empty view; refresh and load-more only notify the current
                        // adapter of the appended page.
                        if (flag == 0) {
                            initWidget(1);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppData.isShowing = false;
                        closeDialog();
                        // Any failure above page 1 steps the page back, whatever the flag, so a
                        // failed load-more is retried with the same page number.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // Rebuilds the adapter with the error layout as its empty view, which
                        // appears only if no rows are loaded.
                        initWidget(0);
                    }
                });


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields; the list and the
        // page state stay on the fragment.
        unbinder.unbind();
    }
}
