/*
 * Lists classroom products requested with the status parameter 2, ten per page. It reloads from
 * page 1 every time the fragment becomes visible to the user, not on activity creation.
 * setUserVisibleHint clears the shared listBeanArrayList, resets currentPage and fetches with flag
 * 0, which opens a loading dialog. A flag 0 success calls initWidget, which builds the adapter and
 * wires row clicks, refresh and load-more. Refresh and load-more fetch with flag 1 and only notify
 * the existing adapter. Both callbacks close the dialog, and a session-expired code sends the user
 * to the login screen.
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
import com.normebex.gankaolu.adapter.Classroom.ClassroomVideoAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.ClassroomProductListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    private static final String TAG = "VideoFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    ClassroomVideoAdapter mAdapter;

    /**
     * Shared backing list for every adapter built here. It is cleared each time the fragment
     * becomes visible and on each refresh, and pages are appended to it one at a time.
     */
    ArrayList<ClassroomProductListBean.DataBean> listBeanArrayList = new ArrayList<>();
    /**
     * The page number is 1-based. It is reset to 1 in setUserVisibleHint, so a later visible
     * fetch starts again from the first page.
     */
    int currentPage = 1;

    /**
     * Set to the total of the last successful response.
     */
    int total = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
         // Each time the fragment becomes visible it restarts from an empty list at page 1 with a
         // flag 0 fetch; becoming hidden does nothing.
         if (isVisibleToUser){
             listBeanArrayList.clear();
             // mAdapter stays null until a first answer has called initWidget, hence the guard.
             if (mAdapter != null) {
                 mAdapter.notifyDataSetChanged();
             }
             currentPage = 1;
             //jiazai
             findProductByStatus(0);
         }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_classroom_video, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Activity creation starts no fetch here; the first load comes only from
        // setUserVisibleHint.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * flag 0加载失败，显示错误页
     *
     * 1 加载成功，显示无数据页
     */
    public void initWidget(int flag) {
        // Called on every flag 0 success and every failure. Each call swaps in a new adapter over
        // the same list and registers the listeners again, so loaded rows are kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClassroomVideoAdapter(R.layout.item_classroom, listBeanArrayList);
        recyclerView.setAdapter(mAdapter);
        // Flag 0 sets the error layout as the empty view and any other flag the no-data layout;
        // either one shows only while the list is empty.
        if (flag==0) {
            //两种层级
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }else {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }

        // Lets load-more fire even when the rows do not fill the screen, for example when the
        // first page returns only three items.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        BaseQuickAdapter.OnItemClickListener open = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item点击事件
                AppData.PRODUCTID = listBeanArrayList.get(position).getId();
                // Finds the clicked product by position in listBeanArrayList, stores its id in the
                // global AppData.PRODUCTID and passes its display fields as extras.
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
                // Raised before the request so that it names the next page; onError lowers it if
                // that page fails.
                currentPage++;
                findProductByStatus(1);
                // The spinner ends as soon as the request is sent, not when the page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first drops the old rows at once, so page 1 refills an
                // empty list.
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
     *
     * 1 刷新加载
     */
    public void findProductByStatus(final int flag) {
        // The dialog opens only for a flag 0 fetch, and only if the global AppData.isShowing flag
        // shows that none is open; both callbacks reset the flag and close the dialog.
        if (flag==0 && !AppData.isShowing){
            createLoadingDialog(getActivity(),"加载中...");
            AppData.isShowing = true;
        }
        // Ten per page, with the status parameter 2, the stored mobile number and the token
        // header.
        Params params = new Params(API.API_BASE + API.findProductByStatus);
        params.addParam("currentPage", ""+currentPage);
        params.addParam("pageSize", "10");
        params.addParam("status", "2");
        params.addParam("mobile", AppData.PHONENUM);

        RxNet.post(API.API_BASE + API.findProductByStatus, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ClassroomProductListBean, List<ClassroomProductListBean.DataBean>>() {
                    @Override
                    public List<ClassroomProductListBean.DataBean> apply(@NonNull ClassroomProductListBean response) throws Exception {
                        // Runs before onSuccess. SUCCESS stores total and yields the page's items.
                        // A code equal to AppData.ErrorCode clears the "user" preferences, sets
                        // AppData.TokenFals and replaces the activity with the login screen.
                        // Anything else yields null.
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
                        // The page is appended before this check, so items that arrive after the
                        // view is unbound stay in the list, but no adapter is built or notified.
                        if (recyclerView == null) {
                            return;
                        }
                        // A flag 0 fetch, which includes each reload on becoming visible, builds a
                        // new adapter with the no-data empty view; flag 1 only notifies the
                        // current one.
                        if (flag == 0) {
                            initWidget(1);
                        }else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppData.isShowing = false;
                        closeDialog();
                        // Only a failed flag 1 fetch above page 1 steps back. Example: after a
                        // load-more to page 4 fails, currentPage returns to 3 and the next
                        // load-more retries page 4. A failed reload on becoming visible leaves
                        // page 1 as it is.
                        if (flag == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        // Checked after the page step-back, so the counter is corrected even when
                        // there is no view.
                        if (recyclerView == null) {
                            return;
                        }
                        // Rebuilds the adapter with the error layout as its empty view, which
                        // shows only if the list is empty.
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
        // Nulls the bound views, which is what the recyclerView checks in both callbacks look for.
        unbinder.unbind();
    }
}
