/*
 * Shows the user's saved reports of one kind, chosen by the "type" intent extra ("1" to "4"), and
 * opens a report's result screen when an item is tapped. initData reads the type, sets the title
 * and the empty-state text, and calls one of four loaders. Each loader posts with
 * AppData.paramsToken, turns the response into MyReportBean entries (a time string and an id) in
 * the shared list, and then calls initWidget, which builds the adapter over that list and closes
 * the loading dialog. The type field is read again by the item click listener and by the button
 * handler, so initData must run before either can fire.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.simulationProvided.ResultActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.adapter.MyReportAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindCareerPlanListBean;
import com.normebex.gankaolu.bean.modle.FindSubjectReportList;
import com.normebex.gankaolu.bean.modle.FindVolunteerListBean;
import com.normebex.gankaolu.bean.modle.MyReportBean;
import com.normebex.gankaolu.bean.modle.Simulated.findSimulationReportList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报告
 */
public class MyReportActivity extends BaseActivity {

    private static final String TAG = "MyReportActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by all four loaders, the adapter and the click listener. Entries are only ever
     * appended here, so each load relies on the list starting empty, which holds because exactly
     * one loader runs per activity.
     */
    List<MyReportBean> list = new ArrayList<>();
    MyReportAdapter myReportAdapter;
    /**
     * Report kind from the intent: "1" career planning, "2" volunteer filling, "3" subject
     * selection, "4" simulated filling. It picks the loader, is passed on to MyReportAdapter, and
     * decides which screen an item tap or the button opens.
     */
    String type;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.button)
    Button button;
    /**
     * Empty-state container holding textView and the button; it is made visible only when a
     * successful load returns no reports.
     */
    @BindView(R.id.ll)
    AutoLinearLayout ll;

    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        // Views must be bound before initData, because initData writes to textView and tvTitle.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        context = this;
        // The caller must put a "type" extra. With none, getStringExtra gives null and the equals
        // call below throws.
        type = getIntent().getStringExtra("type");
        // Any value outside "1" to "4" sets no text and starts no load, so no dialog is opened and
        // no adapter is set.
        if (type.equals("1")) {
            textView.setText("还没有评测报告呢，赶快去进行生涯规划吧~");
            tvTitle.setText("生涯规划报告");
            findCareerPlanList();
        } else if (type.equals("2")) {
            textView.setText("还没有志愿报告呢，赶快去进行志愿填报吧~");
            tvTitle.setText("志愿填报报告");
            findVolunteerList();
        } else if (type.equals("3")) {
            textView.setText("还没有新高考选科报告呢，赶快去进行新高考选科吧~");
            tvTitle.setText("新高考选科报告");
            findSubjectReportList();
        } else if (type.equals("4")) {
            textView.setText("还没有模拟填报报告呢，赶快去进行模拟填报吧~");
            tvTitle.setText("模拟填报");
            spFindSimulationReportList();
        }
    }

    /**
     * Called once per load with status 0 after success or 1 after onError. It creates a new layout
     * manager and adapter over the shared list. With status 0 and an empty list, ll is shown and
     * the list is hidden; with 3 entries, the list is shown and ll keeps its layout visibility.
     */
    public void initWidget(int status) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myReportAdapter = new MyReportAdapter(R.layout.item_my_report, list, type);
        if (status == 0) {
            if (list.size() == 0) {
                ll.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure, the adapter shows the item_error layout in place of rows while it holds
            // no items.
            myReportAdapter.setEmptyView(R.layout.item_error,recyclerView);
        }


        recyclerView.setAdapter(myReportAdapter);
        // The listener looks up list.get(position), so adapter positions must match list order,
        // which is the order the server returned. Each target screen receives the entry's id under
        // "reportId".
        myReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type.equals("1")) {
                    startActivity(new Intent(context, CareerPlanningResultActivity.class)
                            .putExtra("reportId", list.get(position).getId())
                    );
                } else if (type.equals("2")) {
                    startActivity(new Intent(context, VolunteerReportedResultActivity.class)
                            .putExtra("reportId", list.get(position).getId())
                    );
                } else if (type.equals("3")) {
                    //新高考选课
                    startActivity(new Intent(context, SelectedClassReporterResultActivity.class)
                            .putExtra("reportId", list.get(position).getId())
                    );
                } else if (type.equals("4")) {
                    //模拟填报
                    startActivity(new Intent(context, ResultActivity.class)
                            .putExtra("reportId", list.get(position).getId())
                    );
                }
            }
        });
        // Closes the dialog that the loader opened; both the success and the error path reach this
        // line.
        closeDialog();
    }

    //生涯规划
    public void findCareerPlanList() {
        // The dialog opened here stays up until initWidget runs from onSuccess or onError.
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.API_BASE + API.findCareerPlanList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCareerPlanListBean, List<FindCareerPlanListBean.DataBean>>() {
                    @Override
                    public List<FindCareerPlanListBean.DataBean> apply(@NonNull FindCareerPlanListBean bean) throws Exception {
                        // apply maps the raw response. A "SUCCESS" status passes the data list on
                        // to onSuccess.
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {//判断token失效
                            // Clears the "user" preferences, sets AppData.TokenFals, opens
                            // LoginActivity and finishes this screen, in that order.
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        // Reached on success-less responses, including the expired-token case
                        // after the login screen is started.
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindCareerPlanListBean.DataBean> data) {
                        for (FindCareerPlanListBean.DataBean item : data) {
                            // Career plan items use getDateTime as the shown time and getReportId
                            // as the id.
                            list.add(new MyReportBean(item.getDateTime(), item.getReportId()));
                        }

                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list is still empty here, so the adapter falls back to the error
                        // layout.
                        initWidget(1);
                    }
                });
    }

    //志愿填报
    public void findVolunteerList() {
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.API_BASE + API.findVolunteerList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindVolunteerListBean, List<FindVolunteerListBean.DataBean>>() {
                    @Override
                    public List<FindVolunteerListBean.DataBean> apply(@NonNull FindVolunteerListBean bean) throws Exception {
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {//判断token失效
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();

                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindVolunteerListBean.DataBean> data) {
                        for (FindVolunteerListBean.DataBean item : data) {
                            // Volunteer items use getCreateTimeStr for the time and getReportId
                            // for the id.
                            list.add(new MyReportBean(item.getCreateTimeStr(), item.getReportId()));
                        }

                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initWidget(1);
                    }
                });
    }

    //模拟填报
    public void spFindSimulationReportList() {
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.API_BASE + API.spFindSimulationReportList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<findSimulationReportList, List<findSimulationReportList.DataBean>>() {
                    @Override
                    public List<findSimulationReportList.DataBean> apply(@NonNull findSimulationReportList bean) throws Exception {
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {//判断token失效
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<findSimulationReportList.DataBean> data) {
                        for (findSimulationReportList.DataBean item : data) {
                            // Simulation items use getCreateTime for the time and getReportId for
                            // the id.
                            list.add(new MyReportBean(item.getCreateTime(), item.getReportId()));
                        }

                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initWidget(1);
                    }
                });
    }

    //新高考选科
    public void findSubjectReportList() {
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.API_BASE + API.findSubjectReportList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindSubjectReportList, List<FindSubjectReportList.DataBean>>() {
                    @Override
                    public List<FindSubjectReportList.DataBean> apply(@NonNull FindSubjectReportList bean) throws Exception {
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {//判断token失效
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();

                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindSubjectReportList.DataBean> data) {
                        for (FindSubjectReportList.DataBean item : data) {
                            // Subject reports take their id from getId rather than getReportId;
                            // that id is what the result screen later receives as "reportId".
                            list.add(new MyReportBean(item.getCreateTimeStr(), item.getId()));
                        }

                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initWidget(1);
                    }
                });
    }

    /**
     * The back button finishes the screen. The empty-state button opens the screen that creates a
     * new report of the current type.
     */
    @OnClick({R.id.imgbtn_back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.button:
                if (type.equals("1")) {
                    startActivity(new Intent(context, CareerPlanningActivity.class));
                } else if (type.equals("2")) {
                    startActivity(new Intent(context, VolunteerReportedActivity.class));
                } else if (type.equals("3")) {
                    startActivity(new Intent(context, NewCollegeEntranceExaminationReportActivity.class));
                } else if (type.equals("4")) {
                    startActivity(new Intent(context, SimulationProvidedActivity.class));
                }
                break;
        }
    }
}
