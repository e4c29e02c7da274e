/*
 * Shows the subject-selection combinations that allow applying to a chosen set of majors. onCreate
 * binds the views and sets the context, then posts a request built from the intent extras "id",
 * "selectSubjectRange" and "professionTotalNum". The callback's apply unwraps the response or
 * handles the error. onSuccess appends the groups to list and builds the RecyclerView with
 * initWidget(0); onError builds it with initWidget(1), so the error empty view appears. Tapping
 * any row opens SelectedMajorFromSubjectQueryMajorActivity with this screen's "id" extra.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SelectSubjectFromMajor.ExamineAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindSubjectGroup;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选科查询页面
 */

public class SelectSubjectFromMajorExamineActivity extends BaseActivity {


    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.num_tv)
    TextView numTv;
    Context context;
    /**
     * The adapter is built on this same list instance, so it shows whatever onSuccess appended
     * before initWidget ran.
     */
    List<FindSubjectGroup.DataBean> list = new ArrayList<>();
    ExamineAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject_from_major_examine);
        ButterKnife.bind(this);
        // initData must run before the request, because createLoadingDialog receives context,
        // which is null until initData sets it.
        initData();
        newGaokaoFindSubjectGroup();

    }

    public void initData() {
        context = this;


    }

    /**
     * a picks the empty view: 0 shows the no-data layout, anything else the error layout. The
     * count text reads list.size() at call time, so on the error path it reports 0.
     */
    public void initWidget(int a) {
        numTv.setText("*选科分析：如需报以上专业，您有以下" + list.size() + "种选科组合可以选择，您可以点击查看该组合可报的所有专业以及本科院校");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineAdapter(R.layout.item_select_subject_from_major_examine, list);
        if (a == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row starts the same screen with the incoming "id" and the tapped group's
                // subjects, comma-joined as SelectedMajorFromSubjectChooseSubsActivity sends them.
                FindSubjectGroup.DataBean g = list.get(position);
                startActivity(new Intent(context, SelectedMajorFromSubjectQueryMajorActivity.class).putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("subjects", g.getGroupSubjectOne() + "," + g.getGroupSubjectTwo() + "," + g.getGroupSubjectThree()));
            }
        });

        // Both the success and the error path end here, so this is where the loading dialog opened
        // in newGaokaoFindSubjectGroup is dismissed.
        closeDialog();

    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 查询可报所选专业的选科组合
     */
    public void newGaokaoFindSubjectGroup() {
        AppData.isShowing = false;
        createLoadingDialog(context, "加载中...");
        Log.e(TAG, "privinceId: " + getIntent().getStringExtra("id"));
        Log.e(TAG, "selectSubjectRange: " + getIntent().getStringExtra("selectSubjectRange"));
        Log.e(TAG, "professionTotalNum: " + getIntent().getIntExtra("professionTotalNum", 0));
        Params params = new Params(API.API_BASE + API.newGaokaoFindSubjectGroup);
        params.addParam("privinceId", getIntent().getStringExtra("id"));
        params.addParam("selectSubjectRange", getIntent().getStringExtra("selectSubjectRange"));
        // A missing extra falls back to 0. Prefixing "" turns the int into a string parameter, so
        // the request then sends "0".
        params.addParam("professionTotalNum", "" + getIntent().getIntExtra("professionTotalNum", 0));
        RxNet.post(API.newGaokaoFindSubjectGroup, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<FindSubjectGroup, List<FindSubjectGroup.DataBean>>() {

            @Override
            public List<FindSubjectGroup.DataBean> apply(@NonNull FindSubjectGroup findSubjectGroup) throws Exception {
                // A "SUCCESS" status returns the data list. Otherwise apply returns null. If the
                // code equals AppData.ErrorCode, the "user" preferences are cleared, TokenFals is
                // set, LoginActivity is opened and this screen finishes. Any other failure shows
                // the server message as a toast when one is present.
                if (findSubjectGroup.getStatus().equals("SUCCESS")) {

                    return findSubjectGroup.getData();
                } else {
                    if (findSubjectGroup.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    } else {
                        if (findSubjectGroup.getMsg() != null) {
                            Toast.makeText(context, findSubjectGroup.getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                return null;
            }

            @Override
            public void onSuccess(List<FindSubjectGroup.DataBean> list) {
                // The parameter shadows the field, so the field is reached through the outer-class
                // qualifier.
                SelectSubjectFromMajorExamineActivity.this.list.addAll(list);
                initWidget(0);

            }

            @Override
            public void onError(Throwable e) {
                Log.e("token", "onError: " + e);
                // The list is still built, with the error empty view, and initWidget also closes
                // the dialog.
                initWidget(1);
            }

        });

    }

}
