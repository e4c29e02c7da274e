/*
 * Fetches the report for the reportId passed in the Intent and shows it. It displays the user's
 * name, a masked phone number, the Holland code, matched professions and majors as tags, and a
 * score list. findReportByReportId posts the id and, on success, stores the lists, the split score
 * string and the type in fields before calling initWidget, which reads them, so initWidget must
 * not run earlier. On failure the content layout ll is hidden and rl is shown instead. The back
 * button and any key both set result code 7 before the activity closes.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SelectClassReporter.SubjectInterestingEvaluatingResultAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.CFindReportByReportId;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CareerPlanningResultActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_holland_code)
    TextView tvHollandCode;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tf_profession)
    TagFlowLayout tfProfession;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tf_major)
    TagFlowLayout tfMajor;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;

    Context context;
    String majorStr;//布局上显示的字符串，匹配专业
    String professionStr;//布局上显示的字符串，匹配职业
    SubjectInterestingEvaluatingResultAdapter adapter;
    /**
     * Holds a single "" added in initWidget, so the adapter shows one row whose content comes from
     * strs.
     */
    List<String> list = new ArrayList<>();//填充adapter
    List<String> majorList;//接口匹配专业
    List<String> professionList;//接口匹配职业
    List<Float> floatList;
    String phoneNum;
    String hldType;//霍兰德代码
    /**
     * Filled by splitting the report's comma-separated data; passed to the result adapter together
     * with list.
     */
    String[] strs;//霍兰德标识，分数分开的数组

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_planning_result);
        ButterKnife.bind(this);
        context = this;
        findReportByReportId(getIntent().getStringExtra("reportId"));
    }

    public void initWidget() {
        // Runs once per successful response; calling it again would add a second row.
        list.add("");
        floatList = new ArrayList<>();
        majorStr = "测试结果与<font color='#1159A3'>职业</font>匹配";
        professionStr = "测试结果与<font color='#1159A3'>专业</font>匹配";
        tvName.setText("用户姓名：" + SPUtils.getInstance("user").getString("name"));
        phoneNum = SPUtils.getInstance("user").getString("phone");
        // Keeps the first three and the last four of an eleven-digit number: "13812345678" becomes
        // "138****5678". substring(7, 11) needs at least 11 stored characters.
        tvPhoneNum.setText("手机号：" + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11));
        tvHollandCode.setText(Html.fromHtml("您的霍兰德代码是<font color='#1159A3'>" + hldType + "</font>"));
        tvProfession.setText(Html.fromHtml(professionStr));
        tvMajor.setText(Html.fromHtml(majorStr));

        // Each tag is inflated with attachToRoot false, because the flow layout adds the returned
        // view itself.
        tfProfession.setAdapter(new TagAdapter<String>(professionList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_career_planning_result_profession, tfProfession, false);
                tv.setText(s);
                return tv;
            }
        });

        tfMajor.setAdapter(new TagAdapter<String>(majorList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_career_planning_result_profession, tfMajor, false);
                tv.setText(s);
                return tv;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // strs must already be set by onSuccess, since the adapter receives the array at
        // construction.
        adapter = new SubjectInterestingEvaluatingResultAdapter(R.layout.item_layout, list, strs);
        recyclerView.setAdapter(adapter);
    }

    //请求查询报告
    public void findReportByReportId(String reportId) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.cFindReportByReportId);
        params.addParam("reportId", reportId);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.cFindReportByReportId, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<CFindReportByReportId, CFindReportByReportId.DataBean>() {
                    @Override
                    public CFindReportByReportId.DataBean apply(@NonNull CFindReportByReportId user) throws Exception {
                        // SUCCESS passes getData to onSuccess. On the error code held in
                        // AppData.ErrorCode, the stored "user" preferences are cleared, TokenFals
                        // is set and the login screen opens; otherwise null is returned.
                        if (user.getStatus().equals("SUCCESS")) {
                            return user.getData();
                        } else if (user.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(CareerPlanningResultActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(CFindReportByReportId.DataBean data) {
                        // Copied into new lists so the tag adapters hold their own lists rather
                        // than the response's.
                        majorList = new ArrayList<>(data.getHldMajor());
                        professionList = new ArrayList<>(data.getHldProfession());
                        // Splits on every comma: a string with three commas yields four elements,
                        // and no trimming is done.
                        strs = data.getHldDatas().split(",");
                        hldType = data.getHldType();
                        // initWidget needs every field set above, so it comes after them; the
                        // dialog closes once the views are filled.
                        initWidget();
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("token", "onError: " + e);
                        closeDialog();
                        // Swaps the report content for the alternate layout rl so the user sees
                        // the failed state instead of empty fields.
                        ll.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        // Same result code as onKeyDown, so the caller sees 7 however this screen is left.
        setResult(7);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Set for any key before default handling; a back press then finishes with code 7.
        setResult(7);
        return super.onKeyDown(keyCode, event);
    }
}
