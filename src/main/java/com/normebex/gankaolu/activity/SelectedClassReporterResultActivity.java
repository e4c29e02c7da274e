/*
 * Shows one saved subject-selection report. On creation it posts the report id and question type
 * taken from the launching intent. On success it parses the delimited fields of the reply into
 * parallel name and score lists and a ranking list, then builds the screen. initWidget must run
 * only after that parse, because it reads topSubs, hldDatas and the lists. It chooses a
 * six-subject or a seven-subject layout from the size of nameList, then fills the score labels,
 * ranking icons and a percentage pie chart from the same data. If the reply carries the
 * expired-token code, the stored user is cleared and the login screen opens instead.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SelectClassReporter.SubjectInterestingEvaluatingResultAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindReportById;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SelectedClassReporterResultActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_phone_num) TextView tvPhoneNum;
    @BindView(R.id.tv_result) TextView tvResult;
    @BindView(R.id.tv_holland_code) TextView tvHollandCode;
    @BindView(R.id.tv_physics_score) TextView tvPhysicsScore;
    @BindView(R.id.tv_politics_score) TextView tvPoliticsScore;
    @BindView(R.id.tv_chemistry_score) TextView tvChemistryScore;
    @BindView(R.id.tv_history_score) TextView tvHistoryScore;
    @BindView(R.id.tv_biology_score) TextView tvBiologyScore;
    @BindView(R.id.tv_geography_score) TextView tvGeographyScore;
    @BindView(R.id.subject_tv) TextView subjectTv;
    @BindView(R.id.pieChart) PieChart pieChart;

    @BindView(R.id.tv_1) TextView tv1;
    @BindView(R.id.tv_2) TextView tv2;
    @BindView(R.id.tv_3) TextView tv3;
    @BindView(R.id.tv_4) TextView tv4;
    @BindView(R.id.tv_5) TextView tv5;
    @BindView(R.id.tv_6) TextView tv6;
    @BindView(R.id.ll_result_subject) LinearLayout llResultSubject;
    @BindView(R.id.ll_assess) LinearLayout llAssess;
    @BindView(R.id.tv_ranking_1) TextView tvRanking1;
    @BindView(R.id.tv_ranking_2) TextView tvRanking2;
    @BindView(R.id.tv_ranking_3) TextView tvRanking3;
    @BindView(R.id.tv_ranking_4) TextView tvRanking4;
    @BindView(R.id.tv_ranking_5) TextView tvRanking5;
    @BindView(R.id.tv_ranking_6) TextView tvRanking6;
    @BindView(R.id.img_1) ImageView img1;
    @BindView(R.id.img_2) ImageView img2;
    @BindView(R.id.img_3) ImageView img3;
    @BindView(R.id.img_4) ImageView img4;
    @BindView(R.id.img_5) ImageView img5;
    @BindView(R.id.img_6) ImageView img6;
    @BindView(R.id.tv_1_special) TextView tv1Special;
    @BindView(R.id.tv_2_special) TextView tv2Special;
    @BindView(R.id.tv_3_special) TextView tv3Special;
    @BindView(R.id.tv_4_special) TextView tv4Special;
    @BindView(R.id.tv_5_special) TextView tv5Special;
    @BindView(R.id.tv_6_special) TextView tv6Special;
    @BindView(R.id.tv_7_special) TextView tv7Special;
    @BindView(R.id.ranking_tv_special) TextView rankingTvSpecial;
    @BindView(R.id.tv_ranking_2_special) TextView tvRanking2Special;
    @BindView(R.id.tv_ranking_3_special) TextView tvRanking3Special;
    @BindView(R.id.tv_ranking_4_special) TextView tvRanking4Special;
    @BindView(R.id.tv_ranking_5_special) TextView tvRanking5Special;
    @BindView(R.id.tv_ranking_6_special) TextView tvRanking6Special;
    @BindView(R.id.tv_ranking_7_special) TextView tvRanking7Special;
    @BindView(R.id.img_1_special) ImageView img1Special;
    @BindView(R.id.img_2_special) ImageView img2Special;
    @BindView(R.id.img_3_special) ImageView img3Special;
    @BindView(R.id.img_4_special) ImageView img4Special;
    @BindView(R.id.img_5_special) ImageView img5Special;
    @BindView(R.id.img_6_special) ImageView img6Special;
    @BindView(R.id.img_7_special) ImageView img7Special;
    @BindView(R.id.tv_chemistry_score_special) TextView tvChemistryScoreSpecial;
    @BindView(R.id.tv_physics_score_special) TextView tvPhysicsScoreSpecial;
    @BindView(R.id.tv_technology_score_special) TextView tvTechnologyScoreSpecial;
    @BindView(R.id.tv_politics_score_special) TextView tvPoliticsScoreSpecial;
    @BindView(R.id.tv_history_score_special) TextView tvHistoryScoreSpecial;
    @BindView(R.id.tv_geography_score_special)TextView tvGeographyScoreSpecial;
    @BindView(R.id.tv_biology_score_special) TextView tvBiologyScoreSpecial;
    @BindView(R.id.ll_result_subject_special) LinearLayout llResultSubjectSpecial;
    @BindView(R.id.ll_assess_special) LinearLayout llAssessSpecial;
    SubjectInterestingEvaluatingResultAdapter adapter;
    /**
     * nameList and scoreList are parallel: entry i of each comes from the same name:score pair, so
     * an index found in one is used to read the other. They are only ever appended to, never
     * cleared, so each instance relies on the report request running once.
     */
    List<String> nameList=new ArrayList<>();
    List<String> rankNameList=new ArrayList<>();
    List<Integer> scoreList=new ArrayList<>();
    Context context;
    /**
     * A single empty row for the result adapter; initData adds it so the list shows exactly one
     * item.
     */
    List<String> list=new ArrayList<>();
    /**
     * data, name and color are rebuilt in initWidget with equal lengths, 6 or 7. setPieViewData
     * indexes data and name up to the length of color.
     */
    int[] data;
    int[] color;
    String[] name,scorePercent,scores,hldDatas,topSubs;
    /**
     * Binding must come before initData and the request, because the callback later writes to the
     * bound views. context is set in initData before the request's loading dialog uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class_repoter_result);
        ButterKnife.bind(this);

        initData();
        newGaokaoFindReportById();
    }

    public void initData() {
        // Result code 7 is set up front, so however the screen finishes, the caller receives 7.
        setResult(7);
        context = this;
        list.add("");

    }



    /**
     * Called from onSuccess once the lists and split arrays are filled; an earlier call would hit
     * a null topSubs and empty lists.
     */
    public void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // hldDatas, split in onSuccess, is handed to the adapter together with the one-row list.
        adapter = new SubjectInterestingEvaluatingResultAdapter(R.layout.item_layout, list,hldDatas);
        recyclerView.setAdapter(adapter);

        // Slot arrays: entry i of rankNameList is shown in tvs[i] and images[i], or in the
        // seven-slot special arrays. The ranking list must therefore not be longer than the slot
        // array in use.
        TextView tvs[]={tv1,tv2,tv3,tv4,tv5,tv6};
        TextView tvs_special[]={tv1Special,tv2Special,tv3Special,tv4Special,tv5Special,tv6Special,tv7Special};
        ImageView images[]={img1,img2,img3,img4,img5,img6};
        ImageView imagesSpecial[]={img1Special,img2Special,img3Special,img4Special,img5Special,img6Special,img7Special};

        // topSubs comes from splitting the top-three field on '/', so it needs at least three
        // parts; for example "A/B/C" shows as "A B C".
        subjectTv.setText(topSubs[0]+" "+topSubs[1]+" "+topSubs[2]);
        // The string resource is followed by a grey parenthetical note rendered through
        // Html.fromHtml.
        tvResult.setText(Html.fromHtml(getResources().getString(R.string.new_college_entrance_examination_result_interesting1)+
                "<font color='#999999'>（单科满分45分）</font>"));
        // The name is read from the "user" preferences file, the same file that is cleared when
        // the token expires.
        tvName.setText("姓名："+ SPUtils.getInstance("user").getString("name"));
        tvPhoneNum.setText(""+AppData.PHONENUM);

        // Exactly six parsed subjects selects the default layout. Any other count takes the
        // special layout, which reads indices 0 to 6 and so needs at least seven entries.
        if (nameList.size()==6){
            //普通模式
            data = new int[]{scoreList.get(0), scoreList.get(1), scoreList.get(2), scoreList.get(3), scoreList.get(4), scoreList.get(5)};
            name=new String[]{nameList.get(0),nameList.get(1),nameList.get(2),nameList.get(3),nameList.get(4),nameList.get(5)};
            color=new int[]{getResources().getColor(R.color.color1PieView)
                    ,getResources().getColor(R.color.color2PieView)
                    ,getResources().getColor(R.color.color3PieView)
                    ,getResources().getColor(R.color.color4PieView)
                    ,getResources().getColor(R.color.color5PieView)
                    ,getResources().getColor(R.color.color6PieView)};

            // Each label finds its subject's position with lastIndexOf and reads the score at that
            // index. A subject missing from nameList gives -1, and get then throws, so all six of
            // these labels must be present in the reply.
            tvGeographyScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("地理")))+"-");
            tvHistoryScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("历史")))+"-");
            tvPoliticsScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("思想政治")))+"-");
            tvBiologyScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("生物")))+"-");
            tvPhysicsScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("物理")))+"-");
            tvChemistryScore.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("化学")))+"-");

            // Maps each ranked subject label to its text and drawable. A label that matches no
            // branch leaves that slot's default text and image.
            for (int i=0;i<rankNameList.size();i++){
                Log.e(TAG, "rankNameList: "+rankNameList.get(i));
                if (rankNameList.get(i).equals("地理")){
                    tvs[i].setText("地理");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.geography));
                }else if (rankNameList.get(i).equals("历史")){
                    tvs[i].setText("历史");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.history));
                }else if (rankNameList.get(i).equals("生物")){
                    tvs[i].setText("生物 ");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.biology));
                }else if (rankNameList.get(i).equals("思想政治")){
                    tvs[i].setText("思想政治");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.politics));
                }else if (rankNameList.get(i).equals("物理")){
                    tvs[i].setText("物理");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.physics));
                }else if (rankNameList.get(i).equals("化学")){
                    tvs[i].setText("化学");
                    images[i].setImageDrawable(getResources().getDrawable(R.drawable.chemistry));
                }
            }

        }else {
            //特殊模式
            llResultSubjectSpecial.setVisibility(View.VISIBLE);
            llAssessSpecial.setVisibility(View.VISIBLE);
            llResultSubject.setVisibility(View.GONE);
            llAssess.setVisibility(View.GONE);
            data = new int[]{scoreList.get(0), scoreList.get(1), scoreList.get(2), scoreList.get(3), scoreList.get(4), scoreList.get(5), scoreList.get(6)};
            name=new String[]{nameList.get(0),nameList.get(1),nameList.get(2),nameList.get(3),nameList.get(4),nameList.get(5),nameList.get(6)};
            color=new int[]{getResources().getColor(R.color.color1PieView)
                    ,getResources().getColor(R.color.color2PieView)
                    ,getResources().getColor(R.color.color3PieView)
                    ,getResources().getColor(R.color.color4PieView)
                    ,getResources().getColor(R.color.color5PieView)
                    ,getResources().getColor(R.color.color6PieView)
                    ,getResources().getColor(R.color.color7PieView)};

            tvGeographyScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("地理")))+"-");
            tvHistoryScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("历史")))+"-");
            tvPoliticsScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("思想政治")))+"-");
            tvBiologyScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("生物")))+"-");
            tvPhysicsScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("物理")))+"-");
            tvChemistryScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("化学")))+"-");
            // The seventh subject has a score label only in special mode, and it must also be
            // present in nameList.
            tvTechnologyScoreSpecial.setText("-"+String.valueOf(scoreList.get(nameList.lastIndexOf("技术")))+"-");

            // Same mapping as in the default branch, with one extra case for the seventh subject
            // and its drawable.
            for (int i=0;i<rankNameList.size();i++){
                if (rankNameList.get(i).equals("地理")){
                    tvs_special[i].setText("地理");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.geography));
                }else if (rankNameList.get(i).equals("历史")){
                    tvs_special[i].setText("历史");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.history));
                }else if (rankNameList.get(i).equals("生物")){
                    tvs_special[i].setText("生物 ");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.biology));
                }else if (rankNameList.get(i).equals("思想政治")){
                    tvs_special[i].setText("思想政治");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.politics));
                }else if (rankNameList.get(i).equals("物理")){
                    tvs_special[i].setText("物理");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.physics));
                }else if (rankNameList.get(i).equals("化学")){
                    tvs_special[i].setText("化学");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.chemistry));
                }else if (rankNameList.get(i).equals("技术")){
                    tvs_special[i].setText("技术");
                    imagesSpecial[i].setImageDrawable(getResources().getDrawable(R.drawable.technology));
                }
            }
        }

        // With percent values on, each slice shows its score as a share of the total. For example,
        // scores 30,25,25,20,20,30 sum to 150, so each slice of 30 reads 20%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The transparent ring spans 58% to 61% of the radius, leaving a 3% band around the white
        // hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // The slices animate in along the Y axis over 1400 ms once the data is set below.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // Passing color.length keeps the slice count equal to whichever array size the branch
        // above built.
        setPieViewData(color.length, 100);
        Legend l = pieChart.getLegend();
        l.setDrawInside(false);
        // The legend is turned off, so the data set label given in setPieViewData is never shown.
        l.setEnabled(false);
    }

    /**
     * Builds one entry per index below count, pairing data[i] with name[i], styles the data set
     * and hands it to the chart. count must not exceed the length of either array.
     */
    private void setPieViewData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(data[i], name[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        //设置每个饼状图之间的间隔
        dataSet.setSliceSpace(3f);
        //设置选中某个饼状图时，该饼状图距离圆心的距离
        dataSet.setSelectionShift(5f);

        // 饼状图各块的颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // setColors takes a List<Integer>, so the int[] is boxed element by element. Colors are
        // applied to the slices in that order.
        for (int i:color){ colors.add(i); }

        dataSet.setColors(colors);
        //饼状图各块第一条线起点的偏移，是个百分比
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //饼状图各块第一条线的长度，是一个固定值
        dataSet.setValueLinePart1Length(0.2f);
        //饼状图各块第二条线的长度，是一个固定值
        dataSet.setValueLinePart2Length(0.4f);
        //设置第二条线的绘制在何处 OUTSIDE_SLICE也就是写在饼状图外面
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // From here on, data is this local PieData, which hides the int[] field of the same name
        // used in the loop above.
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // 设置饼状图每个块上面显示文字的大小
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Clears any highlighted slice before the chart redraws with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    /**
     * Only the back button has a case. It finishes the screen, which returns the result code 7 set
     * in initData.
     */
    @OnClick({R.id.imgbtn_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts questionType and reportId from the launching intent along
     * with the stored token headers. The dialog is closed in both onSuccess and onError.
     */
    public void newGaokaoFindReportById(){
        createLoadingDialog(context,"加载中...");
        Params params=new Params(API.API_BASE+API.newGaokaoFindReportById);
        params.addParam("questionType",getIntent().getStringExtra("questionType"));
        params.addParam("reportId",getIntent().getStringExtra("reportId"));
        Log.e(TAG, "newGaokaoFindReportById: ");
        ((PostRequest.PostRequestF) RxNet.post(API.newGaokaoFindReportById, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindReportById, FindReportById.DataBean>() {
                    @Override
                    public FindReportById.DataBean apply(FindReportById findReportById) throws Exception {
                        // apply converts the raw reply before onSuccess. A SUCCESS status yields
                        // its data bean; otherwise the code is compared with the expired-token
                        // code.
                        if(findReportById.getStatus().equals("SUCCESS")){
                            return findReportById.getData();
                        }else if(findReportById.getCode().equals(AppData.ErrorCode)){
                            //失效
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context,LoginActivity.class));
                            finish();
                        }

                        // Null is returned for every reply that is not a success, including codes
                        // other than the token one.
                        return null;
                    }

                    @Override
                    public void onSuccess(FindReportById.DataBean dataBean) {
                        closeDialog();
                        // Each reply field is a delimited string split into an array here: topSubs
                        // uses '/', the others use ','.
                        scorePercent = dataBean.getScorePercent().split(",");
                        scores = dataBean.getScore().split(",");
                        hldDatas = dataBean.getHldDatas().split(",");
                        topSubs = dataBean.getTop3().split("/");

                        // Each score item has the form name:score; for example "X:30" adds X to
                        // nameList and 30 to scoreList at the same index. An item without ':' or
                        // with a non-integer score throws.
                        for (int i=0; i < scores.length; i++){
                            String parts[]=scores[i].split(":");
                            nameList.add(parts[0]);
                            scoreList.add(Integer.parseInt(parts[1]));
                        }

                        // The question3 field holds the ranked subject names in display order,
                        // which fill rankNameList and so decide which slot each icon lands in.
                        String ques3[] =  dataBean.getQuestion3().split(",");
                        for (int i =0 ; i <ques3.length ; i ++){
                            rankNameList.add(ques3[i]);
                        }

                        Log.e(TAG, "Float: "+dataBean.getHldDatas());
                        // The screen is built only now, after every field it reads has been
                        // filled.
                        initWidget();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e);
                        // On failure the dialog is closed and a short toast is shown. initWidget
                        // is never called, so the bound views keep their layout defaults.
                        closeDialog();
                        Toast.makeText(context,"获取失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
    }



}
