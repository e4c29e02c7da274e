/*
 * Shows colleges that match filters passed as extras on the host activity's intent, loads them a
 * page at a time, and lets the user pick one. initData reads the extras, sets the risk label and
 * colour from type, and sends the first request in mode 0. A successful first request runs
 * initWidget, which builds the adapter, the empty view, the footer and the refresh listeners.
 * Later refreshes and load-more requests use mode 1, which appends to the same lists object and
 * notifies the existing adapter. A click copies the chosen row into static AppData fields and
 * closes the activity.
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class MajorAcademyListFragment extends BaseFragment {

    private static final String TAG = "MajorAcademyListFragmen";
    /**
     * Released in onDestroyView. ButterKnife then sets the bound views to null, which is why the
     * request callbacks check recyclerView for null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Context context;
    FindSelectCollegeListAdapter adapter;
    /**
     * Filter values are copied from the intent once, in initData, and sent unchanged as request
     * parameters on every page request.
     */
    int type;String risk,volunteerType,minPercent,maxPercent,prevProfessionBatchArray,year,id,collegeProvinceStr,collegeTypeStr,professionNameStr;
    /**
     * Passed to the adapter for every row. Both stay null when type is not 1, 2 or 3.
     */
    String colorType,riskType;
    /**
     * pageNum starts at 1. It goes up before each load-more request, is reset to 1 on refresh, and
     * goes back down when a load-more request fails.
     */
    int pageSize = 10, pageNum = 1;
    /**
     * The adapter holds this same list object for the whole fragment. It is cleared and refilled
     * in place, so notifyDataSetChanged sees the new rows without a new adapter.
     */
    List<findSelectCollegeList.DataBean> lists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root view are not applied.
        View view = inflater.inflate(R.layout.fragment_sp_major_academy_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initData because the loading dialog and the click handlers use context.
        context = getActivity();
        initData();
    }

    public void initData() {
        // Defaults to 0 when the extra is missing. Then none of the branches below match and
        // riskType and colorType stay null.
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
        // Type 1, 2 or 3 is the record type the server expects; the note on the type parameter in
        // spFindSelectCollegeList names all three.
        if (type == 1){
            risk = "“冲刺院校”";
            colorType = "#FFFF3000";
            riskType = "风险极大";
        }else if (type == 2){
            risk = "”稳妥院校“";
            colorType = "#FFFE941A";
            riskType = "风险一般";
        }else if (type == 3){
            risk = "“保底院校”";
            colorType = "#FF97C407";
            riskType = "风险极小";
        }
        // Mode 0 makes the first successful response build the whole widget through initWidget.
        spFindSelectCollegeList(0);

    }

    /**
     * Runs after the first successful request and after every failed one. Each call creates a new
     * adapter over the same lists and sets the listeners again, replacing the previous ones.
     */
    public void initWidget(int status) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.e(TAG, "initWidget: "+colorType );
        adapter = new FindSelectCollegeListAdapter(R.layout.item_sp_major_academy_list, lists,riskType,colorType );
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "getCollegeName: "+lists.get(position).getCollegeName() );
                Log.e(TAG, "getCollegeCode: "+lists.get(position).getCollegeCode() );
                Log.e(TAG, "prevProfessionBatchArray: "+prevProfessionBatchArray );
                Log.e(TAG, "getYear: "+lists.get(position).getYear() );
                Log.e(TAG, "id: "+id );
                Log.e(TAG, "getCollegeCode: "+lists.get(position).getCollegeCode() );
                Log.e(TAG, "getCollegeType: "+lists.get(position).getCollegeType() );
                // Copies the tapped row into static AppData fields, where they stay after this
                // activity finishes. Numeric year and score are turned into strings by
                // concatenating them with an empty string.
                AppData.spUniversityName = lists.get(position).getCollegeName();//志愿的院校名称
                AppData.spUniversityCode = lists.get(position).getCollegeCode();//志愿的院校代码
                AppData.spPrevProfessionBatchArray = prevProfessionBatchArray;//可报专业地区数组
                AppData.spYear = lists.get(position).getYear()+"";//查询年份
                AppData.spId = id;;//用户选课表id
                AppData.spCollegeCode = lists.get(position).getCollegeCode();//本科院校代码
                AppData.spUniversityType =  lists.get(position).getCollegeType();//院校性质
                AppData.spUniversityScore = lists.get(position).getMinScore()+"";//录取分数
                AppData.spUniversityRanking = lists.get(position).getMinScorePositionSort();//录取排名
                AppData.spUniversityRisk = lists.get(position).getForecastPercent();//录取概率
                // Builds the advice text from the label chosen by type, for example "风险极大"
                // followed by the fixed caution text when type is 1.
                AppData.spUniversitySuggest =  riskType+"请谨慎报考";//建议
                AppData.spMajorName = "";//志愿的专业名称
                AppData.spSelected = true;
                Log.e(TAG, "spUniversityName: "+AppData.spUniversityName );
                Log.e(TAG, "spUniversityCode: "+AppData.spUniversityCode );
                Log.e(TAG, "spPrevProfessionBatchArray: "+AppData.spPrevProfessionBatchArray );
                Log.e(TAG, "spYear: "+AppData.spYear );
                Log.e(TAG, "spId: "+AppData.spId );
                Log.e(TAG, "spCollegeCode: "+AppData.spCollegeCode );
                Log.e(TAG, "spUniversityType: "+AppData.spUniversityType );
                Log.e(TAG, "spSelected: "+AppData.spSelected );
                // Finishing the host activity is the only thing done after the copy. The selection
                // is passed on only through AppData, with spSelected set to true.
                appManager.finishActivity();
            }
        });
        if (status == 0) {//0 表示无数据，否则为请求失败
            // Shown only while lists is empty; rows already loaded stay visible.
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
            Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
        }
        // Load-more is turned on only while the server reports more items than are held. For
        // example, total 25 with 10 loaded adds the footer, while 25 of 25 removes it. This check
        // runs only when initWidget runs.
        if (total > lists.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            adapter.removeAllFooterView();
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so with pages 1 and 2 loaded the request asks for
                // page 3.
                pageNum++;
                spFindSelectCollegeList(1);
                // The load-more animation ends when the asynchronous request comes back.
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the request, so the mode 1
                // append leaves only page 1 in the list.
                lists.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                spFindSelectCollegeList(1);
                // Ends the refresh animation right away instead of waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        // Closes the loading dialog that spFindSelectCollegeList opened. A mode 1 success closes
        // it in onSuccess instead.
        closeDialog();


    }

    /**
     * 筛选后的院校列表
     */
    public void spFindSelectCollegeList(int mode) {
        // A loading dialog opens for every request. It is closed by initWidget, or by a mode 1
        // success.
        createLoadingDialog(context, "加载中...");
        // The full endpoint is built into Params, and RxNet.post below is also given the path and
        // base URL separately.
        Params params = new Params(API.API_BASE + API.spFindSelectCollegeList);
        params.addParam("pageNum", "" + pageNum);
        params.addParam("pageSize", "" + pageSize);
        params.addParam("id", id);
        params.addParam("type",""+type);// 记录类型 1-冲刺 2-稳妥 3-保底
        params.addParam("year", year);//年份
        params.addParam("minPercent", minPercent);//最小概率值
        params.addParam("maxPercent", maxPercent);//最大概率值
        params.addParam("prevProfessionBatchArray",prevProfessionBatchArray);//可报地区
        params.addParam("collegeProvinceStr", collegeProvinceStr);//院校所在省份
        params.addParam("collegeTypeStr", collegeTypeStr);//院校类型
        params.addParam("professionNameStr", professionNameStr);//关注专业名称
        Log.e(TAG, "spFindReportConfigList.params: " + params);
        // Posted with the shared token headers from AppData.
        RxNet.post(API.spFindSelectCollegeList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<findSelectCollegeList, List<findSelectCollegeList.DataBean>>() {
                    @Override
                    public List<findSelectCollegeList.DataBean> apply(findSelectCollegeList list) throws Exception {
                        // Only a status of "SUCCESS" passes data on. Otherwise null is returned: a
                        // non-empty server message is shown as a toast, and without one the error
                        // view is built.
                        if (list.getStatus().equals("SUCCESS")) {
                            return list.getData();
                        }else {
                            if (list.getMsg()!= null && list.getMsg().toString().length() > 0) {
                                Toast.makeText(context, list.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            }else {
                                initWidget(1);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<findSelectCollegeList.DataBean> listBeans) {
                        // A response that arrives after onDestroyView finds recyclerView null and
                        // is dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        // Appends this page to the list object the adapter holds. A refresh has
                        // already emptied it, so it then holds only the first page.
                        lists.addAll(listBeans);
                        // Mode 0 builds the widget, and initWidget closes the dialog. Mode 1 only
                        // refreshes the rows and ends the load-more animation.
                        if (mode == 0) {
                            initWidget(0);
                        } else {
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadMore();
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (recyclerView == null) {
                            return;
                        }
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. For example, a failure at page 3 resets pageNum to 2,
                        // and the next attempt goes to 3 again. A failed refresh keeps pageNum at
                        // 1.
                        if (mode == 1 && pageNum > 1) {
                            pageNum--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        // Shows the error view and toast, and closes the loading dialog through
                        // initWidget.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run after super and only once per view, since unbind releases the bindings made in
        // onCreateView.
        unbinder.unbind();
    }
}
