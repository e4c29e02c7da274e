/*
 * Loads one report by id when the screen opens and prepares a list to show it. onCreate inflates
 * layout2, binds the views, seeds a one-item list and posts the report request. A successful
 * response is split into the score, percent, Holland and top-three arrays and the parallel name
 * and score lists, and only then is the RecyclerView built. A failure carrying the configured
 * error code instead clears the saved "user" preferences and moves to the login screen. A separate
 * helper can fill the pie chart with subject slices, and the back button closes the screen.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.NewGaokaoReportTrialAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindReportById;
import com.normebex.gankaolu.bean.modle.NewGaoKao.ReporterResultSubsBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class NewGaokaoReportTrialActivity extends BaseActivity {
    private static final String TAG = "NewGaokaoReportTrialActivity";
    @BindView(R.id.pieChart)
    PieChart pieChart;
    /**
     * These arrays stay null until onSuccess splits the response strings into them.
     */
    String[] scorePercent;
    String[] scores;
    String[] hldDatas;
    Context context;
    /**
     * nameList and scoreList are parallel, so index i in both comes from the same "name:score"
     * pair. rankNameList holds the names from scorePercent. Nothing here clears them, so each
     * successful response appends to them.
     */
    List<String> nameList = new ArrayList<>();
    List<String> rankNameList = new ArrayList<>();
    List<Integer> scoreList = new ArrayList<>();
    List<ReporterResultSubsBean> resultSubsBeanList = new ArrayList<>();
    /**
     * This is the adapter's backing list. initData puts one empty string in it, so the adapter
     * starts with a single item.
     */
    List<String> list = new ArrayList<>();
    int[] data;
    int[] color;
    String[] name;
    String[] topSubs;
    NewGaokaoReportTrialAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_assess)
    LinearLayout llAssess;
    @BindView(R.id.img_6)
    ImageView img6;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.tv_ranking_1)
    TextView tvRanking1;
    @BindView(R.id.tv_ranking_2)
    TextView tvRanking2;
    @BindView(R.id.tv_ranking_3)
    TextView tvRanking3;
    @BindView(R.id.tv_ranking_4)
    TextView tvRanking4;
    @BindView(R.id.tv_ranking_5)
    TextView tvRanking5;
    @BindView(R.id.tv_ranking_6)
    TextView tvRanking6;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_history_score)
    TextView tvHistoryScore;
    @BindView(R.id.tv_politics_score)
    TextView tvPoliticsScore;
    @BindView(R.id.tv_physics_score)
    TextView tvPhysicsScore;
    @BindView(R.id.tv_biology_score)
    TextView tvBiologyScore;
    @BindView(R.id.tv_geography_score)
    TextView tvGeographyScore;
    @BindView(R.id.tv_chemistry_score)
    TextView tvChemistryScore;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.tv_holland_code)
    TextView tvHollandCode;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.tv_technology_score_special)
    TextView tvTechnologyScoreSpecial;
    @BindView(R.id.tv_ranking_7_special)
    TextView tvRanking7Special;
    @BindView(R.id.tv_ranking_6_special)
    TextView tvRanking6Special;
    @BindView(R.id.tv_ranking_5_special)
    TextView tvRanking5Special;
    @BindView(R.id.tv_ranking_4_special)
    TextView tvRanking4Special;
    @BindView(R.id.tv_ranking_3_special)
    TextView tvRanking3Special;
    @BindView(R.id.tv_ranking_2_special)
    TextView tvRanking2Special;
    @BindView(R.id.ranking_tv_special)
    TextView rankingTvSpecial;
    @BindView(R.id.tv_7_special)
    TextView tv7Special;
    @BindView(R.id.tv_6_special)
    TextView tv6Special;
    @BindView(R.id.tv_5_special)
    TextView tv5Special;
    @BindView(R.id.tv_4_special)
    TextView tv4Special;
    @BindView(R.id.tv_3_special)
    TextView tv3Special;
    @BindView(R.id.tv_2_special)
    TextView tv2Special;
    @BindView(R.id.tv_1_special)
    TextView tv1Special;
    @BindView(R.id.ll_assess_special)
    LinearLayout llAssessSpecial;
    @BindView(R.id.tv_history_score_special)
    TextView tvHistoryScoreSpecial;
    @BindView(R.id.tv_politics_score_special)
    TextView tvPoliticsScoreSpecial;
    @BindView(R.id.tv_physics_score_special)
    TextView tvPhysicsScoreSpecial;
    @BindView(R.id.tv_biology_score_special)
    TextView tvBiologyScoreSpecial;
    @BindView(R.id.tv_geography_score_special)
    TextView tvGeographyScoreSpecial;
    @BindView(R.id.tv_chemistry_score_special)
    TextView tvChemistryScoreSpecial;
    @BindView(R.id.ll_result_subject_special)
    LinearLayout llResultSubjectSpecial;
    @BindView(R.id.ll_result_subject)
    LinearLayout llResultSubject;
    @BindView(R.id.img_1_special)
    ImageView img1Special;
    @BindView(R.id.img_2_special)
    ImageView img2Special;
    @BindView(R.id.img_3_special)
    ImageView img3Special;
    @BindView(R.id.img_4_special)
    ImageView img4Special;
    @BindView(R.id.img_5_special)
    ImageView img5Special;
    @BindView(R.id.img_6_special)
    ImageView img6Special;
    @BindView(R.id.img_7_special)
    ImageView img7Special;

    /**
     * The layout must be set before ButterKnife.bind, or the bound views would not exist. initData
     * must run before the request, because the loading dialog and the callback both use context.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout2);
        ButterKnife.bind(this);
        initData();
        newGaokaoFindReportById();
    }

    /**
     * Builds count slices with random sizes. Slice labels cycle through the six subject names, and
     * six colour resources are set on the data set. Values are drawn outside the slices with
     * connector lines, and the chart is then redrawn.
     */
    private void setPieViewData(int count, float range) {
        int[] dataValues = {27, 27, 27, 27, 28, 33};
        String[] name = {"历史", "思想政治", "物理", "生物", "地理", "化学"};
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        float mult = range;
        for (int i = 0; i < count; i++) {
            // Math.random() is in [0, 1), so val lies in [mult/5, 1.2·mult). With range 50, that
            // is from 10 up to just under 60.
            float val = (float) (Math.random() * mult) + mult / 5;
            // The modulo repeats the labels, so with count 8, entries 6 and 7 reuse 历史 and 思想政治.
            yVals1.add(new PieEntry(val, name[i % name.length]));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.color1PieView));
        colors.add(getResources().getColor(R.color.color2PieView));
        colors.add(getResources().getColor(R.color.color3PieView));
        colors.add(getResources().getColor(R.color.color4PieView));
        colors.add(getResources().getColor(R.color.color5PieView));
        colors.add(getResources().getColor(R.color.color6PieView));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // PercentFormatter renders each slice value as a percentage label.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Clearing the highlight drops any selected slice from the old data before invalidate
        // redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    public void initData() {
        // Result code 7 is set at the start, so the caller gets it however this activity finishes,
        // including through the login redirect.
        setResult(7);
        // context is kept so the anonymous callback and the dialog can refer to this activity.
        context = NewGaokaoReportTrialActivity.this;
        list.add("");
    }

    /**
     * This is called only from onSuccess, after parsing. The adapter is given list, not the parsed
     * name or score lists.
     */
    public void initWidget() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Auto-measure lets the layout manager size the RecyclerView to its content.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new NewGaokaoReportTrialAdapter(R.layout.item_layout, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the back button's id is handled in the switch. Any other clicked view falls through and
     * does nothing.
     */
    @OnClick({2131231216, 2131231857})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts questionType "1" and a fixed reportId with the token
     * headers. apply maps the raw response to its data on the network side. Either onSuccess or
     * onError then closes the dialog.
     */
    public void newGaokaoFindReportById() {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.newGaokaoFindReportById);
        params.addParam("questionType", "1");
        params.addParam("reportId", "d66ebc09a86c4de6b5b90bd6cd67eb19");
        Log.e(TAG, "newGaokaoFindReportById: ");
        ((PostRequest.PostRequestF) RxNet.post(API.newGaokaoFindReportById, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindReportById, FindReportById.DataBean>() {
                    @Override
                    public FindReportById.DataBean apply(FindReportById findReportById) throws Exception {
                        if (findReportById.getStatus().equals("SUCCESS")) {
                            return findReportById.getData();
                        } else {
                            //token失效
                            if (findReportById.getCode().equals(AppData.ErrorCode)) {
                                // This wipes the "user" preferences so the saved login is not
                                // reused. It also sets the shared TokenFals flag before starting
                                // LoginActivity and finishing this screen.
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindReportById.DataBean dataBean) {
                        // The dialog is closed first, so it is dismissed even if the parsing below
                        // throws.
                        closeDialog();
                        scorePercent = dataBean.getScorePercent().split(",");
                        scores = dataBean.getScore().split(",");
                        hldDatas = dataBean.getHldDatas().split(",");
                        // Top-three subjects are separated by "/" rather than commas.
                        topSubs = dataBean.getTop3().split("/");
                        // Each score item must be "name:integer". For example, "物理:80,化学:75" adds
                        // 物理 and 化学 to nameList and 80 and 75 to scoreList. An item without a
                        // colon or with a non-numeric score throws.
                        for (int i = 0; i < scores.length; i++) {
                            String[] s = scores[i].split(":");
                            nameList.add(s[0]);
                            scoreList.add(Integer.parseInt(s[1]));
                        }
                        for (int i = 0; i < scorePercent.length; i++) {
                            // Only the part before the colon is kept, and the percentage after it
                            // is dropped.
                            String[] s = scorePercent[i].split(":");
                            rankNameList.add(s[0]);
                        }
                        // The list is built on success only, so after an error the RecyclerView
                        // has no adapter.
                        initWidget();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged, the dialog is closed and a short toast is shown.
                        // The lists stay as they were.
                        Log.e(TAG, "onError: " + e);
                        closeDialog();
                        Toast.makeText(context, "获取失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });


    }
}
