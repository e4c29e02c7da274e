/*
 * Shows a college's admission data for the chosen year, subject and batch in the user's stored
 * province: a score summary, a per-major score list and two line charts across years. On start it
 * takes the first year and subject from AppData and requests the batch list. A successful batch
 * reply fires the summary, per-major and score-chart requests, and the score-chart reply chains
 * the line-difference request, whose reply draws both charts from the y1 to y6 lists filled along
 * the way. The pickers change year, batch or subject and rerun part of this chain, with the year1
 * flag deciding whether the line-difference chart is fetched again. Each request treats a code
 * equal to AppData.ErrorCode by clearing the stored user and opening the login screen once, and
 * callbacks that touch views first check that the bound views still exist.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CrownVipActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.AdmissionInfoAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.AdmissionInfoBean;
import com.normebex.gankaolu.bean.modle.BatchByProvinceListBean;
import com.normebex.gankaolu.bean.modle.FindAdmissionScore;
import com.normebex.gankaolu.bean.modle.FindScoreChartInfo;
import com.normebex.gankaolu.bean.modle.FindScoreDiffValueChartInfo;
import com.normebex.gankaolu.bean.modle.ProfessionAdmissionScore;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * createLoadingDialog, closeDialog and getConstantInfo come from BaseFragment; the dialog opened
 * by a request is closed by whichever later step ends the chain, such as initView, initLineChart
 * or an error handler.
 */
