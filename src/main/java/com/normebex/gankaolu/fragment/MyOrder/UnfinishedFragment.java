/*
 * Loads a paged list of the user's orders from the order-list endpoint, shows them in a
 * RecyclerView with pull-to-refresh and load-more, and routes taps either to an order detail
 * screen or to a product screen. onViewCreated starts the first load with type 0, and its success
 * builds the widgets through initWidget. Later loads use type 1 and only notify the existing
 * adapter. currentPage and myOrderBeanList are shared by the refresh listener, the network
 * callbacks and the result handler. The static AppData flags isShowing and Finish keep the loading
 * dialog and the login redirect from being triggered twice.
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

public class UnfinishedFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    Context context;

    /**
     * Rows of every page loaded so far. Each new adapter receives this list; later pages are added
     * to it and the adapter is then notified.
     */
    List<OrderListBean.DataBean> myOrderBeanList = new ArrayList<>();
    MyOrderAdapter myOrderAdapter;
    /**
     * The page is 1-based and is sent as a string. Each request asks for 10 rows, so load-more
     * moves it up and a refresh resets it to 1.
     */
    int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load is type 0, so it shows the dialog and builds the widgets. context is read
        // only inside the item-click handler for product screens.
        getOrderList(0);
        context = getActivity();
    }

    /**
     * Creates a new adapter and listeners each time it runs. errorType picks the empty layout: 0
     * after a failed request, 1 after a successful one. For example, an empty successful result
     * shows item_no_data1.
     */
    private void initWidget(int errorType) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, myOrderBeanList);
        recyclerView.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The button opens the order detail screen. A tap on any other child view opens
                // the product that was bought.
                if (view.getId() == R.id.button) {
                    // Status 0 opens the detail with type 0 and request code 1, which
                    // onActivityResult matches to reload page 1. Status 1 passes type 1, and any
                    // other status passes type 2, with no result expected.
                    if (myOrderBeanList.get(position).getOrderStatus() == 0) {
                        startActivityForResult(new Intent(getActivity(), MyOrderDetailActivity.class).putExtra("type", 0).putExtra("id", myOrderBeanList.get(position).getId()), 1);
                    } else if (myOrderBeanList.get(position).getOrderStatus() == 1) {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class).putExtra("type", 1).putExtra("id", myOrderBeanList.get(position).getId()));
                    } else {
                        startActivity(new Intent(getActivity(), MyOrderDetailActivity.class).putExtra("type", 2).putExtra("id", myOrderBeanList.get(position).getId()));
                    }

                } else {
                    // The product id and viewer token go into static AppData fields instead of
                    // intent extras. They are set for every product type, including types that
                    // open no screen.
                    AppData.PRODUCTID = myOrderBeanList.get(position).getProductId();
                    AppData.TICKET = myOrderBeanList.get(position).getCcViewerToken();

                    // Types 0, 3 and 4 share the course screen, 12 and 13 share the VIP screen,
                    // and 15 and 16 share the query screen. Type 6 only shows a toast. Types 2 and
                    // 10, and any value outside 0 to 18, open nothing.
                    if (myOrderBeanList.get(position).getProductType()==0){
                        startActivity(new Intent(context,CourseDetailActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==1){
                        startActivity(new Intent(context,CareerPlanningActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==2){
                    }else if (myOrderBeanList.get(position).getProductType()==3){
                        startActivity(new Intent(context,CourseDetailActivity.class));
                    }else if (myOrderBeanList.get(position).getProductType()==4){
                        startActivity(new Intent(context,CourseDetailActivity.class));
                    }else if (myOrderBeanList.get(position).getProductType()==5){
                        startActivity(new Intent(context, VolunteerReportedActivity.class));
                    }else if (myOrderBeanList.get(position).getProductType()==6){
                        Toast.makeText(context, "此功能仅在高考期间开放，敬请期待~", Toast.LENGTH_SHORT).show();
                    }else if (myOrderBeanList.get(position).getProductType()==7){
                        startActivity(new Intent(context,NewCollegeEntranceExaminationReportActivity.class));
                    }else if (myOrderBeanList.get(position).getProductType()==8){
                        startActivity(new Intent(context,NewCollegeEntranceExaminationActivity.class).putExtra("type",3));
                    }else if (myOrderBeanList.get(position).getProductType()==9){
                        startActivity(new Intent(context,RiskAssessmentActivity.class));
                    }else if (myOrderBeanList.get(position).getProductType()==11){
                        startActivity(new Intent(context,ChooseAcademyActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==12){
                        startActivity(new Intent(context,CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==13){
                        startActivity(new Intent(context,CrownVipActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==14){
                        startActivity(new Intent(context,MajorQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==15){
                        startActivity(new Intent(context,GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==16){
                        startActivity(new Intent(context,GaoKaoQueryActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==17){
                        startActivity(new Intent(context,SameRankingActivity.class));
                    } else if (myOrderBeanList.get(position).getProductType()==18){
                        startActivity(new Intent(context,SameScoreActivity.class));
                    }
                }


            }
        });
        // In BaseQuickAdapter the empty view appears only while the list has no rows, so a failed
        // load-more above existing rows still shows those rows.
        if (errorType == 0)
            myOrderAdapter.setEmptyView(R.layout.item_error, recyclerView);
        else myOrderAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);


        // The listener is set again on every rebuild, which replaces the earlier one. Both actions
        // load without the dialog.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError steps it back if the
                // load-more fails.
                currentPage++;
                getOrderList(1);

                // The spinner ends when the asynchronous request finishes.
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // The list is replaced when page 1 arrives, so the old rows stay if the refresh
                // fails.
                currentPage = 1;
                getOrderList(1);
            }
        });
    }

    /**
     * type 0 is the first load: show the dialog and build the widgets on success. type 1 reuses
     * the adapter and only refreshes it. onError rebuilds the widgets with the error view
     * whatever the type while the views are bound.
     */
    public void getOrderList(int type) {

        //type=0 弹出dialog加载  type=1 不弹出dialog加载
        if (type == 0 && AppData.isShowing == false) {
            createLoadingDialog(getActivity(), "加载中...");
            AppData.isShowing = true;

        }
        Params params = new Params(API.API_BASE + API.getOrderList);
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("type", "0");
        // The phone number comes from the "user" preferences file. After that file is cleared,
        // this value is read from the empty file.
        params.addParam("mobile", SPUtils.getInstance("user").getString("phoneNum"));
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.getOrderList, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE))
                .request(new AsyncCallBack<OrderListBean, List<OrderListBean.DataBean>>() {


                    @Override
                    public List<OrderListBean.DataBean> apply(@NonNull OrderListBean bean) throws Exception {
                        // Only status "SUCCESS" passes the data on. When the code matches
                        // AppData.ErrorCode, the stored user data is wiped and login is opened
                        // once, with the Finish flag guarding it. Every other case returns null.
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (AppData.Finish == false) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }

                        return null;
                    }

                    @Override
                    public void onSuccess(List<OrderListBean.DataBean> bean) {
                        // The flag and dialog are reset before the view check, so the next first
                        // load can show its dialog even if this view is gone.
                        AppData.isShowing = false;
                        closeDialog();
                        if (recyclerView == null) return;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // New rows are appended; a page-1 response, as from onRefresh and
                        // onActivityResult, replaces the list first.
                        if (currentPage == 1) myOrderBeanList.clear();
                        if (bean != null) myOrderBeanList.addAll(bean);
                        // type is the argument of the enclosing getOrderList call. A type-1 call
                        // depends on myOrderAdapter having been created by an earlier initWidget
                        // run, either here or in onError.
                        if (type == 0)
                            initWidget(1);
                        else myOrderAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable t) {
                        AppData.isShowing = false;
                        //处理错误结果:
                        closeDialog();
                        // The page is stepped back before the view check so that it stays
                        // consistent even after the view is destroyed. For example, a load-more
                        // from page 1 to 2 that fails returns to 1, while a failed refresh stays
                        // at 1.
                        if (currentPage > 1) currentPage--;
                        if (recyclerView == null) return;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        //加载错误
                        initWidget(0);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. Other results leave the list as it
        // is. A match reloads page 1 without the dialog, and that reload replaces the rows.
        if (resultCode == 1 && requestCode == 1) {
            currentPage = 1;
            getOrderList(1);
        }
    }

    /**
     * This defers to the base class only. The list reloads through refresh, load-more and the
     * result handler, not through resuming.
     */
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
        // The views bound in onCreateView are released here; a response that arrives after this
        // finds recyclerView null and leaves the widgets alone.
        unbinder.unbind();

    }


}
