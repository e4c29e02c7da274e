/*
 * Shows the signed-in user's finished orders in a paged, pull-to-refresh list and routes taps on
 * each order to a detail or product screen. onViewCreated starts the first getOrderList(0), which
 * shows a loading dialog. Only when that first request returns does initWidget build the adapter,
 * click handling, empty view and refresh/load-more listener. Later loads call getOrderList(1) and
 * append each page to myOrderBeanList, the one list the adapter reads. Paging state lives in
 * currentPage, while the dialog and forced-login guards are static flags on AppData shared with
 * other screens.
 */
package com.normebex.gankaolu.fragment.MyOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.normebex.gankaolu.adapter.Order.MyOrderAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.OrderListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the finished-order tab; ButterKnife binds its views in onCreateView and releases
 * them in onDestroyView.
 */
public class FinishedFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created by initWidget, so it is null until the first order request has answered.
     */
    MyOrderAdapter myOrderAdapter;
    /**
     * Backing list handed to the adapter; pages are appended here and it is cleared on refresh, so
     * the adapter must be notified after each change.
     */
    List<OrderListBean.DataBean> myOrderBeanList = new ArrayList<>();
    /**
     * One-based page number sent to the server; it is bumped before a load-more and rolled back by
     * onError so a failed page is retried.
     */
    int currentPage = 1;

    Unbinder unbinder;
    /**
     * Set after the first request is started; the click handler reads it when building the
     * product-screen intents.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Kept so onDestroyView can unbind; after unbinding, the bound view fields are null, which
        // the request callbacks test for.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status 0 shows the loading dialog and makes the success path call initWidget, which
        // builds the list the first time.
        getOrderList(0);//是否显示弹窗 0 显示弹窗  非0 不显示弹窗
        context = getActivity();
    }

    /**
     * @param flag 控制暂无订单图片
     */
    private void initWidget(int flag) {
        // Called on the first success and on every error, so each call installs a fresh layout
        // manager, adapter and listeners over the same myOrderBeanList.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, myOrderBeanList);
        recyclerView.setAdapter(myOrderAdapter);

        // Taps on the child view with id button open the order detail; any other child click opens
        // the screen for the ordered product.
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.button) {
                    // Order status picks the detail screen's "type" extra: 0 gives type 0, 1 gives
                    // type 1, any other value gives type 2.
                    if (myOrderBeanList.get(position).getOrderStatus() == 0) {
                        // Only status 0 waits for a result, under request code 1, which
                        // onActivityResult uses to reload the list.
                        startActivityForResult(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 0).putExtra("id", myOrderBeanList.get(position).getId()), 1);
                    } else if (myOrderBeanList.get(position).getOrderStatus() == 1) {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 1).putExtra("id", myOrderBeanList.get(position).getId()));
                    } else {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                                .putExtra("type", 2).putExtra("id", myOrderBeanList.get(position).getId()));
                    }
                } else {
                    // The product id and viewer token go into shared AppData before launching, so
                    // the target screen has to read them from there rather than from intent
                    // extras.
                    AppData.PRODUCTID = myOrderBeanList.get(position).getProductId();
                    AppData.TICKET = myOrderBeanList.get(position).getCcViewerToken();
                    //当前订单商品的类型 类型 0：录播课程 1：职业规划 2：白金会员卡 3:直播课程 4:专业详解课 5：志愿填报 6：高考倒计时 7:新高考报告 8：新高考缴费 9：风险测评 10：新高考家长会
                    if (myOrderBeanList.get(position).getProductType() == 0) {
                        // Product types 0, 3 and 4 all open the course detail screen; type 2 and
                        // any type without a branch, such as 10, open nothing.
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 1) {
                        startActivity(new Intent(context, CareerPlanningActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 2) {
                        //白金会员卡无跳转
                    } else if (myOrderBeanList.get(position).getProductType() == 3) {
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 4) {
                        startActivity(new Intent(context, CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 5) {
                        startActivity(new Intent(context, VolunteerReportedActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 6) {
                        // Type 6 opens no screen and only shows a short toast.
                        Toast.makeText(context, "此功能仅在高考期间开放，敬请期待~", Toast.LENGTH_SHORT).show();
                    } else if (myOrderBeanList.get(position).getProductType() == 7) {
                        startActivity(new Intent(context, NewCollegeEntranceExaminationReportActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 8) {
                        // Type 8 is the only product branch that passes an extra, type 3.
                        startActivity(new Intent(context, NewCollegeEntranceExaminationActivity.class).putExtra("type", 3));
                    } else if (myOrderBeanList.get(position).getProductType() == 9) {
                        startActivity(new Intent(context, RiskAssessmentActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 11) {
                        startActivity(new Intent(context, ChooseAcademyActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 12) {
                        startActivity(new Intent(context, CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 13) {
                        startActivity(new Intent(context, CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 14) {
                        startActivity(new Intent(context, MajorQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 15) {
                        startActivity(new Intent(context, GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 16) {
                        startActivity(new Intent(context, GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 17) {
                        startActivity(new Intent(context, SameRankingActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType() == 18) {
                        startActivity(new Intent(context, SameScoreActivity.class));
                    }
                }
            }
        });

        //暂无订单图片
        if (flag == 0) {
            // Flag 0 comes from onError and shows the error layout when the list is empty; any
            // other value shows the no-data layout.
            myOrderAdapter.setEmptyView(R.layout.item_error, recyclerView);
        } else {
            myOrderAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }

        // Because the listener is registered here, refresh and load-more only work once the first
        // request has finished.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced first so the request asks for the next page; onError undoes
                // this step if the request fails.
                currentPage += 1;
                getOrderList(1);//是否显示弹窗 0 显示弹窗  非0 不显示弹窗
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once, and
                // currentPage returns to 1 so the fresh list starts from the first page.
                myOrderBeanList.clear();
                myOrderAdapter.notifyDataSetChanged();
                currentPage = 1;
                getOrderList(1);//是否显示弹窗 0 显示弹窗  非0 不显示弹窗
            }
        });
    }

    /**
     * @param status 0:显示加载弹窗并初始化列表 非0:不显示弹窗，只刷新列表
     */
    public void getOrderList(int status) {
        // AppData.isShowing is shared, so a dialog already open elsewhere is not stacked; both
        // callbacks reset it.
        if (status == 0 && !AppData.isShowing) {
            createLoadingDialog(getActivity(), "加载中...");
            AppData.isShowing = true;
        }
        Params params = new Params(API.API_BASE + API.getOrderList);
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        // Type 1 asks for finished orders and 0 for orders awaiting payment, per the inline note.
        params.addParam("type", "1");//  0:待付款订单 1:已完成订单
        // The phone number is read from the "user" preferences, which the error branch below
        // clears.
        params.addParam("mobile", SPUtils.getInstance("user").getString("phoneNum"));
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.getOrderList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<OrderListBean, List<OrderListBean.DataBean>>() {
                    @Override
                    public List<OrderListBean.DataBean> apply(@NonNull OrderListBean bean) throws Exception {
                        // Maps the parsed response to the list handed to onSuccess; only a
                        // "SUCCESS" status passes the data on, and every other status returns
                        // null.
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else {
                            // A code matching AppData.ErrorCode wipes the saved user data and
                            // sends the user to login.
                            if (bean.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                // AppData.Finish lets only the first such failure close the dialog
                                // and open LoginActivity, even if several requests fail together.
                                if (!AppData.Finish) {
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<OrderListBean.DataBean> list) {
                        // The shared dialog flag is cleared before the view check, so a later
                        // request can show a dialog again.
                        AppData.isShowing = false;
                        closeDialog();
                        // The view may already be unbound when the reply arrives; in that case
                        // nothing on screen is touched.
                        if (recyclerView == null) {
                            return;
                        }
                        // Both finish calls are made whatever gesture started the load, ending
                        // either animation.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Appending keeps earlier pages: after pages 1 and 2 of 10 items each, the
                        // list holds 20.
                        myOrderBeanList.addAll(list);
                        // The first load builds the widgets; later loads only notify the existing
                        // adapter.
                        if (status == 0) {
                            initWidget(1);
                        } else {
                            myOrderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppData.isShowing = false;
                        closeDialog();
                        // Page 1 is never decremented; a failed load-more from page 2 to 3 returns
                        // currentPage to 2.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Rebuilds the widgets with the error empty view, whether this was the
                        // first load or a later one.
                        initWidget(0);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新订单列表
        if (resultCode == 1 && requestCode == 1) {
            // Result code 1 from the detail screen opened for status-0 orders triggers a full
            // reload from page 1 without the dialog.
            currentPage = 1;
            myOrderBeanList.clear();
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
        // Releases the ButterKnife bindings and nulls the bound views, so pending request
        // callbacks return early.
        unbinder.unbind();
    }
}
