/*
 * Lists classroom products requested with the status parameter 0, fetched ten per page into
 * listBeanArrayList, which the adapter and every callback share. It extends the plain support
 * Fragment and never opens a loading dialog. onActivityCreated clears the list and makes the first
 * fetch with flag 0. initWidget creates the adapter and hooks up row clicks, refresh and
 * load-more, and it runs only once that fetch answers. Both network callbacks return early when
 * recyclerView is null, so a response that arrives after onDestroyView's unbind does not touch the
 * view.
 */
package com.normebex.gankaolu.fragment.Classroom;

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
import com.normebex.gankaolu.adapter.Classroom.ClassroomLiveAdapter;
import com.normebex.gankaolu.bean.modle.ClassroomProductListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends Fragment {
    private static final String TAG = "LiveFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ClassroomLiveAdapter mAdapter;

    /**
     * Shared backing list. Each adapter built by initWidget wraps it, refresh empties it, and
     * onSuccess appends whole pages to it.
     */
    ArrayList<ClassroomProductListBean.DataBean> listBeanArrayList = new ArrayList<>();
    /**
     * The 1-based page to request next. Load-more raises it first and a failed load-more lowers it
     * again; a failed first load or refresh leaves it unchanged.
     */
    int currentPage = 1;
    /**
     * Holds the total from the latest successful response.
     */
    int total = 0;

    /**
     * Only calls the superclass, so a change in visibility starts no fetch here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_classroom_live, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields outlive the view, so the list is emptied before the first page is appended to
        // it.
        listBeanArrayList.clear();
        findProductByStatus(0);
    }

    /**
     * flag 0加载失败，显示错误页
     * <p>
     * 1 加载成功，显示无数据页
     */
    public void initWidget(int flag) {
        // Runs after the first fetch answers and after every failure. Each call installs a new
        // adapter over the same list and registers the listeners again, so loaded rows survive a
        // rebuild.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClassroomLiveAdapter(R.layout.item_classroom, listBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        // Flag 0 sets the error layout as the empty view and any other flag the no-data layout;
        // the adapter shows it only while the list is empty.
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
                // Reads the row's product from listBeanArrayList by position, puts its id in the
                // global AppData.PRODUCTID and passes its display fields as intent extras.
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
                // Advanced first so the request asks for the following page; if the request fails,
                // onError steps it back.
                currentPage++;
                findProductByStatus(1);
                // Ends the load-more spinner as soon as the request is sent, before the page
                // arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying and notifying before the fetch drops the old rows at once, so page 1
                // lands in an empty list instead of being appended.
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
        // Ten per page, with the status parameter 0, the stored mobile number and the token
        // header.
        Params params = new Params(API.API_BASE + API.findProductByStatus);
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("mobile", AppData.PHONENUM);
        params.addParam("status", "0");

        RxNet.post(API.API_BASE + API.findProductByStatus, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ClassroomProductListBean, List<ClassroomProductListBean.DataBean>>() {
                    @Override
                    public List<ClassroomProductListBean.DataBean> apply(@NonNull ClassroomProductListBean response) throws Exception {
                        // Converts the response before onSuccess. SUCCESS stores total and yields
                        // the page's items. The code AppData.ErrorCode wipes the "user"
                        // preferences, marks the token as failed and replaces the activity with
                        // the login screen. Anything else yields null.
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
                        // After onDestroyView the unbound field is null. Returning here skips both
                        // the append and the adapter work, so a late page is dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        //默认全部加载
                        listBeanArrayList.addAll(data);
                        // Flag 0 means no adapter exists yet, so initWidget(1) builds one with the
                        // no-data view; refresh and load-more only notify the current adapter.
                        if (flag == 0) {
                            initWidget(1);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives back its page number so it is requested again.
                        if (flag == 1 && currentPage > 1) {
                            // Example: the second load-more raised the page to 3. When that fails,
                            // the page drops back to 2 and the next load-more asks for 3 again. A
                            // refresh is already on page 1, so it never steps back.
                            currentPage--;
                        }
                        // The page is stepped back before this check, so the counter is corrected
                        // even when the view is gone.
                        if (recyclerView == null) {
                            return;
                        }
                        // Every error rebuilds the adapter with the error view as the empty view.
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
        // Unbinding nulls the bound views, which is the state the recyclerView null checks in both
        // callbacks look for.
        unbinder.unbind();
    }


}
