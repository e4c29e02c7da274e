/*
 * Shows a saved report fetched by its id. onCreate binds the views, and initData posts the
 * Intent's "reportId" to the vFindReportByReportId endpoint while a loading dialog is visible. On
 * success, the user details go into string fields and the three forecast lists are copied into
 * list fields. Only after that does initWidget fill the header labels and attach one adapter per
 * list to the three RecyclerViews. On failure initWidget also runs, but with an error empty view.
 * Both the back button and any key press set result code 7 for the caller.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.VolunteerReporter.VolunteerReportedResultBigListAdapter;
import com.normebex.gankaolu.adapter.VolunteerReporter.VolunteerReportedResultMiddleListAdapter;
import com.normebex.gankaolu.adapter.VolunteerReporter.VolunteerReportedResultSmallListAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.VFindReportByReportId;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.ImageView.IntegerVersionSignature;

import java.util.ArrayList;
import java.util.List;

public class VolunteerReportedResultActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ideal_area)
    TextView tvIdealArea;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Assigned in initData before the request, because the loading dialog, the callbacks and Glide
     * all use it.
     */
    Context context;

    /**
     * These are assigned only in onSuccess. On the error path they are still null when initWidget
     * hands them to the adapters.
     */
    List<VFindReportByReportId.DataBean.ForecastBigRecordListBean> bigRecordListBeans;
    List<VFindReportByReportId.DataBean.ForecastMiddleRecordListBean> middleRecordListBeans;
    List<VFindReportByReportId.DataBean.ForecastSmallRecordListBean> smallRecordListBeans;

    VolunteerReportedResultBigListAdapter bigListAdapter;
    VolunteerReportedResultMiddleListAdapter middleListAdapter;
    VolunteerReportedResultSmallListAdapter smallListAdapter;
    /**
     * Display values copied out of the response. score and ranking come from numeric getters and
     * are turned into text by appending "".
     */
    String name, subject, idealArea, score, userArea,
            ranking, batch, universityTypes, majorTypes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_reported_result);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        topImg.setVisibility(View.VISIBLE);
        context = this;
        // getStringExtra gives null when the caller put no "reportId", and that null is passed on
        // unchanged as the request parameter.
        vFindReportByReportId(getIntent().getStringExtra("reportId"));
    }

    /**
     * x selects the empty view shown by all three lists. 0, passed from onSuccess, gives
     * item_no_data2 for a list with no rows. Any other value gives item_error; onError passes 1.
     */
    private void initWidget(int x) {
        // The avatar loads only when the "user" preferences hold an imgUrl longer than five
        // characters. Otherwise img is left untouched.
        if (SPUtils.getInstance("user").getString("imgUrl") != null &&
                SPUtils.getInstance("user").getString("imgUrl").length() > 5) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true)
                    .signature(new IntegerVersionSignature((int) System.currentTimeMillis()))
                    .error(R.drawable.user_head_portrait);
            // CircleCrop crops the loaded picture to a circle before Glide puts it into img.
            RequestOptions optionsa = RequestOptions.bitmapTransform(
                    new CircleCrop());
            Glide.with(context).load(SPUtils.getInstance("user").getString("imgUrl")).apply(options).apply(optionsa).into(img);
        }
        // Each label is a fixed prefix followed by the value stored by onSuccess.
        tvName.setText("姓名：" + name);
        tvSubject.setText("科目：" + subject);
        tvIdealArea.setText("理想区域：" + idealArea);
        tvScore.setText("分数：" + score);
        tvLocation.setText("地区：" + userArea);
        tvRanking.setText("位次：" + ranking);
        tvBatch.setText("批次：" + batch);
        // All three adapters share one item layout. Each gets its own list, in big, middle, small
        // order, matching recyclerView1 to recyclerView3.
        bigListAdapter = new VolunteerReportedResultBigListAdapter(
                R.layout.item_volunteer_reported_result_item, bigRecordListBeans);
        middleListAdapter = new VolunteerReportedResultMiddleListAdapter(
                R.layout.item_volunteer_reported_result_item, middleRecordListBeans);
        smallListAdapter = new VolunteerReportedResultSmallListAdapter(
                R.layout.item_volunteer_reported_result_item, smallRecordListBeans);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(bigListAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(middleListAdapter);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(smallListAdapter);
        // The empty view has to be set after setAdapter, since it is attached to the RecyclerView
        // the adapter now serves.
        if (x == 0) {
            bigListAdapter.setEmptyView(R.layout.item_no_data2, recyclerView1);
            middleListAdapter.setEmptyView(R.layout.item_no_data2, recyclerView2);
            smallListAdapter.setEmptyView(R.layout.item_no_data2, recyclerView3);
        } else {
            bigListAdapter.setEmptyView(R.layout.item_error, recyclerView1);
            middleListAdapter.setEmptyView(R.layout.item_error, recyclerView2);
            smallListAdapter.setEmptyView(R.layout.item_error, recyclerView3);
        }
    }

    /**
     * 根据报考id获取数据
     */
    public void vFindReportByReportId(String reportId) {
        // The dialog opens before the request and is closed in both onSuccess and onError.
        createLoadingDialog(context, "加载中....");
        Params params = new Params(API.API_BASE + API.vFindReportByReportId);
        params.addParam("reportId", reportId);
        // Sends the request with the token headers from AppData.paramsToken. The cast gives access
        // to the typed request(...) call used below.
        PostRequest.PostRequestF requestF = (PostRequest.PostRequestF)
                RxNet.post(API.API_BASE + API.vFindReportByReportId, params).headers(AppData.paramsToken).baseUrl(API.API_BASE);
        requestF.request(new AsyncCallBack<VFindReportByReportId, VFindReportByReportId.DataBean>() {
                             @Override
                             public VFindReportByReportId.DataBean apply(VFindReportByReportId response) throws
                                     Exception {
                                 // Only a "SUCCESS" status yields data. If code equals
                                 // AppData.ErrorCode, stored user data is cleared,
                                 // AppData.TokenFals is set, LoginActivity opens and this screen
                                 // finishes. Every other case returns null.
                                 if (response.getStatus().equals("SUCCESS")) {
                                     return response.getData();
                                 } else if (response.getCode().equals(AppData.ErrorCode)) {
                                     SPUtils.getInstance("user").clear();
                                     AppData.TokenFals = true;
                                     startActivity(new Intent(context, LoginActivity.class));
                                     finish();
                                 }
                                 return null;
                             }

                             @Override
                             public void onSuccess(VFindReportByReportId.DataBean data) {
                                 // The lists are copied into new ArrayLists, so the adapters hold
                                 // lists separate from the response bean.
                                 bigRecordListBeans = new ArrayList<>(data.getForecastBigRecordList());
                                 middleRecordListBeans = new ArrayList<>(data.getForecastMiddleRecordList());
                                 smallRecordListBeans = new ArrayList<>(data.getForecastSmallRecordList());
                                 closeDialog();
                                 name = data.getRealName();
                                 subject = data.getSubject();
                                 idealArea = data.getIdeaArea();
                                 score = data.getScore() + "";
                                 userArea = data.getProvince();
                                 ranking = data.getPositionSort() + "";
                                 batch = data.getBatch();
                                 // Runs last, after every field it reads has been set from data.
                                 initWidget(0);
                             }

                             @Override
                             public void onError(final Throwable e) {
                                 closeDialog();
                                 ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                                 // Passes 1, so the lists show the error layout instead of the
                                 // no-data one.
                                 initWidget(1);
                             }
                         }
        );
    }

    /**
     * Sets result 7 before finishing, so the launching screen receives that code.
     */
    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        setResult(7);
        finish();
    }

    /**
     * Sets result 7 for every key, then leaves the key to the default handling, which finishes the
     * activity on Back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(7);
        return super.onKeyDown(keyCode, event);
    }
}
