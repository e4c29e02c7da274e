/*
 * Lets the user pick a college for a simulated application. The filters and a risk tier come from
 * the launching Intent, and the results of a paged query fill a RecyclerView that supports
 * pull-to-refresh and load-more. Control runs initData → spFindSelectCollegeList(0) → onSuccess →
 * initWidget(0), which builds the adapter and listeners. Later requests use tag 1 and only notify
 * that adapter, so initWidget must have run first. Tapping a row copies that college into static
 * AppData fields read by other screens, then closes the activity.
 */
package com.normebex.gankaolu.activity.simulationProvided.academy;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.normebex.gankaolu.adapter.SimulationProvided.FindSelectCollegeListAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Simulated.findSelectCollegeList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/*
选择院校的页面
* */
public class ChooseAcademyActivity extends BaseActivity {


    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Values 1, 2 and 3 from the Intent pick the tier text, risk label and colour. Any other
     * value, including the default 0, leaves risk, riskType and colorType null.
     */
    int type;
    String volunteerType;
    String minPercent;
    String maxPercent;
    String prevProfessionBatchArray;
    String year;
    String id;
    String risk;
    String riskType;
    String colorType;
    Context context;
    FindSelectCollegeListAdapter adapter;
    /**
     * Rows backing the adapter; each successful response adds its page to them.
     */
    List<findSelectCollegeList.DataBean> lists = new ArrayList<>();
    int pageSize = 10;
    /**
     * Page index, starting at 1, sent with every request. Load-more increments it and refresh
     * resets it to 1.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_academy);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        Log.e(TAG, "initData.type: "+type );
        volunteerType = getIntent().getStringExtra("volunteerType");
        minPercent = getIntent().getStringExtra("minPercent");
        maxPercent = getIntent().getStringExtra("maxPercent");
        prevProfessionBatchArray = getIntent().getStringExtra("prevProfessionBatchArray");
        year = getIntent().getStringExtra("year");
        id = getIntent().getStringExtra("id");
        // Maps type to the tier shown in the intro and the label and colour string passed to the
        // adapter. For example, type 3 gives risk “保底院校” and riskType 风险极小.
        if (type == 1) {
            risk = "“冲刺院校”";
            colorType = "#FFFF3000";
            riskType = "风险极大";
        } else if (type == 2) {
            risk = "”稳妥院校“";
            colorType = "#FFFE941A";
            riskType = "风险一般";
        } else if (type == 3) {
            risk = "“保底院校”";
            colorType = "#FF97C407";
            riskType = "风险极小";
        }
        // Set before the first fetch, whose loading dialog is opened on it.
        context = this;
        // First page fetch; tag 0 makes the success path build the list widgets.
        spFindSelectCollegeList(0);
        // The intro is HTML so the volunteer type and the risk tier can be coloured inline.
        introduceTv.setText(Html.fromHtml("以下院校适合作为<font color='#333333'>"+volunteerType+"志愿填报，请手动选择</font>" +
                "<font size='16sp' color ='#333333'><br>1.下面推荐的是适合您的</font><font color='#FF4545'>"+risk+"</font>" +
                "<font size='16sp' color='#333333'>选测等级不符合的院校不会被推荐；" +
                "<br>2.风险概率为系统估算，仅供考生和家长参考，不代表最终实际投档结果！</font>"));
    }

    /**
     * tag 0 shows the no-data empty view; any other tag shows the error view and a failure toast.
     * Each call recreates the layout manager, adapter and listeners, so failure paths also use it
     * to redraw the screen.
     */
    public void initWidget(int tag) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.e(TAG, "initWidget: "+colorType );
        adapter = new FindSelectCollegeListAdapter(R.layout.item_sp_major_academy_list, lists, riskType, colorType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The collageName extra is the college already chosen, if any. When it is absent,
                // every tap records a new selection.
                String name = getIntent().getStringExtra("collageName");
                // Picking the already chosen college keeps the previous selection
                if (name == null || !name.equals(lists.get(i).getCollegeName())) {
                    // Writes the tapped row into shared AppData fields. spId and
                    // spPrevProfessionBatchArray come from this screen's Intent,
                    // spUniversitySuggest is built from the risk label, and spMajorName is reset
                    // to empty alongside the new college.
                    AppData.spUniversityName = lists.get(i).getCollegeName();
                    AppData.spUniversityCode = lists.get(i).getCollegeCode();
                    AppData.spPrevProfessionBatchArray = prevProfessionBatchArray;
                    AppData.spYear = lists.get(i).getYear() + "";
                    AppData.spId = id;
                    AppData.spCollegeCode = lists.get(i).getCollegeCode();
                    AppData.spUniversityType = lists.get(i).getCollegeType();
                    AppData.spUniversityScore = lists.get(i).getMinScore() + "";
                    AppData.spUniversityRanking = lists.get(i).getMinScorePositionSort();
                    AppData.spUniversityRisk = lists.get(i).getForecastPercent();
                    AppData.spUniversitySuggest = riskType + "请谨慎报考";
                    AppData.spSelected = true;
                    AppData.spMajorName = "";

                }
                // Finishes in both branches, so tapping the already chosen college simply returns.
                finish();
            }
        });
        if (tag == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
            Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
        }
        // When total exceeds the rows loaded, a footer is shown and load-more is enabled.
        // Otherwise the footer is removed and paging stops.
        if (total > lists.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }
        // Both actions request with tag 1, so onSuccess only notifies the adapter. finishLoadMore
        // and finishRefresh run right after the request starts, not when it completes.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                spFindSelectCollegeList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lists.clear();
                pageNum = 1;
                spFindSelectCollegeList(1);
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();

    }

    @OnClick({R.id.imgbtn_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts the paging values, the Intent filters and the AppData.paramsToken header. tag decides
     * what onSuccess does: 0 builds the widgets, anything else notifies the adapter.
     */
    public void spFindSelectCollegeList(int tag) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spFindSelectCollegeList);
        params.addParam("pageNum", pageNum + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("id", id);
        params.addParam("type", type + "");
        params.addParam("year", year);
        params.addParam("minPercent", minPercent);
        params.addParam("maxPercent", maxPercent);
        params.addParam("prevProfessionBatchArray", prevProfessionBatchArray);
        params.addParam("collegeProvinceStr", getIntent().getStringExtra("collegeProvinceStr"));
        params.addParam("collegeTypeStr", getIntent().getStringExtra("collegeTypeStr"));
        params.addParam("professionNameStr", getIntent().getStringExtra("professionNameStr"));
        Log.e(TAG, "spFindReportConfigList.params: " + params);
        RxNet.post(API.spFindSelectCollegeList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<findSelectCollegeList, List<findSelectCollegeList.DataBean>>() {
            @Override
            public List<findSelectCollegeList.DataBean> apply(findSelectCollegeList findSelectCollegeList) throws Exception {
                // On status SUCCESS the data list passes on. Otherwise a non-empty server message
                // is toasted on the main thread and null is returned, so onError builds the error
                // view.
                if (findSelectCollegeList.getStatus().equals("SUCCESS")) {
                    total = findSelectCollegeList.getTotal();
                    return findSelectCollegeList.getData();
                } else {
                    if (findSelectCollegeList.getMsg() != null&&findSelectCollegeList.getMsg().toString().length()>0) {
                        toastShort(findSelectCollegeList.getMsg().toString());
                    }
                    return null;
                }
            }

            @Override
            public void onSuccess(List<findSelectCollegeList.DataBean> findSelectCollegeLists) {
                // Each page is added to the list the adapter holds; a refresh has emptied it first.
                lists.addAll(findSelectCollegeLists);
                if (tag == 0) {
                    initWidget(0);
                } else {
                    adapter.notifyDataSetChanged();
                    closeDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the request or its mapping shows the error view and toast.
                initWidget(1);
            }
        });
    }
}
