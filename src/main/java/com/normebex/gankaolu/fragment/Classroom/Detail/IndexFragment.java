/*
 * Shows the live-broadcast lessons for the product in AppData.PRODUCTID as a list with
 * pull-to-refresh and load-more paging. findLiveBroadCastsByProductId posts the current page and a
 * page size of 10. Its mode argument decides what happens to the shared list: the first load (mode
 * 0) builds the adapter through initWidget, and later refreshes or load-mores (mode 1) update the
 * list and notify the adapter. Tapping a row checks the host activity's purchase overlay and the
 * lesson status, then opens the imported live LoginActivity or shows a toast.
 */
package com.normebex.gankaolu.fragment.Classroom.Detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bokecc.dwlivedemo_new.activity.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.Classroom.DetailAdapter;
import com.normebex.gankaolu.bean.modle.LiveBroadCastsListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页 —— 课程列表
 */
public class IndexFragment extends Fragment {
    /**
     * Used only as the log tag for the status-1 branch of the item click.
     */
    private static final String TAG = "LiveFragment";
    Context context;
    Unbinder unbinder;



    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DetailAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so clearing or appending here and then
     * notifying is what changes the rows; reassigning the field would leave the adapter showing
     * the old list.
     */
    List<LiveBroadCastsListBean.DataBean> list = new ArrayList<>();

    /**
     * One-based page number sent with each request. Load-more advances it, refresh resets it to 1,
     * and a failed load-more steps it back.
     */
    int currentPage = 1;
    int total=0;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_course_detail_index, container, false);
        unbinder=ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Mode 0 marks the first load, when mAdapter is still null, so onSuccess calls initWidget
        // instead of notifyDataSetChanged.
        findLiveBroadCastsByProductId(0);
    }

    /**
     * Touches recyclerView and smartRefreshLayout, so it must only run while the views are bound.
     * It also registers the click and refresh listeners, which exist only after a first response
     * or failure.
     */
    private void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DetailAdapter(R.layout.item_course_detail_index, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // InfoFragment sets rl to GONE only when the product has been bought, so a visible
                // rl means unpaid and leads to the payment toast.
                RelativeLayout rl = (RelativeLayout) getActivity().findViewById(R.id.rl);
                if (rl.getVisibility() == View.GONE) {

                          // Status 3 opens playback and passes fragmentIndex 1 plus the item and
                          // record ids; status 1 opens the live room with only the account and
                          // room ids. Both send the phone number and AppData.TICKET as
                          // credentials.
                          if (list.get(position).getStatus() == 3) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fragmentIndex", 1)
                                .putExtra("liveItemId", list.get(position).getLiveItemId())
                                .putExtra("liveRecordId", list.get(position).getLiveRecordId())
                                .putExtra("ccAccount", list.get(position).getCcAccount())
                                .putExtra("liveRoomId", list.get(position).getLiveRoomId())
                                .putExtra("loginLiveName", AppData.PHONENUM)//手机 手机号
                                .putExtra("loginLivePassword", AppData.TICKET));//密码 Ticket
                    } else if (list.get(position).getStatus() == 1) {
                        startActivity(new Intent(getActivity(), LoginActivity.class)
                                .putExtra("ccAccount", list.get(position).getCcAccount())
                                .putExtra("liveRoomId", list.get(position).getLiveRoomId())
                                .putExtra("loginLiveName", AppData.PHONENUM)//手机 手机号
                                .putExtra("loginLivePassword", AppData.TICKET));//密码 Ticket

                        Log.e(TAG, "liveRoomId: " + list.get(position).getLiveRoomId());
                        Log.e(TAG, "ccAccount: " + list.get(position).getCcAccount());
                        Log.e(TAG, "loginLiveName: " + AppData.PHONENUM);

                    } else if (list.get(position).getStatus() == 2) {
                        // Statuses 2 and 0 only show a toast, and any other status does nothing.
                        ToastUtils.showShort("暂无回放");
                    } else if (list.get(position).getStatus() == 0) {
                        ToastUtils.showShort("还未开播噢~");
                    }
                } else {
                    ToastUtils.showShort("支付后才可观看噢~");
                }
            }
        });


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request so the next page is fetched; for
                // example, page 2 becomes 3, and onError moves it back to 2 if that request fails.
                currentPage++;


                    findLiveBroadCastsByProductId(1);
                // This ends the footer animation at once, before the request returns.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 with mode 1 makes onSuccess clear the old rows before adding
                // the fresh first page.
                currentPage = 1;
                findLiveBroadCastsByProductId(1);
                refreshlayout.finishRefresh();
            }
        });

    }


    public void findLiveBroadCastsByProductId(final int mode) {
        // Removes any toast still on screen before a new request starts.
        ToastUtils.cancel();

        Params params = new Params(API.API_BASE + API.findLiveBroadCastsByProductId);
        params.addParam("currentPage", currentPage + "");
        // With a fixed size of 10, page n holds rows 10(n−1)+1 to 10n; for example, page 3 holds
        // rows 21 to 30.
        params.addParam("pageSize", "10");;
        params.addParam("productId", AppData.PRODUCTID);

        RxNet.post(API.API_BASE + API.findLiveBroadCastsByProductId, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<LiveBroadCastsListBean, List<LiveBroadCastsListBean.DataBean>>() {
                    @Override
                    public List<LiveBroadCastsListBean.DataBean> apply(@NonNull LiveBroadCastsListBean response) throws Exception {

                        // Runs on the raw response before onSuccess. A "SUCCESS" status returns
                        // the row list and records total. A code equal to AppData.ErrorCode is
                        // treated as an expired login: it clears the "user" preferences, sets
                        // AppData.TokenFals, opens the login screen and finishes the host. Every
                        // other outcome returns null.
                        if (response.getStatus().equals("SUCCESS")) {
                            total=response.getTotal();
                            return response.getData();
                        } else if(response.getCode().equals(AppData.ErrorCode)){
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals=true;
                            // Written fully qualified because the imported LoginActivity is the
                            // live one used for row clicks.
                            startActivity(new Intent(getActivity(), com.normebex.gankaolu.activity.LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<LiveBroadCastsListBean.DataBean> response) {
                        // onDestroyView unbinds the views and leaves them null, so a response that
                        // arrives after that is dropped here.
                        if (recyclerView == null) {
                            return;
                        }
                        // a refresh reloads the first page, so drop the old rows
                        if (mode != 0 && currentPage == 1) {
                            list.clear();
                        }
                        // On load-more this adds the new page after the rows already shown.
                        list.addAll(response);
                        if (mode == 0) {
                            initWidget();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        // Only load-more rolls the page back, and page 1 is never decremented.
                        if (mode != 0 && currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                       // Building the adapter even on failure lets a failed first load still show
                       // the empty view and attach the refresh listeners.
                       initWidget();
                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null checks in the request callbacks
        // rely on.
        unbinder.unbind();
        ToastUtils.cancel();//将Toast及时取消了。
    }



    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so the two names must match.
        MobclickAgent.onPageStart("Classroom_Detail_Index");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Classroom_Detail_Index");
    }
}
