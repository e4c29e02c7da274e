/*
 * Shows a fixed sample simulation report. initData fills the header views and five hard-coded
 * college entries, each with a list of majors split from a comma-separated string. It then calls
 * initWidget, which builds a horizontal tab bar of report type names above a vertical college
 * list. The two lists are linked both ways: scrolling the college list selects the tab of the
 * first visible row, and tapping a tab scrolls the list to that row. Views are bound in
 * onCreateView and released in onDestroyView, and initData runs from onActivityCreated, so the
 * bound fields are set before use.
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SimulationProvided.ResultAdapter;
import com.normebex.gankaolu.adapter.SimulationProvided.ResultTopBarRvAdapter;
import com.normebex.gankaolu.bean.modle.Simulated.findSimulationReportDetail;
import com.normebex.gankaolu.bean.modle.StrSelected;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExampleFragment extends Fragment{
    private static final String TAG = "ExampleFragment";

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
    @BindView(R.id.rl)
    RelativeLayout rl;

    ResultTopBarRvAdapter resultTopBarRvAdapter;

    ResultAdapter adapter;

    /**
     * Rows behind the college list adapter; initData clears and refills it, and its index i is
     * also the index of tab i.
     */
    List<findSimulationReportDetail.DataBean.ReportInfoBean> list = new ArrayList<>();

    String id;

    findSimulationReportDetail.DataBean dataBean;

    /**
     * Tab labels with their selection flags, shared with the top bar adapter; a selection change
     * replaces entries with new StrSelected objects rather than editing them.
     */
    List<StrSelected> stringList = new ArrayList<>();

    Context context;

    LinearLayout []lls;

    View []views;
    TextView []tvs;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_sp_result, container,false);
        this.unbinder = butterknife.ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView so that the bound views and getActivity() are both
        // available.
        initData();
    }

    public void initData() {
        rl.setVisibility(View.GONE);


        // Stored for the layout managers and adapters built later in initWidget.
        context = getActivity();
        tvArea.setText("吉林省");
        tvScore.setText("600");
        nameTv.setText("吉林省2017年普通类本科一批A段");
        // Html.fromHtml turns the <u> tag into an underline span, so the subject label shows as
        // underlined text.
        tvSubject.setText(Html.fromHtml("<u>理科</u>"));


        String info1 = "测控技术与仪器, 土木工程, 生物科学类(含生物科学、生物技术、生物信息学专业), " +
                "环境科学与工程类(含环境工程、环境科学专业), " +
                "电子信息科学与技术, " +
                "机械设计制造及其自动化";

        String info2 = "冶金工程省重点, " +
                "无机非金属材料工程, " +
                "材料成型及控制工程, " +
                "金属材料工程, " +
                "化学工程与工艺, " +
                "土木工程";

        String info3 = "软件工程(金融服务工程方向)";

        String info4 = "信息管理与信息系统";

        String info5 = "医学影像技术, " +
                "临床药学, " +
                "基础医学省重点, " +
                "精神医学省重点, " +
                "法医学, " +
                "医学检验技术";

        String[] info = {info1, info2, info3, info4, info5};

        ArrayList<String> one = new ArrayList<>();
        ArrayList<String> two = new ArrayList<>();
        ArrayList<String> three = new ArrayList<>();
        ArrayList<String> four = new ArrayList<>();
        ArrayList<String> five = new ArrayList<>();

        // A raw array lets the loop below pair info[i] with the list at the same index.
        List[] info_list = {one, two, three, four, five};

        // split(",") keeps the space after each comma, so every entry but the first starts with a
        // space; info1 has five commas and gives six entries, while info3 has none and gives one.
        for (int i = 0; i < info_list.length; i++) {
            info_list[i].addAll(Arrays.asList(info[i].split(",")));
        }

        // Clearing both lists keeps a repeated initData call from adding duplicate rows or tabs.
        list.clear();
        stringList.clear();
        // The last argument is the majors list built above, and the one before it is the label
        // that initWidget copies into the tab bar.
        list.add(new findSimulationReportDetail.DataBean.ReportInfoBean("", " 80%", 541, "19238", "河北大学", "综合类", 2017, 1, "A志愿", one));
        list.add(new findSimulationReportDetail.DataBean.ReportInfoBean("", " 80%", 543, "18655", "武汉科技大学", "理工类", 2017, 1,"B志愿", two));
        list.add(new findSimulationReportDetail.DataBean.ReportInfoBean("", " 80%", 543, "18655", "浙江财经大学", "财经类", 2017, 1,"C志愿", three));
        list.add(new findSimulationReportDetail.DataBean.ReportInfoBean("", " 79%", 539, "19822", "山东师范大学", "信息管理与信息系统", 2017, 1,"E志愿", four));
        list.add(new findSimulationReportDetail.DataBean.ReportInfoBean("", " 79%", 487, "36872", "中国医科大学", "综合类", 2017, 1,"F志愿", five));

        // Flag 0 selects the no-data empty view instead of the error view.
        initWidget(0);
    }

    public void initWidget(int flag) {
        //添加
        Log.e(TAG, "initWidget: " + list.size());
        for (int i = 0; i < list.size(); i++) {
            // Rows whose college name is null or at most two characters get no tab; all five
            // sample names are four characters, so five tabs are made.
            if (list.get(i).getCollegeName() == null || list.get(i).getCollegeName().length() <= 2) {
            } else {
                stringList.add(new StrSelected(list.get(i).getReportTypeName(), false));
            }
        }

        for (int i = 0; i < list.size(); i++) {
            Log.e(TAG, "getCollegeCode: " + list.get(i).getCollegeCode());
            Log.e(TAG, "getCollegeName: " + list.get(i).getCollegeName());
            Log.e(TAG, "getCollegeForecastPercent: " + list.get(i).getCollegeForecastPercent());
            Log.e(TAG, "getCollegeMinScorePositionSort: " + list.get(i).getCollegeMinScorePositionSort());
            Log.e(TAG, "getCollegeMinScore: " + list.get(i).getCollegeMinScore());
            Log.e(TAG, "getCollegeType: " + list.get(i).getCollegeType());
            Log.e(TAG, "getHasToOtherProfession: " + list.get(i).getHasToOtherProfession());
            Log.e(TAG, "getProfessionNameList: " + list.get(i).getProfessionNameList());
            Log.e(TAG, "getReportTypeName: " + list.get(i).getReportTypeName());
            Log.e(TAG, "getCollegeYear: " + list.get(i).getCollegeYear());
        }

        // Needs at least one tab, and marks the first one selected to match the list, which starts
        // at row 0.
        stringList.set(0, new StrSelected(stringList.get(0).getStr(), true));

        topBarRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);


        resultTopBarRvAdapter = new ResultTopBarRvAdapter(R.layout.item_sp_result_top_bar_rv, stringList, context);
        adapter = new ResultAdapter(R.layout.item_sp_academy_and_major, list, context);

        // Any flag other than 0 shows the error layout when the list has no rows.
        switch (flag) {
            case 0:
                adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
                break;
            default:
                adapter.setEmptyView(R.layout.item_error, recyclerView);
                break;
        }

        topBarRv.setAdapter(resultTopBarRvAdapter);
        recyclerView.setAdapter(adapter);

        // Keep the top bar selection in sync with the first visible list item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e(TAG, "findFirstVisibleItem: " + linearLayoutManager.findFirstVisibleItemPosition());
                Log.e(TAG, "findLastVisibleItem: " + linearLayoutManager.findLastVisibleItemPosition());

                for (int i = 0; i < stringList.size(); i++) {
                    stringList.set(i, new StrSelected(stringList.get(i).getStr(), false));
                }
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                stringList.set(position, new StrSelected(stringList.get(position).getStr(), true));
                resultTopBarRvAdapter.notifyDataSetChanged();

                topBarRv.scrollToPosition(position);

            }
        });


        // A tap marks only the tapped tab as selected and then scrolls the college list to the row
        // with the same index.
        resultTopBarRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < stringList.size(); i++) {
                    if (i == position)
                        stringList.set(i, new StrSelected(stringList.get(i).getStr(), true));
                    else
                        stringList.set(i, new StrSelected(stringList.get(i).getStr(), false));
                }

                resultTopBarRvAdapter.notifyDataSetChanged();

                recyclerView.scrollToPosition(position);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        this.unbinder.unbind();
    }
}
