/*
 * Lets the user pick a major for the college that ChooseAcademyActivity stored in AppData. The
 * intro text, and the request's id, college code, year and batch, are all read from those AppData
 * fields, so they must be filled before this screen opens. Flow is initData →
 * spFindSelectProfessionList(0) → initWidget(0); later pages use tag 1 and only notify the
 * existing adapter. A tapped major that is not already in AppData.spSelectedMajorList at
 * spPosition is written into that list, the selection flags are set, and the screen closes.
 */
package com.normebex.gankaolu.activity.simulationProvided.academy;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SimulationProvided.AcademyChooseMajorAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Simulated.findSelectProfessionList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择专业
 */
public class ChooseMajorActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    AcademyChooseMajorAdapter academyChooseMajorAdapter;

    String riskType;
    String colorType;
    String introduce;
    /**
     * Only picks the risk label and colour for the adapter; unlike the academy screen, there is no
     * tier text here.
     */
    int type;
    List<findSelectProfessionList.DataBean> lists = new ArrayList<>();
    int pageSize = 10;
    int pageNum = 1;
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_academy_choose_major);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The intro HTML takes the college name and year from AppData.
        introduce = "以下为<font color='#FF0000'>" + AppData.spUniversityName + "</font>" + AppData.spYear + "年招生专业，请手动选择：\n" +
                "<br>1.以下专业招生计划可能会有变动，以该省教育考试院公布的为准。" +
                "<br>2.实际填报时，请务必对照最新《招生计划》确认招生专业和代码。";
        context = this;
        introduceTv.setText(Html.fromHtml(introduce));
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            colorType = "#FFFF3000";
            riskType = "风险极大";
        } else if (type == 2) {
            colorType = "#FFFE941A";
            riskType = "风险一般";
        } else if (type == 3) {
            colorType = "#FF97C407";
            riskType = "风险极小";
        }
        spFindSelectProfessionList(0);
    }

    public void initWidget(int tag) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        academyChooseMajorAdapter = new AcademyChooseMajorAdapter(R.layout.item_sp_academy_choose_major, lists, context, riskType, colorType);
        recyclerView.setAdapter(academyChooseMajorAdapter);
        academyChooseMajorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Scans the current slot's list for the tapped name; any equal entry blocks the
                // selection.
                boolean add = true;
                for (String str : AppData.spSelectedMajorList.get(AppData.spPosition)) {
                    if (str.equals(lists.get(i).getProfessionName())) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    AppData.spMajorName = lists.get(i).getProfessionName();
                    // The write happens only if some entry is shorter than two characters, and the
                    // name goes to index sppPosition, not j. For example, with [“A”, “”, “”] and
                    // sppPosition 2, the name lands at index 2. If every entry has two or more
                    // characters, nothing is written, yet spMajorName and spSelected are still
                    // set.
                    for (int j = 0; j < AppData.spSelectedMajorList.get(AppData.spPosition).size(); j++) {
                        if (AppData.spSelectedMajorList.get(AppData.spPosition).get(j).length() < 2) {
                            AppData.spSelectedMajorList.get(AppData.spPosition).set(AppData.sppPosition, lists.get(i).getProfessionName());
                            break;
                        }
                    }
                    Log.e(TAG, "AppData.spPosition: " + AppData.spPosition);
                    // Logs the whole slot list once per entry.
                    for (int j = 0; j < AppData.spSelectedMajorList.get(AppData.spPosition).size(); j++) {
                        Log.e(TAG, "AppData.spSelectedMajorList.getPosition: " + AppData.spSelectedMajorList.get(AppData.spPosition));
                    }
                    AppData.spSelected = true;
                    finish();
                } else {
                    // A duplicate keeps the screen open and shows a toast.
                    toastShort("已选过该专业");
                }
            }
        });
        if (tag == 0) {
            academyChooseMajorAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            academyChooseMajorAdapter.setEmptyView(R.layout.item_error, recyclerView);
            Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();

        }
        // A footer and load-more appear only while total exceeds the rows loaded.
        if (total > lists.size()) {
            academyChooseMajorAdapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            academyChooseMajorAdapter.removeAllFooterView();
        }
        // Load-more increments pageNum and refresh resets it to 1. The spinners are stopped
        // immediately rather than on response.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                spFindSelectProfessionList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lists.clear();
                pageNum = 1;
                spFindSelectProfessionList(1);
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Request parameters apart from paging come from AppData, not from the Intent. tag 0 builds
     * the widgets on success, while any other tag only notifies the adapter.
     */
    public void spFindSelectProfessionList(int tag) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spFindSelectProfessionList);
        params.addParam("pageNum", pageNum + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("id", AppData.spId);
        params.addParam("collegeCode", AppData.spCollegeCode);
        params.addParam("year", AppData.spYear);
        params.addParam("prevProfessionBatchArray", AppData.spPrevProfessionBatchArray);
        Log.e(TAG, "spFindReportConfigList.params: " + params);
        RxNet.post(API.spFindSelectProfessionList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<findSelectProfessionList, List<findSelectProfessionList.DataBean>>() {
            @Override
            public List<findSelectProfessionList.DataBean> apply(findSelectProfessionList findReportConfigList) throws Exception {
                // A non-SUCCESS status toasts the server message, if any, on the main thread and
                // returns null, so onError shows the error view.
                if (findReportConfigList.getStatus().equals("SUCCESS")) {
                    total = findReportConfigList.getTotal();
                    return findReportConfigList.getData();
                } else {
                    if (findReportConfigList.getMsg() != null&&findReportConfigList.getMsg().toString().length()>0) {
                        toastShort(findReportConfigList.getMsg().toString());
                    }
                    return null;
                }
            }

            @Override
            public void onSuccess(List<findSelectProfessionList.DataBean> findReportConfigLists) {
                // Each page is added to the list the adapter holds; a refresh has emptied it first.
                lists.addAll(findReportConfigLists);
                if (tag == 0) {
                    initWidget(0);
                } else {
                    academyChooseMajorAdapter.notifyDataSetChanged();
                    closeDialog();
                }
            }

            @Override
            public void onError(Throwable e) {

                // Network or mapping failure shows the error view and the failure toast.
                initWidget(1);
            }
        });
    }
}
