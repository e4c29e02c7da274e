/*
 * Shows the orders of the phone number stored in the "user" preferences in a paged list with
 * pull-to-refresh and load-more. The first request runs from onViewCreated with type 0, and its
 * success or failure builds the adapter through initWidget. Later refresh, load-more and
 * return-from-detail requests use type 1 and, on success, only notify the adapter that is already
 * attached. Every path shares myOrderBeanList, which the adapter wraps directly, and currentPage,
 * which is set before each request. A row click either opens the order detail screen, chosen by
 * order status, or stores the product id and viewer token in AppData and opens a screen chosen by
 * product type.
 */
package com.normebex.gankaolu.fragment.MyOrder;

import android.content.Context;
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
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CareerPlanningActivity;
import com.normebex.gankaolu.activity.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.CourseDetailActivity;
import com.normebex.gankaolu.activity.CrownVipActivity;
import com.normebex.gankaolu.activity.GaoKaoQueryActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MajorQueryActivity;
import com.normebex.gankaolu.activity.MyOrderDetailActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationReportActivity;
import com.normebex.gankaolu.activity.RiskAssessmentActivity;
import com.normebex.gankaolu.activity.SameRankingActivity;
import com.normebex.gankaolu.activity.SameScoreActivity;
import com.normebex.gankaolu.activity.VolunteerReportedActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.adapter.Order.MyOrderAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.OrderListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment {


    private static final String TAG = "AllFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Recreated by every initWidget call and null until the first response or failure arrives; the
     * type-1 paths that notify it can only be reached after that.
     */
    MyOrderAdapter myOrderAdapter;


    /**
     * Single list instance handed to every adapter built in initWidget, so pages are appended and
     * cleared here in place; replacing it with a new list would leave the adapter showing the old
     * one.
     */
    List<OrderListBean.DataBean> myOrderBeanList = new ArrayList<>();


    /**
     * Assigned only after the first request has been sent; the product-type branches of the click
     * listener use it to start screens.
     */
    Context context;

    /**
     * Page number starting at 1: reset to 1 for refresh and after a detail result, and raised by
     * load-more, which is undone when that load-more fails.
     */
    int currentPage = 1;

    /**
     * Released in onDestroyView; after unbinding the bound views are null, which both network
     * callbacks check before touching them.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type 0 shows the loading dialog, and the list is only set up once a response or error
        // comes back.
        getOrderList(0);

        context = getActivity();
    }


    /**
     * Creates a fresh adapter over myOrderBeanList and attaches the click and refresh listeners
     * again. It runs after a successful first load and after every failure, so each failure
     * replaces the adapter. The value of i picks the empty view: 0 for the error layout, any other
     * value for the no-data layout.
     */
    private void initWidget(int i) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, myOrderBeanList);
        recyclerView.setAdapter(myOrderAdapter);

        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The button child opens the order detail; any other child view that reaches this
                // listener is handled as the use action.
                if (view.getId() == R.id.button) {
                    //订单详情

                    if (myOrderBeanList.get(position).getOrderStatus() == 0) {
                        // Status 0 is the only case started for a result, with request code 1,
                        // which onActivityResult watches to reload the list; status 1 passes type
                        // 1 and every other status passes type 2.
                        startActivityForResult(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 0)
                                .putExtra("id", myOrderBeanList.get(position).getId()), 1);


                    } else if (myOrderBeanList.get(position).getOrderStatus() == 1) {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 1)
                                .putExtra("id", myOrderBeanList.get(position).getId()));

                    } else {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 2)
                                .putExtra("id", myOrderBeanList.get(position).getId()));
                    }

                } else {
                    //去使用：按产品类型打开对应页面
                    AppData.PRODUCTID = myOrderBeanList.get(position).getProductId();
                    // The product id and viewer token go through AppData globals rather than
                    // intent extras, and they are set before the product type is checked, even for
                    // types that open nothing.
                    AppData.TICKET = myOrderBeanList.get(position).getCcViewerToken();
                    // Product types 0, 3 and 4 share one screen, as do 12 and 13 and also 15 and
                    // 16. Type 6 only shows a short toast, while type 2 and any value outside 0 to
                    // 18 do nothing.
                    if (myOrderBeanList.get(position).getProductType() == 0) {
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 1) {//职业规划
                        startActivity(new Intent(context, CareerPlanningActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 2) {

                    } else if (myOrderBeanList.get(position).getProductType() == 3) {
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 4) {
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 5) {//志愿填报
                        startActivity(new Intent(context, VolunteerReportedActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 6) {
                        Toast.makeText(context, "此功能仅在高考期间开放，敬请期待~", Toast.LENGTH_SHORT).show();
                    } else if (myOrderBeanList.get(position).getProductType() == 7) {
                        startActivity(new Intent(context, NewCollegeEntranceExaminationReportActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 8) {
                        // Type 8 is the only branch that adds an extra, passing type 3.
                        startActivity(new Intent(context, NewCollegeEntranceExaminationActivity.class).putExtra("type", 3));
                    } else if (myOrderBeanList.get(position).getProductType() == 9) {//风险评估
                        startActivity(new Intent(context, RiskAssessmentActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 10) {//模拟志愿
                        startActivity(new Intent(context, SimulationProvidedActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 11) {
                        startActivity(new Intent(context, ChooseAcademyActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 12) {
                        startActivity(new Intent(context, CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 13) {
                        startActivity(new Intent(context, CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 14) {//专业查询
                        startActivity(new Intent(context, MajorQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 15) {
                        startActivity(new Intent(context, GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 16) {
                        startActivity(new Intent(context, GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 17) {//同位查询
                        startActivity(new Intent(context, SameRankingActivity.class));

                    } else if (myOrderBeanList.get(position).getProductType() == 18) {//同分查询
                        startActivity(new Intent(context, SameScoreActivity.class));

                    }

                }

            }
        });


        // After a successful first load i is 1, so an empty result shows the no-data layout; after
        // a failure i is 0, so an empty list shows the error layout.
        if (i == 0) {
            myOrderAdapter.setEmptyView(R.layout.item_error, recyclerView);
        } else {
            myOrderAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);

        }


        // Each call of initWidget sets this listener again along with the new adapter.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

                // The page number is advanced before the request and is rolled back in onError
                // when the request fails.
                currentPage = currentPage + 1;
                // Type 1 skips the loading dialog and keeps the current adapter, so a successful
                // page is appended below the items already shown.
                getOrderList(1);
                // The load-more indicator is closed when the request completes; the same holds
                // for the refresh indicator.

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                currentPage = 1;
                // Refresh empties the shared list before the page-1 request; the adapter holds
                // this same list, so it is notified right away. If the request
                // fails, the list stays empty and onError rebuilds the widget with the error view.
                myOrderBeanList.clear();
                myOrderAdapter.notifyDataSetChanged();
                getOrderList(1);
            }
        });

    }

    /**
     * Loads the current page of orders.
     *
     * @param type 0 for the first load (shows the loading dialog and sets up the list), otherwise refresh or load more
     */
    public void getOrderList(final int type) {

        // AppData.isShowing is a global flag that stops a second dialog from being created while
        // one is open; both callbacks clear it.
        if (type == 0) {
            if (!AppData.isShowing) {
                createLoadingDialog(getActivity(), "加载中...");
                AppData.isShowing = true;
            }
        }

        // Example: after the first page and two load-mores, currentPage is 3, so the request asks
        // for page 3 with pageSize 10. The type parameter is sent empty.
        Params params = new Params(API.API_BASE + API.getOrderList);
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("type", "");
        params.addParam("mobile", SPUtils.getInstance("user").getString("phoneNum"));

        Log.e(TAG, "getOrderList: " + params);

        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.getOrderList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<OrderListBean, List<OrderListBean.DataBean>>() {
                    @Override
                    public List<OrderListBean.DataBean> apply(@NonNull OrderListBean orderListBean) throws Exception {


                        // Only a status of exactly SUCCESS yields the data list for onSuccess; any
                        // other status returns null after the optional login redirect below.
                        if (orderListBean.getStatus().equals("SUCCESS")) {
                            return orderListBean.getData();
                        }

                        // A code equal to AppData.ErrorCode wipes the stored user preferences.
                        // AppData.Finish lets only the first such response close the dialog and
                        // open LoginActivity, even if several requests come back this way.
                        if (orderListBean.getCode().equals(AppData.ErrorCode)) {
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
                    public void onSuccess(List<OrderListBean.DataBean> dataBeanList) {


                        // The flag and the dialog are cleared before the view check, so they are
                        // released even when the view has already been destroyed.
                        AppData.isShowing = false;
                        closeDialog();
                        if (recyclerView == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // Pages are appended, so refresh and reload must clear the list before
                        // requesting page 1, or its items would appear twice.
                        myOrderBeanList.addAll(dataBeanList);

                        // The first load builds the adapter here with the no-data empty view;
                        // later loads only notify the adapter already attached to this list.
                        if (type == 0) {
                            initWidget(1);
                        } else {
                            myOrderAdapter.notifyDataSetChanged();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        AppData.isShowing = false;
                        closeDialog();
                        // Only a failed load-more is undone: refresh and reload also use type 1
                        // but leave currentPage at 1, and type 0 never advances it. Example: a
                        // load-more from page 2 moves to 3 and fails, so currentPage returns to 2
                        // and the next load-more asks for page 3 again.
                        if (type == 1 && currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Every failure rebuilds the adapter with the error empty view; items
                        // already in the list stay visible, and the error layout only shows when
                        // the list is empty.
                        initWidget(0);
                    }
                });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Reloads from page 1 only when the detail screen opened for a status-0 order returns
        // result code 1; any other result leaves the list unchanged.
        if (resultCode == 1 && requestCode == 1) {

            currentPage = 1;
            myOrderBeanList.clear();
            // As in onRefresh, the adapter learns of the clear before the request so it never
            // reads stale positions.
            myOrderAdapter.notifyDataSetChanged();
            getOrderList(1);
        }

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
        // Unbinding nulls the bound views, so responses arriving after this return early at their
        // recyclerView check.
        unbinder.unbind();
    }

}
