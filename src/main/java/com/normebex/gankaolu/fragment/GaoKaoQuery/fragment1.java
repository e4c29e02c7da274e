/*
 * Shows a paged list of provincial score lines for one selected year. After the activity is
 * created, it fetches the list of years, selects the first year, and requests page 1 with type 0.
 * That first successful page calls initWidget, which builds the adapter, empty view, footer and
 * pull listeners. Later loads from refresh, load-more or the year picker append to the shared list
 * and notify the adapter. The fields year, currentPage and list are shared by every request. A
 * response carrying AppData.ErrorCode clears the "user" preferences and opens LoginActivity, but
 * only if AppData.Finish was still false.
 */
package com.normebex.gankaolu.fragment.GaoKaoQuery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.GaoKaoQuery.Adapter1;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.FindProvinceScoreLineList;
import com.normebex.gankaolu.bean.modle.FindTeacherList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class fragment1 extends BaseFragment {

    private static final String TAG = "InfoFragment";

    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    Adapter1 adapter;

    Unbinder unbinder;

    /**
     * Filled once from the year response. Index 0 becomes the default year, and the picker's
     * selected index maps straight into this list.
     */
    List<String> yearList;
    /**
     * The adapter is built over this same instance, so rows appended here appear after
     * notifyDataSetChanged. It is cleared before a refresh or a year change so that page 1
     * replaces the old rows.
     */
    List<FindProvinceScoreLineList.DataBean> list;

    /**
     * Sent as the "year" parameter. It stays null until the year list has arrived.
     */
    String year;
    Context context;

    /**
     * One-based page number sent as pageNum. Load-more increments it, refresh and year change
     * reset it to 1, and a failed request steps it back. For example, if page 3 fails, it returns
     * to 2, so the next load-more asks for page 3 again.
     */
    int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gaokao_query1, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to run first because the request callbacks append to yearList and list, and
        // the loading dialog needs context.
        initData();
        findProvinceLineYearList();
    }

    private void initData() {
        context = getActivity();
        yearList = new ArrayList<>();
        list = new ArrayList<>();
        tvLocal.setText(AppData.Province);
    }

    /**
     * type 0 uses the "no data" empty layout, and any other value uses the error layout. Each call
     * builds a fresh adapter over list, which keeps rows already loaded, and then closes the
     * loading dialog.
     */
    public void initWidget(int type){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter1(R.layout.item_gaokao_query_1, list);
        recyclerView.setAdapter(adapter);

        if (type == 0){
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }

        // total is set from the score-line response. The footer is added only while more rows
        // remain: with total 25 and 10 rows loaded, 25 > 10 adds it.
        if (total > list.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        }

        //数据不满全屏幕的时候也能上拉加载更多
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so it asks for the next page. Type 1
                // appends the result to the existing adapter. finishLoadMore is called right after
                // the request is sent, not in its callback.
                currentPage++;
                findProvinceScoreLineList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset and the rows are cleared before the request, so the fresh page
                // 1 is not appended after stale rows.
                currentPage = 1;
                list.clear();
                findProvinceScoreLineList(1);
                refreshLayout.finishRefresh();
            }
        });

        // Closes the loading dialog opened by the request that led here.
        closeDialog();
    }

    /**
     * Opens the loading dialog, which stays up until the first score-line page or an error closes
     * it.
     */
    public void findProvinceLineYearList() {
        createLoadingDialog(context, "加载中...");
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findProvinceLineYearList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindTeacherList, FindTeacherList>() {
                    @Override
                    public FindTeacherList apply(@NonNull FindTeacherList findTeacherList) throws Exception {
                        // Anything other than "SUCCESS" ends by returning null from apply.
                        if (findTeacherList.getStatus().equals("SUCCESS")){
                            return findTeacherList;
                        }else {
                            // Token expiry: the stored user data is cleared and TokenFals is set.
                            // Only the first request to see this, while AppData.Finish is false,
                            // closes its dialog and opens LoginActivity. Later requests skip that
                            // step.
                            if (findTeacherList.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindTeacherList data) {
                        // A null recyclerView means the views were unbound in onDestroyView, so
                        // only the dialog is closed.
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        yearList.addAll(data.getData());
                        // The first year returned becomes the selected year.
                        year = yearList.get(0);
                        tvYear.setText(year);
                        // Type 0 makes the first successful page build the widget through
                        // initWidget.
                        findProvinceScoreLineList(0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Shows the error empty view and still installs the pull listeners, so a
                        // pull can try again.
                        initWidget(1);
                    }

                });
    }

    /**
     * type 0 is the first load, which calls initWidget. Type 1 is a later load, which notifies the
     * existing adapter.
     */
    public void findProvinceScoreLineList(int type) {
        createLoadingDialog(context, "加载中...");

        Params params = new Params();
        // Pages are fixed at 10 rows. For example, currentPage 2 asks for rows 11 to 20.
        params.addParam("pageNum", currentPage+"");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        ((PostRequest.PostRequestF) RxNet.post(API.findProvinceScoreLineList,params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindProvinceScoreLineList, List<FindProvinceScoreLineList.DataBean>>() {
                    @Override
                    public List<FindProvinceScoreLineList.DataBean> apply(@NonNull FindProvinceScoreLineList findProvinceScoreLineList) throws Exception {
                        if (findProvinceScoreLineList.getStatus().equals("SUCCESS")){
                            // total drives the footer check in initWidget.
                            total = findProvinceScoreLineList.getTotal();
                            return findProvinceScoreLineList.getData();
                        }else {
                            if (findProvinceScoreLineList.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindProvinceScoreLineList.DataBean> data) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Rows are appended. Clearing before a new first page is left to the
                        // callers.
                        list.addAll(data);
                        if (type == 0){
                            initWidget(0);
                        }else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes the increment from load-more so that the failed page can be
                        // requested again. It never goes below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Rebuilds the widget with the error empty view. Rows already in list
                        // stay.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive after this skip their view updates.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_year)
    public void onViewClicked() {
        showPickerView();
    }


    //条件选择器
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes yearList, the same list handed to setPicker below.
                year = yearList.get(options1);
                tvYear.setText(year);
                // Changing the year restarts at page 1 with an empty list. Type 1 then notifies
                // the adapter once the rows arrive.
                list.clear();
                currentPage = 1;
                findProvinceScoreLineList(1);
            }
        }).setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(yearList);
        pvOptions.show();
    }
}
