/*
 * Shows a line chart comparing the yearly scores of up to four colleges, with the chart and the
 * loading dialog both turned 90 degrees. onCreate binds the views and calls initData, which reads
 * the "universitys" extra and pairs four legend TextViews with four marker drawables. It then
 * calls findCollegeCompareChartInfo, which posts that value with the user's stored province and
 * subject. On success the year labels and college names are stored in fields, and initWidget draws
 * the chart through initLine and setData before filling the legend. The shared AppData.isShowing
 * flag links createLoadingDialog and closeDialog, so only one loading dialog opens at a time.
 */
package com.normebex.gankaolu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindCollegeCompareChartInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SchoolCompareChartActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private Dialog loadingDialog;
    private volatile boolean statusError;
    /**
     * Sent unchanged as the "universitys" request parameter.
     */
    String universitys;
    /**
     * X-axis labels, filled as strings in onSuccess; initWidget draws nothing while this list is
     * empty.
     */
    List<String> yearList;
    List<String> collegeNameList;
    /**
     * Line and circle color per data set by position, so the i-th college's series in setData uses
     * colors[i].
     */
    final int[] colors = new int[]{Color.parseColor("#DA1E27"), Color.parseColor("#2F8DED"), Color.parseColor("#E9641B"), Color.parseColor("#05ba96")};
    /**
     * Legend markers; index i pairs with textViews index i and with colors[i].
     */
    List<Drawable> drawables;
    List<TextView> textViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_compare_chart);
        ButterKnife.bind(this);
        initData();
        findCollegeCompareChartInfo();
    }

    /**
     * Must run before the request, because onSuccess appends to yearList and initWidget indexes
     * drawables and textViews.
     */
    public void initData() {
        yearList = new ArrayList<>();
        drawables = new ArrayList<>();
        textViews = new ArrayList<>();
        collegeNameList = new ArrayList<>();
        collegeNameList = new ArrayList<>();
        universitys = getIntent().getStringExtra("universitys");
        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);
        textViews.add(tv4);
        drawables.add(this.getResources().getDrawable(R.drawable.chart1));
        drawables.add(this.getResources().getDrawable(R.drawable.chart2));
        drawables.add(this.getResources().getDrawable(R.drawable.chart3));
        drawables.add(this.getResources().getDrawable(R.drawable.chart4));
    }

    public void initWidget(List<FindCollegeCompareChartInfo.DataBean.CollegeScoreListBean> collegeScoreListBeans) {
        // An empty year list from the server leaves both the chart and the legend text untouched.
        if (yearList.size() > 0) {
            initLine(collegeScoreListBeans);
            // Bounded by the server's college name list, so legend slots past the number of
            // colleges keep their layout text.
            for (int i = 0; i < collegeNameList.size(); i++) {
                //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                Drawable drawable = drawables.get(i);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textViews.get(i).setCompoundDrawables(drawable, null, null, null);
                textViews.get(i).setText(collegeNameList.get(i));
                textViews.get(i).setSelected(true);
            }
        }
    }

    /**
     * Turns off touch, then builds the series in setData before the axes, whose score range is
     * found by scanning every score string below.
     */
    public void initLine(List<FindCollegeCompareChartInfo.DataBean.CollegeScoreListBean> collegeScoreListBeans) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        //不能拖动和缩放
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        setData(collegeScoreListBeans);

//***************************横轴数据*******************************************
        XAxis xAxis = lineChart.getXAxis();
        //x轴的字体颜色
        xAxis.setTextColor(Color.parseColor("#333333"));
        //x轴的字体大小
        xAxis.setTextSize(11f);
        // Starts at 0 because setData uses each score's list index as its x value, beginning at 0.
        xAxis.setAxisMinimum(0f);
        //x轴一些方法，那个是显示线，是否显示标注，旁边的表格线
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        //X轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, and IndexAxisValueFormatter shows
        // yearList.get(j) at x = j, so each college's score list must follow the same order as
        // yearList.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(yearList));

