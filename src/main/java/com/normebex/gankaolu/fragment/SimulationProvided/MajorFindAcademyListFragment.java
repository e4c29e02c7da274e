/*
 * Shows a paged, searchable list of colleges for one risk tier and lets the user pick one.
 * initData reads the tier and the filter criteria from the host activity's intent. initWidget then
 * builds the search watcher, adapter and refresh listeners, and spFindSelectCollegeList posts the
 * criteria with the current page and search text. The request callbacks share lists, pageNum and
 * total with initWidget: a search or any failure rebuilds everything through initWidget, while
 * refresh and load-more add rows to lists in place. Tapping a row copies that row into static
 * AppData fields and then calls appManager.finishActivity().
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SimulationProvided.FindSelectCollegeListAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.Simulated.findSelectCollegeList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MajorFindAcademyListFragment extends BaseFragment {

    private static final String TAG = "MajorFindAcademyListFra";
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The host activity, set in onCreateView and used for the layout manager, the loading dialog
     * and the failure toast.
     */
    Context context;
    Unbinder unbinder;
    FindSelectCollegeListAdapter adapter;
    int type;//用来区分是哪一类的，1冲刺，2稳妥，3保底
    String colorType;//颜色
    String riskType;//风险
    String risk;//提示语
    /**
     * Server paging starts at 1. pageNum goes up by one per load-more, is reset to 1 by a search
     * or refresh, and is stepped back when a load-more fails.
     */
    int pageSize = 10;
    int pageNum = 1;
    /**
     * Every adapter that initWidget builds is handed this same list object, so clearing or adding
     * rows here and then calling notifyDataSetChanged is what changes the screen.
     */
    List<findSelectCollegeList.DataBean> lists = new ArrayList<>();

    String id;
    String volunteerType;
    String prevProfessionBatchArray;
    String year;
    String minPercent;
    String maxPercent;
    String collegeProvinceStr;
    String collegeTypeStr;
    String professionNameStr;
    /**
     * Row count the server reports for the whole query, set only on a SUCCESS response and
     * compared with lists.size() to decide whether more pages exist.
     */
    int total;
    /**
     * Kept so the next initWidget call can remove this watcher before adding a new one; otherwise
     * each rebuild would stack another watcher, and one keystroke would send several requests.
     */
    TextWatcher searchWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sp_major_find_academy_list, null, false);
        // The Unbinder is released in onDestroyView, which sets the bound views back to null.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // initData must run before initWidget, because the adapter is built with riskType and
        // colorType.
        initData();

        initWidget(0);
    }

    public void initData(){
        // A missing extra gives type 0, and any value other than 1, 2 or 3 leaves risk, colorType
        // and riskType null.
        type = getActivity().getIntent().getIntExtra("type", 0);
        Log.e(TAG, "initData.type: "+type);
        volunteerType = getActivity().getIntent().getStringExtra("volunteerType");
        minPercent = getActivity().getIntent().getStringExtra("minPercent");
        maxPercent = getActivity().getIntent().getStringExtra("maxPercent");
        prevProfessionBatchArray = getActivity().getIntent().getStringExtra("prevProfessionBatchArray");
        year = getActivity().getIntent().getStringExtra("year");
        id = getActivity().getIntent().getStringExtra("id");
        collegeProvinceStr = getActivity().getIntent().getStringExtra("collegeProvinceStr");
        collegeTypeStr = getActivity().getIntent().getStringExtra("collegeTypeStr");
        professionNameStr = getActivity().getIntent().getStringExtra("professionNameStr");

        // The tier picks the label, the colour string passed to the adapter and the risk text that
        // goes into AppData.spUniversitySuggest on selection.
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
    }

    /**
     * Called again after every first-page result and every failure, so each call replaces the
     * previous call's TextWatcher on searchEt and builds a new adapter; any existing footer goes
     * with the old adapter.
     */
    public void initWidget(int state) {
        searchEt.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box sends no request and keeps the last results on screen.
                // A search starts again from the first page.
                if (null != searchEt.getText() && searchEt.getText().length() > 0) {
                    pageNum = 1;
                    spFindSelectCollegeList(0);
                }
            }
        };
        searchEt.addTextChangedListener(searchWatcher);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.e(TAG, "initWidget: "+colorType);
        adapter = new FindSelectCollegeListAdapter(R.layout.item_sp_major_academy_list, lists, riskType, colorType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "getCollegeName: "+lists.get(position).getCollegeName());
                Log.e(TAG, "getCollegeCode: "+lists.get(position).getCollegeCode());
                Log.e(TAG, "prevProfessionBatchArray: "+prevProfessionBatchArray);
                Log.e(TAG, "getYear: "+lists.get(position).getYear());
                Log.e(TAG, "id: "+id);
                Log.e(TAG, "getCollegeCode: "+lists.get(position).getCollegeCode());
                Log.e(TAG, "getCollegeType: "+lists.get(position).getCollegeType());

                // The selected row's name, code, type, year, minimum score, rank and forecast go
                // into static AppData fields, together with this screen's id and batch array;
                // spMajorName is emptied and spSelected set to true.
                AppData.spUniversityName = lists.get(position).getCollegeName();
                AppData.spUniversityCode = lists.get(position).getCollegeCode();
                AppData.spPrevProfessionBatchArray = prevProfessionBatchArray;
                AppData.spYear = lists.get(position).getYear()+"";
                AppData.spId = id;
                AppData.spCollegeCode = lists.get(position).getCollegeCode();
                AppData.spUniversityType = lists.get(position).getCollegeType();
                AppData.spUniversityScore = lists.get(position).getMinScore()+"";
                AppData.spUniversityRanking = lists.get(position).getMinScorePositionSort();
                AppData.spUniversityRisk = lists.get(position).getForecastPercent();
                AppData.spUniversitySuggest = riskType+"请谨慎报考";
                AppData.spSelected = true;
                AppData.spMajorName = "";

                Log.e(TAG, "spUniversityName: "+AppData.spUniversityName);
                Log.e(TAG, "spUniversityCode: "+AppData.spUniversityCode);
                Log.e(TAG, "spPrevProfessionBatchArray: "+AppData.spPrevProfessionBatchArray);
                Log.e(TAG, "spYear: "+AppData.spYear);
                Log.e(TAG, "spId: "+AppData.spId);
                Log.e(TAG, "spCollegeCode: "+AppData.spCollegeCode);
                Log.e(TAG, "spUniversityType: "+AppData.spUniversityType);
                Log.e(TAG, "spSelected: "+AppData.spSelected);

                appManager.finishActivity();
            }
        });

        // The first call comes before any request has run, so the screen opens on the no-data view
        // with 0 colleges until the user searches or refreshes. Any state other than 0 shows the
        // error view and a toast.
        if (state == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
            Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
        }

        // The footer and load-more are set only here, from total and the rows loaded so far. For
        // example, total 25 with 10 rows enables them, and 25 rows disables them. Appends do not
        // call initWidget, so these stay as the last search or failure left them.
        if (total > lists.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
            smartRefreshLayout.setEnableLoadMore(true);

        } else {
            smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            adapter.removeAllFooterView();
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load indicator finishes when the asynchronous request comes back.
                pageNum++;
                spFindSelectCollegeList(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The rows are cleared before the request so that the refreshed first page is not
                // appended after old rows.
                lists.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                spFindSelectCollegeList(1);
                // The refresh indicator stops at once rather than when the response arrives; the
                // loading dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        // Shows the rows loaded so far, not total: with total 25 and one page loaded, it reads 10.
        numTv.setText("共找到" + lists.size() + "所院校：");

        // Closes the loading dialog that spFindSelectCollegeList opened, on the search and error
        // paths; the append branch in onSuccess closes it itself.
        closeDialog();
    }

    /**
     * loadType 0 replaces lists and rebuilds through initWidget, and 1 appends to lists. Each call
     * opens a loading dialog for the callbacks to close.
     */
    public void spFindSelectCollegeList(int loadType) {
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
        params.addParam("collegeProvinceStr", collegeProvinceStr);
        params.addParam("collegeTypeStr", collegeTypeStr);
        params.addParam("professionNameStr", professionNameStr);
        // The search text goes with every request, so refresh and load-more stay filtered by
        // whatever is typed.
        params.addParam("collegeName", searchEt.getText().toString());
        Log.e(TAG, "spFindReportConfigList.params: " + params);
        // The request carries the token headers held in AppData.
        RxNet.post(API.spFindSelectCollegeList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<findSelectCollegeList, List<findSelectCollegeList.DataBean>>() {
                    @Override
                    public List<findSelectCollegeList.DataBean> apply(findSelectCollegeList data) throws Exception {
                        // Any status other than SUCCESS returns null, with a toast only when a
                        // message is present, and leaves total unchanged.
                        if (data.getStatus().equals("SUCCESS")) {
                            total = data.getTotal();
                            return data.getData();
                        } else if (null != data.getMsg() && data.getMsg().toString().length() > 0) {
                            // Shown on the main thread; returning null makes onError show the
                            // error view.
                            ToastUtils.showShort(data.getMsg().toString());
                            return null;
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<findSelectCollegeList.DataBean> data) {
                        if (recyclerView == null) {
                            return;
                        }
                        // A search replaces the rows; refresh and load-more append the page to the
                        // list object the adapter holds. A refresh has already emptied it, so it
                        // then holds only the first page.
                        if (loadType == 0) {
                            lists.clear();
                            lists.addAll(data);
                            initWidget(0);
                        } else {
                            lists.addAll(data);
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadMore();
                            closeDialog();
                        }

                        Log.e(TAG, "onSuccess.total: " + total);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callbacks can arrive after onDestroyView has unbound the views and
                        // set recyclerView to null; they then return without touching the UI.
                        if (recyclerView == null) {
                            return;
                        }
                        // Undoes the increment from a failed load-more so the next attempt asks
                        // for the same page. For example, page 3 fails, pageNum drops to 2, and
                        // the next load-more requests 3 again. A failed refresh stays at page 1.
                        if (loadType == 1 && pageNum > 1) {
                            pageNum--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        // Rebuilds with the error view and a toast, keeping whatever rows lists
                        // already holds.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
