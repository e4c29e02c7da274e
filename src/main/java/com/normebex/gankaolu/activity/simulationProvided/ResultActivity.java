/*
 * Shows a simulated application report fetched by report id. onCreate binds the views and calls
 * initData, which reads the "reportId" extra and posts the request. The callback fills the header
 * text views, parses the report-info JSON string into list, and then initWidget builds both
 * RecyclerViews. The horizontal top bar (stringList) and the vertical report list (list) share
 * indices: scrolling the report list highlights the label of its first visible row, and tapping a
 * label scrolls the list to that row. The loading dialog opened before the request is closed at
 * the end of initWidget, which runs on both success and error.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SimulationProvided.ResultAdapter;
import com.normebex.gankaolu.adapter.SimulationProvided.ResultTopBarRvAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Simulated.findSimulationReportDetail;
import com.normebex.gankaolu.bean.modle.StrSelected;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 结果页面
 */
public class ResultActivity extends BaseActivity {
    /**
     * Bound by ResultActivity_ViewBinding when ButterKnife.bind runs in onCreate; these fields are
     * null again after unbind.
     */
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.top_bar_rv)
    RecyclerView topBarRv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayout[] lls;
    TextView[] tvs;
    View[] views;

    /**
     * Taken from the launching intent's "reportId" extra and sent as the request parameter of the
     * same name.
     */
    String id;
    /**
     * Report rows shown by ResultAdapter. Only entries whose collegeName is longer than two
     * characters are ever added.
     */
    List<findSimulationReportDetail.DataBean.ReportInfoBean> list = new ArrayList<>();
    /**
     * One top-bar label per row of list. Whenever the selection changes, entries are replaced with
     * new StrSelected objects.
     */
    List<StrSelected> stringList = new ArrayList<>();
    ResultAdapter adapter;
    ResultTopBarRvAdapter resultTopBarRvAdapter;
    findSimulationReportDetail.DataBean dataBean; //数据bean

    /**
     * Assigned in initData before the request starts, because the loading dialog, the toasts and
     * both adapters take it.
     */
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_result);
        // Binding must come before initData, since the request callbacks write into the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        id = getIntent().getStringExtra("reportId");

        Log.e(TAG, "initData: "+id );

        // This has to precede spFindSimulationReportList, which passes context to
        // createLoadingDialog.
        context = this;
        spFindSimulationReportList();
    }

    /**
     * state 0 selects the no-data empty view and any other value the error view; either appears
     * only when list is empty.
     */
    public void initWidget(int state) {
        Log.e(TAG, "initWidget: " + list.size());
        // Uses the same collegeName filter as the parsing in onSuccess, so label i and row i
        // describe the same report entry.
        for (int i = 0; i < list.size(); i++) {
            if (null != list.get(i).getCollegeName() && list.get(i).getCollegeName().length() > 2) {
                stringList.add(new StrSelected(list.get(i).getReportTypeName(), false));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            Log.e(TAG, "getCollegeName: " + list.get(i).getCollegeName());
            Log.e(TAG, "getCollegeForecastPercent: " + list.get(i).getCollegeForecastPercent());
            Log.e(TAG, "getCollegeMinScorePositionSort: " + list.get(i).getCollegeMinScorePositionSort());
            Log.e(TAG, "getCollegeMinScore: " + list.get(i).getCollegeMinScore());
            Log.e(TAG, "getCollegeType: " + list.get(i).getCollegeType());
            Log.e(TAG, "getHasToOtherProfession: " + list.get(i).getHasToOtherProfession());
            Log.e(TAG, "getProfessionNameList: " + list.get(i).getProfessionNameList());
            Log.e(TAG, "getCollegeCode: " + list.get(i).getCollegeCode());
            Log.e(TAG, "getReportTypeName: " + list.get(i).getReportTypeName());
            Log.e(TAG, "getCollegeYear: " + list.get(i).getCollegeYear());
        }
        // The first label starts selected. This is skipped for an empty report, so get(0) is never
        // called on an empty list.
        if (!stringList.isEmpty()) {
            stringList.set(0, new StrSelected(stringList.get(0).getStr(), true));
        }
        topBarRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        resultTopBarRvAdapter = new ResultTopBarRvAdapter(R.layout.item_sp_result_top_bar_rv, stringList, context);
        adapter = new ResultAdapter(R.layout.item_sp_academy_and_major, list, context);
        if (state == 0)
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        else
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        topBarRv.setAdapter(resultTopBarRvAdapter);
        recyclerView.setAdapter(adapter);
        // On every scroll event, all highlights are cleared, then the label at the first visible
        // row's position is marked and the top bar scrolls to it. For example, when row 3 becomes
        // the top row, label 3 is highlighted. This depends on stringList and list having the same
        // length.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "findFirstVisibleItem: " + linearLayoutManager.findFirstVisibleItemPosition());
                for (int i = 0; i < stringList.size(); i++) {
                    stringList.set(i, new StrSelected(stringList.get(i).getStr(), false));
                }
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                if (index < 0 || index >= stringList.size()) {
                    return;
                }
                stringList.set(index, new StrSelected(stringList.get(index).getStr(), true));
                resultTopBarRvAdapter.notifyDataSetChanged();
                topBarRv.scrollToPosition(index);
            }
        });

        // Tapping label position highlights only that entry and jumps the report list to the row
        // with the same index.
        resultTopBarRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == position) {
                        stringList.set(i, new StrSelected(stringList.get(i).getStr(), true));
                    } else {
                        stringList.set(i, new StrSelected(stringList.get(i).getStr(), false));
                    }
                }
                resultTopBarRvAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(position);
            }
        });
        // Closes the dialog opened in spFindSimulationReportList; reached from both onSuccess and
        // onError.
        closeDialog();
    }

    @OnClick({R.id.imgbtn_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it finishes the activity.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 新高考获取模拟填报报告
     */
    public void spFindSimulationReportList() {
        // The dialog stays up until initWidget calls closeDialog.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spFindSimulationReportDetail);
        params.addParam("reportId", id);
        Log.e(TAG, "spFindSimulationReportList: " + params );
        // Posts with the stored token headers. The response goes through apply, and its result
        // reaches onSuccess, while failures reach onError.
        RxNet.post(API.spFindSimulationReportDetail, params).headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<findSimulationReportDetail, findSimulationReportDetail.DataBean>() {
                    @Override
                    public findSimulationReportDetail.DataBean apply(findSimulationReportDetail user) throws Exception {
                        // data is unwrapped only when status equals "SUCCESS". Otherwise the
                        // server message is shown, or a generic one if the message is missing or
                        // empty, and null is returned.
                        if (user.getStatus().equals("SUCCESS")) {
                            return user.getData();
                        } else {
                            if (null != user.getMsg() && user.getMsg().toString().length() > 0)
                                Toast.makeText(context, user.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(findSimulationReportDetail.DataBean baseModle) {
                        // The header shows the province, the score as text, a line combining
                        // province, year and batch, and the subject underlined through an HTML <u>
                        // tag.
                        tvArea.setText(baseModle.getUserProvince());
                        tvScore.setText("" + baseModle.getScore());
                        nameTv.setText(baseModle.getUserProvince() + baseModle.getYear() + "年普通类" + baseModle.getBatch());
                        tvSubject.setText(Html.fromHtml("<u>" + baseModle.getSubject() + "</u>"));
                        try {
                            // reportInfo arrives as a JSON array inside a string and is parsed
                            // here by hand.
                            String str = baseModle.getReportInfo();
                            JSONArray jsonArray = new JSONArray(str);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                List<String> s = new ArrayList<>();
                                JSONObject jobj = (JSONObject) jsonArray.get(i);
                                // An entry whose name has two characters or fewer is skipped,
                                // producing neither a row nor a label.
                                if (null != jobj.getString("collegeName") && jobj.getString("collegeName").length() > 2) {
                                    // Copies the entry's professionNameList into s, which becomes
                                    // part of the bean.
                                    for (int j = 0; j < jobj.getJSONArray("professionNameList").length(); j++) {
                                        s.add(jobj.getJSONArray("professionNameList").getString(j));
                                    }
                                    Log.e(TAG, "onSuccess.collegeCode: " + jobj.getString("collegeCode"));
                                    Log.e(TAG, "onSuccess.collegeForecastPercent: " + jobj.getString("collegeForecastPercent"));
                                    Log.e(TAG, "onSuccess.collegeMinScore: " + jobj.getString("collegeMinScore"));
                                    Log.e(TAG, "onSuccess.collegeMinScorePositionSort: " + jobj.getString("collegeMinScorePositionSort"));
                                    Log.e(TAG, "onSuccess.collegeName: " + jobj.getString("collegeName"));
                                    Log.e(TAG, "onSuccess.collegeType: " + jobj.getString("collegeType"));
                                    Log.e(TAG, "onSuccess.collegeYear: " + jobj.getString("collegeYear"));
                                    Log.e(TAG, "onSuccess.hasToOtherProfession: " + jobj.getString("hasToOtherProfession"));
                                    Log.e(TAG, "onSuccess.reportTypeName: " + jobj.getString("reportTypeName"));
                                    Log.e(TAG, "onSuccess.professionNameList.size: " + s.size());
                                    // collegeMinScore, collegeYear and hasToOtherProfession are
                                    // read as strings and converted with Integer.parseInt; the
                                    // other fields stay strings.
                                    list.add(new findSimulationReportDetail.DataBean.ReportInfoBean(
                                            "" + jobj.getString("collegeCode"),
                                            "" + jobj.getString("collegeForecastPercent"),
                                            Integer.parseInt(jobj.getString("collegeMinScore")),
                                            "" + jobj.getString("collegeMinScorePositionSort"),
                                            "" + jobj.getString("collegeName"),
                                            "" + jobj.getString("collegeType"),
                                            Integer.parseInt(jobj.getString("collegeYear")),
                                            Integer.parseInt(jobj.getString("hasToOtherProfession")),
                                            jobj.getString("reportTypeName"), s));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed entry stops parsing at that point. Rows already added
                            // remain, and initWidget still runs.
                            Log.e(TAG, "onSuccess.JSONException: " + e);
                            e.printStackTrace();
                        }
                        Log.e(TAG, "onSuccess: " + list.size());
                        // With state 0, an empty result shows the no-data view rather than the
                        // error view.
                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // With state 1, the list, still empty, shows the error view, and the
                        // loading dialog is closed as well.
                        initWidget(1);
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();

                    }

                });
    }
}