//************************设置左侧纵轴*************************************************
        //MPChart，去除Y轴左侧和右侧自带表格线
        YAxis y = lineChart.getAxisLeft();
        y.setDrawGridLines(false);
        YAxis y_right = lineChart.getAxisRight();
        //设置y轴右侧不绘制纵轴
        y_right.setEnabled(false);
        //分数虚线
        int min = 1000;
        int max = 0;
        y.enableGridDashedLine(10f, 10f, 0f);
        for (int i = 0; i < collegeScoreListBeans.size(); i++) {
            for (int j = 0; j < collegeScoreListBeans.get(i).getScores().size(); j++) {
                if (collegeScoreListBeans.get(i).getScores().get(j).length() > 1) {
                    if (max <= Integer.parseInt(collegeScoreListBeans.get(i).getScores().get(j))) {
                        max = Integer.parseInt(collegeScoreListBeans.get(i).getScores().get(j));
                    }
                }
                if (collegeScoreListBeans.get(i).getScores().get(j).length() > 1) {
                    if (min >= Integer.parseInt(collegeScoreListBeans.get(i).getScores().get(j))) {
                        min = Integer.parseInt(collegeScoreListBeans.get(i).getScores().get(j));
                    }
                }
            }
        }
        Log.e(TAG, "initWidget.max: " + max);
        Log.e(TAG, "initWidget.min: " + min);
        // Five points of padding keep the highest and lowest circles off the chart edges.
        y.setAxisMaximum(max + 5);
        y.setAxisMinimum(min - 5);
        //没有用的图表注解
        lineChart.getLegend().setEnabled(false);
        lineChart.invalidate();
    }

    /**
     * Builds one entry list per college, keeping the score's index j as x, so a skipped score
     * leaves a gap at its year instead of shifting later points left. Example: ["550", "-", "570"]
     * gives entries (0, 550) and (2, 570).
     */
    private void setData(List<FindCollegeCompareChartInfo.DataBean.CollegeScoreListBean> collegeScoreListBeans) {
        ArrayList<ArrayList<Entry>> arrayLists = new ArrayList<>();
        for (int j = 0; j < collegeScoreListBeans.size(); j++) {
            ArrayList<Entry> values0 = new ArrayList<>();
            arrayLists.add(values0);
        }
        for (int i = 0; i < arrayLists.size(); i++) {
            for (int j = 0; j < collegeScoreListBeans.get(i).getScores().size(); j++) {
                if (collegeScoreListBeans.get(i).getScores().get(j).length() > 1) {
                    arrayLists.get(i).add(new Entry(j, Float.parseFloat(collegeScoreListBeans.get(i).getScores().get(j))));
                }
            }
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < arrayLists.size(); i++) {
            // The college name labels the set, but the chart legend is disabled in initLine, so
            // the TextViews act as the legend.
            LineDataSet set = new LineDataSet(arrayLists.get(i), collegeScoreListBeans.get(i).getCollegeName());
            dataSets.add(set);
        }
        for (int i = 0; i < dataSets.size(); i++) {
            dataSets.get(i).setLineWidth(1.5f);
            dataSets.get(i).setCircleRadius(4f);
            dataSets.get(i).setCircleColor(colors[i]);
            dataSets.get(i).setColor(colors[i]);
        }
        LineData data = new LineData();
        for (int i = 0; i < dataSets.size(); i++) {
            data.addDataSet(dataSets.get(i));
        }
        // add the data sets
        lineChart.setData(data);
        // Animates both axes over 600 ms each after the data is attached.
        lineChart.animateXY(600, 600);
    }

    /**
     * Opens the loading dialog first; every outcome below (success, error status, network error)
     * closes it again.
     */
    public void findCollegeCompareChartInfo() {
        createLoadingDialog(this, "加载中...");
        Params params = new Params(API.API_BASE + API.findCollegeCompareChartInfo);
        params.addParam("universitys", universitys);
        params.addParam("province", SPUtils.getInstance("user").getString("province"));
        params.addParam("subject", SPUtils.getInstance("user").getString("subject"));
        Log.e(TAG, "findCollegeCompareChartInfo: " + params);
        // apply turns the raw response into its DataBean, and that value is what onSuccess
        // receives.
        RxNet.<FindCollegeCompareChartInfo>post(API.API_BASE + API.findCollegeCompareChartInfo, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCollegeCompareChartInfo, FindCollegeCompareChartInfo.DataBean>() {
                    @Override
                    public FindCollegeCompareChartInfo.DataBean apply(@NonNull FindCollegeCompareChartInfo response) throws Exception {
                        Log.e(TAG, "apply: " + response.getStatus());
                        Log.e(TAG, "apply: " + response.getStatus().length());
                        // Only the exact status "SUCCESS" passes the data on; any other status
                        // closes the dialog and returns null.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else {
                            closeDialog();
                            statusError = true;
                            // On this error code the stored "user" preferences are cleared,
                            // AppData.TokenFals is set, the login screen is opened and this screen
                            // is finished.
                            if (response.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(SchoolCompareChartActivity.this, LoginActivity.class));
                                finish();
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindCollegeCompareChartInfo.DataBean response) {
                        closeDialog();
                        // Years become strings because IndexAxisValueFormatter takes string
                        // labels; they are appended, not replacing what was there.
                        for (int i = 0; i < response.getYearList().size(); i++) {
                            yearList.add(String.valueOf(response.getYearList().get(i)));
                        }
                        // Replaces the list made in initData; initWidget uses its size as the
                        // legend loop bound.
                        collegeNameList = response.getCollegeNameList();
                        initWidget(response.getCollegeScoreList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        closeDialog();
                        if (!statusError) {
                            Toast.makeText(SchoolCompareChartActivity.this, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Runs on each focus change; setRotation sets an absolute angle, so repeat calls leave the
     * container at 90 degrees. The legend row is shown only from here, after the rotation has been
     * applied.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e(TAG, "lineChart.getHeight: " + lineChart.getHeight());
        Log.e(TAG, "lineChart.getWidth: " + lineChart.getWidth());
        Log.e(TAG, "rl.getHeight: " + rl.getHeight());
        Log.e(TAG, "rl.getWidth: " + rl.getWidth());
        rl.setRotation(90);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while the global flag is set; the flag is set even when the context is null, so
     * no dialog then opens until closeDialog clears it.
     */
    @Override
    public void createLoadingDialog(Context mContext, String msg) {
        if (!AppData.isShowing) {
            if (mContext != null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局
                TextView tipTextView = (TextView) v
                        .findViewById(R.id.tipTextView);// 提示文字
                tipTextView.setText(msg);// 设置加载信息
                // Turned 90 degrees to match the rotated chart container.
                layout.setRotation(90);
                loadingDialog = new Dialog(mContext, R.style.MyDialogStyle);// 创建自定义样式dialog
                loadingDialog.setCancelable(false);// 不可以用“返回键”取消
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
                Window dialogWindow = loadingDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                //查看源码，在Gravity中你可以看到对应的标签，可以单独设置一个，或者“|”多个标签组合
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setAttributes(lp);
                // 此处可以设置dialog显示的动画,也可以通过style的windowAnimations设置
                dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
            AppData.isShowing = true;
        }
    }

    @Override
    public void closeDialog() {
        // Clears the flag only when this screen's dialog exists and is showing; nulling the field
        // makes later calls do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            AppData.isShowing = false;
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the closing animation to every finish, including the back button and the login
        // redirect.
        overridePendingTransition(0, R.anim.activity_top_close);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