public class InfoFragment extends BaseFragment {
    private static final String TAG = "InfoFragment";
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_year)
    RelativeLayout llYear;
    @BindView(R.id.ll_batch)
    RelativeLayout llBatch;
    @BindView(R.id.ll_subject)
    RelativeLayout llSubject;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_admission_information)
    LinearLayout llAdmissionInformation;
    @BindView(R.id.tv_best_score1)
    TextView tvBestScore1;
    @BindView(R.id.tv_last_score1)
    TextView tvLastScore1;
    @BindView(R.id.tv_average_score1)
    TextView tvAverageScore1;
    @BindView(R.id.tv_score_gap)
    TextView tvScoreGap;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.img_recyclerView)
    ImageView imgRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_batch)
    ImageView imgBatch;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.show_rl)
    RelativeLayout showRl;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.tv_academy_score_location)
    TextView tvAcademyScoreLocation;
    /**
     * Kept from onCreateView so onDestroyView can unbind; after that the bound fields are null,
     * which is what the tvBatch and lineChart null checks in the network callbacks detect.
     */
    Unbinder unbinder;
    /**
     * Current selection and the last summary values as text; batch is the display name sent as the
     * batch parameter, valueBatch is stored beside it but not sent by any request here, and batch
     * becomes an empty string when the server offers no batches.
     */
    String year, sub, batch, valueBatch, maxScore, minScore, averageScore, averageScoreLineDiff, enrollmentNum;
    AdmissionInfoAdapter admissionInfoAdapter;
    /**
     * batchList and valueBatchList are filled in parallel from one reply, so index i of each
     * describes the same batch and the batch picker relies on that; yearList1 and yearList2 hold
     * the x-axis labels of the two charts, one year string per point index.
     */
    List<String> batchList, valueBatchList, yearList1, yearList2;
    /**
     * Rows handed to the adapter: for non-VIP users a capped and padded copy of showList, for VIP
     * users the very same list object as showList.
     */
    ArrayList<AdmissionInfoBean> admissionInfoBeanArrayList = new ArrayList<>();
    /**
     * Every per-major row built from the last reply, before any capping.
     */
    ArrayList<AdmissionInfoBean> showList = new ArrayList<>();
    /**
     * y1 and y3 hold the per-year highest and lowest scores of the first chart, y4 and y6 the
     * highest and lowest line differences of the second; each list is cleared and refilled in
     * place rather than replaced.
     */
    List<Integer> y1, y3, y4, y6;
    /**
     * y2 and y5 are the average series of the two charts and hold doubles, unlike the others, so
     * setData converts them to float.
     */
    List<Double> y2, y5;
    /**
     * Line colors by series position: index 0 for the highest, 1 for the average and 2 for the
     * lowest series in both charts, so matching series share a color.
     */
    final int[] colors = new int[]{
            Color.parseColor("#DA1E27"),
            Color.parseColor("#2F8DED"),
            Color.parseColor("#E9641B")
    };
    /**
     * Passed to AdmissionInfoAdapter with the rows; set to 7, or to the number of real rows when a
     * non-VIP list has fewer than eight, and left at its previous value for VIP users or an empty
     * reply.
     */
    int size = 7;
    /**
     * year1 true makes findScoreChartInfo skip the line-difference request and so the chart
     * redraw; showRla records whether the last summary reply had data, and initView hides the VIP
     * prompt for VIP users only in that case.
     */
    boolean year1 = false, showRla;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_academy_item_detail_admission_information, container, false);
        // Binds the annotated fields to the inflated layout; they stay usable until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs once the view is bound, so the request chain started here can write into the views;
     * both branches start from index 0 of the shared year and subject lists and load batches with
     * type 0, which takes the first batch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists must exist before any callback clears or fills them.
        initData();
        if (AppData.yearList.size() != 0 && AppData.subjectList.size() != 0) {
            year = AppData.yearList.get(0);
            sub = AppData.subjectList.get(0);
            getBatchByProvinceList(0, year);
        } else {
            // getConstantInfo is called first when a shared list is empty; index 0 is read right
            // after it returns, so the lists must hold an entry by then.
            getConstantInfo();
            year = AppData.yearList.get(0);
            sub = AppData.subjectList.get(0);
            getBatchByProvinceList(0, year);
        }
    }


    /**
     * Gives each list a fresh empty instance; called once before the first request, after which
     * the lists are only cleared and refilled.
     */
    public void initData() {
        batchList = new ArrayList<>();
        valueBatchList = new ArrayList<>();
        yearList1 = new ArrayList<>();
        yearList2 = new ArrayList<>();
        y1 = new ArrayList<>();
        y2 = new ArrayList<>();
        y3 = new ArrayList<>();
        y4 = new ArrayList<>();
        y5 = new ArrayList<>();
        y6 = new ArrayList<>();
    }

    /**
     * Rebuilds both charts from y1 to y6 and the two label lists: it clears them, lets setData
     * attach the datasets, styles the axes, fits each y range to its data, then redraws and closes
     * the loading dialog.
     */
    public void initLineChart() {
        //图表控件已绑定时才初始化
        if (lineChart1 != null && lineChart2 != null) {
            lineChart1.clear();
            lineChart2.clear();
            //不显示图表的背景
            lineChart1.setDrawGridBackground(false);
            lineChart1.getDescription().setEnabled(false);//不显示描述
            lineChart1.setTouchEnabled(false);//不可触摸
            lineChart1.setDragEnabled(false);// 是否可以拖拽
            lineChart1.setScaleEnabled(false);// 是否可以缩放
            lineChart1.setPinchZoom(false);
            lineChart2.setDrawGridBackground(false);
            lineChart2.getDescription().setEnabled(false);//不显示描述
            lineChart2.setTouchEnabled(false);//不可触摸
            lineChart2.setDragEnabled(false);// 是否可以拖拽
            lineChart2.setScaleEnabled(false);// 是否可以缩放
            lineChart2.setPinchZoom(false);
            //加载数据Data数据的实例化
            setData();
            XAxis xAxis1 = lineChart1.getXAxis();//获取x轴
            xAxis1.setTextColor(Color.parseColor("#333333"));// 轴label颜色设置
            xAxis1.setTextSize(11f);// 轴label大小
            xAxis1.setAxisMinimum(0f); //设置x轴的最小值
            xAxis1.setDrawAxisLine(true);//绘制坐标轴
            xAxis1.setDrawGridLines(false); //不绘制X轴网格线
            xAxis1.setDrawLabels(true); //显示坐标轴标签文字
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//把坐标轴文字放在x轴的底部。
            xAxis1.setGranularity(1f); //设置坐标轴显示的值的最小单位
            // A point's x equals its list index, so index i is labelled with yearList1 entry i;
            // granularity 1 keeps labels on whole indexes, one per year.
            xAxis1.setValueFormatter(new IndexAxisValueFormatter(yearList1));
            XAxis xAxis2 = lineChart2.getXAxis();//获取x轴
            xAxis2.setTextColor(Color.parseColor("#333333"));// 轴label颜色设置
            xAxis2.setTextSize(11f);// 轴label大小
            xAxis2.setAxisMinimum(0f); //设置x轴的最小值
            xAxis2.setDrawAxisLine(true);//绘制坐标轴
            xAxis2.setDrawGridLines(false); //不绘制X轴网格线
            xAxis2.setDrawLabels(true); //显示坐标轴标签文字
            xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);//把坐标轴文字放在x轴的底部。
            xAxis2.setGranularity(1f); //设置坐标轴显示的值的最小单位
            xAxis2.setValueFormatter(new IndexAxisValueFormatter(yearList2));
            YAxis leftAxis = lineChart1.getAxisLeft();
            leftAxis.setDrawGridLines(false);//是否绘制在图表里面的线
            YAxis rightAxis = lineChart1.getAxisRight();
            rightAxis.setEnabled(false);//不显示右边的边界线
            leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置特别的虚线效果，enableGridDashedLine(float lineLength,float spaceLength,float phase)

            // The scan is seeded from the first value of the first non-empty series rather than
            // from 0, so scores near 600 do not stretch the axis down to 0; with all three lists
            // empty both stay 0 and the axis spans -5 to 5.
            double max1 = 0, min1 = 0;
            if (y1.size() > 0) {
                max1 = y1.get(0);
                min1 = y1.get(0);
            } else if (y2.size() > 0) {
                max1 = y2.get(0);
                min1 = y2.get(0);
            } else if (y3.size() > 0) {
                max1 = y3.get(0);
                min1 = y3.get(0);
            }
            // 寻找 y1 数据中的最大值和最小值
            for (int i = 0; i < y1.size(); i++) {
                // Each pair of ifs keeps the bound when it is already beyond the value and
                // otherwise takes the value, so the loops end with the plain maximum and minimum
                // over all three series.
                if (max1 > y1.get(i)) {

                } else {
                    max1 = y1.get(i);
                }

                if (min1 < y1.get(i)) {

                } else {
                    min1 = y1.get(i);
                }
            }
            // 寻找 y2 数据中的最大值和最小值
            for (int i = 0; i < y2.size(); i++) {
                if (max1 > y2.get(i)) {

                } else {
                    max1 = y2.get(i);
                }
                if (min1 < y2.get(i)) {

                } else {
                    min1 = y2.get(i);
                }
            }
            // 寻找 y3 数据中的最大值和最小值
            for (int i = 0; i < y3.size(); i++) {
                if (max1 > y3.get(i)) {

                } else {
                    max1 = y3.get(i);
                }
                if (min1 < y3.get(i)) {

                } else {
                    min1 = y3.get(i);
                }
            }
            // Five points of padding on each side: y1 [600, 610], y2 [592.5] and y3 [580] give max
            // 610 and min 580, so the axis runs from 575 to 615.
            leftAxis.setAxisMaximum((float) max1 + 5f);
            leftAxis.setAxisMinimum((float) min1 - 5f);
            YAxis leftAxis2 = lineChart2.getAxisLeft();
            leftAxis2.setDrawGridLines(false);//是否绘制在图表里面的线
            YAxis rightAxis2 = lineChart2.getAxisRight();
            rightAxis2.setEnabled(false);//不显示右边的边界线
            leftAxis2.enableGridDashedLine(10f, 10f, 0f);//设置特别的虚线效果，enableGridDashedLine(float lineLength,float spaceLength,float phase)
            // 线差数据为空时沿用上面图表的范围
            double max2 = max1, min2 = min1;
            // Seeded the same way from the line-difference series; when all three are empty the
            // loops do nothing and the second chart keeps the first chart's range.
            if (y4.size() > 0) {
                max2 = y4.get(0);
                min2 = y4.get(0);
            } else if (y5.size() > 0) {
                max2 = y5.get(0);
                min2 = y5.get(0);
            } else if (y6.size() > 0) {
                max2 = y6.get(0);
                min2 = y6.get(0);
            }
            // 寻找 y4 数据中的最大值和最小值
            for (int i = 0; i < y4.size(); i++) {
                if (max2 > y4.get(i)) {

                } else {
                    max2 = y4.get(i);
                }
                if (min2 < y4.get(i)) {

                } else {
                    min2 = y4.get(i);
                }
            }
            // 寻找 y5 数据中的最大值和最小值
            for (int i = 0; i < y5.size(); i++) {
                if (max2 > y5.get(i)) {

                } else {
                    max2 = y5.get(i);
                }
                if (min2 < y5.get(i)) {

                } else {
                    min2 = y5.get(i);
                }
            }
            // 寻找 y6 数据中的最大值和最小值
            for (int i = 0; i < y6.size(); i++) {
                if (max2 > y6.get(i)) {

                } else {
                    max2 = y6.get(i);
                }
                if (min2 < y6.get(i)) {

                } else {
                    min2 = y6.get(i);
                }
            }
            // One point of padding here: y4 [12, 8], y5 [3.5] and y6 [-4] give max 12 and min -4,
            // so the axis runs from -5 to 13.
            leftAxis2.setAxisMaximum((float) max2 + 1f);
            leftAxis2.setAxisMinimum((float) min2 - 1f);
            // With legends off, series are told apart only by the fixed colors set in setData.
            Legend l1 = lineChart1.getLegend();
            l1.setEnabled(false);
            Legend l2 = lineChart2.getLegend();
            l2.setEnabled(false);
            lineChart1.invalidate();
            lineChart2.invalidate();
            // Shared flag set once the charts are drawn; the empty-batch path in
            // getBatchByProvinceList sets it as well.
            AppData.findAcademyInfoShowIn = true;
            closeDialog();
        } else {
            // After onDestroyView the chart fields are null; the lists stay filled but nothing is
            // drawn.
            Log.e(TAG, "initLineChart.lineChart1: " + lineChart1);
            Log.e(TAG, "initLineChart.lineChart2: " + lineChart2);
        }

    }

    /**
     * Fills the selection texts and province label and attaches a new adapter over
     * admissionInfoBeanArrayList; type 0 uses the no-data empty view and type 1 the error view,
     * shown when the list is empty. It ends by closing the loading dialog.
     */
    public void initView(int type) {
        Log.e(TAG, "initView: " + AppData.VIP);
        Log.e(TAG, "initView.showRla22222: " + showRla);
        // VIP users have the prompt hidden only when the last summary reply had data, otherwise
        // its visibility is left as it was; non-VIP users always get it shown.
        if (AppData.VIP) {
            if (showRla) {
                showRl.setVisibility(View.GONE);
            }
        } else {
            Log.e(TAG, "initView: 1");
            showRl.setVisibility(View.VISIBLE);
        }
        tvYear.setText(year);
        tvBatch.setText(batch);
        tvSubject.setText(sub);
        // Province comes from the same stored user preference the batch and score requests send.
        tvAcademyScoreLocation.setText("(" + SPUtils.getInstance("user").getString("province") + ")");
        // With nested scrolling off the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on each call, so the current VIP state and size are read again.
        admissionInfoAdapter = new AdmissionInfoAdapter(R.layout.item_find_academy_item_detail_admission_info, admissionInfoBeanArrayList, AppData.VIP, size);
        recyclerView.setAdapter(admissionInfoAdapter);
        if (type == 0) {
            admissionInfoAdapter.setEmptyView(R.layout.item_no_data, recyclerView);
        } else {
            admissionInfoAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        // Any child click in a row opens the VIP screen through the activity with request code 0.
        admissionInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                getActivity().startActivityForResult(new Intent(getActivity(), CrownVipActivity.class), 0);
            }
        });
        closeDialog();
    }

    /**
     * Turns the six lists into entries with x as the list index, so point i of every series
     * belongs to label i; sets and colors go in the order highest, average, lowest. The first loop
     * reads y2 and y3 at each index of y1 and the second reads y5 and y6 at each index of y4, so
     * those lists must be at least as long as y1 and y4 or get throws IndexOutOfBoundsException.
     */
    private void setData() {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        ArrayList<Entry> values4 = new ArrayList<Entry>();
        ArrayList<Entry> values5 = new ArrayList<Entry>();
        ArrayList<Entry> values6 = new ArrayList<Entry>();
        for (int i = 0; i < y1.size(); i++) {
            values1.add(new Entry(i, y1.get(i)));
            // The Double goes through its string form to a float, so 587.5 becomes the text 587.5
            // and then 587.5f.
            values2.add(new Entry(i, Float.valueOf(String.valueOf(y2.get(i)))));
            values3.add(new Entry(i, y3.get(i)));
        }
        for (int j = 0; j < y4.size(); j++) {
            values4.add(new Entry(j, y4.get(j)));
            values5.add(new Entry(j, Float.valueOf(String.valueOf(y5.get(j)))));
            values6.add(new Entry(j, y6.get(j)));
        }
        // EntryXComparator orders entries by x; all six lists are already built with x rising from
        // 0.
        Collections.sort(values1, new EntryXComparator());
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values1, "最高分");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setCircleColor(colors[0]);
        set1.setColor(colors[0]);

        LineDataSet set2 = new LineDataSet(values2, "平均分");
        set2.setLineWidth(1.5f);
        set2.setCircleRadius(4f);
        set2.setCircleColor(colors[1]);
        set2.setColor(colors[1]);

        LineDataSet set3 = new LineDataSet(values3, "最低分");
        set3.setLineWidth(1.5f);
        set3.setCircleRadius(4f);
        set3.setCircleColor(colors[2]);
        set3.setColor(colors[2]);

        LineDataSet set4 = new LineDataSet(values4, "最高分线差");
        set4.setLineWidth(1.5f);
        set4.setCircleRadius(4f);
        set4.setCircleColor(colors[0]);
        set4.setColor(colors[0]);

        LineDataSet set5 = new LineDataSet(values5, "平均分线差");
        set5.setLineWidth(1.5f);
        set5.setCircleRadius(4f);
        set5.setCircleColor(colors[1]);
        set5.setColor(colors[1]);

        LineDataSet set6 = new LineDataSet(values6, "最低分线差");
        set6.setLineWidth(1.5f);
        set6.setCircleRadius(4f);
        set6.setCircleColor(colors[2]);
        set6.setColor(colors[2]);


        // create a data object with the data sets
        LineData data1 = new LineData(set1, set2, set3);
        LineData data2 = new LineData(set4, set5, set6);
        // set data
        lineChart1.setData(data1);
        // Each chart animates along both axes for 600 ms whenever its data is set.
        lineChart1.animateXY(600, 600);
        lineChart2.setData(data2);
        lineChart2.animateXY(600, 600);
    }

    /**
     * Draws the view into a new bitmap of its current width and height; translating by the
     * negative scroll offset draws the part scrolled into view, and RGB_565 has no alpha channel.
     * A null view gives null, while a view with zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    /**
     * Fetches the batches for the current college, year, subject and province and, on success,
     * starts the summary, per-major and chart requests for the chosen batch. type 0 takes the
     * first batch and lets the list go through initView; type 1, used after a year change, keeps
     * the current batch when the new list still has it. The year parameter is sent here, but the
     * follow-up requests read the year field, so callers pass that field.
     */
    public void getBatchByProvinceList(int type, String year) {
        // Closed by the error handler, by the empty-batch path through initView, or by the later
        // list and chart steps.
        createLoadingDialog(getActivity(), "加载中...");
        Params params = new Params(API.API_BASE + API.findCollegeBatchList);
        params.addParam("collegeCode", AppData.universityCode);
        params.addParam("year", year);
        params.addParam("subject", sub);
        params.addParam("province", SPUtils.getInstance("user").getString("province"));
        RxNet.post(API.API_BASE + API.findCollegeBatchList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<BatchByProvinceListBean, List<BatchByProvinceListBean.DataBean>>() {
                    @Override
                    public List<BatchByProvinceListBean.DataBean> apply(@NonNull BatchByProvinceListBean response) throws Exception {
                        // Runs on the reply before onSuccess: SUCCESS passes the data on; a code
                        // equal to AppData.ErrorCode clears the stored user and, guarded by
                        // AppData.Finish so only the first such reply acts, closes the dialog and
                        // opens the login screen; every other case returns null.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<BatchByProvinceListBean.DataBean> response) {
                        // Views were unbound while the request ran, so only the dialog is closed.
                        if (tvBatch == null) {
                            closeDialog();
                            return;
                        }
                        if (response.size() > 0) {
                            // Re-enabled because the empty-reply branch below disables the picker.
                            llBatch.setEnabled(true);
                            imgBatch.setVisibility(View.VISIBLE);
                            boolean b1 = false;
                            batchList.clear();
                            valueBatchList.clear();
                            for (int i = 0; i < response.size(); i++) {
                                batchList.add(response.get(i).getShowName());
                                valueBatchList.add(response.get(i).getQueryValue());
                            }
                            // Initial load: the first batch and its query value.
                            if (type == 0) {
                                batch = batchList.get(0);
                                valueBatch = valueBatchList.get(0);
                            } else {
                                //如果新的批次列表中存在当前批次，则不更换展示批次，否则更换为表中第一批次
                                for (String i : batchList) {
                                    // b1 ends true only if no entry matches; each mismatch before
                                    // a match also sets year1, which is cleared below only when
                                    // the batch changes. With batches [A, B] and B current, A sets
                                    // b1 and year1, B clears b1 and breaks, so B is kept and year1
                                    // stays true, skipping the line-difference reload, whose
                                    // request carries no year.
                                    if (i.equals(batch)) {
                                        b1 = false;
                                        break;
                                    } else {
                                        b1 = true;
                                        year1 = true;
                                    }
                                }
                                if (b1) {
                                    batch = batchList.get(0);
                                    valueBatch = batchList.get(0);
                                    // A new batch does change the chart requests, so year1 is
                                    // cleared to let findScoreChartInfo chain the line-difference
                                    // request.
                                    year1 = false;
                                }
                            }
                            tvBatch.setText(batch);
                            // Three independent requests that may finish in any order; each writes
                            // its own part of the screen.
                            findScoreChartInfo();
                            getFindAdmissionScore();
                            // Passing type on makes the list go through initView on the first load
                            // and be rebuilt inline afterwards.
                            getProfessionAdmissionScore(type);
                        } else {
                            // No batches: hide the summary, show an empty list and a placeholder
                            // batch text, and disable the batch row so its picker cannot open over
                            // an empty batchList.
                            tvNoData.setVisibility(View.VISIBLE);
                            tvBestScore1.setVisibility(View.GONE);
                            tvLastScore1.setVisibility(View.GONE);
                            tvAverageScore1.setVisibility(View.GONE);
                            tvScoreGap.setVisibility(View.GONE);
                            tvNumber1.setVisibility(View.GONE);
                            Log.e(TAG, "onSuccesszzzzzz: ");
                            batch = "";
                            llBatch.setEnabled(false);
                            imgBatch.setVisibility(View.GONE);
                            admissionInfoBeanArrayList.clear();
                            // initView writes the empty batch into tvBatch, so the placeholder is
                            // set after it; initView also closes the dialog.
                            initView(0);
                            tvBatch.setText("无批次");
                            showRl.setVisibility(View.GONE);
                            AppData.findAcademyInfoShowIn = true;
                            // After a year change the charts still hold the previous selection's
                            // data; on the first load nothing has been drawn yet.
                            if (type == 1) {
                                lineChart1.clear();
                                lineChart2.clear();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog and a toast; the views keep the previous selection's
                        // data.
                        Log.e(TAG, "onError: " + e);
                        closeDialog();
                        Toast.makeText(getActivity(), "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Fetches the summary scores for the current selection and shows the first element of the
     * reply; an empty reply hides the summary and the VIP prompt and shows the no-data text.
     */
    public void getFindAdmissionScore() {
        Params params = new Params(API.API_BASE + API.findAdmissionScore);
        params.addParam("universityCode", AppData.universityCode);
        params.addParam("year", year);
        params.addParam("province", SPUtils.getInstance("user").getString("province"));
        params.addParam("subject", sub);
        params.addParam("batch", batch);
        Log.e(TAG, "getFindAdmissionScore.params: " + params);
        RxNet.post(API.API_BASE + API.findAdmissionScore, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindAdmissionScore, List<FindAdmissionScore.DataBean>>() {
                    @Override
                    public List<FindAdmissionScore.DataBean> apply(@NonNull FindAdmissionScore response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindAdmissionScore.DataBean> response) {
                        // No dialog handling here; closing it is left to the list and chart steps.
                        if (tvBatch == null) {
                            return;
                        }
                        Log.e(TAG, "response.size: " + response.size());
                        if (response.size() > 0) {
                            String avg = String.valueOf(response.get(0).getAverageScore());
                            // Strips a trailing ".0" so that whole averages show as integers, for
                            // example 587.0 becomes 587.
                            if (avg.endsWith(".0")) {
                                avg = avg.substring(0, avg.length() - 2);
                            }
                            tvNoData.setVisibility(View.GONE);
                            // Values are shown as the server sends them, turned into text by
                            // concatenation; only the average has its trailing .0 stripped.
                            maxScore = response.get(0).getMaxScore() + "";
                            minScore = response.get(0).getMinScore() + "";
                            averageScore = avg;
                            Log.e(TAG, "onSuccess.avg: " + avg);
                            enrollmentNum = response.get(0).getEnrollmentNum() + "";
                            averageScoreLineDiff = response.get(0).getAverageScoreLineDiff() + "";
                            tvBestScore1.setVisibility(View.VISIBLE);
                            tvLastScore1.setVisibility(View.VISIBLE);
                            tvAverageScore1.setVisibility(View.VISIBLE);
                            tvScoreGap.setVisibility(View.VISIBLE);
                            tvNumber1.setVisibility(View.VISIBLE);
                            tvBestScore1.setText(maxScore);
                            tvLastScore1.setText(minScore);
                            tvAverageScore1.setText(averageScore);
                            tvScoreGap.setText(averageScoreLineDiff);
                            tvNumber1.setText(enrollmentNum);
                            // initView reads showRla, possibly after this reply, to decide on the
                            // VIP prompt.
                            showRla = true;
                            Log.e(TAG, "onSuccess.showRla11111: " + showRla);
                            if (AppData.VIP) {
                                showRl.setVisibility(View.GONE);
                            } else {
                                Log.e(TAG, "onSuccess: 222");
                                showRl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Log.e(TAG, "onSuccess.showRla1112222: " + showRla);
                            showRla = false;
                            showRl.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                            tvBestScore1.setVisibility(View.GONE);
                            tvLastScore1.setVisibility(View.GONE);
                            tvAverageScore1.setVisibility(View.GONE);
                            tvScoreGap.setVisibility(View.GONE);
                            tvNumber1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast; the summary views keep their previous content.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });

    }


    /**
     * Fetches per-major scores for the current selection and rebuilds the list. i is 0 on the
     * first load, which goes through initView, and 1 afterwards, which rebuilds the adapter here
     * with the no-data empty view.
     */
    public void getProfessionAdmissionScore(int i) {
        Params params = new Params(API.API_BASE + API.findProfessionAdmissionScore);
        params.addParam("universityCode", AppData.universityCode);
        params.addParam("year", year);
        params.addParam("province", SPUtils.getInstance("user").getString("province"));
        params.addParam("subject", sub);
        params.addParam("batch", batch);
        Log.e(TAG, "getProfessionAdmissionScore.params: " + params);
        RxNet.post(API.API_BASE + API.findProfessionAdmissionScore, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ProfessionAdmissionScore, List<ProfessionAdmissionScore.DataBean>>() {
                    @Override
                    public List<ProfessionAdmissionScore.DataBean> apply(@NonNull ProfessionAdmissionScore response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<ProfessionAdmissionScore.DataBean> response) {
                        if (tvBatch == null) {
                            closeDialog();
                            return;
                        }
                        // Both lists are cleared first; an empty reply leaves them empty so the
                        // adapter shows its empty view.
                        admissionInfoBeanArrayList.clear();
                        showList.clear();
                        String avg;
                        Log.e(TAG, "onSuccess.getProfessionAdmissionScore.size(): " + response.size());
                        if (response.size() > 0) {
                            for (ProfessionAdmissionScore.DataBean d : response) {
                                avg = String.valueOf(d.getAverageScore());
                                // Same stripping as the summary average: 601.0 shows as 601 while
                                // 601.5 stays.
                                if (avg.endsWith(".0")) {
                                    avg = avg.substring(0, avg.length() - 2);
                                }
                                showList.add(new AdmissionInfoBean(d.getThreeLevelName(), d.getMaxScore() + "", d.getMinScore() + "", avg, d.getEnrollmentNum() + ""));
                            }
                            // Non-VIP users get at most eight real rows, as the loop breaks after
                            // adding index 7. With fewer than eight, size becomes the real count
                            // and five copies of the first row follow them: three rows give size 3
                            // and eight entries, while ten rows give eight entries, size 7 and no
                            // padding.
                            if (AppData.VIP == false) {
                                if (showList.size() > 0) {
                                    for (int i = 0; i < showList.size(); i++) {
                                        admissionInfoBeanArrayList.add(showList.get(i));
                                        if (i == 7) {
                                            break;
                                        }
                                    }
                                    Log.e(TAG, "1: " + admissionInfoBeanArrayList.size());
                                    size = 7;
                                    if (admissionInfoBeanArrayList.size() < 8) {
                                        size = admissionInfoBeanArrayList.size();
                                        for (int i = 0; i < 5; i++) {
                                            // add at size + i appends, since the list holds
                                            // exactly size entries before the first insert and
                                            // grows by one each time.
                                            admissionInfoBeanArrayList.add(size + i, showList.get(0));
                                        }
                                    }
                                    Log.e(TAG, "2: " + admissionInfoBeanArrayList.size());
                                }
                            } else {
                                // VIP users see every row; after this assignment both fields name
                                // the same list object, so clearing either one clears both.
                                admissionInfoBeanArrayList = showList;
                            }
                        }
                        if (i == 0) {
                            initView(0);
                        } else {
                            // Closed here because this path does not go through initView.
                            closeDialog();
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            admissionInfoAdapter = new AdmissionInfoAdapter(R.layout.item_find_academy_item_detail_admission_info, admissionInfoBeanArrayList, AppData.VIP, size);
                            recyclerView.setAdapter(admissionInfoAdapter);
                            admissionInfoAdapter.setEmptyView(R.layout.item_no_data, recyclerView);
                            admissionInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    getActivity().startActivityForResult(new Intent(getActivity(), CrownVipActivity.class), 0);
                                }
                            });
                            Log.e(TAG, "admissionInfoBeanArrayList.size: " + admissionInfoBeanArrayList.size());
                            Log.e(TAG, "i : " + i);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // initView(1) attaches an adapter over whatever list is left, with the
                        // error empty view, and needs the views still bound.
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        if (tvBatch != null) {
                            initView(1);
                        }
                    }
                });

    }

    /**
     * Fetches per-year highest, average and lowest scores for the college, subject and batch, with
     * no year or province sent, into yearList1 and y1 to y3. It draws nothing itself: drawing
     * happens only in findScoreDiffValueChartInfo, chained unless year1 is set, so with year1 set
     * the lists are refreshed without a redraw.
     */
    public void findScoreChartInfo() {
        // Built without a URL, unlike the other requests; the URL is given to post directly.
        Params params = new Params();
        params.addParam("collegeCode", AppData.universityCode);
        params.addParam("subject", sub);
        params.addParam("batch", batch);
        Log.e(TAG, "findScoreChartInfo.params: " + params);
        RxNet.post(API.API_BASE + API.findScoreChartInfo, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindScoreChartInfo, FindScoreChartInfo.DataBean>() {
                    @Override
                    public FindScoreChartInfo.DataBean apply(@NonNull FindScoreChartInfo response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            Log.e(TAG, "apply.getData: " + response.getData());
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindScoreChartInfo.DataBean response) {
                        // Labels and all three series are cleared and refilled together so they
                        // stay aligned by index.
                        yearList1.clear();
                        y1.clear();
                        y2.clear();
                        y3.clear();
                        for (int i : response.getYearList()) {
                            // Each int year becomes its decimal string for the axis label.
                            yearList1.add(i + "");
                        }
                        Log.e(TAG, "yearList1: " + yearList1);
                        Log.e(TAG, "response.getAverageScoreList(): " + response.getAverageScoreList());
                        Log.e(TAG, "response.getAverageScoreList(): " + response.getAverageScoreList());
                        y1.addAll(response.getMaxScoreList());
                        y2.addAll(response.getAverageScoreList());
                        y3.addAll(response.getMinScoreList());
                        Log.e(TAG, "yearList1: " + yearList1);
                        Log.e(TAG, "y1: " + y1);
                        Log.e(TAG, "y2: " + y2);
                        Log.e(TAG, "y3: " + y3);
                        if (!year1) {
                            findScoreDiffValueChartInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findScoreChartInfo.onError: " + e);
                        // A failed score request also removes the old drawing from both charts.
                        if (lineChart1 != null && lineChart2 != null) {
                            lineChart1.clear();
                            lineChart2.clear();
                        }
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    /**
     * Fetches per-year line differences into yearList2 and y4 to y6, then draws both charts. Its
     * only caller is findScoreChartInfo's success handler, so y1 to y3 already hold data for the
     * same college, subject and batch.
     */
    public void findScoreDiffValueChartInfo() {
        Params params = new Params();
        params.addParam("collegeCode", AppData.universityCode);
        params.addParam("subject", sub);
        params.addParam("batch", batch);
        Log.e(TAG, "findScoreDiffValueChartInfo.params: " + params);
        RxNet.post(API.API_BASE + API.findScoreDiffValueChartInfo, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindScoreDiffValueChartInfo, FindScoreDiffValueChartInfo.DataBean>() {
                    @Override
                    public FindScoreDiffValueChartInfo.DataBean apply(@NonNull FindScoreDiffValueChartInfo response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindScoreDiffValueChartInfo.DataBean response) {
                        // Charts unbound: close the dialog and stop.
                        if (lineChart1 == null || lineChart2 == null) {
                            closeDialog();
                            return;
                        }
                        yearList2.clear();
                        y4.clear();
                        y5.clear();
                        y6.clear();
                        for (int i : response.getYearList()) {
                            yearList2.add(i + "");
                        }
                        y4.addAll(response.getMaxScoreDiffValueList());
                        y5.addAll(response.getAverageScoreDiffValueList());
                        y6.addAll(response.getMinScoreDiffValueList());
                        // With nothing at all to draw the charts are cleared and the dialog closed
                        // here, as initLineChart is skipped; in every other case initLineChart
                        // rebuilds both charts, giving an empty side empty datasets.
                        if (y1.size() == 0 && y2.size() == 0 && y3.size() == 0 && y4.size() == 0 && y5.size() == 0 && y6.size() == 0) {
                            closeDialog();
                            lineChart1.clear();
                            lineChart2.clear();
                        } else if (y1.size() == 0 && y2.size() == 0 && y3.size() == 0) {
                            lineChart1.clear();
                            initLineChart();
                        } else if (y4.size() == 0 && y5.size() == 0 && y6.size() == 0) {
                            lineChart2.clear();
                            initLineChart();
                        } else {
                            initLineChart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: no toast, no dialog close, and the charts keep their
                        // previous state.
                        Log.e(TAG, "findScoreDiffValueChartInfo.onError: " + e);
                    }
                });
    }

    /**
     * Opens a single-column picker over list and writes the chosen entry into textView and into
     * the field chosen by type: 0 year, 1 batch, 2 subject.
     */
    private void showPickerView(TextView textView, List<String> list, int type) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView.setText(tx);
                if (type == 0) {
                    year = list.get(options1);
                } else if (type == 1) {
                    batch = list.get(options1);
                    // Same index into valueBatchList, which relies on it being parallel to
                    // batchList.
                    valueBatch = valueBatchList.get(options1);
                } else if (type == 2) {
                    sub = list.get(options1);
                }
                // The batch request sends the year, so a new year fetches the batch list again
                // with type 1 and year1 set; that path keeps the batch when it is still offered.
                if (type == 0) {
                    year1 = true;
                    getBatchByProvinceList(1, year);
                } else {
                    // Batch or subject change: the current batch list is kept, year1 is cleared so
                    // the line-difference chart is fetched too, and the three data requests run
                    // directly with type 1 for the list.
                    year1 = false;
                    createLoadingDialog(getActivity(), "加载中...");
                    findScoreChartInfo();
                    getFindAdmissionScore();
                    // Emptied up front; the list reply clears it again before refilling.
                    showList.clear();
                    getProfessionAdmissionScore(1);
                }


            }
        })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * The year and subject pickers use the shared AppData lists; the batch picker uses the list
     * from the last batch reply, and its row is disabled when that list is empty.
     */
    @OnClick({R.id.ll_year, R.id.ll_batch, R.id.ll_subject, R.id.show_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                showPickerView(tvYear, AppData.yearList, 0);
                break;
            case R.id.ll_batch:
                showPickerView(tvBatch, batchList, 1);
                break;
            case R.id.ll_subject:
                showPickerView(tvSubject, AppData.subjectList, 2);
                break;
            case R.id.show_rl:
                // Started on the activity with request code 0, the same as a row click in the
                // list.
                getActivity().startActivityForResult(new Intent(getActivity(), CrownVipActivity.class), 0);
                break;
        }
    }

    /**
     * Treats every request and result code alike: refreshes the list rows and hides the VIP
     * prompt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        admissionInfoAdapter.notifyDataSetChanged();
        showRl.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Charts are cleared before unbind; afterwards every bound field is null, which the
        // network callbacks check for.
        lineChart2.clear();
        lineChart1.clear();
        unbinder.unbind();
    }
}
