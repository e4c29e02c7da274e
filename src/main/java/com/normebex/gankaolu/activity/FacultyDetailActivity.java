/*
 * Lists the teachers of one institute of a university. FacultyFragment starts it with the
 * "instituteCode" and "universityName" extras; the university is AppData.universityCode. The
 * findTeacherList answer holds the institute with its teachers' names joined by commas, which
 * become the rows; the heading names the university, the institute and the count.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.FacultyDetailPlanAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindTeacherForceList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacultyDetailActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FacultyDetailPlanAdapter mAdapter;
    List<String> list = new ArrayList<>();
    String instituteCode;
    String universityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_detail);
        ButterKnife.bind(this);
        // A missing extra leaves the field null, and the heading then shows "null" in place of the
        // university name.
        instituteCode = getIntent().getStringExtra("instituteCode");
        universityName = getIntent().getStringExtra("universityName");
        // The views are not set up here: initView builds the layout manager and adapter only once
        // the request has an answer, so the list stays empty until then.
        findTeacherList();
    }

    /**
     * Called once per answer, each time with a new adapter over the shared list. The argument a
     * picks the empty view, which shows only when list has no rows: 0 gives the no-data view,
     * anything else the error view. For example, institute "Y" with num 12 gives the heading
     * universityName + "Y收录老师共12名", with the names and the count in orange.
     */
    public void initView(String instituteName, int num, int a) {
        textView.setText(Html.fromHtml(" <font color='#FF8B00'>" + universityName + instituteName + "</font>收录老师共<font color='#FF8B00'>" + num + "</font>名"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FacultyDetailPlanAdapter(R.layout.item_find_academy_item_detail_intro1, list);
        recyclerView.setAdapter(mAdapter);
        if (a == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
    }

    public void findTeacherList() {
        // Both onSuccess and onError close this dialog.
        createLoadingDialog(this, "加载中...");
        Params params = new Params(API.API_BASE + API.findTeacherList);
        params.addParam("universityCode", AppData.universityCode);
        params.addParam("instituteCode", instituteCode);
        RxNet.post(API.API_BASE + API.findTeacherList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindTeacherForceList, List<FindTeacherForceList.DataBean>>() {
                    @Override
                    public List<FindTeacherForceList.DataBean> apply(@NonNull FindTeacherForceList result) throws Exception {
                        // apply turns the envelope into its data list; any status but "SUCCESS"
                        // yields null. A code equal to AppData.ErrorCode also clears the "user"
                        // preferences, sets AppData.TokenFals, opens LoginActivity and finishes
                        // this screen.
                        if (result.getStatus().equals("SUCCESS")) {
                            return result.getData();
                        } else if (result.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(FacultyDetailActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindTeacherForceList.DataBean> result) {
                        closeDialog();
                        // The adapter holds this same list, so it is emptied before being
                        // refilled.
                        list.clear();
                        String instituteName = "";
                        int num = 0;
                        // Only the first DataBean is read. An empty result leaves a blank
                        // institute name and a count of 0, which shows the no-data view.
                        if (result.size() > 0) {
                            instituteName = result.get(0).getInstituteName();
                            // The heading's count is the server's total, not the number of rows
                            // split below, so the two can differ.
                            num = result.get(0).getInstituteTeacherTotal();
                            // String.split drops trailing empty strings, so "A,B," gives two rows.
                            list.addAll(Arrays.asList(result.get(0).getTeacherNames().split(",")));
                        }
                        initView(instituteName, num, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        // On failure the heading has no institute and a count of 0, and the error
                        // view is shown.
                        initView("", 0, 1);
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
